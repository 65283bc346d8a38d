/*
 * Notice dialog with a single OK label that closes it. show builds a non-cancelable instance, so
 * back presses and outside taps do nothing and only the OK tap closes it; the class's simple name
 * serves as the fragment tag. onCreateDialog puts the inflated layout into an AlertDialog that has
 * no built-in buttons.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

import jp.sybetix.app.android.R;

import app.databinding.ViewIds;

public final class FirstBookmarkDialog extends DialogFragment {

    public Map<Integer, View> views = new LinkedHashMap<>();

    public static final void dismissOnOk(FirstBookmarkDialog dialog, View view) {

        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // State loss is allowed, so the tap does not throw if the activity has already saved its
        // state.
        dialog.dismissAllowingStateLoss();
    }

    public static final void show(FragmentManager fragmentManager) {

        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        DialogFragment fragment = new FirstBookmarkDialog();
        fragment.setCancelable(false);
        fragment.show(fragmentManager, FirstBookmarkDialog.class.getSimpleName());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Inflated without a parent, and handed to the builder as the dialog's whole content.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_first_bookmark, null, false);
        AppCompatTextView okTxt = (AppCompatTextView) view.findViewById(ViewIds.okTxt);
        okTxt.setOnClickListener(v -> FirstBookmarkDialog.dismissOnOk(this, v));
        builder.setView(view);
        AlertDialog dialog = builder.create();
        Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        views.clear();
    }
}
