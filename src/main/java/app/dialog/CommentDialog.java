/*
 * Bottom sheet for writing a reply that is prefilled from the arguments and returns the trimmed
 * text through CommentListener. onCreate reads the user name and any draft comment from the
 * arguments. setupDialog inflates the layout, shows the current Parse user's avatar and fills the
 * field, and the send icon stays enabled only while the trimmed text is non-empty. Sending passes
 * the text in a Bundle and dismisses the sheet. Cancelling instead hands back the untrimmed draft
 * through onCommentChanged, so the caller can keep it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.parse.ParseUser;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.sybetix.app.android.R;

import app.util.CommonUtils;
import app.util2.AppUtils;
import app.util2.ViewUtils;

public class CommentDialog extends BottomSheetDialogFragment {

    public String userName;
    public String comment;
    public EditText commentField;

    public CommentListener listener;

    public interface CommentListener {

        void onCommentChanged(String tag, String comment);

        void onSubmit(String tag, boolean canceled, Bundle data);
    }


    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);

        if (listener != null) {
            // Reports the raw text, untrimmed, so whitespace the user typed is kept in the draft.
            listener.onCommentChanged(CommentDialog.class.getSimpleName(), commentField.getText().toString());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must not be null, so the fragment has to be created with an arguments
        // Bundle; a missing key just yields null.
        userName = getArguments().getString("extra_user_name");
        comment = getArguments().getString("extra_comment");
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        // Keeps the keyboard open and resizes the window so the input row stays above it.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        View contentView = View.inflate(getContext(), R.layout.fragment_ixtetia_comment, null);
        dialog.setContentView(contentView);

        commentField = (EditText) contentView.findViewById(R.id.et_comment);
        final ImageView sendButton = (ImageView) contentView.findViewById(R.id.img_send);
        CircleImageView avatar = (CircleImageView) contentView.findViewById(R.id.img_avatar);

        AppUtils.loadUserAvatarOrDefault(getContext(), ParseUser.getCurrentUser(), avatar, null);

        commentField.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Stops the bottom sheet from intercepting drags while the finger is on the field,
                // so the text scrolls instead of the sheet moving; interception is released again
                // on ACTION_UP. Returning false lets the EditText still handle the touch itself.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });

        sendButton.setEnabled(false);

        commentField.setHint(String.format(getString(R.string.reply_review), userName));

        if (!TextUtils.isEmpty(comment)) {
            commentField.setText(comment);
            // Puts the cursor after the restored draft so typing continues at its end.
            commentField.setSelection(commentField.getText().length());
            sendButton.setEnabled(true);
        }

        commentField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Whitespace-only input counts as empty: "  " trims to "" and keeps send disabled.
                String text = s.toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    sendButton.setEnabled(true);
                } else {
                    sendButton.setEnabled(false);
                }
            }
        });

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener == null) return;
                if (CommonUtils.isTextEmpty(commentField)) {
                    return;
                }
                ViewUtils.hideKeyboard(getActivity());

                Bundle data = new Bundle();
                data.putString("extra_ixtetia_comment", commentField.getText().toString().trim());
                // The result text sits under extra_ixtetia_comment, and the tag is the class's
                // simple name.
                listener.onSubmit(CommentDialog.class.getSimpleName(), true, data);
                dismissAllowingStateLoss();
            }
        });
    }
}
