/*
 * Gives typed access to the views of an area search filter sheet, together with the
 * AreaSearchViewModel that its layout expressions read. The sheet's views include section layouts,
 * chip and range-bar controls, a result list and action texts. A concrete subclass passes about
 * thirty views positionally and implements setFilter. inflate creates it under an optional parent.
 * Several fields take their view from a parameter with a different name, so the constructor body,
 * not the names, decides which view each field holds.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.adroitandroid.chipcloud.ChipCloud;
import com.appyvet.materialrangebar.RangeBar;

import app.filter.sheet.AreaSearchViewModel;
import jp.sybetix.app.android.R;

public abstract class FragmentFilterPostLocationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton backButton;

  @Bindable
  public AreaSearchViewModel mFilter;

  @NonNull
  public final View overlay;

  @NonNull
  public final FrameLayout container;

  /**
   * clearIcon, iconSearch and searchIcon are three distinct views, each assigned from its own
   * parameter of the same name.
   */
  @NonNull
  public final AppCompatImageView clearIcon;

  @NonNull
  public final AppCompatImageView iconSearch;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final LinearLayoutCompat areaLayout;

  @NonNull
  public final LinearLayoutCompat dateLayout;

  @NonNull
  public final LinearLayoutCompat sortLayout;

  @NonNull
  public final LinearLayoutCompat typeLayout;

  @NonNull
  public final LinearLayoutCompat stateLayout;

  @NonNull
  public final ChipCloud chipCloud;

  @NonNull
  public final RangeBar priceRangeBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView resetText;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final AppCompatTextView minText;

  @NonNull
  public final AppCompatTextView maxText;

  @NonNull
  public final AppCompatTextView rangeLabel;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final AppCompatTextView emptyText;

  /**
   * In the constructor this view is passed between chipCloud and priceRangeBar, not in field
   * order.
   */
  @NonNull
  public final View divider;

  /**
   * Holds the view passed as searchText.
   */
  @NonNull
  public final AppCompatTextView areaSummary;

  /**
   * Holds the view passed as searchButton.
   */
  @NonNull
  public final AppCompatTextView doneText;

  /**
   * Accepts thirty views and keeps twenty-four. dimOverlay, imageView, inProgressLayout,
   * addressLayout, layoutScroll and spaceSheetContentTop get no field and can only be reached from
   * getRoot().
   */
  public FragmentFilterPostLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton backButton,
      View overlay, View dimOverlay, FrameLayout container,
      AppCompatImageView clearIcon, AppCompatImageView iconSearch, AppCompatImageView searchIcon,
      AppCompatImageView imageView, LinearLayoutCompat areaLayout, LinearLayoutCompat dateLayout,
      LinearLayoutCompat sortLayout, LinearLayoutCompat inProgressLayout,
      LinearLayoutCompat typeLayout, LinearLayoutCompat stateLayout, LinearLayoutCompat addressLayout,
      ChipCloud chipCloud, View divider, RangeBar priceRangeBar, RecyclerView recyclerView,
      NestedScrollView layoutScroll, AppCompatTextView resetText, AppCompatTextView searchButton,
      AppCompatTextView countText, AppCompatTextView minText, AppCompatTextView maxText,
      AppCompatTextView rangeLabel, AppCompatTextView headerText, AppCompatTextView searchText,
      AppCompatTextView emptyText, View spaceSheetContentTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.overlay = overlay;
    this.container = container;
    this.clearIcon = clearIcon;
    this.iconSearch = iconSearch;
    this.searchIcon = searchIcon;
    this.areaLayout = areaLayout;
    this.dateLayout = dateLayout;
    this.sortLayout = sortLayout;
    this.typeLayout = typeLayout;
    this.stateLayout = stateLayout;
    this.chipCloud = chipCloud;
    this.priceRangeBar = priceRangeBar;
    this.recyclerView = recyclerView;
    this.resetText = resetText;
    this.countText = countText;
    this.minText = minText;
    this.maxText = maxText;
    this.rangeLabel = rangeLabel;
    this.headerText = headerText;
    this.emptyText = emptyText;
    this.divider = divider;
    // The two last fields take renamed views: searchText becomes areaSummary and searchButton
    // becomes doneText.
    this.areaSummary = searchText;
    this.doneText = searchButton;
  }

  public abstract void setFilter(@Nullable AreaSearchViewModel filter);

  @NonNull
  public static FragmentFilterPostLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through unchanged, so the caller decides whether the sheet is
    // attached on inflation.
    return ViewDataBinding.<FragmentFilterPostLocationBinding>inflateInternal(inflater, R.layout.fragment_filter_post_location, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
