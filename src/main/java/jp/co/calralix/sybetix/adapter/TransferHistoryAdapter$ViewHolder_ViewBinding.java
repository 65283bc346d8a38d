/*
 * Connects the views of one transfer history row to the public fields of
 * TransferHistoryAdapter.ViewHolder, and later releases them. The constructor looks up each
 * field's view by resource id inside source and assigns it to the holder. unbind clears the same
 * fields so the holder no longer references the row's views. The calls must come in order:
 * construct once, then unbind at most once, because a second unbind throws.
 */
package jp.co.calralix.sybetix.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.sybetix.app.android.R;

/**
 * ButterKnife.bind finds a binding class by the holder's runtime class name plus _ViewBinding. For
 * the nested holder that name is TransferHistoryAdapter$ViewHolder_ViewBinding, which is why this
 * top-level class has a $ in its name.
 */
public class TransferHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind, which sets it to null and then treats that null as the
   * already-unbound marker.
   */
  public TransferHistoryAdapter.ViewHolder target;

  @UiThread
  public TransferHistoryAdapter$ViewHolder_ViewBinding(TransferHistoryAdapter.ViewHolder target,
      View source) {
    // Each lookup below searches source by id and throws IllegalStateException naming the quoted
    // field if the view is missing or has another type. A layout that lacks any of these ids
    // therefore fails when the holder is created, not later in bindItem.
    this.target = target;

    target.mTvTransferDate = Utils.findRequiredViewAsType(source, R.id.tv_transfer_date, "field 'mTvTransferDate'", TextView.class);
    target.mTvSaleAmount = Utils.findRequiredViewAsType(source, R.id.tv_sale_amount, "field 'mTvSaleAmount'", TextView.class);
    target.llBookingFee = Utils.findRequiredViewAsType(source, R.id.llBookingFee, "field 'llBookingFee'", LinearLayout.class);
    target.llFirstBookingFee = Utils.findRequiredViewAsType(source, R.id.llFirstBookingFee, "field 'llFirstBookingFee'", LinearLayout.class);
    target.llRepeatedBookingFee = Utils.findRequiredViewAsType(source, R.id.llRepeatedBookingFee, "field 'llRepeatedBookingFee'", LinearLayout.class);
    target.tvBookingFee = Utils.findRequiredViewAsType(source, R.id.tv_booking_fee, "field 'tvBookingFee'", TextView.class);
    target.tvFirstBookingFeePercent = Utils.findRequiredViewAsType(source, R.id.tvFirstBookingFeePercent, "field 'tvFirstBookingFeePercent'", TextView.class);
    target.tvFirstBookingFee = Utils.findRequiredViewAsType(source, R.id.tv_first_booking_fee, "field 'tvFirstBookingFee'", TextView.class);
    target.tvRepeatedBookingFeePercent = Utils.findRequiredViewAsType(source, R.id.tvRepeatedBookingFeePercent, "field 'tvRepeatedBookingFeePercent'", TextView.class);
    target.tvRepeatedBookingFee = Utils.findRequiredViewAsType(source, R.id.tv_repeated_booking_fee, "field 'tvRepeatedBookingFee'", TextView.class);
    target.mTvSubTotal = Utils.findRequiredViewAsType(source, R.id.tv_sub_total, "field 'mTvSubTotal'", TextView.class);
    target.mTvBankTransferFee = Utils.findRequiredViewAsType(source, R.id.tv_bank_transfer_fee, "field 'mTvBankTransferFee'", TextView.class);
    target.mTvTransferAmount = Utils.findRequiredViewAsType(source, R.id.tv_transfer_amount, "field 'mTvTransferAmount'", TextView.class);
    target.mTvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mTvMonth'", TextView.class);
    target.mTvDevider = Utils.findRequiredViewAsType(source, R.id.tv_devider, "field 'mTvDevider'", TextView.class);
    target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
    target.mTvBranchCode = Utils.findRequiredViewAsType(source, R.id.tv_branch_code, "field 'mTvBranchCode'", TextView.class);
    target.mTvFullName = Utils.findRequiredViewAsType(source, R.id.tv_full_name, "field 'mTvFullName'", TextView.class);
    target.mLnBankInfo = Utils.findRequiredViewAsType(source, R.id.ln_bank_info, "field 'mLnBankInfo'", LinearLayout.class);
    target.mTvAccountType = Utils.findRequiredViewAsType(source, R.id.tv_account_type, "field 'mTvAccountType'", TextView.class);
    // The quoted description names mTvSaleDate while the id is tv_sale_day; the string only feeds
    // error messages.
    target.mTvSaleDate = Utils.findRequiredViewAsType(source, R.id.tv_sale_day, "field 'mTvSaleDate'", TextView.class);
    // Cast to LinearLayoutCompat to match the holder field's declared type; a view of an unrelated
    // class with this id would fail the cast here.
    target.llTotalBookingFee = Utils.findRequiredViewAsType(source, R.id.llTotalBookingFee, "field 'llTotalBookingFee'", LinearLayoutCompat.class);
    target.tvTotalBookingFee = Utils.findRequiredViewAsType(source, R.id.tvTotalBookingFee, "field 'tvTotalBookingFee'", TextView.class);
    target.tvSubTotalExplain = Utils.findRequiredViewAsType(source, R.id.tvSubTotalExplain, "field 'tvSubTotalExplain'", TextView.class);
    // Untyped lookup: the holder field is a plain View, so no cast is applied and any view class
    // with this id is accepted.
    target.vSettlementFee = Utils.findRequiredView(source, R.id.vSettlementFee, "field 'vSettlementFee'");
    target.tvSettlementFee = Utils.findRequiredViewAsType(source, R.id.tvSettlementFee, "field 'tvSettlementFee'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferHistoryAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later call hit the guard above.
    this.target = null;

    // Clearing every field drops the holder's references to the row views, so this list has to
    // cover the same fields the constructor assigns.
    target.mTvTransferDate = null;
    target.mTvSaleAmount = null;
    target.llBookingFee = null;
    target.llFirstBookingFee = null;
    target.llRepeatedBookingFee = null;
    target.tvBookingFee = null;
    target.tvFirstBookingFeePercent = null;
    target.tvFirstBookingFee = null;
    target.tvRepeatedBookingFeePercent = null;
    target.tvRepeatedBookingFee = null;
    target.mTvSubTotal = null;
    target.mTvBankTransferFee = null;
    target.mTvTransferAmount = null;
    target.mTvMonth = null;
    target.mTvDevider = null;
    target.mTvBankName = null;
    target.mTvBranchCode = null;
    target.mTvFullName = null;
    target.mLnBankInfo = null;
    target.mTvAccountType = null;
    target.mTvSaleDate = null;
    target.llTotalBookingFee = null;
    target.tvTotalBookingFee = null;
    target.tvSubTotalExplain = null;
    target.vSettlementFee = null;
    target.tvSettlementFee = null;
  }
}
