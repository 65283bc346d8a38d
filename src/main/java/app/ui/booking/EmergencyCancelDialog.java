/*
 * Shows a dialog with two read-only texts, a customer message and an operator message, and reports
 * the user's choice to an optional listener. newInstance packs both messages into the fragment
 * arguments. When the binding is created, bindViews reads them back into the two inputs and wires
 * the buttons. Both buttons call listener.onConfirm with the fragment tag and a flag telling which
 * button was pressed, then dismiss the dialog. Cancelling the dialog calls onSkip instead. Without
 * a listener set through setListener, every outcome only dismisses or cancels the dialog.
 */
package app.ui.booking;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

import app.data.model.BindingDialogFragment;
import app.dialog.LocationGuideListener;
import app.ui.binding2.EmergencyCancelDialogBinding;

/**
 * Dialog showing the customer and operator messages of an emergency cancel.
 */
public final class EmergencyCancelDialog extends BindingDialogFragment {

    /**
     * Null until setListener is called; each callback checks for null, so the dialog still closes
     * without a listener.
     */
    public LocationGuideListener listener;

    public final Function1<LayoutInflater, EmergencyCancelDialogBinding> bindingFactory = DialogBindingInflaterFunction.INSTANCE;

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Both messages must be non-null, and they are kept in the arguments Bundle so that they
     * survive the fragment being recreated.
     */
    public static final EmergencyCancelDialog newInstance(String messageCustomer, String messageOperator) {
        Intrinsics.checkNotNullParameter(messageCustomer, "messageCustomer");
        Intrinsics.checkNotNullParameter(messageOperator, "messageOperator");
        EmergencyCancelDialog dialog = new EmergencyCancelDialog();
        Bundle bundle = new Bundle();
        bundle.putString("key_msg_customer", messageCustomer);
        bundle.putString("key_msg_operator", messageOperator);
        dialog.setArguments(bundle);
        return dialog;
    }

    public static final void onCancelClick(EmergencyCancelDialog dialog, View view) {
        LocationGuideListener listener = dialog.listener;
        if (listener != null) {
            // The cancel button reports confirmed as true, while onConfirmClick below reports
            // false.
            listener.onConfirm(dialog.getTag(), true, null);
        }
        dialog.dismiss();
    }

    public static final void onConfirmClick(EmergencyCancelDialog dialog, View view) {
        LocationGuideListener listener = dialog.listener;
        if (listener != null) {
            listener.onConfirm(dialog.getTag(), false, null);
        }
        dialog.dismiss();
    }

    @Override
    public void setupDialog(AlertDialog d, ViewDataBinding viewBinding) {
        EmergencyCancelDialogBinding b = (EmergencyCancelDialogBinding) viewBinding;
        Intrinsics.checkNotNullParameter(d, "d");
        Intrinsics.checkNotNullParameter(b, "b");
        Window window = d.getWindow();
        if (window != null) {
            // Makes the window background transparent, so only what the inflated layout draws is
            // visible.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    @Override
    public Function1<LayoutInflater, EmergencyCancelDialogBinding> createBindingInflater() {
        return bindingFactory;
    }

    @Override
    public void bindViews(ViewDataBinding viewBinding) {
        EmergencyCancelDialogBinding binding = (EmergencyCancelDialogBinding) viewBinding;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Bundle arguments = getArguments();
        // Missing arguments or keys give null, which setText shows as empty text.
        String keyMessageCustomer = arguments == null ? null : arguments.getString("key_msg_customer");
        Bundle arguments1 = getArguments();
        String keyMessageOperator = arguments1 == null ? null : arguments1.getString("key_msg_operator");
        binding.reasonInput.setText(keyMessageCustomer);
        binding.commentInput.setText(keyMessageOperator);
        // Removing the key listener keeps the text visible but stops the user from typing into
        // either field.
        binding.reasonInput.setKeyListener(null);
        binding.commentInput.setKeyListener(null);
        binding.cancelButton.setOnClickListener(view -> onCancelClick(this, view));
        binding.confirmButton.setOnClickListener(view -> onConfirmClick(this, view));
    }

    public final void setListener(LocationGuideListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onCancel(dialog);
        LocationGuideListener locationGuideListener = listener;
        if (locationGuideListener != null) {
            // The button paths pass getTag(), but this passes the class's simple name,
            // "EmergencyCancelDialog".
            locationGuideListener.onSkip(EmergencyCancelDialog.class.getSimpleName());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }
}
