/*
 * Binds the fragment_sales_management_new layout: an app bar, a header, a card with sale texts, a
 * list container, a RecyclerView of sales and a no-data text. inflate builds the tree and the
 * constructor stores most views as final fields. A SaleInfo arrives through the abstract
 * setSaleInfo. Two progress views are mutable fields that this constructor leaves null.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import jp.co.calralix.sybetix.customview.shapeable.ShapeableConstraintLayout;
import jp.co.calralix.sybetix.model.gson.sale.SaleInfo;
import jp.sybetix.app.android.R;

public abstract class SalesManagementBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final AppCompatTextView tvSalePeriod;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final AppCompatTextView tvNoData;

  /**
   * Null until setSaleInfo is called on the concrete binding.
   */
  @Bindable
  public SaleInfo mSaleInfo;

  @NonNull
  public final RecyclerView rvSales;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RelativeLayout headerLayout;

  /** Progress views (R.id.pbLoading, R.id.pbSaleBookings); set by the implementation. */
  public View pbLoading;

  /**
   * Not final and not assigned in the constructor, so it stays null until some code sets it; check
   * for null before use.
   */
  public View pbSaleBookings;

  public SalesManagementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CardView cardView, ShapeableConstraintLayout constraintLayout,
      RelativeLayout headerLayout, FrameLayout listContainer, RecyclerView salesList,
      AppCompatTextView textCount, AppCompatTextView textDate, AppCompatTextView textEvent,
      AppCompatTextView textFeatureNote, AppCompatTextView textFeatureTitle,
      AppCompatTextView textMemo, View textMonth, View textName,
      View textNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.cardView = cardView;
    this.headerLayout = headerLayout;
    this.listContainer = listContainer;
    // rvSales holds the list passed as salesList.
    this.rvSales = salesList;
    // Text fields are renamed: titleText holds textCount, dateText holds textDate and tvNoData
    // holds textEvent.
    this.titleText = textCount;
    this.dateText = textDate;
    this.tvNoData = textEvent;
    // amountText holds textFeatureNote, countText holds textMemo and tvSalePeriod holds
    // textFeatureTitle, so countText and titleText do not take the views named like them.
    this.amountText = textFeatureNote;
    this.countText = textMemo;
    this.tvSalePeriod = textFeatureTitle;
  }

  /**
   * Accepts null because the parameter is Nullable.
   */
  public abstract void setSaleInfo(@Nullable SaleInfo saleInfo);

  @NonNull
  public static SalesManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives layout parameters; with attachToRoot true the view is also added to it.
    return ViewDataBinding.<SalesManagementBinding>inflateInternal(inflater, R.layout.fragment_sales_management_new, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
