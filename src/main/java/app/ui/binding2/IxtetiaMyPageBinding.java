package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.co.calralix.sybetix.customview.ResponseRateMyPageView;
import jp.sybetix.app.android.R;

/**
 * Handles for the ixtetia my-page layout plus two bindable counts. Only the views assigned in the
 * constructor become fields; the others stay in the view tree.
 */
public abstract class IxtetiaMyPageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialCardView ratingCard;

  @NonNull
  public final FrameLayout photoFrame;

  @NonNull
  public final FrameLayout photoFrameFour;

  @NonNull
  public final FrameLayout thumbFrame;

  @NonNull
  public final FrameLayout avatarFrame;

  @NonNull
  public final FrameLayout badgeFrame;

  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatImageView editImage;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final AppCompatImageView shareImage;

  @NonNull
  public final ResponseRateMyPageView responseRateView;

  @NonNull
  public final SimpleRatingBar ratingBar;

  @NonNull
  public final RecyclerView reviewList;

  @NonNull
  public final AppCompatImageView starImage;

  @NonNull
  public final AppCompatImageView callImage;

  @NonNull
  public final AppCompatImageView chatImage;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView salonText;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final AppCompatTextView rateText;

  @NonNull
  public final AppCompatTextView reviewText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final SlotInfoBinding includedBinding;

  @NonNull
  public final LinearLayoutCompat menuLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ViewStubProxy emptyStub;

  @NonNull
  public final ViewStubProxy errorStub;

  @Bindable
  public Integer mReviewCount;

  @Bindable
  public Integer mResponseRate;

  /**
   * Field names, not parameter names, describe each slot: refreshLayout takes the
   * SwipeRefreshLayout argument named scrollView, and motionLayout takes the MotionLayout argument
   * named constraintLayout. Arguments are matched by position, so the order must match the
   * caller's exactly.
   */
  public IxtetiaMyPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier bar2, Barrier bar1, ConstraintLayout con1, ConstraintLayout rootLayout,
      MaterialCardView cv1, FrameLayout flTwo, FrameLayout flFour, FrameLayout flThree,
      FrameLayout flOne, FrameLayout flFive, Guideline guideline, AppCompatImageView share,
      CircleImageView oval, AppCompatImageView imageView57, LinearLayoutCompat llButton,
      LinearLayoutCompat infoLayout, SwipeRefreshLayout scrollView, AppCompatImageView imgClear,
      MotionLayout constraintLayout, View separateHeader,
      LinearLayoutCompat tabLayout, AppCompatImageView imageView58,
      ResponseRateMyPageView tabLayout2, SimpleRatingBar progressGreen,
      RecyclerView listItems, AppCompatImageView imageView59, NestedScrollView scroll,
      Space header, Space bottom, AppCompatImageView imageView60,
      AppCompatImageView imageView61, AppCompatTextView textView15,
      AppCompatTextView name1Tab, AppCompatTextView textView16, AppCompatTextView textView18,
      AppCompatTextView textView19, AppCompatTextView textView20,
      AppCompatTextView textView21, AppCompatTextView textView22, AppCompatTextView textView23,
      AppCompatTextView textView24, AppCompatTextView name2Tab, LinearLayoutCompat menuLayout,
      SlotInfoBinding buttonLayout, LinearLayoutCompat footer, View background, ViewStubProxy inter,
      ViewStubProxy inter2) {
    // The local field count sizes the base class's table of observed fields and must agree with
    // what the subclass observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.ratingCard = cv1;
    this.photoFrame = flTwo;
    this.photoFrameFour = flFour;
    this.thumbFrame = flThree;
    this.avatarFrame = flOne;
    this.badgeFrame = flFive;
    this.arrowImage = share;
    this.avatarImage = oval;
    this.refreshLayout = scrollView;
    this.editImage = imgClear;
    this.motionLayout = constraintLayout;
    this.shareImage = imageView58;
    this.responseRateView = tabLayout2;
    this.ratingBar = progressGreen;
    this.reviewList = listItems;
    this.starImage = imageView59;
    this.callImage = imageView60;
    this.chatImage = imageView61;
    this.nameText = textView15;
    this.titleText = name1Tab;
    this.salonText = textView16;
    this.countText = textView18;
    this.rateText = textView19;
    this.reviewText = textView20;
    this.dateText = textView21;
    this.statusText = textView22;
    this.priceText = textView23;
    this.emptyText = textView24;
    this.footerText = name2Tab;
    this.includedBinding = buttonLayout;
    // Marks the included slot binding as contained, so its rebind requests go through this binding
    // and it updates in the same pass as the parent.
    setContainedBinding(this.includedBinding);
    this.menuLayout = footer;
    this.dividerView = background;
    this.emptyStub = inter;
    this.errorStub = inter2;
  }

  /**
   * Boxed Integer, so null is a legal value distinct from 0. Setting mReviewCount directly skips
   * the rebind that only the setter can schedule.
   */
  public abstract void setReviewCount(@Nullable Integer reviewCount);

  /**
   * Same contract as setReviewCount: null is allowed, and only the setter can trigger a refresh of
   * views that read the rate.
   */
  public abstract void setResponseRate(@Nullable Integer responseRate);

  @NonNull
  public static IxtetiaMyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root leaves attachToRoot without effect, and the inflated root gets no layout
    // parameters from a parent.
    return ViewDataBinding.<IxtetiaMyPageBinding>inflateInternal(inflater, R.layout.fragment_ixtetia_my_page_new, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
