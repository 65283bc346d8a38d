/*
 * An OK-only dialog that gives BindingDialogFragment a ShareInstagramBinding inflater, the
 * AlertDialog theme and its button setup. Pressing OK reports a confirmation with no arguments to
 * the LocationGuideListener, if one is set, and then dismisses.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function1;

import jp.sybetix.app.android.R;

import app.data.model.BindingDialogFragment;
import app.ui.binding2.ShareInstagramBinding;

public class OkDialogFragment extends BindingDialogFragment<ShareInstagramBinding> {
    public LocationGuideListener listener;


    @NonNull
    @Override
    public Function1<LayoutInflater, ShareInstagramBinding> createBindingInflater() {
        return ShareInstagramBinding::inflate;
    }

    @Override
    public void bindViews(@NonNull ShareInstagramBinding binding) {
        onBindingReady();
    }

    /**
     * Empty hook called from bindViews; a subclass can override it to fill the bound views.
     */
    public void onBindingReady() {
    }

    @Override
    public int getThemeResId() {
        return R.style.AlertDialog;
    }

    @Override
    public void setupDialog(@NonNull AlertDialog dialog, @NonNull ShareInstagramBinding binding) {
        configureButtons(dialog);
    }

    public void configureButtons(@NonNull AlertDialog dialog) {
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.common_OK),
                (d, which) -> {
                    if (listener != null) {
                        listener.onConfirm(getTag(), true, null);
                    }
                    dismiss();
                });
        // Back press and outside taps are both disabled, so within the dialog only OK closes it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

}
