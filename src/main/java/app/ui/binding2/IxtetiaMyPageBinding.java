/*
 * Gives the my-page fragment direct handles to its header, action tiles, tutorial images, rating
 * and review texts and settings list, plus two nullable integers for binding expressions.
 * Construction stores the passed views by position and registers one included layout's binding so
 * it is refreshed along with the page. Two view stub proxies stand for tutorial parts that exist
 * only once inflated. Callers create it with the static inflate, then supply the review count and
 * response rate through the two abstract setters.
 */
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
  public final MaterialCardView layoutInsight;

  @NonNull
  public final FrameLayout btnDesigns;

  @NonNull
  public final FrameLayout btnMenus;

  @NonNull
  public final FrameLayout layoutBankWarning;

  @NonNull
  public final FrameLayout ivSalon;

  @NonNull
  public final FrameLayout btnSchedule;

  @NonNull
  public final AppCompatImageView ivBanner;

  @NonNull
  public final AppCompatImageView ivInsight;

  /**
   * A CircleImageView, which draws its image cropped to a circle.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final MotionLayout motionHeader;

  @NonNull
  public final AppCompatImageView ivTutorialPostScheduleArrow;

  @NonNull
  public final ResponseRateMyPageView responseRateView;

  @NonNull
  public final SimpleRatingBar ratingBar;

  @NonNull
  public final RecyclerView rvSettings;

  @NonNull
  public final AppCompatImageView ivTutorialPostScheduleIcon;

  @NonNull
  public final AppCompatImageView ivTutorialPostArrow;

  @NonNull
  public final AppCompatImageView ivTutorialScheduleArrow;

  @NonNull
  public final AppCompatTextView tvTutorialGuide;

  @NonNull
  public final AppCompatTextView tvCoronaQuestions;

  @NonNull
  public final AppCompatTextView tvFollower;

  @NonNull
  public final AppCompatTextView tvFollowing;

  @NonNull
  public final AppCompatTextView tvUsername;

  @NonNull
  public final AppCompatTextView tvReview;

  @NonNull
  public final AppCompatTextView tvRating;

  @NonNull
  public final AppCompatTextView tvReviewCount;

  @NonNull
  public final AppCompatTextView tvSalonArea;

  @NonNull
  public final AppCompatTextView tvSalonName;

  @NonNull
  public final AppCompatTextView tvInsight;

  /**
   * Binding of an included layout rather than a view; the constructor registers it, so its rebind
   * requests go through this page's binding.
   */
  @NonNull
  public final SimpleFrameBinding includedBinding;

  @NonNull
  public final LinearLayoutCompat vScrollContent;

  @NonNull
  public final View viewPlaceholder;

  /**
   * Views inside this stub are absent until the proxy's stub is inflated; getBinding then returns
   * the nested binding only if the stub layout is a data binding layout, and null otherwise.
   */
  @NonNull
  public final ViewStubProxy vsIxtetiaInitialTutorial;

  /**
   * Same rules as the first tutorial stub: check isInflated before touching the views it produces.
   */
  @NonNull
  public final ViewStubProxy vsIxtetiaPostInitialTutorial;

  /**
   * Boxed and left null by the constructor, so "not set" stays distinct from a review count of 0.
   */
  @Bindable
  public Integer mReviewCount;

  /**
   * Also null until assigned, which keeps an unknown rate apart from a rate of 0.
   */
  @Bindable
  public Integer mResponseRate;

  /**
   * Field names, not parameter names, describe each slot: swipeRefresh takes the
   * SwipeRefreshLayout argument named scrollView, and motionHeader takes the MotionLayout argument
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
      SimpleFrameBinding buttonLayout, LinearLayoutCompat footer, View background, ViewStubProxy inter,
      ViewStubProxy inter2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.layoutInsight = cv1;
    // The five frame fields are filled out of parameter order: btnDesigns from flTwo, btnMenus
    // from flFour, layoutBankWarning from flThree, ivSalon from flOne and btnSchedule from flFive.
    this.btnDesigns = flTwo;
    this.btnMenus = flFour;
    this.layoutBankWarning = flThree;
    this.ivSalon = flOne;
    this.btnSchedule = flFive;
    // Image handles come from differently named arguments: ivBanner from share, ivAvatar from
    // oval, ivSetting from imgClear and ivInsight from imageView57.
    this.ivBanner = share;
    this.ivInsight = imageView57;
    this.ivAvatar = oval;
    this.swipeRefresh = scrollView;
    this.ivSetting = imgClear;
    this.motionHeader = constraintLayout;
    // imageView58 to imageView61 map to the post-schedule arrow, the post-schedule icon, the post
    // arrow and the schedule arrow in that order, with the list and other views between them in
    // the argument list.
    this.ivTutorialPostScheduleArrow = imageView58;
    this.responseRateView = tabLayout2;
    this.ratingBar = progressGreen;
    this.rvSettings = listItems;
    this.ivTutorialPostScheduleIcon = imageView59;
    this.ivTutorialPostArrow = imageView60;
    this.ivTutorialScheduleArrow = imageView61;
    this.tvTutorialGuide = textView15;
    this.tvCoronaQuestions = name1Tab;
    // There is no textView17 argument, so tvFollower takes textView16 and tvFollowing takes
    // textView18; tvUsername through tvSalonName then take textView19 to textView24 in field
    // order.
    this.tvFollower = textView16;
    this.tvFollowing = textView18;
    this.tvUsername = textView19;
    this.tvReview = textView20;
    this.tvRating = textView21;
    this.tvReviewCount = textView22;
    this.tvSalonArea = textView23;
    this.tvSalonName = textView24;
    this.tvInsight = name2Tab;
    this.includedBinding = buttonLayout;
    // The field is assigned before registration because setContainedBinding receives the stored
    // binding.
    setContainedBinding(this.includedBinding);
    this.vScrollContent = footer;
    // viewPlaceholder takes the plain View argument named background; the header separator View
    // gets no field.
    this.viewPlaceholder = background;
    this.vsIxtetiaInitialTutorial = inter;
    // inter and inter2 are distinguished only by position: the first becomes the initial tutorial
    // stub, the second the post-initial one.
    this.vsIxtetiaPostInitialTutorial = inter2;
  }

  public abstract void setPageViews(@Nullable Integer reviewCount);

  /**
   * Same contract as setPageViews: null is allowed, and only the setter can trigger a refresh of
   * views that read the rate.
   */
  public abstract void setPeopleViews(@Nullable Integer responseRate);

  @NonNull
  public static IxtetiaMyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the returned root is already a child of root, so adding getRoot() to
    // a parent again would fail because a view can have only one parent.
    return ViewDataBinding.<IxtetiaMyPageBinding>inflateInternal(inflater, R.layout.fragment_ixtetia_my_page_new, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
