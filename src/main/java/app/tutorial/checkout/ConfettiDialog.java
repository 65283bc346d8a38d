/*
 * Full-screen confetti overlay dialog that closes on a tap anywhere or when its animation ends.
 * setupDialog keeps the created AlertDialog in a field, which AnimationEndListener and onResume
 * both read, and it removes the window's background, title and dim. bindViews wires the root click
 * and attaches the end listener to the Lottie view.
 */
package app.tutorial.checkout;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

import jp.sybetix.app.android.R;

import app.data.model.BindingDialogFragment;
import app.ui.binding2.ConfettiDialogBinding;

public final class ConfettiDialog extends BindingDialogFragment<ConfettiDialogBinding> {
    /**
     * Set in setupDialog and null until then; the end listener and onResume both skip their work
     * while it is null.
     */
    public AlertDialog dialog;
    public Map<Integer, View> viewCache = new LinkedHashMap();

    /**
     * Static target for the root click; the fragment must not be null.
     */
    public static final void onCloseClick(ConfettiDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public void setupDialog(AlertDialog d, ConfettiDialogBinding b) {
        Intrinsics.checkNotNullParameter(d, "d");
        Intrinsics.checkNotNullParameter(b, "b");
        this.dialog = d;
        Window window = d.getWindow();
        if (window != null) {
            // A transparent background means only the confetti shows over the screen.
            window.setBackgroundDrawableResource(R.color.transparent);
            // FEATURE_NO_TITLE must be requested before content is set, or the
            // window throws.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            // Clearing FLAG_DIM_BEHIND keeps the screen behind undimmed.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    @Override
    public Function1<LayoutInflater, ConfettiDialogBinding> createBindingInflater() {
        // Singleton inflater that the base class uses to build the binding.
        return ConfettiInflater.INSTANCE;
    }

    @Override
    public void bindViews(ConfettiDialogBinding confettiDialogBinding) {
        Intrinsics.checkNotNullParameter(confettiDialogBinding, "binding");
        // A tap anywhere on the root dismisses the dialog before the animation finishes.
        confettiDialogBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                ConfettiDialog.onCloseClick(ConfettiDialog.this, view);
            }
        });
        // Throws if the base class has not set binding yet, so this must run after inflation.
        Intrinsics.checkNotNull(this.binding);
        LottieAnimationView lottieAnimationView = ((ConfettiDialogBinding) this.binding).confettiView;
        final AnimationEndListener listener = new AnimationEndListener(this);
        // dismiss the dialog once the confetti animation has finished
        lottieAnimationView.addAnimatorListener(listener);
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        Dialog alertDialog = this.dialog;
        Window window = alertDialog == null ? null : alertDialog.getWindow();
        if (window != null) {
            // MATCH_PARENT for both sides, so the window fills the screen. Skipped while
            // dialog is still null.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }
}
