/*
 * Keeps the invite code field in upper case and flags it while its length is neither zero nor the
 * fragment's invitationCodeLength. It shows or hides the error text and swaps the field background
 * on each change.
 */
package app.ui.booking;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import jp.co.calralix.sybetix.fragment.MemberRegisterFragment;
import jp.sybetix.app.android.R;

public class InviteCodeWatcher implements TextWatcher {
    public final MemberRegisterFragment fragment;

    public InviteCodeWatcher(MemberRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String inputText = s.toString();
        // setText re-enters this watcher. The second pass sees text that is already upper case and
        // skips this block, so there is no loop.
        if (!inputText.equals(inputText.toUpperCase())) {
            inputText = inputText.toUpperCase();
            fragment.mEtInputInviteCode.setText(inputText);
            // setText moves the cursor, so it is put back at the end of the text.
            fragment.mEtInputInviteCode.setSelection(fragment.mEtInputInviteCode.getText().length());
        }
        // For example, with invitationCodeLength 6, "ab12" becomes "AB12" of length 4 and shows
        // the error. An empty field or "AB12CD" hides it.
        boolean hasCompleteInputText =
                (inputText.length() == 0 || inputText.length() == fragment.invitationCodeLength)
                        ? true : false;

        if (hasCompleteInputText) {
            fragment.mTvErrorInviteCode.setVisibility(View.GONE);
            // With no saved default background, the current background is left as it is.
            if (fragment.defaultBackground != null) {
                fragment.mEtInputInviteCode.setBackground(fragment.defaultBackground);
            }
        } else {
            fragment.mTvErrorInviteCode.setVisibility(View.VISIBLE);
            fragment.mEtInputInviteCode.setBackgroundResource(R.drawable.default_red_stroke_shape);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
