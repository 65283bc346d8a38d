/*
 * Declares the view holder for a customer layout: typed references to that layout's views, plus
 * five @Bindable variables (customer, viewModel, loading, position, selected) that start as null.
 * A subclass passes the inflated root and each view in a fixed argument order. The constructor
 * hands the binding component, root and local field count to ViewDataBinding, then stores the
 * views it keeps in final fields. No inflate factory is declared here.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.fragment.app.FragmentContainerView;
import androidx.legacy.widget.Space;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.customer.page.EmptyViewModel;
import jp.co.calralix.sybetix.customview.TintedProgressBar;
import jp.co.calralix.sybetix.model.gson.CustomerModel;

public abstract class CustomerBinding extends ViewDataBinding {
  @Bindable
  public CustomerModel customer;

  @Bindable
  public EmptyViewModel viewModel;

  /**
   * A boxed Boolean, so besides true and false it can be null, which is its value when nothing has
   * been set.
   */
  @Bindable
  public Boolean loading;

  /**
   * Integer rather than int, so an unset position reads as null, not as 0.
   */
  @Bindable
  public Integer position;

  @Bindable
  public Boolean selected;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayoutCompat actionsLayout;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialCardView photoCard;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final AppCompatImageView badgeIcon;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final AppCompatImageView starIcon;

  @NonNull
  public final AppCompatTextView ratingText;

  @NonNull
  public final AppCompatTextView reviewText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView phoneText;

  @NonNull
  public final AppCompatTextView emailText;

  @NonNull
  public final AppCompatTextView addressText;

  @NonNull
  public final View divider;

  @NonNull
  public final ViewStubProxy stubProxy;

  /**
   * Views are matched to fields purely by argument position, not by name. A caller must pass every
   * view in the declared order, or fields end up holding the wrong widgets.
   */
  public CustomerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierBottom, Barrier barrierEnd, Barrier barrierStart,
      ConstraintLayout cardLayoutLeft, ConstraintLayout contentLayout, ConstraintLayout rootLayout,
      AppCompatImageView badgeIcon, LinearLayoutCompat actionsLayout, View middleLabel,
      TintedProgressBar progressBar, AppCompatTextView nameText,
      View topLabel, MaterialCardView cardView, MaterialCardView photoCard,
      FragmentContainerView fragmentContainer, FrameLayout frameContainer,
      CircleImageView avatarImage, AppCompatImageView badgeIcon2, AppCompatImageView statusIcon,
      AppCompatImageView starIcon, LinearLayoutCompat infoLayout, MotionLayout motionLayout,
      Space middleLabelSpacer, SwipeRefreshLayout refreshLayout, AppCompatTextView ratingText,
      AppCompatTextView reviewText, AppCompatTextView dateText, AppCompatTextView phoneText,
      AppCompatTextView emailText, AppCompatTextView addressText, AppCompatTextView bioText,
      View divider, ViewPager viewpager, ViewStubProxy stubProxy) {
    // Java requires this call before any field assignment. It gives ViewDataBinding the binding
    // component, the root view and how many observable local fields it must track.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.actionsLayout = actionsLayout;
    this.nameText = nameText;
    this.cardView = cardView;
    this.photoCard = photoCard;
    this.avatarImage = avatarImage;
    // The badgeIcon field takes the badgeIcon2 argument, so the earlier argument named badgeIcon
    // does not reach this field.
    this.badgeIcon = badgeIcon2;
    this.statusIcon = statusIcon;
    this.starIcon = starIcon;
    this.ratingText = ratingText;
    this.reviewText = reviewText;
    this.dateText = dateText;
    this.phoneText = phoneText;
    this.emailText = emailText;
    this.addressText = addressText;
    this.divider = divider;
    // getRoot() and getBinding() on this ViewStubProxy give null until its stub has been inflated,
    // and isInflated() tells which state it is in.
    this.stubProxy = stubProxy;
  }
}
