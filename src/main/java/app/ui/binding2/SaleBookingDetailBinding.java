/*
 * Binding for the sale booking detail layout exposing a divider, a sales RecyclerView and a
 * no-data text view, with no bindable variables; instances come from inflate.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.sybetix.app.android.R;

public abstract class SaleBookingDetailBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView rvSales;

  @NonNull
  public final AppCompatTextView tvNoData;

  /**
   * Field names differ from argument names: recyclerView is stored as rvSales and titleText as
   * tvNoData, so the view passed as the title text is the one reached through tvNoData.
   */
  public SaleBookingDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, RecyclerView recyclerView, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.rvSales = recyclerView;
    this.tvNoData = titleText;
  }

  @NonNull
  public static SaleBookingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (SaleBookingDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sale_booking_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
