/*
 * Holds the enable and cancel buttons of the dialog_fragment_enable_notification layout and offers
 * one inflate that builds it without a parent. It has no bindable data, so click handling is left
 * to whoever attaches listeners to the two buttons.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public abstract class EnableNotificationDialogBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton enableButton;
    @NonNull
    public final AppCompatButton cancelButton;


    public EnableNotificationDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton enableButton, AppCompatButton cancelButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.enableButton = enableButton;
        this.cancelButton = cancelButton;
    }

    @NonNull
    public static EnableNotificationDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // A null root with attachToRoot false gives the view no parent layout parameters and
        // leaves it detached for the caller to place.
        return (EnableNotificationDialogBinding)ViewDataBinding.<EnableNotificationDialogBinding>inflateInternal(inflater, R.layout.dialog_fragment_enable_notification, null, false, DataBindingUtil.getDefaultComponent());
    }
}
