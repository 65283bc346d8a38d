/*
 * Binds the fragment_search_ixtetia layout, which combines a search bar, filter sections for area,
 * price, style and menu, sort controls, a tag cloud, a price range bar and two RecyclerViews
 * inside a scroll container. Every view reference is set once in the constructor and read through
 * a public final field. A single nullable AreaSelectionViewModel reaches the layout through the
 * abstract setSearchFilter, and inflate creates the binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.adroitandroid.chipcloud.ChipCloud;
import com.appyvet.materialrangebar.RangeBar;

import app.ixtetia.bindings.AreaSelectionViewModel;
import jp.sybetix.app.android.R;

/**
 * Base for the ixtetia search screen. It holds many similarly typed views, so the mapping from
 * constructor arguments to fields needs care when changing either list.
 */
public abstract class FragmentSearchIxtetiaBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatEditText searchInput;

  /**
   * Holds the FrameLayout passed as filterContainer. The two other FrameLayout arguments that
   * follow it are not this field.
   */
  @NonNull
  public final FrameLayout filterContainer;

  /**
   * The constructor passes many AppCompatImageView arguments one after another. This field takes
   * the one named clearIcon.
   */
  @NonNull
  public final AppCompatImageView clearIcon;

  @NonNull
  public final AppCompatImageView sortIcon;

  @NonNull
  public final AppCompatImageView favoriteIcon;

  @NonNull
  public final AppCompatImageView locationIcon;

  @NonNull
  public final AppCompatImageView priceIcon;

  /**
   * Receives the argument named styleIcon, which comes after styleIcon2 in the parameter list.
   */
  @NonNull
  public final AppCompatImageView styleIcon;

  /**
   * Receives the argument named ratingIcon, which follows ratingIcon2, so their order matters.
   */
  @NonNull
  public final AppCompatImageView ratingIcon;

  @NonNull
  public final AppCompatImageView genderIcon;

  /**
   * Takes the first LinearLayoutCompat argument. The price, style and menu layouts each come with
   * a container argument beside them that has the same type.
   */
  @NonNull
  public final LinearLayoutCompat areaFilterLayout;

  @NonNull
  public final LinearLayoutCompat priceFilterLayout;

  @NonNull
  public final LinearLayoutCompat styleFilterLayout;

  @NonNull
  public final LinearLayoutCompat menuFilterLayout;

  @NonNull
  public final LinearLayout resultListLayout;

  @NonNull
  public final LinearLayoutCompat sortLayout;

  /**
   * A ChipCloud view from the adroitandroid chipcloud library, exposed here so that chips can be
   * added from code.
   */
  @NonNull
  public final ChipCloud tagCloud;

  @NonNull
  public final ProgressBar loadingProgress;

  /**
   * A RangeBar from the materialrangebar library. Its selected range is read from and written to
   * this view directly.
   */
  @NonNull
  public final RangeBar priceRangeBar;

  /**
   * The search result list. It and tagList are separate RecyclerViews, and each needs its own
   * adapter.
   */
  @NonNull
  public final RecyclerView ixtetiaList;

  /**
   * A second RecyclerView for tags, not the result list.
   */
  @NonNull
  public final RecyclerView tagList;

  /**
   * The scrolling parent. RecyclerViews placed inside a NestedScrollView usually need their own
   * nested scrolling handled.
   */
  @NonNull
  public final NestedScrollView scrollContainer;

  /**
   * A toggle whose checked state is read from the view itself, because no bindable variable covers
   * it.
   */
  @NonNull
  public final SwitchCompat availableSwitch;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final AppCompatTextView resetText;

  @NonNull
  public final AppCompatTextView applyText;

  @NonNull
  public final AppCompatTextView areaText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView styleText;

  @NonNull
  public final AppCompatTextView menuText;

  /**
   * Receives sortText, not sortLabelText, which sits next to it in the parameter list with the
   * same type.
   */
  @NonNull
  public final AppCompatTextView sortText;

  /**
   * Taken from the argument that follows ratingLayout. The LinearLayoutCompat before it is a
   * different argument.
   */
  @NonNull
  public final AppCompatTextView ratingText;

  @NonNull
  public final AppCompatImageView badgeIcon;

  @NonNull
  public final AppCompatTextView distanceText;

  @NonNull
  public final AppCompatTextView reviewCountText;

  @Bindable
  public AreaSelectionViewModel searchFilter;

  /**
   * A long positional list in which many neighbouring arguments share a type. Any change to the
   * order must be mirrored exactly wherever this constructor is called, because a mismatch still
   * compiles.
   */
  public FragmentSearchIxtetiaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton backButton, View searchContainer,
      AppCompatEditText searchInput, FrameLayout filterContainer,
      FrameLayout filterItemContainer, FrameLayout filterPanelContainer, AppCompatImageView clearIcon,
      AppCompatImageView sortIcon, AppCompatImageView favoriteIcon,
      AppCompatImageView locationIcon, AppCompatImageView priceIcon,
      AppCompatImageView styleIcon2, AppCompatImageView styleIcon,
      AppCompatImageView ratingIcon2, AppCompatImageView ratingIcon,
      AppCompatImageView genderIcon, LinearLayoutCompat areaFilterLayout,
      LinearLayoutCompat priceFilterLayout, LinearLayoutCompat priceRangeContainer,
      LinearLayoutCompat styleFilterLayout, LinearLayoutCompat styleFilterContainer,
      LinearLayoutCompat menuFilterLayout, LinearLayoutCompat menuFilterContainer,
      LinearLayout resultListLayout, LinearLayoutCompat sortLayout,
      LinearLayoutCompat sortDropdownLayout, ChipCloud tagCloud, ProgressBar loadingProgress,
      RangeBar priceRangeBar, RecyclerView ixtetiaList, RecyclerView tagList,
      NestedScrollView scrollContainer, SwitchCompat availableSwitch, AppCompatTextView titleText,
      AppCompatTextView subtitleText, AppCompatTextView countText, AppCompatTextView greetingText,
      AppCompatTextView guideText, AppCompatTextView emptyText, AppCompatTextView resetText,
      AppCompatTextView applyText, AppCompatTextView areaText, AppCompatTextView priceText,
      AppCompatTextView styleText, AppCompatTextView menuText, AppCompatTextView sortLabelText,
      AppCompatTextView sortText, LinearLayoutCompat ratingLayout, AppCompatTextView ratingText,
      AppCompatImageView badgeIcon, AppCompatTextView distanceText,
      AppCompatTextView reviewCountText) {
    // The base constructor must run first, before any field assignment, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.searchInput = searchInput;
    this.filterContainer = filterContainer;
    this.clearIcon = clearIcon;
    this.sortIcon = sortIcon;
    this.favoriteIcon = favoriteIcon;
    this.locationIcon = locationIcon;
    this.priceIcon = priceIcon;
    // Passing styleIcon2 here instead would still compile but would point this field at a
    // different view.
    this.styleIcon = styleIcon;
    this.ratingIcon = ratingIcon;
    this.genderIcon = genderIcon;
    this.areaFilterLayout = areaFilterLayout;
    this.priceFilterLayout = priceFilterLayout;
    this.styleFilterLayout = styleFilterLayout;
    this.menuFilterLayout = menuFilterLayout;
    this.resultListLayout = resultListLayout;
    this.sortLayout = sortLayout;
    this.tagCloud = tagCloud;
    this.loadingProgress = loadingProgress;
    this.priceRangeBar = priceRangeBar;
    this.ixtetiaList = ixtetiaList;
    this.tagList = tagList;
    this.scrollContainer = scrollContainer;
    this.availableSwitch = availableSwitch;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.emptyText = emptyText;
    this.resetText = resetText;
    this.applyText = applyText;
    this.areaText = areaText;
    this.priceText = priceText;
    this.styleText = styleText;
    this.menuText = menuText;
    this.sortText = sortText;
    this.ratingText = ratingText;
    this.badgeIcon = badgeIcon;
    this.distanceText = distanceText;
    this.reviewCountText = reviewCountText;
  }

  /**
   * Implemented by a concrete subclass. It accepts null.
   */
  public abstract void setSearchFilter(@Nullable AreaSelectionViewModel searchFilter);

  @NonNull
  public static FragmentSearchIxtetiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The cast only succeeds if fragment_search_ixtetia yields this binding type.
    return (FragmentSearchIxtetiaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_ixtetia, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
