/*
 * Holds the views of a coupon list screen: a title, a back button and a search input, two recycler
 * lists (coupons and categories), linear containers for the list, empty, filter and footer areas,
 * and count and hint texts. It declares no bindable variables, so the code holding the binding
 * sets all content and visibility directly, after creating the binding through inflate.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.sybetix.app.android.R;

public abstract class IxtetiaCouponListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final RecyclerView couponList;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final LinearLayoutCompat emptyContainer;

  @NonNull
  public final LinearLayoutCompat filterContainer;

  @NonNull
  public final LinearLayoutCompat footerContainer;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final LinearLayoutCompat listContainer;

  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final AppCompatTextView titleView;

  /**
   * Thirteen views follow the three base arguments, in layout order. Five LinearLayoutCompat and
   * two RecyclerView parameters share types, so any reordering still compiles but assigns
   * containers or lists to the wrong fields.
   */
  public IxtetiaCouponListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleView, AppCompatImageButton backButton, View divider,
      AppCompatEditText searchInput, LinearLayoutCompat listContainer,
      LinearLayoutCompat scrollView, LinearLayoutCompat emptyContainer,
      LinearLayoutCompat filterContainer, RecyclerView couponList, RecyclerView categoryList,
      LinearLayoutCompat footerContainer, AppCompatTextView countText,
      AppCompatTextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.backButton = backButton;
    this.searchInput = searchInput;
    this.listContainer = listContainer;
    this.emptyContainer = emptyContainer;
    this.filterContainer = filterContainer;
    this.couponList = couponList;
    this.categoryList = categoryList;
    this.footerContainer = footerContainer;
    this.countText = countText;
    this.hintText = hintText;
  }

  @NonNull
  public static IxtetiaCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout resource is fragment_ixtetia_coupon_list. Inflating does not attach the result to
    // root unless attachToRoot is true.
    return ViewDataBinding.<IxtetiaCouponListBinding>inflateInternal(inflater, R.layout.fragment_ixtetia_coupon_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
