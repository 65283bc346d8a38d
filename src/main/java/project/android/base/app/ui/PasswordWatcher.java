package project.android.base.app.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import jp.co.calralix.sybetix.fragment.MemberRegisterFragment;

/**
 * Password field watcher of MemberRegisterFragment: the show/hide password icon appears only while
 * there is password text.
 */
public class PasswordWatcher implements TextWatcher {
    public final MemberRegisterFragment fragment;

    public PasswordWatcher(MemberRegisterFragment fragment) {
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
        fragment.mImgDisclosePassword.setVisibility(TextUtils.isEmpty(s.toString()) ? View.INVISIBLE : View.VISIBLE);
    }
}
