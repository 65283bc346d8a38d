/*
 * Binds the registration fragment's input fields, error labels and password toggle image into its
 * fields. It also attaches debounced handlers to the terms-of-service link and the Facebook login
 * row. The terms handler opens the terms screen through the fragment's main activity. The Facebook
 * handler starts a login with the permissions listed in resources and hands the outcome to the
 * fragment's loginCallback, or shows a network toast when offline. unbind clears the fields and
 * listeners and may run only once.
 */
package jp.co.calralix.sybetix.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.parse.facebook.ParseFacebookUtils;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import java.util.Arrays;

import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.sybetix.app.android.R;

import app.util2.ViewUtils;
import app.util2.AppUtils;

public class MemberRegisterFragment_ViewBinding implements Unbinder {
    public MemberRegisterFragment target;

    public View viewTermOfService;
    public View viewLoginFb;

    @UiThread
    public MemberRegisterFragment_ViewBinding(final MemberRegisterFragment target, View source) {
        this.target = target;

        target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.et_member_register_username, "field 'mEtUserName'", EditText.class);
        target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_member_register_password, "field 'mEtPassword'", EditText.class);
        target.mEtEmailAddress = Utils.findRequiredViewAsType(source, R.id.et_member_register_email, "field 'mEtEmailAddress'", EditText.class);
        target.mEtInputInviteCode = Utils.findRequiredViewAsType(source, R.id.et_input_invitation_code, "field 'mEtInputInviteCode'", EditText.class);
        target.mImgDisclosePassword = Utils.findRequiredViewAsType(source, R.id.img_register_disclose_password, "field 'mImgDisclosePassword'", ImageView.class);
        target.mTvErrorEmail = Utils.findRequiredViewAsType(source, R.id.tv_error_email, "field 'mTvErrorEmail'", TextView.class);
        target.mTvErrorUserName = Utils.findRequiredViewAsType(source, R.id.tv_error_username, "field 'mTvErrorUserName'", TextView.class);
        target.mTvErrorPassword = Utils.findRequiredViewAsType(source, R.id.tv_error_password, "field 'mTvErrorPassword'", TextView.class);
        target.mTvErrorInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_error_invitation_code, "field 'mTvErrorInviteCode'", TextView.class);

        // Only the listener needs this view, so no fragment field is set.
        viewTermOfService = Utils.findRequiredView(source, R.id.tv_member_register_term_of_service, "method 'onClickTermCondition'");
        viewTermOfService.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The terms screen is started with an empty bundle.
                Bundle bundle = new Bundle();
                CustomActivity.startScreen(target.getMainActivity(), CustomActivity.ScreenType.TERM_CONDITION, bundle);
            }
        });

        viewLoginFb = Utils.findRequiredView(source, R.id.ln_login_fb, "method 'onFacebookLogin'");
        viewLoginFb.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Connectivity is checked at each tap, not at binding time.
                if (AppUtils.isNetworkConnected(target.requireActivity())) {
                    // Passing the fragment lets the login's activity result come back to its
                    // onActivityResult, which forwards it to ParseFacebookUtils so the login can
                    // finish.
                    ParseFacebookUtils.logInWithReadPermissionsInBackground(target,
                            Arrays.asList(target.getResources().getStringArray(R.array.my_facebook_permissions)),
                            target.loginCallback);
                } else {
                    // When offline, the keyboard is hidden and a toast asks the user to check the
                    // network; no login is attempted.
                    ViewUtils.hideKeyboard(target.requireActivity());
                    target.showToast(R.string.please_check_network);
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberRegisterFragment target = this.target;
        // A second call throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtUserName = null;
        target.mEtPassword = null;
        target.mEtEmailAddress = null;
        target.mEtInputInviteCode = null;
        target.mImgDisclosePassword = null;
        target.mTvErrorEmail = null;
        target.mTvErrorUserName = null;
        target.mTvErrorPassword = null;
        target.mTvErrorInviteCode = null;
        // Removing the listeners releases the anonymous classes, which hold a reference to the
        // fragment.
        viewTermOfService.setOnClickListener(null);
        viewTermOfService = null;
        viewLoginFb.setOnClickListener(null);
        viewLoginFb = null;
    }
}
