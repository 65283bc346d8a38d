/*
 * Shows a fee-free cancellation confirmation dialog: its confirm button reports the stored reason
 * with a fee of 0 to a ConfirmListener, and its cancel button only dismisses. Unlike
 * CancelWithFeeDialog it has no view model and no injection, since bindViews only attaches the two
 * click listeners. The caller sets reason and confirmListener before the user confirms.
 */
package app.booking.cancel.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

import app.data.model.BindingDialogFragment;
import app.ui.binding2.CancelWithoutFeeDialogBinding;

public final class CancelWithoutFeeDialog extends BindingDialogFragment<CancelWithoutFeeDialogBinding> {

    @Nullable
    public ConfirmListener confirmListener;

    /**
     * Forwarded as is on confirm, and empty if the caller never sets it.
     */
    @NonNull
    public String reason = "";

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    @Override
    public void setupDialog(@NonNull AlertDialog d, @NonNull CancelWithoutFeeDialogBinding b) {
        // getWindow may be null, so the transparent background is set only when a window exists.
        Window window = d.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    @NonNull
    @Override
    public Function1<LayoutInflater, CancelWithoutFeeDialogBinding> createBindingInflater() {
        return Inflater.INSTANCE;
    }

    @Override
    public void bindViews(@NonNull CancelWithoutFeeDialogBinding binding) {
        // Each listener calls a static handler with this dialog, so either button closes it.
        binding.confirmButton.setOnClickListener(it -> onConfirmClick(this, it));
        binding.cancelButton.setOnClickListener(it -> onCancelClick(this, it));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Notify callback listener with received cancellation [reason]
     * and a fee; 0 in this case, and then dismiss this Dialog.
     * 0 as no fees for all cancellation done over here.
     */
    public static final void onConfirmClick(CancelWithoutFeeDialog dialog, View view) {
        ConfirmListener listener = dialog.confirmListener;
        if (listener != null) {
            // The fee is the literal 0, boxed as an Integer to fit the Number parameter.
            listener.onConfirm(dialog.reason, 0);
        }

        // Dismisses even when no listener is set.
        dialog.dismiss();
    }

    public static final void onCancelClick(CancelWithoutFeeDialog dialog, View view) {
        dialog.dismiss();
    }

    @Override
    public double getWidthRatio() {
        return 0.85;
    }

    /**
     * One shared function reference to CancelWithoutFeeDialogBinding.inflate.
     */
    public static final class Inflater extends FunctionReferenceImpl implements Function1 {

        public static final CancelWithoutFeeDialog.Inflater INSTANCE = new CancelWithoutFeeDialog.Inflater();

        @NonNull
        @Override
        public Object invoke(@NonNull Object value) {
            LayoutInflater inflater = (LayoutInflater) value;
            Intrinsics.checkNotNullParameter(inflater, "p0");
            return CancelWithoutFeeDialogBinding.inflate(inflater);
        }

        public Inflater() {
            super(1, CancelWithoutFeeDialogBinding.class,
                    "inflate", "inflate(Landroid/view/LayoutInflater;)" +
                            "Ljp/co/calralix/sybetix/databinding/DialogFragmentCancelWithoutFeeConfirmationBinding;",
                    0);
        }
    }
}
