/*
 * Shows a non-cancelable progress dialog with a transparent window background. Its layout is
 * inflated through the DialogBindingInflater singleton, and a title passed in the fragment
 * arguments under the extra_title key can replace the progress text.
 */
package app.ui.progress;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function1;

import java.util.LinkedHashMap;
import java.util.Map;

import app.data.model.BindingDialogFragment;
import app.ui.binding2.DialogColorfulDotProgressBinding;

public final class ColorfulDotProgressDialog extends BindingDialogFragment<DialogColorfulDotProgressBinding> {

    @Override
    public void setupDialog(@NonNull AlertDialog d,
                                @NonNull DialogColorfulDotProgressBinding b) {

        // Skips the background change when the dialog has no window.
        if (d.getWindow() != null) {
            d.getWindow().setBackgroundDrawableResource(
                    android.R.color.transparent
            );
        }
        setCancelable(false);
    }

    @NonNull
    @Override
    public Function1<LayoutInflater, DialogColorfulDotProgressBinding> createBindingInflater() {
        return DialogBindingInflater.INSTANCE;
    }

    @Override
    public void bindViews(@NonNull DialogColorfulDotProgressBinding binding) {
        Bundle bundle = getArguments();
        // With no arguments, or no title string in them, the layout's own progress text stays as
        // it is.
        if (bundle == null) {
            return;
        }
        String title = bundle.getString(EXTRA_TITLE);
        if (title != null) {
            binding.progressText.setText(title);
        }
    }

    @Override
    public double getWidthRatio() {
        return 0.7;
    }

    public static ColorfulDotProgressDialog instance;

    private static final String EXTRA_TITLE = "extra_title";

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * The view cache is emptied with the view, so it keeps no views from a destroyed hierarchy.
     */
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
