package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import jp.sybetix.app.android.R;

/**
 * Yes/no confirmation dialog. The positive button reports
 * listener.onConfirm(tag, true, bundle), the negative one onConfirm(tag, false, bundle) and a
 * cancel onSkip(tag); callback, when set, hears the same. An empty title or message is not shown.
 */
public class ConfirmDialogFragment extends AppCompatDialogFragment {
    private static final String ARG_TITLE = "arg_title";
    private static final String ARG_MESSAGE = "arg_message";
    private static final String ARG_POSITIVE = "arg_positive";
    private static final String ARG_NEGATIVE = "arg_negative";
    private static final String ARG_SHOW_NEGATIVE = "arg_show_negative";

    public LocationGuideListener listener;
    public LocationGuideListener callback;

    public static ConfirmDialogFragment newInstance(CharSequence message) {
        return newInstance(message, "");
    }

    public static ConfirmDialogFragment newInstance(CharSequence message, String title) {
        return create(title, message, null, null, true);
    }

    public static ConfirmDialogFragment newMessageInstance(CharSequence message, String title) {
        return newInstance(message, title);
    }

    /** Message with the texts of the positive and negative buttons. */
    public static ConfirmDialogFragment newInstance(CharSequence message, String positive, String negative) {
        return create(null, message, positive, negative, true);
    }

    public static ConfirmDialogFragment newInstance(CharSequence message, String title, String positive, String negative) {
        return create(title, message, positive, negative, true);
    }

    /** Title, message, and whether the negative button is shown. */
    public static ConfirmDialogFragment newInstance(String title, CharSequence message, boolean showNegative) {
        return create(title, message, null, null, showNegative);
    }

    private static ConfirmDialogFragment create(String title, CharSequence message, String positive, String negative, boolean showNegative) {
        ConfirmDialogFragment fragment = new ConfirmDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putCharSequence(ARG_MESSAGE, message);
        args.putString(ARG_POSITIVE, positive);
        args.putString(ARG_NEGATIVE, negative);
        args.putBoolean(ARG_SHOW_NEGATIVE, showNegative);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.AlertDialog);
        String title = args.getString(ARG_TITLE);
        CharSequence message = args.getCharSequence(ARG_MESSAGE);
        if (!TextUtils.isEmpty(title)) builder.setTitle(title);
        if (!TextUtils.isEmpty(message)) builder.setMessage(message);
        String positive = args.getString(ARG_POSITIVE);
        String negative = args.getString(ARG_NEGATIVE);
        builder.setPositiveButton(positive != null ? positive : getString(R.string.common_OK),
                (dialog, which) -> deliver(true));
        if (args.getBoolean(ARG_SHOW_NEGATIVE, true)) {
            builder.setNegativeButton(negative != null ? negative : getString(R.string.common_cancel),
                    (dialog, which) -> deliver(false));
        }
        return builder.create();
    }

    private void deliver(boolean confirmed) {
        String tag = getTag() != null ? getTag() : "";
        if (listener != null) listener.onConfirm(tag, confirmed, new Bundle());
        if (callback != null) callback.onConfirm(tag, confirmed, new Bundle());
    }

    @Override
    public void onCancel(@NonNull android.content.DialogInterface dialog) {
        super.onCancel(dialog);
        String tag = getTag() != null ? getTag() : "";
        if (listener != null) listener.onSkip(tag);
        if (callback != null) callback.onSkip(tag);
    }
}
