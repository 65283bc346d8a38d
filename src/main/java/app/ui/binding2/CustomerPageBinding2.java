/*
 * Binds the customer page layout to three variables: a customer model, an enabled flag and a
 * CustomerPageViewModel. The customer supplies the avatar, username and formatted booking points.
 * The view model supplies click listeners for badges, images and the rank view, and is also
 * forwarded to the inflated stub binding. The enabled flag controls whether the right image is
 * visible. Each setter stores its value, sets a dirty bit and requests a rebind. executeBindings
 * then takes and clears the bits and updates only the views tied to the bits that were set.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import app.util.BindingAdapters;
import app.customer.page.CustomerPageViewModel;
import app.util2.AppUtils;
import jp.co.calralix.sybetix.customview.MaterialTextBadge;
import jp.co.calralix.sybetix.model.gson.CustomerModel;
import jp.co.calralix.sybetix.view.customer.page.ranking.CustomerRankPointsStatView;
import jp.co.calralix.sybetix.view.customer.page.reservation.CustomerRecentReservationView;
import jp.sybetix.app.android.R;

/**
 * Dirty bits: 0x2 enabled, 0x4 customer, 0x10 view model, 0x20 full invalidation. Each section
 * tests its own bit together with 0x20, so invalidateAll refreshes every section.
 */
public class CustomerPageBinding2 extends CustomerPageBinding {

    // views
    @NonNull
    public final FrameLayout rootFrame;

    // values
    public long dirtyFlags = -1L;

    /**
     * Gives the stub slot 6 and slots 16 to 39 to views found by id. The other slots from 1 to 15,
     * and slot 0, come from the layout's binding tags.
     */
    @Nullable
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.vsAnonymous, 6);
        viewIndexes.put(R.id.pbLoadingReservation, 16);
        viewIndexes.put(R.id.customer_page_pb_loading, 17);
        viewIndexes.put(R.id.customer_page_vs_error, 18);
        viewIndexes.put(R.id.swRefresh, 19);
        viewIndexes.put(R.id.mlContent, 20);
        viewIndexes.put(R.id.glTop, 21);
        viewIndexes.put(R.id.clCustomerInfo, 22);
        viewIndexes.put(R.id.brCustomerInfo, 23);
        viewIndexes.put(R.id.nsContent, 24);
        viewIndexes.put(R.id.tvReservationTitle, 25);
        viewIndexes.put(R.id.brReservation, 26);
        viewIndexes.put(R.id.cvReservation, 27);
        viewIndexes.put(R.id.vReservation, 28);
        viewIndexes.put(R.id.tvNoReservation, 29);
        viewIndexes.put(R.id.tvRankingTitle, 30);
        viewIndexes.put(R.id.tvNoRankInformation, 31);
        viewIndexes.put(R.id.rvFavoriteNailists, 32);
        viewIndexes.put(R.id.tvNoFavorite, 33);
        viewIndexes.put(R.id.rvFavoriteDesigns, 34);
        viewIndexes.put(R.id.tvNoFavoriteDesign, 35);
        viewIndexes.put(R.id.rvRecentNailists, 36);
        viewIndexes.put(R.id.tvNoRecentViewIxtetia, 37);
        viewIndexes.put(R.id.rvRecentDesigns, 38);
        viewIndexes.put(R.id.tvNoRecentViewDesign, 39);
    }

    public CustomerPageBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 40 slots, one for each index the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, null, viewIndexes));
    }

    private CustomerPageBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                 Object[] bindings) {
        // Zero observable slots, since this binding only reads plain variables. The casts must
        // follow the superclass constructor's parameter order, and the stub is wrapped in a
        // ViewStubProxy.
        super(bindingComponent, root, 0, (Barrier) bindings[23], (Barrier) bindings[26],
                (LinearLayoutCompat) bindings[22], (View) bindings[17], (View) bindings[18],
                (CardView) bindings[27], (MaterialTextBadge) bindings[13], (MaterialTextBadge) bindings[12],
                (MaterialTextBadge) bindings[15], (MaterialTextBadge) bindings[14], (Guideline) bindings[21],
                (CircleImageView) bindings[1], (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[5],
                (MotionLayout) bindings[20], (NestedScrollView) bindings[24], (View) bindings[16],
                (RecyclerView) bindings[34], (RecyclerView) bindings[32], (RecyclerView) bindings[38],
                (RecyclerView) bindings[36], (SwipeRefreshLayout) bindings[19], (MaterialTextBadge) bindings[9],
                (AppCompatTextView) bindings[33], (AppCompatTextView) bindings[35], (AppCompatTextView) bindings[31],
                (AppCompatTextView) bindings[39], (AppCompatTextView) bindings[37], (AppCompatTextView) bindings[29],
                (MaterialTextBadge) bindings[4], (MaterialTextBadge) bindings[3], (MaterialTextBadge) bindings[10],
                (AppCompatTextView) bindings[30], (AppCompatTextView) bindings[25], (AppCompatTextView) bindings[2],
                (CustomerRankPointsStatView) bindings[11], (ConstraintLayout) bindings[8],
                (CustomerRecentReservationView) bindings[28], new ViewStubProxy((ViewStub) bindings[6]));

        // Clears the binding tags of every tagged view once it has been captured.
        badgeOne.setTag(null);

        badgeTwo.setTag(null);

        badgeThree.setTag(null);

        badgeFour.setTag(null);

        avatarImage.setTag(null);

        imageLeft.setTag(null);

        imageRight.setTag(null);

        rootFrame = (FrameLayout) bindings[0];
        rootFrame.setTag(null);

        badgeFive.setTag(null);

        badgeSix.setTag(null);

        badgeSeven.setTag(null);

        badgeEight.setTag(null);

        textSeven.setTag(null);

        rankPointsView.setTag(null);

        constraintRoot.setTag(null);

        // Links the stub's binding, once inflated, to this binding so executeBindings can drive
        // it.
        stubProxy.setContainingBinding(this);

        setRootTag(root);

        // Replaces the all-ones starting value with 0x20 and schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void setCustomer(@Nullable CustomerModel customer) {
        // The field is set before the dirty bit, so the requested pass reads the new customer.
        this.mCustomer = customer;

        synchronized (this) {
            dirtyFlags |= 0x4L;
        }

        // 11 is the same id that setVariable routes here.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        this.mEnabled = enabled;

        synchronized (this) {
            dirtyFlags |= 0x2L;
        }

        // Uses id 35, the same id that setVariable routes here.
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CustomerPageViewModel vm) {
        this.mViewModel = vm;

        synchronized (this) {
            dirtyFlags |= 0x10L;
        }

        // 79 is also the variable id set on the stub binding below.
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock leaves any change made during the pass for the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Boolean enabled = this.mEnabled;
        String customerAvatar = null;
        String customerBookingPoint = null;
        CustomerPageViewModel vm = this.mViewModel;
        String customerUsername = null;
        CustomerModel customer = this.mCustomer;
        View.OnClickListener vmPointsClickListener = null;
        Integer customerBookingPoint1 = null;
        View.OnClickListener vmNailistsClickListener = null;
        View.OnClickListener vmFavoritesClickListener = null;
        View.OnClickListener vmOwnProfileClickListener = null;
        View.OnClickListener vmSettingsClickListener = null;
        View.OnClickListener vmReviewsClickListener = null;
        View.OnClickListener vmHistoryClickListener = null;
        View.OnClickListener vmDesignsClickListener = null;
        View.OnClickListener vmBookingsClickListener = null;
        View.OnClickListener vmReservationsClickListener = null;

        // 0x24 means the customer changed or everything was invalidated.
        if ((dirtyFlags & 0x24L) != 0L) {
            if (customer != null) {
                customerBookingPoint1 = customer.getBookingPoint();
                customerAvatar = customer.getAvatar();
                customerUsername = customer.getUsername();
            }

            // A null customer or a null point count unboxes to 0, so 0 is still formatted and
            // shown, not left blank.
            customerBookingPoint = AppUtils.formatNumber(ViewDataBinding.safeUnbox(customerBookingPoint1));
            // The formatted number is inserted into the point_value string, using badgeSix's
            // resources.
            customerBookingPoint = badgeSix.getResources().getString(R.string.point_value, customerBookingPoint);
        }
        if ((dirtyFlags & 0x30L) != 0L) {
            // With no view model every listener stays null, so the setters below remove any
            // listeners set earlier.
            if (vm != null) {
                vmPointsClickListener = vm.getPointsClickListener();
                vmNailistsClickListener = vm.getNailistsClickListener();
                vmFavoritesClickListener = vm.getFavoritesClickListener();
                vmOwnProfileClickListener = vm.getOwnProfileClickListener();
                vmSettingsClickListener = vm.getSettingsClickListener();
                vmReviewsClickListener = vm.getReviewsClickListener();
                vmHistoryClickListener = vm.getHistoryClickListener();
                vmDesignsClickListener = vm.getDesignsClickListener();
                vmBookingsClickListener = vm.getBookingsClickListener();
                vmReservationsClickListener = vm.getReservationsClickListener();
            }
        }

        // Listeners are reassigned only when the view model changed or on a full pass.
        if ((dirtyFlags & 0x30L) != 0L) {
            this.badgeOne.setOnClickListener(vmReviewsClickListener);
            this.badgeTwo.setOnClickListener(vmHistoryClickListener);
            this.badgeThree.setOnClickListener(vmBookingsClickListener);
            this.badgeFour.setOnClickListener(vmFavoritesClickListener);
            this.avatarImage.setOnClickListener(vmOwnProfileClickListener);
            this.imageLeft.setOnClickListener(vmReservationsClickListener);
            this.imageRight.setOnClickListener(vmPointsClickListener);
            this.badgeFive.setOnClickListener(vmSettingsClickListener);
            this.badgeSix.setOnClickListener(vmNailistsClickListener);
            // badgeSeven and badgeEight share the designs listener, and imageRight and
            // rankPointsView share the points listener.
            this.badgeSeven.setOnClickListener(vmDesignsClickListener);
            this.badgeEight.setOnClickListener(vmDesignsClickListener);
            this.rankPointsView.setOnClickListener(vmPointsClickListener);
            // Only an inflated stub has a binding to receive the view model; a stub inflated later
            // is not given it by this step.
            if (this.stubProxy.isInflated()) { this.stubProxy.getBinding().setVariable(79, vm); };
        }
        if ((dirtyFlags & 0x24L) != 0L) {
            // Avatar, points text and username are refreshed together, because all three come from
            // the customer.
            BindingAdapters.loadImage(this.avatarImage, customerAvatar);
            TextViewBindingAdapter.setText(this.badgeSix, customerBookingPoint);
            TextViewBindingAdapter.setText(this.textSeven, customerUsername);
        }

        if ((dirtyFlags & 0x22L) != 0L) {
            // Visibility follows the enabled flag as passed in, which may be null.
            BindingAdapters.setVisible(imageRight, enabled);
        }

        // Runs the stub's pending bindings after this binding's own views are updated.
        if (stubProxy.getBinding() != null) {
            executeBindingsOn(stubProxy.getBinding());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the 0x20 from invalidateAll.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough, because 0x20 alone selects every section.
            dirtyFlags = 0x20L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;

        // Ids 42 and 26 are reported as set, but the value is only cast; no field or dirty bit
        // changes, so nothing is rebound.
        if (42 == variableId) {
            Integer bookingPoint = (Integer) value;
        }

        else if (35 == variableId) {
            setEnabled((Boolean) value);
        }

        else if (11 == variableId) {
            setCustomer((CustomerModel) value);
        }

        else if (26 == variableId) {
            Boolean buttonEnabled = (Boolean) value;
        }

        else if (79 == variableId) {
            setViewModel((CustomerPageViewModel) value);
        }

        else {
            // Any id other than 42, 35, 11, 26 or 79 returns false.
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change can mark this binding dirty.
        return false;
    }
}
