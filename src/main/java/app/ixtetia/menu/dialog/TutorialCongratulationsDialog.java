package app.ixtetia.menu.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

import jp.sybetix.app.android.R;

import app.data.model.BindingDialogFragment;
import app.ui.binding2.DialogTutorialCongratulationsBinding;
import app.util.CommonUtils;

/**
 * A dialog to show congratulations for a tutorial completion.
 */
public final class TutorialCongratulationsDialog extends BindingDialogFragment {
    /**
     * INSTANCE is always null; callers need a real dialog instance, not this field.
     */
    public static final TutorialCongratulationsDialog INSTANCE = null;
    public static final String TAG = TutorialCongratulationsDialog.class.getSimpleName();
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    // Dismisses the dialog when the confirm button is clicked.
    public static final void onConfirmClick(TutorialCongratulationsDialog dialog, View view) {
        // Static so the confirm lambda can pass the dialog in; a null dialog throws here before
        // dismiss.
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
    }

    // Override the function that creates the binding inflater for this dialog.
    @Override
    public Function1<LayoutInflater, DialogTutorialCongratulationsBinding> createBindingInflater() {
        // Use a static inflater function that creates the binding for this dialog layout.
        return TutorialBindingInflater.INSTANCE;
    }

    // Override the function that configures the dialog and its binding object.
    @Override
    public void setupDialog(AlertDialog dialog, ViewDataBinding viewDataBinding) {
        DialogTutorialCongratulationsBinding binding = (DialogTutorialCongratulationsBinding) viewDataBinding;
        Intrinsics.checkNotNullParameter(dialog, "d");
        Intrinsics.checkNotNullParameter(binding, "b");

        // Clear the window background.
        Window window = dialog.getWindow();
        // getWindow can return null, and then the window background is left as the theme sets it.
        if (window != null) {
            CommonUtils.setWindowBackgroundColor(0, window);
        }
    }

    // Override the function that binds click listeners to views in the dialog layout.
    @Override
    public void bindViews(ViewDataBinding viewDataBinding) {
        DialogTutorialCongratulationsBinding binding = (DialogTutorialCongratulationsBinding) viewDataBinding;
        Intrinsics.checkNotNullParameter(binding, "binding");
        // Set the click listener for the confirm button to dismiss the dialog.
        binding.confirmButton.setOnClickListener(view -> onConfirmClick(this, view));
    }

    /**
     * Clears the cache after super, so it is empty once the view is gone; clearViewCache does the
     * same on demand.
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

    @Override
    public int getThemeResId() {
        return R.style.ZoomInDialogTheme;
    }
}
