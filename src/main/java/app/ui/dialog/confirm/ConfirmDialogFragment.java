/*
 * Shows a confirmation dialog with OK and Cancel buttons and reports the user's choice to an
 * optional listener in the public callback field. The dialog's content is the inflated
 * confirmation layout. OK calls onConfirm with true and Cancel calls it with false, and both then
 * dismiss the dialog. Cancelling the dialog itself, such as with back, calls onSkip instead.
 * onStart restyles both buttons once the dialog exists.
 */
package app.ui.dialog.confirm;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

import jp.sybetix.app.android.R;

import app.dialog.LocationGuideListener;
import app.ui.binding2.ChangeRequestTypeConfirmationBinding;

public final class ConfirmDialogFragment extends AppCompatDialogFragment {
    /**
     * Listener to notify. It may stay null, in which case the buttons only dismiss the dialog and
     * cancelling does nothing.
     */
    public LocationGuideListener callback;
    /**
     * Emptied in onDestroyView.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    /**
     * Positive handler. It passes true as the second argument and null for the other two, then
     * dismisses whether or not a listener is set.
     */
    public static final void onPositiveClick(ConfirmDialogFragment fragment, DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        LocationGuideListener locationGuideListener = fragment.callback;
        if (locationGuideListener != null) {
            locationGuideListener.onConfirm(null, true, null);
        }
        fragment.dismiss();
    }

    /**
     * Negative handler. It mirrors the positive one but passes false, so the listener tells the
     * choices apart by that flag alone.
     */
    public static final void onNegativeClick(ConfirmDialogFragment fragment, DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        LocationGuideListener locationGuideListener = fragment.callback;
        if (locationGuideListener != null) {
            locationGuideListener.onConfirm(null, false, null);
        }
        fragment.dismiss();
    }

    /**
     * Runs when the dialog is cancelled, not when a button dismisses it, so a click never reaches
     * onSkip. It does not call dismiss, since a cancelled dialog is already closing.
     */
    public static final void onCancelled(ConfirmDialogFragment fragment, DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        LocationGuideListener locationGuideListener = fragment.callback;
        if (locationGuideListener != null) {
            locationGuideListener.onSkip(null);
        }
    }

    @Override // androidx.fragment.app.DialogFragment
    public Dialog onCreateDialog(Bundle bundle) {
        // The binding's root becomes the dialog's entire custom view; the buttons are added by the
        // builder around it.
        ViewDataBinding inflate = ChangeRequestTypeConfirmationBinding.inflate(LayoutInflater.from(getContext()));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n            Lay\u2026r.from(context)\n        )");
        // The lambdas capture this, so each handler reads the callback as it stands at click time,
        // not at build time.
        AlertDialog create = new AlertDialog.Builder(requireActivity(), R.style.AlertDialog).setView(inflate.getRoot())
                .setPositiveButton(R.string.common_OK, (dialogInterface, which) -> onPositiveClick(this, dialogInterface, which))
                .setNegativeButton(R.string.common_cancel, (dialogInterface, which) -> onNegativeClick(this, dialogInterface, which))
                .setOnCancelListener(dialogInterface -> onCancelled(this, dialogInterface)).create();
        Intrinsics.checkNotNullExpressionValue(create, "builder.create()");
        return create;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override // androidx.fragment.app.Fragment
    public void onStart() {
        // super.onStart shows the dialog, and getButton can return the buttons only after this
        // call.
        super.onStart();
        Dialog dialog = getDialog();
        // If there is no dialog or it is not an AlertDialog, no button styling happens.
        AlertDialog alertDialog = dialog instanceof AlertDialog ? (AlertDialog) dialog : null;
        if (alertDialog != null) {
            // Sizes are set in pixels, which matches what getDimension() returns.
            Button button = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            if (button != null) {
                // The text appearance is applied first, because it can carry its own size and
                // color; the explicit size and color set after it override those values.
                TextViewCompat.setTextAppearance(button, R.style.Font_Sans_W3);
                button.setTextSize(TypedValue.COMPLEX_UNIT_PX, button.getResources().getDimension(R.dimen.text_size_15));
                button.setTextColor(ContextCompat.getColor(button.getContext(), R.color.red_ff1c00));
            }
            // The negative button gets the same size as the positive one but the W6 style and
            // black instead of W3 and red.
            Button button2 = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            if (button2 != null) {
                TextViewCompat.setTextAppearance(button2, R.style.Font_Sans_W6);
                button2.setTextSize(TypedValue.COMPLEX_UNIT_PX, button2.getResources().getDimension(R.dimen.text_size_15));
                button2.setTextColor(ContextCompat.getColor(button2.getContext(), R.color.black));
            }
        }
    }
}
