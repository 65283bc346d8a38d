/*
 * Wraps the Lottie animation view of the dialog_confetti layout so a caller can reach it as
 * confettiView after inflate.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ConfettiDialogBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView confettiView;

    public ConfettiDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.airbnb.lottie.LottieAnimationView confettiView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confettiView = confettiView;
    }

    @NonNull
    public static ConfettiDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // The parent is null and attachToRoot is false, so the returned root is detached and the
        // caller must place it, for example as a dialog's content view.
        return (ConfettiDialogBinding) ViewDataBinding.inflateInternal(inflater, jp.sybetix.app.android.R.layout.dialog_confetti, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
