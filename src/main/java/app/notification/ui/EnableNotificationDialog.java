/*
 * Dialog that asks the user to enable notifications and reports the choice to an optional
 * listener. The layout is inflated through createBindingInflater, and the overrides setupDialog
 * and bindViews receive the binding. setupDialog records in preferences that the onboarding prompt
 * was shown. bindViews wires the two buttons to handlers that notify the listener and then
 * dismiss.
 */
package app.notification.ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.data.model.BindingDialogFragment;
import app.util2.AppPreferences;
import app.ui.binding2.EnableNotificationDialogBinding;

public final class EnableNotificationDialog extends BindingDialogFragment {
    public NotificationActionListener listener;
    public Map<Integer, View> viewCache = new LinkedHashMap();

    @Override
    public void setupDialog(AlertDialog d, ViewDataBinding binding) {
        EnableNotificationDialogBinding b = (EnableNotificationDialogBinding) binding;
        Intrinsics.checkNotNullParameter(d, "d");
        Intrinsics.checkNotNullParameter(b, "b");
        // Runs each time setupDialog runs, not on a button tap, so showing the dialog is enough to
        // mark the prompt as seen.
        AppPreferences.putBoolean2("is_show_require_notification_onboard", true);
    }

    /**
     * The listener is called before dismiss, so anything the listener starts runs while this
     * dialog is still attached. dismiss runs even when listener is null.
     */
    public static final void onCancelClick(EnableNotificationDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        NotificationActionListener notificationActionListener = dialog.listener;
        if (notificationActionListener != null) {
            notificationActionListener.onCancel();
        }
        dialog.dismiss();
    }

    public static final void onConfirmClick(EnableNotificationDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        NotificationActionListener notificationActionListener = dialog.listener;
        if (notificationActionListener != null) {
            notificationActionListener.onConfirm();
        }
        dialog.dismiss();
    }

    @Override
    public Function1<LayoutInflater, EnableNotificationDialogBinding> createBindingInflater() {
        return EnableNotificationDialogBindingInflater.instance;
    }

    @Override
    public void bindViews(ViewDataBinding dataBinding) {
        EnableNotificationDialogBinding binding = (EnableNotificationDialogBinding) dataBinding;
        Intrinsics.checkNotNullParameter(binding, "binding");
        binding.enableButton.setOnClickListener(view -> onCancelClick(this, view));
        binding.cancelButton.setOnClickListener(view -> onConfirmClick(this, view));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }
}
