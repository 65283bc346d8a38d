package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.core.content.ContextCompat;

import jp.sybetix.app.android.R;

/**
 * Message dialog with a single OK button. OK reports
 * listener.onConfirm(tag, true, bundle) and a cancel onSkip(tag). autoDismiss lets a touch outside
 * the dialog close it; titleColor and messageColor, when not 0, colour the title and the message.
 * An empty title is not shown.
 */
public class MessageDialogFragment extends BaseAlertDialogFragment {
    private static final String ARG_TITLE = "key_title";
    private static final String ARG_MESSAGE = "key_message";
    private static final String ARG_AUTO_DISMISS = "key_cancel_touch_out_side";
    private static final String ARG_TITLE_COLOR = "KEY_TITLE_COLOR";
    private static final String ARG_MESSAGE_COLOR = "KEY_COLOR_MESSAGE";

    public LocationGuideListener listener;

    public static MessageDialogFragment newInstance(CharSequence message) {
        return create(null, message, true, 0);
    }

    public static MessageDialogFragment newInstance(CharSequence message, boolean autoDismiss) {
        return create(null, message, autoDismiss, 0);
    }

    public static MessageDialogFragment newInstance(String title, CharSequence message, boolean autoDismiss) {
        return create(title, message, autoDismiss, 0);
    }

    public static MessageDialogFragment newInstance(String title, CharSequence message, boolean autoDismiss, int titleColor) {
        return create(title, message, autoDismiss, titleColor);
    }

    public static MessageDialogFragment newInstanceWithTitle(String title, CharSequence message, boolean autoDismiss) {
        return create(title, message, autoDismiss, 0);
    }

    public static MessageDialogFragment newInstanceWithOptions(CharSequence message, boolean autoDismiss) {
        return create(null, message, autoDismiss, 0);
    }

    private static MessageDialogFragment create(String title, CharSequence message, boolean autoDismiss, int titleColor) {
        MessageDialogFragment fragment = new MessageDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putCharSequence(ARG_MESSAGE, message);
        args.putBoolean(ARG_AUTO_DISMISS, autoDismiss);
        args.putInt(ARG_TITLE_COLOR, titleColor);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.AlertDialog);
        CharSequence title = args.getCharSequence(ARG_TITLE);
        CharSequence message = args.getCharSequence(ARG_MESSAGE);
        if (!TextUtils.isEmpty(title)) builder.setTitle(title);
        if (!TextUtils.isEmpty(message)) builder.setMessage(message);
        builder.setPositiveButton(getString(R.string.common_OK), (dialog, which) -> {
            if (listener != null) listener.onConfirm(getTag() != null ? getTag() : "", true, new Bundle());
        });
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(args.getBoolean(ARG_AUTO_DISMISS, true));
        int titleColor = args.getInt(ARG_TITLE_COLOR);
        int messageColor = args.getInt(ARG_MESSAGE_COLOR);
        if (titleColor != 0 || messageColor != 0) {
            dialog.setOnShowListener(d -> {
                TextView titleView = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
                if (titleView != null && titleColor != 0) titleView.setTextColor(ContextCompat.getColor(requireContext(), titleColor));
                TextView messageView = dialog.findViewById(android.R.id.message);
                if (messageView != null && messageColor != 0) messageView.setTextColor(ContextCompat.getColor(requireContext(), messageColor));
            });
        }
        return dialog;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) listener.onSkip(getTag() != null ? getTag() : "");
    }
}
