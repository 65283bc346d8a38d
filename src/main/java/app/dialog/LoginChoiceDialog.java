/*
 * Dialog that sends the user to log in, register or cancel, and forwards each choice to a
 * LoginChoiceListener. onCreateDialog inflates the binding and wires four views to one shared
 * click listener that switches on the view id. It also handles the back key itself, while onCancel
 * reports a cancel for other cancellations such as an outside tap. The instance is retained across
 * configuration changes, so the listener field survives rotation. The window gets a transparent
 * background inset on all sides by a dimension resource.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.Objects;

import jp.sybetix.app.android.R;

import app.util.BindingAdapters;

import app.ui.binding2.FragmentLoginRequireBinding;
import app.util2.AppUtils;

public class LoginChoiceDialog extends DialogFragment {

    public interface LoginChoiceListener {


        void onLogin();

        void onRegisterIxtetia();

        void onRegisterAccount();

        void onCancelled();
    }


    public LoginChoiceListener listener;

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // With no listener the click is ignored entirely and the dialog stays open.
            if (listener == null) return;

            switch (v.getId()) {

                case R.id.btn_login:

                    listener.onLogin();
                  break;

                case R.id.tv_register_new_ixtetia:

                    listener.onRegisterIxtetia();
                    break;

                case R.id.tv_register_new_account:

                    listener.onRegisterAccount();
                    break;

                case R.id.img_close:

                    if (listener != null) {

                        listener.onCancelled();
                        dismissAllowingStateLoss();
                    }
                    break;
            }

            // Reached after any case and for any unmatched view id, so a click on any wired view
            // closes the dialog once a listener is set.
            dismiss();
        }
    };

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            listener.onCancelled();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining keeps this same instance, and the listener stored in it, when the activity is
        // recreated.
        setRetainInstance(true);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        FragmentLoginRequireBinding binding = FragmentLoginRequireBinding.inflate(LayoutInflater.from(getContext()), null, false);
        builder.setView(binding.getRoot());

        binding.captionText.setOnClickListener(clickListener);
        binding.actionText.setOnClickListener(clickListener);
        binding.titleText.setOnClickListener(clickListener);
        binding.iconImage.setOnClickListener(clickListener);

        AppUtils.applyAppTypeface(binding.titleText);
        BindingAdapters.styleText(binding.captionText);
        BindingAdapters.styleText(binding.actionText);

        Dialog dialog = builder.create();
        // The back key reports a cancel once, on release, and closes the dialog. It is consumed so
        // default handling does not cancel the dialog a second time.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (listener != null) {
                        listener.onCancelled();
                    }
                    dismissAllowingStateLoss();
                }
                return true;
            }
            return false;
        });



        ColorDrawable backgroundColor = new ColorDrawable(Color.TRANSPARENT);
        // getDimension returns pixels as a float, which is truncated to int; the same inset is
        // applied on every side.
        InsetDrawable inset = new InsetDrawable(backgroundColor, (int) getResources().getDimension(R.dimen.activity_margin_12dp));
        // requireNonNull throws if the created dialog has no window.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(inset);

        return dialog;
    }
}
