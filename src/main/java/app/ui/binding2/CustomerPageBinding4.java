/*
 * Binds a customer page layout to five variables: position, loading flag, customer model, selected
 * flag and view model, plus a stubbed layout whose binding gets the view model. Each setter stores
 * its value, sets its own dirty bit (0x1 to 0x10), notifies and requests a rebind. invalidateAll
 * sets 0x20, which every section of executeBindings also accepts. executeBindings copies and
 * clears the bits, works out strings and visibility only for sections whose mask meets a set bit,
 * writes them to the views, then runs the stub's binding if it exists.
 */
package app.ui.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentContainerView;
import androidx.legacy.widget.Space;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.customer.page.EmptyViewModel;
import app.util2.AppUtils;
import app.util.BindingAdapters;
import jp.co.calralix.sybetix.customview.TintedProgressBar;
import jp.co.calralix.sybetix.model.gson.CustomerModel;
import jp.sybetix.app.android.R;

public class CustomerPageBinding4 extends CustomerBinding {

    @Nullable
    public static final SparseIntArray viewIdsSparse = new SparseIntArray();

    // views
    @NonNull
    public final FrameLayout rootLayout7;

    // data
    public long dirtyFlags = -1;

    static {
        // These ids fill slots 14 and 18 to 34; slot 0 is the root, and the other slots are filled
        // from the layout's binding tags, so 35 slots are needed.
        viewIdsSparse.put(R.id.vsAnonymous, 14);
        viewIdsSparse.put(R.id.customer_page_pb_loading, 18);
        viewIdsSparse.put(R.id.customer_page_vs_error, 19);
        viewIdsSparse.put(R.id.swRefresh, 20);
        viewIdsSparse.put(R.id.mlContent, 21);
        viewIdsSparse.put(R.id.spAvatar, 22);
        viewIdsSparse.put(R.id.clCustomerInfo, 23);
        viewIdsSparse.put(R.id.brFollowCount, 24);
        viewIdsSparse.put(R.id.tvRanking, 25);
        viewIdsSparse.put(R.id.flFollow, 26);
        viewIdsSparse.put(R.id.customer_page_img_follow, 27);
        viewIdsSparse.put(R.id.customer_page_progress_bar_follow, 28);
        viewIdsSparse.put(R.id.brCustomerInfo, 29);
        viewIdsSparse.put(R.id.clDetail, 30);
        viewIdsSparse.put(R.id.vpCoupon, 31);
        viewIdsSparse.put(R.id.brBanner, 32);
        viewIdsSparse.put(R.id.llLikesCount, 33);
        viewIdsSparse.put(R.id.fcContent, 34);
    }

    public CustomerPageBinding4(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 35, null, viewIdsSparse));
    }

    private CustomerPageBinding4(DataBindingComponent component, View root, Object[] bindings) {
        // Views go to the superclass in its parameter order rather than slot order; slot 14, a
        // ViewStub, is wrapped in a ViewStubProxy so a binding can be made for it once it
        // inflates.
        super(component, root, 0,
                (Barrier) bindings[32],
                (Barrier) bindings[29],
                (Barrier) bindings[24],
                (ConstraintLayout) bindings[23],
                (ConstraintLayout) bindings[30],
                (ConstraintLayout) bindings[10],
                (AppCompatImageView) bindings[27],
                (LinearLayoutCompat) bindings[11],
                (View) bindings[18],
                (TintedProgressBar) bindings[28],
                (AppCompatTextView) bindings[12],
                (View) bindings[19],
                (MaterialCardView) bindings[7],
                (MaterialCardView) bindings[6],
                (FragmentContainerView) bindings[34],
                (FrameLayout) bindings[26],
                (CircleImageView) bindings[2],
                (AppCompatImageView) bindings[15],
                (AppCompatImageView) bindings[13],
                (AppCompatImageView) bindings[9],
                (LinearLayoutCompat) bindings[33],
                (MotionLayout) bindings[21],
                (Space) bindings[22],
                (SwipeRefreshLayout) bindings[20],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[16],
                (AppCompatTextView) bindings[17],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[25],
                (View) bindings[1],
                (ViewPager) bindings[31],
                new ViewStubProxy((ViewStub) bindings[14]));
        // Each setTag(null) clears the tag mapBindings used to find that view.
        rootLayout.setTag(null);
        this.actionsLayout.setTag(null);
        this.nameText.setTag(null);
        this.cardView.setTag(null);
        this.photoCard.setTag(null);
        this.avatarImage.setTag(null);
        this.badgeIcon.setTag(null);
        this.statusIcon.setTag(null);
        this.starIcon.setTag(null);
        this.rootLayout7 = (FrameLayout) bindings[0];
        this.rootLayout7.setTag(null);
        this.ratingText.setTag(null);
        this.reviewText.setTag(null);
        this.dateText.setTag(null);
        this.phoneText.setTag(null);
        this.emailText.setTag(null);
        this.addressText.setTag(null);
        this.divider.setTag(null);
        // Lets the stub proxy create the inflated layout's binding through this binding.
        this.stubProxy.setContainingBinding(this);
        setRootTag(root);
        // Sets 0x20 so the first pass runs every section.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0);
        }
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared under the lock, so a setter running during this pass
        // marks its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer position = this.position;
        Boolean loading = this.loading;
        CustomerModel customer = this.customer;
        Boolean selected = this.selected;
        EmptyViewModel viewModel = this.viewModel;

        boolean positionIsNull = false;
        boolean notLoading = false;
        String followerCountText = null;
        String followingCountText = null;
        String avatar = null;
        String username = null;
        String pointText = null;
        String introductionText = null;
        boolean hasIntroduction = false;
        String followText = null;
        String likesCountText = null;

        // Mask 0x21 means a position change or a full rebind; a null position is noted here so the
        // likes count below can fall back to 0.
        if ((dirtyFlags & 0x21L) != 0) {
            if (position == null) {
                positionIsNull = true;
            }
            if ((dirtyFlags & 0x21L) != 0) {
                if (positionIsNull) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        }
        if (((dirtyFlags & 0x22L) != 0)) {
            // safeUnbox turns a null loading into false, so a null value counts as not loading.
            notLoading = !ViewDataBinding.safeUnbox(loading);
        }
        // 0x34 covers customer, view model or full rebinds; the counts, avatar, name and points
        // need only the customer bit inside 0x24, while the introduction text also depends on the
        // view model.
        if (((dirtyFlags & 0x34L) != 0)) {
            if (((dirtyFlags & 0x24L) != 0)) {
                Integer bookingPoint = null;
                int followeeCount = 0;
                int followerCount = 0;
                if (customer != null) {
                    bookingPoint = customer.getBookingPoint();
                    followeeCount = customer.getFolloweeCountInt();
                    avatar = customer.getAvatar();
                    username = customer.getUsername();
                    followerCount = customer.getFollowerCountInt();
                }
                // A missing booking point unboxes to 0; a point of 1200 is passed through
                // AppUtils.formatNumber and the result is placed into the point_value string.
                int bookingPointValue = ViewDataBinding.safeUnbox(bookingPoint);
                // The count is passed twice, once to pick the plural form and once as the format
                // argument, so 1 follower and 5 followers can use different wording.
                followerCountText = ratingText.getResources().getQuantityString(R.plurals.format_number_follower, followerCount, followerCount);
                followingCountText = reviewText.getResources().getQuantityString(R.plurals.format_number_following, followeeCount, followeeCount);
                String formattedPoint = AppUtils.formatNumber(bookingPointValue);
                pointText = this.addressText.getResources().getString(R.string.point_value, formattedPoint);
            }
            String introduction = customer != null ? customer.getIntroduction() : null;
            // The cleaned text exists only when a view model is set, otherwise dateText gets null
            // text; as an example, "a\r\n\r\nb" becomes "a\nb".
            if (viewModel != null && introduction != null) {
                // collapse runs of line breaks into a single newline
                introductionText = introduction.replaceAll("[\r\n]+", "\n");
            }
            if ((dirtyFlags & 0x24L) != 0) {
                // Visibility follows the raw introduction, so a null or empty one hides dateText
                // whether or not a view model is set.
                hasIntroduction = !TextUtils.isEmpty(introduction);
            }
        }
        if (((dirtyFlags & 0x28L) != 0)) {
            // A null selected unboxes to false and yields common_follow; true yields
            // common_following.
            boolean isSelected = ViewDataBinding.safeUnbox(selected);
            if ((dirtyFlags & 0x28L) != 0) {
                if (isSelected) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if (isSelected) {
                followText = this.nameText.getResources().getString(R.string.common_following);
            } else {
                followText = this.nameText.getResources().getString(R.string.common_follow);
            }
        }
        if (((dirtyFlags & 0x21L) != 0)) {
            int likesCount;
            // A null position gives 0; a position of 5 gives the format_number_likes plural for 5.
            if (positionIsNull) {
                likesCount = 0;
            } else {
                likesCount = position;
            }
            likesCountText = phoneText.getResources().getQuantityString(R.plurals.format_number_likes, likesCount, likesCount);
        }

        if (((dirtyFlags & 0x22L) != 0)) {
            // The root is shown only when not loading, while starIcon and divider take the raw
            // loading value instead.
            BindingAdapters.setVisible(this.rootLayout, notLoading);
            BindingAdapters.setVisible(this.starIcon, loading);
            BindingAdapters.setVisible(this.divider, loading);
        }
        // A view model or full rebind clears these click listeners and, only when the stub has
        // inflated, passes the view model to its binding under id 79, the same id setVariable
        // accepts for it here.
        if (((dirtyFlags & 0x30L) != 0)) {
            this.actionsLayout.setOnClickListener(null);
            this.cardView.setOnClickListener(null);
            this.photoCard.setOnClickListener(null);
            this.avatarImage.setOnClickListener(null);
            this.badgeIcon.setOnClickListener(null);
            this.statusIcon.setOnClickListener(null);
            this.starIcon.setOnClickListener(null);
            this.ratingText.setOnClickListener(null);
            this.reviewText.setOnClickListener(null);
            if (this.stubProxy.isInflated()) {
                this.stubProxy.getBinding().setVariable(79, viewModel);
            }
        }
        if (((dirtyFlags & 0x28L) != 0)) {
            TextViewBindingAdapter.setText(this.nameText, followText);
        }
        if (((dirtyFlags & 0x24L) != 0)) {
            // Customer-derived values are written together; with a null customer the avatar and
            // name are null and both counts and the point are 0.
            BindingAdapters.loadImage(this.avatarImage, avatar);
            TextViewBindingAdapter.setText(this.ratingText, followerCountText);
            TextViewBindingAdapter.setText(this.reviewText, followingCountText);
            BindingAdapters.setVisible(this.dateText, hasIntroduction);
            TextViewBindingAdapter.setText(this.emailText, username);
            TextViewBindingAdapter.setText(this.addressText, pointText);
        }
        if (((dirtyFlags & 0x34L) != 0)) {
            // Rewritten on customer or view model changes, since introductionText depends on both.
            TextViewBindingAdapter.setText(this.dateText, introductionText);
        }
        if (((dirtyFlags & 0x21L) != 0)) {
            TextViewBindingAdapter.setText(this.phoneText, likesCountText);
        }
        // The stub's binding exists only after inflation; running it here updates its views in
        // this same pass.
        if (this.stubProxy.getBinding() != null) {
            executeBindingsOn(this.stubProxy.getBinding());
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x20 is set, and every mask in executeBindings includes it.
            dirtyFlags = 0x20;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // A known id stores the value with an unchecked cast, so a value of the wrong type throws
        // ClassCastException; an unknown id changes nothing and returns false.
        if (42 == variableId) {
            this.position = (Integer) value;
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            notifyPropertyChanged(42);
            super.requestRebind();
        } else if (35 == variableId) {
            this.loading = (Boolean) value;
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
            notifyPropertyChanged(35);
            super.requestRebind();
        } else if (11 == variableId) {
            this.customer = (CustomerModel) value;
            synchronized (this) {
                dirtyFlags |= 0x4;
            }
            notifyPropertyChanged(11);
            super.requestRebind();
        } else if (26 == variableId) {
            this.selected = (Boolean) value;
            synchronized (this) {
                dirtyFlags |= 0x8;
            }
            notifyPropertyChanged(26);
            super.requestRebind();
        } else if (79 == variableId) {
            this.viewModel = (EmptyViewModel) value;
            synchronized (this) {
                dirtyFlags |= 0x10;
            }
            notifyPropertyChanged(79);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every field change is ignored.
        return false;
    }
}
