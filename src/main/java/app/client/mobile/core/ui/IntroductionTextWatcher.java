package app.client.mobile.core.ui;

import android.text.Editable;
import android.text.TextWatcher;

import jp.co.calralix.sybetix.fragment.EditProfileFragment;

/**
 * Shows the current length of the profile introduction against 150 as the user types. The limit
 * is not enforced here.
 */
public final class IntroductionTextWatcher implements TextWatcher {
    public final EditProfileFragment fragment;

    public IntroductionTextWatcher(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.tvProfileCount.setText(s.toString().length() + " / 150");
    }
}
