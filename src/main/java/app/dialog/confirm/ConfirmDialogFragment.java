/*
 * Shows a confirmation alert whose body comes from an inflated binding and whose single OK button
 * dismisses it. Once the dialog has started, the OK button is restyled with a text appearance, an
 * explicit size and a color.
 */
package app.dialog.confirm;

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

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

import jp.sybetix.app.android.R;

import app.ui.binding2.ChangeBookNowConfirmationBinding;

public final class ConfirmDialogFragment extends AppCompatDialogFragment {
    /**
     * Emptied together with the view in onDestroyView.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    /**
     * Static target for the OK listener; the fragment is passed in explicitly and must not be
     * null.
     */
    public static final void onOkClick(ConfirmDialogFragment dialog, DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
    }

    @Override // androidx.fragment.app.DialogFragment
    public Dialog onCreateDialog(Bundle bundle) {
        // Inflated with the fragment's context and no parent, because the view is handed to the
        // builder rather than to a container.
        ChangeBookNowConfirmationBinding inflate = ChangeBookNowConfirmationBinding.inflate(LayoutInflater.from(getContext()));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context))");
        AlertDialog create = new AlertDialog.Builder(requireActivity(), R.style.AlertDialog).setView(inflate.getRoot()).setPositiveButton(R.string.common_OK, new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public final void onClick(DialogInterface dialogInterface, int which) {
                ConfirmDialogFragment.onOkClick(ConfirmDialogFragment.this, dialogInterface, which);
            }
        }).create();
        Intrinsics.checkNotNullExpressionValue(create, "builder.create()");
        return create;
    }

    @Override // androidx.fragment.app.DialogFragment
    public void onStart() {
        // super.onStart shows the dialog, so the positive button is looked up only after that
        // call.
        super.onStart();
        Dialog dialog = getDialog();
        AlertDialog alertDialog = null;
        if (dialog instanceof AlertDialog) {
            alertDialog = (AlertDialog) dialog;
        }
        if (alertDialog != null) {
            Button button = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            // Returns early when the dialog has no positive button.
            if (button == null) {
                return;
            }
            // The text appearance is applied first because it can set size and color; the two
            // calls after it override those values.
            TextViewCompat.setTextAppearance(button, R.style.Font_Sans_W3);
            // Raw pixels: getDimension already returns pixels, so the size is not
            // scaled a second time.
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, button.getResources().getDimension(R.dimen.text_size_15));
            button.setTextColor(ContextCompat.getColor(button.getContext(), R.color.green_teal));
        }
    }
}
