/*
 * Binding type for the home search screen, holding its app bar, motion layouts, result list,
 * pull-to-refresh layout, pager and page indicator, two included sub-bindings and a ViewStubProxy
 * for a booking section. Callers create it with inflate and then assign a
 * CustomerReservationViewModel through setSearchState, which the concrete subclass implements. The
 * constructor stores the views under its own field names and links each included binding to this
 * one, so a rebind requested by an included binding is passed up to this binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.home.CustomerReservationViewModel;
import jp.co.calralix.sybetix.customview.InfinitePageIndicator;
import jp.co.calralix.sybetix.customview.TutorialStrokeTextView;
import jp.sybetix.app.android.R;

public abstract class FragmentHomeSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final InfinitePageIndicator pageIndicator;

  @NonNull
  public final View headerView;

  @NonNull
  public final MotionLayout motionRoot;

  @NonNull
  public final MotionLayout motionContent;

  @NonNull
  public final View emptyView;

  /**
   * Filled from the constructor's resultList argument.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final PanelBinding searchBinding;

  @NonNull
  public final TutorialStrokeTextView tutorialText;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final ScrollViewTextBinding listBinding;

  @NonNull
  public final ViewPager pager;

  /**
   * Wraps a ViewStub: the booking layout is not in the view tree until the stub is inflated, so
   * check isInflated before using its root or binding.
   */
  @NonNull
  public final ViewStubProxy vsCustomerBooking;

  /**
   * Set it with setSearchState rather than by plain assignment; the field is public, but only the
   * setter gives the concrete subclass a chance to react.
   */
  @Bindable
  public CustomerReservationViewModel searchState;

  public FragmentHomeSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, InfinitePageIndicator pageIndicator,
      CollapsingToolbarLayout collapsingToolbar, ConstraintLayout constraintLayout, View headerView,
      LinearLayoutCompat leftBar, LinearLayoutCompat rightBar, MotionLayout motionRoot,
      MotionLayout motionContent, View emptyView, RecyclerView resultList,
      PanelBinding searchBinding, TutorialStrokeTextView tutorialText,
      SwipeRefreshLayout refreshLayout, Toolbar toolbar, AppCompatTextView titleText,
      AppCompatTextView subtitleText, ScrollViewTextBinding listBinding, ViewPager pager,
      ViewStubProxy stub, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.pageIndicator = pageIndicator;
    this.headerView = headerView;
    this.motionRoot = motionRoot;
    this.motionContent = motionContent;
    this.emptyView = emptyView;
    this.recyclerview = resultList;
    this.searchBinding = searchBinding;
    // Must follow the assignment above, since it passes the field's value; it makes
    // searchBinding's rebind requests reach this binding.
    setContainedBinding(this.searchBinding);
    this.tutorialText = tutorialText;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.listBinding = listBinding;
    setContainedBinding(this.listBinding);
    this.pager = pager;
    // The stub arrives as the stub argument and is exposed under the booking name.
    this.vsCustomerBooking = stub;
  }

  public abstract void setSearchState(@Nullable CustomerReservationViewModel searchState);

  @NonNull
  public static FragmentHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the single-argument inflate methods in this package, this one passes the parent
    // through, so the root's layout_ attributes are resolved against root even when attachToRoot
    // is false.
    return ViewDataBinding.<FragmentHomeSearchBinding>inflateInternal(inflater, R.layout.fragment_home_search, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
