/*
 * Shows a payment amount for confirmation and reports the user's choice to an optional listener.
 * The arguments choose the heading text and amount color according to whether a discount applies,
 * and they supply the amount string. Cancel and Confirm each dismiss the dialog first and then
 * call the listener, if one is set. The overridden hooks supply BindingDialogFragment with the
 * binding inflater, window setup, view binding and width ratio.
 */
package app.dialog.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

import jp.sybetix.app.android.R;

import app.util.CommonUtils;
import app.util2.AppUtils;
import app.data.model.BindingDialogFragment;
import app.dialog.LocationGuideListener;
import app.ui.binding2.DialogConfirmPaymentPriceBinding;

public final class PaymentPriceDialog extends BindingDialogFragment<DialogConfirmPaymentPriceBinding> {
    /**
     * Optional; when it is null, the buttons only dismiss the dialog.
     */
    public LocationGuideListener listener;
    /**
     * Emptied both by clearViewCache and in onDestroyView.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    /**
     * Dismisses first, then calls onSkip with an empty string.
     */
    public static final void onCancelClick(PaymentPriceDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
        LocationGuideListener locationGuideListener = dialog.listener;
        if (locationGuideListener != null) {
            locationGuideListener.onSkip("");
        }
    }

    /**
     * Dismisses first, then calls onConfirm with an empty string, true and a new empty Bundle.
     */
    public static final void onConfirmClick(PaymentPriceDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
        LocationGuideListener locationGuideListener = dialog.listener;
        if (locationGuideListener != null) {
            locationGuideListener.onConfirm("", true, new Bundle());
        }
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public void setupDialog(AlertDialog d, DialogConfirmPaymentPriceBinding b) {
        Intrinsics.checkNotNullParameter(d, "d");
        Intrinsics.checkNotNullParameter(b, "b");
        Window window = d.getWindow();
        // Window setup is skipped when the dialog has no window.
        if (window != null) {
            CommonUtils.setWindowBackgroundColor(0, window);
        }
    }

    @Override
    public Function1<LayoutInflater, DialogConfirmPaymentPriceBinding> createBindingInflater() {
        return PaymentPriceInflater.INSTANCE;
    }

    @Override
    public void bindViews(DialogConfirmPaymentPriceBinding dialogConfirmPaymentPriceBinding) {
        Intrinsics.checkNotNullParameter(dialogConfirmPaymentPriceBinding, "binding");
        Bundle args = getArguments();
        // Without arguments the texts stay as inflated, but the buttons are still wired.
        if (args != null) {
            // extra_has_discount defaults to false, so a missing flag gets the non-discount
            // heading and color.
            if (args.getBoolean("extra_has_discount", false)) {
                dialogConfirmPaymentPriceBinding.tvPrice.setText(getString(R.string.txt_booking_customer_payment_amount));
                dialogConfirmPaymentPriceBinding.tvPriceLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.green_teal));
            } else {
                dialogConfirmPaymentPriceBinding.tvPriceLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.pinkRedTwo));
                dialogConfirmPaymentPriceBinding.tvPrice.setText(getString(R.string.txt_final_amount));
            }
            // A missing extra_price shows zero formatted by AppUtils.formatCurrency.
            dialogConfirmPaymentPriceBinding.tvPriceLabel.setText(args.getString("extra_price", AppUtils.formatCurrency(0L)));
        }
        dialogConfirmPaymentPriceBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                PaymentPriceDialog.onCancelClick(PaymentPriceDialog.this, view);
            }
        });
        dialogConfirmPaymentPriceBinding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                PaymentPriceDialog.onConfirmClick(PaymentPriceDialog.this, view);
            }
        });
    }

    @Override
    public double getWidthRatio() {
        // Fixed ratio returned to the base class's width hook.
        return 0.85d;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }
}
