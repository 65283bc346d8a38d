/*
 * Abstract binding for a review layout that holds the layout's two avatars, its texts, two
 * barriers and its root as final fields, plus a bindable ReviewModel. inflate builds the binding
 * for layout_customer_booking_review with the default DataBindingComponent. Callers then pass the
 * model through setReview, whose implementation decides which views the model fills.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.co.calralix.sybetix.model.gson.ReviewModel;
import jp.sybetix.app.android.R;

public abstract class CustomerBookingReviewBinding extends ViewDataBinding {

    @Bindable
    public ReviewModel mReview;

    @NonNull
    public final Barrier barrierBottom;

    @NonNull
    public final Barrier barrierTop;

    @NonNull
    public final AppCompatTextView commentText;

    @NonNull
    public final AppCompatTextView countText;

    @NonNull
    public final CircleImageView customerAvatar;

    @NonNull
    public final AppCompatTextView dateText;

    @NonNull
    public final AppCompatTextView locationText;

    @NonNull
    public final AppCompatTextView menuText;

    @NonNull
    public final CircleImageView ixtetiaAvatar;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatTextView ratingText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView serviceText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView timeText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Neither Guideline argument is stored; every other view argument is kept in the field of the
     * matching name.
     */
    public CustomerBookingReviewBinding(Object obj, View view, int localFieldCount, Barrier barrierTop, Barrier barrierBottom, Guideline firstGuideline, Guideline secondGuideline, CircleImageView customerAvatar, CircleImageView ixtetiaAvatar, AppCompatTextView nameText, AppCompatTextView dateText, AppCompatTextView ratingText, AppCompatTextView commentText, AppCompatTextView priceText, AppCompatTextView serviceText, AppCompatTextView menuText, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView timeText, AppCompatTextView locationText, AppCompatTextView countText, ConstraintLayout rootLayout) {
        super(obj, view, localFieldCount);
        this.barrierTop = barrierTop;
        this.barrierBottom = barrierBottom;
        this.customerAvatar = customerAvatar;
        this.ixtetiaAvatar = ixtetiaAvatar;
        this.nameText = nameText;
        this.dateText = dateText;
        this.ratingText = ratingText;
        this.commentText = commentText;
        this.priceText = priceText;
        this.serviceText = serviceText;
        this.menuText = menuText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.locationText = locationText;
        this.countText = countText;
        this.rootLayout = rootLayout;
    }

    /**
     * viewGroup supplies layout params for the inflated root and, when attachToParent is true,
     * becomes its parent.
     */
    @NonNull
    public static CustomerBookingReviewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The cast holds only if the binding registered for this layout is a
        // CustomerBookingReviewBinding subclass.
        return (CustomerBookingReviewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_customer_booking_review, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Implemented by the concrete binding; null is allowed.
     */
    public abstract void setReview(@Nullable ReviewModel reviewModel);
}
