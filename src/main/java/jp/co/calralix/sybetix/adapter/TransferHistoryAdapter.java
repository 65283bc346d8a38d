/*
 * Shows SaleRecord entries as transfer history rows in a RecyclerView through BaseListAdapter,
 * with load-more paging turned off and no header content. createItemHolder inflates one row layout
 * per holder, and the holder's views are bound through ButterKnife. bindItem then fills the whole
 * row from the record at the given position: dates, amounts, optional fee rows, the month label,
 * the sale period, bank details and the settlement fee. The subTotals list is shared by every row.
 * Its entries choose the sub total explanation text by comparing their dates against today, which
 * is fixed when the adapter is created.
 */
package jp.co.calralix.sybetix.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.view.ViewKt;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import jp.sybetix.app.android.R;

import app.booking.data.PaymentDetails;
import app.booking.data.SaleRecord;
import app.common.base.core.model.SubTotalList;
import app.ui.list.BaseListAdapter;
import app.util2.AppUtils;
import app.util2.DateHelper;

public class TransferHistoryAdapter extends BaseListAdapter<SaleRecord> {
    /**
     * Captured once at construction, so every subTotals comparison uses this instant even if the
     * adapter lives past midnight.
     */
    public final Date today = new Date();

    @SuppressLint("SimpleDateFormat")
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * A list of maps from a start-date string to an integer value. While it is empty, bindItem
     * never touches tvSubTotalExplain.
     */
    public SubTotalList subTotals = new SubTotalList();

    public TransferHistoryAdapter(Context context, ArrayList<SaleRecord> list, RecyclerView.LayoutManager layoutManager) {
        super(context, list, layoutManager);
        // Every row comes from the list passed in, so paging is switched off.
        setLoadMoreEnabled(false);
    }


    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ViewHolder(inflater.inflate(R.layout.transfer_history_item, parent, false));
    }

    @Override
    public void bindHeader(RecyclerView.ViewHolder holder, int position) {
        // No header to bind
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {

        SaleRecord saleRecord = items.get(position);

        ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.mTvTransferDate.setText(DateHelper.formatDate(saleRecord.date, "yyyy/MM/dd"));

        viewHolder.mTvSaleAmount.setText(AppUtils.formatCurrency(saleRecord.amount));

        // Hidden on every bind, and tvBookingFee is never filled here. Every other optional part
        // sets both VISIBLE and GONE, because a recycled holder would otherwise keep the
        // visibility left by its previous row.
        viewHolder.llBookingFee.setVisibility(View.GONE);

        // The row is shown when tax is non-null, but its percentage is read from total. The
        // percentage is total times 100, truncated: 0.25 gives 25 and 0.125 gives 12.
        if (saleRecord.tax != null) {
            viewHolder.llFirstBookingFee.setVisibility(View.VISIBLE);
            viewHolder.tvFirstBookingFeePercent.setText(context.getString(R.string.first_booking_fee
                    , (int) (saleRecord.total.floatValue() * 100.0F)));
            viewHolder.tvFirstBookingFee.setText(AppUtils.formatCurrency(saleRecord.tax));
        } else {
            viewHolder.llFirstBookingFee.setVisibility(View.GONE);
        }

        // Same pattern as above: payout decides visibility and supplies the amount, while refund
        // times 100, truncated, supplies the percentage.
        if (saleRecord.payout != null) {
            viewHolder.llRepeatedBookingFee.setVisibility(View.VISIBLE);
            viewHolder.tvRepeatedBookingFeePercent.setText(context.getString(R.string.repeated_booking_fee
                    , (int) (saleRecord.refund.floatValue() * 100.0F)));
            viewHolder.tvRepeatedBookingFee.setText(AppUtils.formatCurrency(saleRecord.payout));
        } else {
            viewHolder.llRepeatedBookingFee.setVisibility(View.GONE);
        }

        // rate alone decides both the visibility and the amount of the total fee row.
        if (saleRecord.rate != null) {
            viewHolder.llTotalBookingFee.setVisibility(View.VISIBLE);
            viewHolder.tvTotalBookingFee.setText(AppUtils.formatCurrency(saleRecord.rate));
        } else {
            viewHolder.llTotalBookingFee.setVisibility(View.GONE);
        }

        // These three amounts are always written, with no null check here.
        viewHolder.mTvSubTotal.setText(AppUtils.formatCurrency(saleRecord.commission));

        viewHolder.mTvBankTransferFee.setText(AppUtils.formatCurrency(saleRecord.fee));

        viewHolder.mTvTransferAmount.setText(AppUtils.formatCurrency(saleRecord.discount));

        // When active, the month label shows the currency value followed by 月分, and the divider
        // appears with it. Otherwise both are hidden.
        if (saleRecord.active) {
            viewHolder.mTvMonth.setVisibility(View.VISIBLE);
            viewHolder.mTvMonth.setText(saleRecord.currency + "月分");
            viewHolder.mTvDevider.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mTvMonth.setVisibility(View.GONE);
            viewHolder.mTvDevider.setVisibility(View.GONE);
        }

        // Both bounds are needed. If either is empty, mTvSaleDate is cleared.
        if (!TextUtils.isEmpty(saleRecord.note) && !TextUtils.isEmpty(saleRecord.label)) {

            // Both bounds are parsed with the same pattern; only the start's month and day and the
            // end's day are used below.
            Calendar startCalendar = DateHelper.parseCalendar(saleRecord.note, "yyyy-MM-dd");
            Calendar endCalendar = DateHelper.parseCalendar(saleRecord.label, "yyyy-MM-dd");

            if (!AppUtils.isEnglishLocale()) {
                // Calendar.MONTH is zero-based, hence the +1. A start with MONTH 2 and DATE 1 and
                // an end with DATE 15 give 3月1日〜15日. The end month is never shown.
                viewHolder.mTvSaleDate.setText((startCalendar.get(Calendar.MONTH) + 1)
                        + "月" + startCalendar.get(Calendar.DATE) + "日〜" + endCalendar.get(Calendar.DATE) + "日");
            } else {
                // The start is formatted as zero-padded MM/dd, and the end day follows as an
                // unpadded number, as in 03/01〜15.
                viewHolder.mTvSaleDate.setText(DateHelper.formatCalendar(startCalendar, "MM/dd") + "〜" + endCalendar.get(Calendar.DATE));
            }
        } else {
            // Cleared explicitly so a recycled holder doesn't keep the previous row's period.
            viewHolder.mTvSaleDate.setText("");
        }

        if (saleRecord.paymentDetails != null) {

            viewHolder.mLnBankInfo.setVisibility(View.VISIBLE);

            PaymentDetails paymentDetails = saleRecord.paymentDetails;

            if (!TextUtils.isEmpty(paymentDetails.bankName)) {
                viewHolder.mTvBankName.setVisibility(View.VISIBLE);
                viewHolder.mTvBankName.setText(paymentDetails.bankName);
            } else {
                viewHolder.mTvBankName.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(paymentDetails.branchCode)) {
                viewHolder.mTvBranchCode.setVisibility(View.VISIBLE);
                viewHolder.mTvBranchCode.setText(context.getString(R.string.bank_info_branch_code) + ": " + paymentDetails.branchCode);
            } else {
                viewHolder.mTvBranchCode.setVisibility(View.GONE);
            }

            // The accountHolderName check below runs afterwards and sets mTvFullName's final
            // state. If accountHolderName is empty the view ends hidden, even when both name parts
            // were set here.
            if (!TextUtils.isEmpty(paymentDetails.lastName) && !TextUtils.isEmpty(paymentDetails.firstName)) {
                viewHolder.mTvFullName.setVisibility(View.VISIBLE);
                viewHolder.mTvFullName.setText(paymentDetails.lastName + " " + paymentDetails.firstName);
            } else {
                viewHolder.mTvFullName.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(paymentDetails.accountHolderName)) {
                viewHolder.mTvFullName.setVisibility(View.VISIBLE);
                viewHolder.mTvFullName.setText(paymentDetails.accountHolderName);
            } else {
                viewHolder.mTvFullName.setVisibility(View.GONE);
            }

            // Shown only when both type and number are non-empty, joined by a space.
            if (!TextUtils.isEmpty(paymentDetails.accountType) && !TextUtils.isEmpty(paymentDetails.accountNumber)) {
                viewHolder.mTvAccountType.setVisibility(View.VISIBLE);
                viewHolder.mTvAccountType.setText(paymentDetails.accountType + " " + paymentDetails.accountNumber);
            } else {
                viewHolder.mTvAccountType.setVisibility(View.GONE);
            }
        } else {
            // Hiding the container hides all the bank fields together, so they keep their earlier
            // state but are not visible.
            viewHolder.mLnBankInfo.setVisibility(View.GONE);
        }

        // Each entry maps a start date to a value; entries whose date has been reached set the explanation
        if (!subTotals.isEmpty()) {
            // Maps are walked in list order, and each reached entry overwrites the text, so the
            // last reached entry wins. If none is reached, the text is left as it was.
            for (HashMap<String, Integer> subTotal : subTotals) {
                for (Map.Entry<String, Integer> entry : subTotal.entrySet()) {
                    try {
                        // A key that doesn't parse throws ParseException; it is printed and
                        // skipped, and the loop goes on.
                        Date date = dateFormat.parse(entry.getKey());
                        // !today.before(date) holds when date is at or before today, so an entry
                        // applies from midnight of its own day.
                        if (date != null && !today.before(date)) {
                            viewHolder.tvSubTotalExplain.setText(context.getString(R.string.sub_total_explain_dynamic_value, entry.getValue()));
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        Number settlementFee = saleRecord.surcharge;
        if (settlementFee == null) {
            // ViewKt.setVisible with false sets GONE and with true sets VISIBLE, so the block
            // takes no space when surcharge is null.
            ViewKt.setVisible(viewHolder.vSettlementFee, false);
        } else {
            ViewKt.setVisible(viewHolder.vSettlementFee, true);
            viewHolder.tvSettlementFee.setText(AppUtils.formatCurrency(settlementFee));
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_transfer_date) public TextView mTvTransferDate;

        @BindView(R.id.tv_sale_amount) public TextView mTvSaleAmount;

        @BindView(R.id.llBookingFee) public LinearLayout llBookingFee;

        @BindView(R.id.llFirstBookingFee) public LinearLayout llFirstBookingFee;

        @BindView(R.id.llRepeatedBookingFee) public LinearLayout llRepeatedBookingFee;

        @BindView(R.id.vSettlementFee) public View vSettlementFee;

        /**
         * Bound, but bindItem never writes to it.
         */
        @BindView(R.id.tv_booking_fee) public TextView tvBookingFee;

        @BindView(R.id.tvFirstBookingFeePercent) public TextView tvFirstBookingFeePercent;
        @BindView(R.id.tv_first_booking_fee) public TextView tvFirstBookingFee;
        @BindView(R.id.tvRepeatedBookingFeePercent) public TextView tvRepeatedBookingFeePercent;
        @BindView(R.id.tv_repeated_booking_fee) public TextView tvRepeatedBookingFee;
        @BindView(R.id.tvSettlementFee) public TextView tvSettlementFee;

        @BindView(R.id.tv_sub_total) public TextView mTvSubTotal;

        @BindView(R.id.tv_bank_transfer_fee) public TextView mTvBankTransferFee;

        @BindView(R.id.tv_transfer_amount) public TextView mTvTransferAmount;

        @BindView(R.id.tv_month) public TextView mTvMonth;

        @BindView(R.id.tv_devider) public TextView mTvDevider;

        @BindView(R.id.tv_bank_name) public TextView mTvBankName;
        @BindView(R.id.tv_branch_code) public TextView mTvBranchCode;
        @BindView(R.id.tv_full_name) public TextView mTvFullName;
        @BindView(R.id.ln_bank_info) public LinearLayout mLnBankInfo;
        @BindView(R.id.tv_account_type) public TextView mTvAccountType;

        @BindView(R.id.tv_sale_day) public TextView mTvSaleDate;

        @BindView(R.id.llTotalBookingFee) public LinearLayoutCompat llTotalBookingFee;
        @BindView(R.id.tvTotalBookingFee) public TextView tvTotalBookingFee;

        @BindView(R.id.tvSubTotalExplain) public TextView tvSubTotalExplain;

        public ViewHolder(View itemView) {
            super(itemView);
            // Resolves the binding by this holder's class name. If any required id is missing from
            // itemView, holder creation throws IllegalStateException.
            ButterKnife.bind(this, itemView);
        }
    }
}
