/*
 * Binds the cancel-policy screen: three option rows (hard, normal, soft) each have a title,
 * summary and divider, plus a radio button and content layout owned by the parent. Setters store
 * five variables, four nullable Booleans and a view model, and each sets one dirty bit and
 * requests a rebind. executeBindings passes each negated policy flag to setDimmed for one row's
 * title and summary. It also drives all three dividers' visibility from the refund flag and gives
 * them the view model's event channel as their click source.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import app.data.model.ClickEventSource;
import app.util.BindingAdapters;
import jp.co.calralix.sybetix.view.setting_direct_booking.SettingSoldaDexViewModel;
import jp.sybetix.app.android.R;

public class SettingTypeBinding extends FragmentSettingCancelPolicyBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 10 to 15 are found by id. Slots 1 to 9 are the tagged title, summary and divider
        // views assigned in the constructor, and slot 0 is the root.
        sViewsWithIds.put(R.id.typeHardRb, 10);
        sViewsWithIds.put(R.id.typeHardContentLnl, 11);
        sViewsWithIds.put(R.id.typeNormalRb, 12);
        sViewsWithIds.put(R.id.typeNormalContentLnl, 13);
        sViewsWithIds.put(R.id.typeSoftRb, 14);
        sViewsWithIds.put(R.id.typeSoftContentLnl, 15);
    }
    // views
    @NonNull
    public final ScrollView rootScrollView;
    @NonNull
    public final AppCompatTextView normalTitle;
    @NonNull
    public final AppCompatTextView normalSummary;
    @NonNull
    public final View hardDivider;
    @NonNull
    public final AppCompatTextView hardTitle;
    @NonNull
    public final AppCompatTextView hardSummary;
    @NonNull
    public final View normalDivider;
    @NonNull
    public final AppCompatTextView softTitle;
    @NonNull
    public final AppCompatTextView softSummary;
    @NonNull
    public final View softDivider;
    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x20. Bits: 0x1
     * late cancel, 0x2 cancel, 0x4 no-show, 0x8 refund, 0x10 view model, 0x20 full rebind.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public SettingTypeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private SettingTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For each option the parent takes the content layout, then the radio button, in the order
        // hard, normal, soft. The 0 means no observed fields.
        super(bindingComponent, root, 0
            , (LinearLayoutCompat) bindings[11]
            , (AppCompatRadioButton) bindings[10]
            , (LinearLayoutCompat) bindings[13]
            , (AppCompatRadioButton) bindings[12]
            , (LinearLayoutCompat) bindings[15]
            , (AppCompatRadioButton) bindings[14]
            );
        this.rootScrollView = (ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.normalTitle = (AppCompatTextView) bindings[1];
        this.normalTitle.setTag(null);
        this.normalSummary = (AppCompatTextView) bindings[2];
        this.normalSummary.setTag(null);
        this.hardDivider = (View) bindings[3];
        this.hardDivider.setTag(null);
        this.hardTitle = (AppCompatTextView) bindings[4];
        this.hardTitle.setTag(null);
        this.hardSummary = (AppCompatTextView) bindings[5];
        this.hardSummary.setTag(null);
        this.normalDivider = (View) bindings[6];
        this.normalDivider.setTag(null);
        this.softTitle = (AppCompatTextView) bindings[7];
        this.softTitle.setTag(null);
        this.softSummary = (AppCompatTextView) bindings[8];
        this.softSummary.setTag(null);
        this.softDivider = (View) bindings[9];
        this.softDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit; every mask in executeBindings includes it, so this
                // one assignment refreshes every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids map to the four Boolean setters and the view model; any other id leaves variableSet
        // false. A value of the wrong type for a known id fails on the cast.
        if (48 == variableId) {
            setLateCancelAllowed((Boolean) variable);
        }
        else if (25 == variableId) {
            setCancelAllowed((Boolean) variable);
        }
        else if (69 == variableId) {
            setNoShowAllowed((Boolean) variable);
        }
        else if (33 == variableId) {
            setRefundAllowed((Boolean) variable);
        }
        else if (79 == variableId) {
            setViewModel((SettingSoldaDexViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCancelAllowed(@Nullable Boolean CancelAllowed) {
        this.mCancelAllowed = CancelAllowed;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged reports the change to observers of this binding. requestRebind
        // defers the view update to executeBindings, so consecutive setters are applied together.
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setNoShowAllowed(@Nullable Boolean NoShowAllowed) {
        this.mNoShowAllowed = NoShowAllowed;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable SettingSoldaDexViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Override
    public void setRefundAllowed(@Nullable Boolean RefundAllowed) {
        this.mRefundAllowed = RefundAllowed;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setLateCancelAllowed(@Nullable Boolean LateCancelAllowed) {
        this.mLateCancelAllowed = LateCancelAllowed;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the flags under the lock, so a setter running during this pass marks new
        // bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean lateCancelAllowed = this.mLateCancelAllowed;
        ClickEventSource viewModelEventChannel = null;
        Boolean cancelAllowed = this.mCancelAllowed;
        Boolean noShowAllowed = this.mNoShowAllowed;
        Boolean refundAllowed = this.mRefundAllowed;
        SettingSoldaDexViewModel viewModel = this.mViewModel;
        boolean refundNotAllowed = false;
        boolean lateCancelNotAllowed = false;
        boolean cancelNotAllowed = false;
        boolean noShowNotAllowed = false;

        if ((dirtyFlags & 0x21L) != 0) {
            // safeUnbox maps null to false, so an unset flag counts as not allowed:
            // setLateCancelAllowed(null) gives lateCancelNotAllowed true.
            lateCancelNotAllowed = !safeUnbox(lateCancelAllowed);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            cancelNotAllowed = !safeUnbox(cancelAllowed);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            noShowNotAllowed = !safeUnbox(noShowAllowed);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            refundNotAllowed = !safeUnbox(refundAllowed);
        }
        // A null view model leaves the channel null, and that null is still handed to all three
        // dividers below.
        if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
            viewModelEventChannel = viewModel.eventChannel;
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // The cancel flag drives the normal row, late cancel drives the hard row and no-show
            // drives the soft row.
            BindingAdapters.setDimmed(this.normalTitle, cancelNotAllowed);
            BindingAdapters.setDimmed(this.normalSummary, cancelNotAllowed);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            BindingAdapters.setClickEventSource(this.hardDivider, viewModelEventChannel);
            BindingAdapters.setClickEventSource(this.normalDivider, viewModelEventChannel);
            BindingAdapters.setClickEventSource(this.softDivider, viewModelEventChannel);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // All three dividers share the refund flag. For example, setRefundAllowed(false)
            // passes true to setVisible for each of them, and true passes false.
            BindingAdapters.setVisible(this.hardDivider, refundNotAllowed);
            BindingAdapters.setVisible(this.normalDivider, refundNotAllowed);
            BindingAdapters.setVisible(this.softDivider, refundNotAllowed);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            BindingAdapters.setDimmed(this.hardTitle, lateCancelNotAllowed);
            BindingAdapters.setDimmed(this.hardSummary, lateCancelNotAllowed);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            BindingAdapters.setDimmed(this.softTitle, noShowNotAllowed);
            BindingAdapters.setDimmed(this.softSummary, noShowNotAllowed);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, since the constructor registers no observable fields; the Boolean
        // variables change only through their setters.
        return false;
    }
}
