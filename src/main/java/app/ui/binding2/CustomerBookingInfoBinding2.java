/*
 * Binds a SlideBookingInfoViewModel to a booking-info layout of eleven view slots, driving the
 * visibility and click source of nameText. Setting the view model or calling invalidateAll raises
 * bits in mDirtyFlags and requests a rebind. executeBindings later reads and clears those bits
 * under the object lock and refreshes only what they cover. The view model's visibility LiveData
 * is observed as local field slot 0, and its changes arrive in onFieldChange, which raises bit 1
 * so the next pass reapplies visibility.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LiveData;

import app.booking.slide.SlideBookingInfoViewModel;
import app.data.model.ClickEventSource;
import app.util.BindingAdapters;
import jp.co.calralix.sybetix.customview.customer.CustomerBookingInfoView;
import jp.co.calralix.sybetix.customview.customer.CustomerBookingReviewView;
import jp.co.calralix.sybetix.customview.customer.CustomerPaymentInformationView;
import jp.co.calralix.sybetix.customview.customer.IxtetiaInformationView;
import jp.sybetix.app.android.R;

public class CustomerBookingInfoBinding2 extends BookingInfoFragmentBinding {

    /**
     * Maps layout ids to slots 2 to 10 of the bindings array; slots 0 and 1, the root and
     * nameText, are not in this table.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pb_loading, 2);
        sViewsWithIds.put(R.id.customer_booking_info_sv_root, 3);
        sViewsWithIds.put(R.id.vsCustomerPostReview, 4);
        sViewsWithIds.put(R.id.tv_top, 5);
        sViewsWithIds.put(R.id.vIxtetiaInfo, 6);
        sViewsWithIds.put(R.id.vCustomerBooking, 7);
        sViewsWithIds.put(R.id.vCustomerPaymentInfo, 8);
        sViewsWithIds.put(R.id.llCustomerReview, 9);
        sViewsWithIds.put(R.id.vCustomerReview, 10);
    }

    @NonNull
    public final RelativeLayout mRoot;
    /**
     * Bits: 1 is the visibility LiveData, 2 the view model, 4 a full invalidation; -1 sets every
     * bit until the constructor's invalidateAll narrows it to 4.
     */
    public long mDirtyFlags = -1L;

    public CustomerBookingInfoBinding2(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 11, null, sViewsWithIds));
    }

    private CustomerBookingInfoBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single LiveData slot 0 used
        // in executeBindings and onFieldChange.
        super(component, root, 1, (ScrollView)bindings[3], (LinearLayoutCompat)bindings[9],
                (View)bindings[2], (AppCompatTextView)bindings[1], (AppCompatTextView)bindings[5],
                (CustomerBookingInfoView)bindings[7], (CustomerPaymentInformationView)bindings[8],
                (CustomerBookingReviewView)bindings[10], (IxtetiaInformationView)bindings[6],
                new ViewStubProxy((ViewStub)bindings[4]));
        this.mRoot = (RelativeLayout)bindings[0];
        this.mRoot.setTag(null);
        this.nameText.setTag(null);
        // Links the stub to this binding so a binding inflated from it can be reached through
        // getBinding and rebound at the end of executeBindings.
        this.reviewStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean var = false;

        // Only id 79 is accepted; any other id returns false, and an object of the wrong type for
        // 79 throws ClassCastException.
        if (79 == variableId) {
            setViewModel((SlideBookingInfoViewModel)variable);
            var = true;
        }

        return var;
    }

    @Override
    public void setViewModel(@Nullable SlideBookingInfoViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // dirty bit of the view model variable
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock so a setter running during this pass raises bits for
        // the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        SlideBookingInfoViewModel viewModel = this.mViewModel;
        int var = 0;

        LiveData<Integer> visibilityData = null;
        ClickEventSource errorEvents = null;

        // Mask 7 is 1|2|4; mask 6 leaves out bit 1 because a new LiveData value does not change
        // which errorEvents object the view model holds.
        if ((dirtyFlags & 7L) != 0L) {
            if (viewModel != null) {
                visibilityData = viewModel.visibilityData;
            }
            // observe the visibility LiveData as local field 0
            super.updateLiveDataRegistration(0, visibilityData);
            // safeUnbox turns a null value into 0, which is View.VISIBLE, so nameText is shown
            // until the LiveData holds a value.
            var = ViewDataBinding.safeUnbox(visibilityData != null ? visibilityData.getValue() : null);

            if ((dirtyFlags & 6L) != 0L) {
                if (viewModel != null) {
                    errorEvents = viewModel.errorEvents;
                }
            }
        }

        if ((dirtyFlags & 6L) != 0L) {
            BindingAdapters.setClickEventSource(nameText, errorEvents);
        }
        if ((dirtyFlags & 7L) != 0L) {
            nameText.setVisibility(var);
        }
        // The stub binding is null until the stub is inflated; after that it is rebound in the
        // same pass.
        if (reviewStub.getBinding() != null) {
            executeBindingsOn(reviewStub.getBinding());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, leaving only bit 4, which every mask in executeBindings
            // includes.
            this.mDirtyFlags = 4L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int fieldId) {
        boolean var = false;

        // Only slot 0 is observed; field id 0 raises bit 1 and returns true so a rebind follows,
        // and other ids are ignored.
        if (index != 0) return var;

        LiveData objectData = (LiveData) object;

        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                var = true;
            }
        }

        return var;
    }
}
