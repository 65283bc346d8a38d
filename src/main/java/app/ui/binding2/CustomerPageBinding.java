/*
 * Holds the views of the fragment_customer_page_new layout: inflate builds the tree, and the
 * constructor picks badges, numbered text views, four recycler lists, a motion layout, a
 * swipe-refresh layout and a stub proxy out of its arguments. Three bindable values, an enabled
 * flag, a CustomerPageViewModel and a CustomerModel, come in through abstract setters that a
 * concrete subclass must implement. Every view field is final, so a field points at the same view
 * for the whole life of the binding. Callers read these fields once inflate has returned.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.customer.page.CustomerPageViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.co.calralix.sybetix.customview.MaterialTextBadge;
import jp.co.calralix.sybetix.model.gson.CustomerModel;
import jp.co.calralix.sybetix.view.customer.page.ranking.CustomerRankPointsStatView;
import jp.co.calralix.sybetix.view.customer.page.reservation.CustomerRecentReservationView;
import jp.sybetix.app.android.R;

public abstract class CustomerPageBinding extends ViewDataBinding {
  /**
   * Boxed Boolean, so it can hold null as well as true or false, and setEnabled accepts null to
   * match.
   */
  @Bindable
  public Boolean mEnabled;

  /**
   * Bindable like the other two values; each is null until its setter runs on the concrete
   * binding.
   */
  @Bindable
  public CustomerPageViewModel mViewModel;

  @Bindable
  public CustomerModel mCustomer;

  @NonNull
  public final MaterialTextBadge badgeEight;

  @NonNull
  public final MaterialTextBadge badgeFive;

  @NonNull
  public final MaterialTextBadge badgeFour;

  @NonNull
  public final MaterialTextBadge badgeOne;

  @NonNull
  public final MaterialTextBadge badgeSeven;

  @NonNull
  public final MaterialTextBadge badgeSix;

  @NonNull
  public final MaterialTextBadge badgeThree;

  @NonNull
  public final MaterialTextBadge badgeTwo;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final AppCompatImageView imageLeft;

  @NonNull
  public final AppCompatImageView imageRight;

  @NonNull
  public final CustomerRecentReservationView recentReservationView;

  @NonNull
  public final CustomerRankPointsStatView rankPointsView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerFour;

  @NonNull
  public final RecyclerView recyclerOne;

  @NonNull
  public final RecyclerView recyclerThree;

  @NonNull
  public final RecyclerView recyclerTwo;

  @NonNull
  public final AppCompatTextView textEight;

  @NonNull
  public final AppCompatTextView textFive;

  @NonNull
  public final AppCompatTextView textFour;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatTextView textSeven;

  @NonNull
  public final AppCompatTextView textSix;

  @NonNull
  public final AppCompatTextView textThree;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final MotionLayout motionLayout;

  /**
   * Wraps a ViewStub, so the view it stands for exists only after the stub is inflated;
   * ViewStubProxy.isInflated tells whether getRoot will return that view or null.
   */
  @NonNull
  public final ViewStubProxy stubProxy;

  /**
   * Takes more views than it stores, and field names often differ from parameter names, so match a
   * field by the assignment below rather than by the name of an argument.
   */
  public CustomerPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierEighth, Barrier barrierSeventh, LinearLayoutCompat bottomLayout,
      View bottomSpace, View bottomSpaceTwo, CardView cardView, MaterialTextBadge badgeEight,
      MaterialTextBadge badgeSeven, MaterialTextBadge badgeSix, MaterialTextBadge badgeFive,
      Guideline centerGuide, CircleImageView imgAvatar, AppCompatImageView imgChevronDown,
      AppCompatImageView imgChevronUp, MotionLayout layoutMotion, NestedScrollView mainLayout,
      View topDivider, RecyclerView recyclerAction, RecyclerView recyclerCost,
      RecyclerView recyclerEventPost, RecyclerView recyclerTopPost, SwipeRefreshLayout refreshLayout,
      MaterialTextBadge badgeFour, AppCompatTextView textAction, AppCompatTextView textActionDetail,
      AppCompatTextView textCost, AppCompatTextView textEventPost, AppCompatTextView textMenu,
      AppCompatTextView textMenuTag, MaterialTextBadge badgeThree, MaterialTextBadge badgeTwo,
      MaterialTextBadge badgeOne, AppCompatTextView textName, AppCompatTextView textPoint,
      AppCompatTextView textTopPost, CustomerRankPointsStatView rankPointsStatView,
      ConstraintLayout rootLayout, CustomerRecentReservationView recentReservationView,
      ViewStubProxy stubGuideTooltip) {
    // Hands the root view and the count of observed local fields to ViewDataBinding; Java requires
    // this before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Each badge field takes the parameter of the same name, so badgeOne through badgeEight can be
    // found directly in the argument list.
    this.badgeEight = badgeEight;
    this.badgeFive = badgeFive;
    this.badgeFour = badgeFour;
    this.badgeOne = badgeOne;
    this.badgeSeven = badgeSeven;
    this.badgeSix = badgeSix;
    this.badgeThree = badgeThree;
    this.badgeTwo = badgeTwo;
    // The names change here: imgAvatar becomes avatarImage and bottomSpace becomes bottomDivider.
    this.avatarImage = imgAvatar;
    this.bottomDivider = bottomSpace;
    this.cardView = cardView;
    this.constraintRoot = rootLayout;
    // imageLeft holds imgChevronDown and imageRight holds imgChevronUp, so left and right follow
    // these assignments, not the icons' directions.
    this.imageLeft = imgChevronDown;
    this.imageRight = imgChevronUp;
    this.recentReservationView = recentReservationView;
    this.rankPointsView = rankPointsStatView;
    this.refreshLayout = refreshLayout;
    // Numbered recyclers are not in argument order: recyclerOne is recyclerAction, recyclerTwo is
    // recyclerCost, recyclerThree is recyclerEventPost and recyclerFour is recyclerTopPost.
    this.recyclerFour = recyclerTopPost;
    this.recyclerOne = recyclerAction;
    this.recyclerThree = recyclerEventPost;
    this.recyclerTwo = recyclerCost;
    // Numbered text views map as follows: textOne is textAction, textThree is textTopPost,
    // textFour is textCost, textFive is textEventPost, textSix is textMenuTag, textSeven is
    // textMenu and textEight is textActionDetail.
    this.textEight = textActionDetail;
    this.textFive = textEventPost;
    this.textFour = textCost;
    this.textOne = textAction;
    this.textSeven = textMenu;
    this.textSix = textMenuTag;
    this.textThree = textTopPost;
    // headerDivider holds topDivider, motionLayout holds layoutMotion, and on the next line
    // stubProxy takes stubGuideTooltip.
    this.headerDivider = topDivider;
    this.motionLayout = layoutMotion;
    this.stubProxy = stubGuideTooltip;
  }

  /**
   * Accepts null, like the other two setters, because each value is declared Nullable.
   */
  public abstract void setEnabled(@Nullable Boolean enabled);

  public abstract void setViewModel(@Nullable CustomerPageViewModel viewModel);

  public abstract void setCustomer(@Nullable CustomerModel customer);

  @NonNull
  public static CustomerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates fragment_customer_page_new with the default binding component; with attachToRoot
    // false the caller must add the returned root to a container.
    return ViewDataBinding.<CustomerPageBinding>inflateInternal(inflater, R.layout.fragment_customer_page_new, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
