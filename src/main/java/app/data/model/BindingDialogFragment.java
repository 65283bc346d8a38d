/*
 * Base dialog fragment that builds an AlertDialog around a binding inflated in onCreate. onCreate
 * must run before onCreateDialog, which requires the binding. Subclasses supply the inflater, wire
 * views in bindViews and then adjust the built dialog in setupDialog. onResume can resize the
 * window to a fraction of ResourceLists.screenWidth, and onDestroyView drops the binding and
 * empties the view cache.
 */
package app.data.model;

import static java.util.Objects.requireNonNull;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.ViewDataBinding;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

import app.booking.data.ResourceLists;
import kotlin.jvm.functions.Function1;

public abstract class BindingDialogFragment<T extends ViewDataBinding>
        extends AppCompatDialogFragment {

    /**
     * Set in onCreate and nulled in onDestroyView; onCreateDialog requires it to be non-null.
     */
    public T binding;

    /**
     * Insertion-ordered cache keyed by integer id; this class only empties it, in onDestroyView.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public BindingDialogFragment() {
        super();
    }

    public abstract Function1<LayoutInflater, T> createBindingInflater();

    public abstract void bindViews(T binding);

    public abstract void setupDialog(final AlertDialog dialog, final T binding);

    @StyleRes
    public int getThemeResId() {
        // Theme id 0 makes AlertDialog.Builder fall back to the activity's alertDialogTheme.
        return 0;
    }

    /**
     * Returns the width of the dialog as a fraction of the screen width. A value greater than 0
     * is applied to the dialog window in {@link #onResume()}; otherwise the default width is kept.
     *
     * @return the width ratio of the dialog
     */
    public double getWidthRatio() {
        return -1;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // inflate the binding here; it is attached to the dialog in onCreateDialog
        Function1<LayoutInflater, T> inflater = createBindingInflater();
        final LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        binding = inflater.invoke(layoutInflater);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(),
                getThemeResId());

        // bindViews sees the binding before its root becomes the dialog view; requireNonNull
        // throws if onCreate has not set it.
        bindViews(requireNonNull(binding));
        builder.setView(requireNonNull(binding).getRoot());
        AlertDialog alertDialog = builder.create();

        // setupDialog receives the dialog after create(), so its view and theme are already fixed.
        setupDialog(alertDialog, requireNonNull(binding));
        return alertDialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        clearViewCache();
    }

    public void clearViewCache() {
        viewCache.clear();
    }

    @Override
    public void onResume() {
        if (getWidthRatio() > 0) {
            final Dialog dialog = getDialog();
            if (dialog != null) {
                final Window window = dialog.getWindow();
                if (window != null) {
                    // For example, a ratio of 0.9 with a screenWidth of 1080 gives (int) 972.0 =
                    // 972 as the window width, while the height wraps its content.
                    int width = (int) (getWidthRatio() * ResourceLists.screenWidth);
                    window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }
        }
        super.onResume();
    }

    public static final BindingDialogFragment NONE = null;

    /**
     * Static set shared by all instances for the life of the process; this class itself never
     * reads or writes it.
     */
    public static final HashSet<String> shownTags = new HashSet<>();

}
