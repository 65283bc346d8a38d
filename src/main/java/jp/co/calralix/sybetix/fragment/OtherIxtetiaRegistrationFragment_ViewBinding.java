/*
 * Wires OtherIxtetiaRegistrationFragment's four form views and its pre-registration button. The
 * constructor binds the views by id, and a debounced click checks the email and then sends the
 * form through CloudApi, with a RegistrationCallback built from the fragment. unbind nulls the
 * fields and detaches the click listener, so it pairs with the constructor one to one.
 */
package jp.co.calralix.sybetix.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import app.ui.click.DebouncedClickListener;

import jp.sybetix.app.android.R;

import app.ui.booking.RegistrationCallback;
import app.booking.data.CloudApi;
import app.util2.AppUtils;

/**
 * View binding class for OtherIxtetiaRegistrationFragment
 */
public class OtherIxtetiaRegistrationFragment_ViewBinding implements Unbinder {
    public OtherIxtetiaRegistrationFragment target;

    /**
     * Kept as a field so unbind can remove the click listener it holds.
     */
    public View preRegistrationView;

    @UiThread
    public OtherIxtetiaRegistrationFragment_ViewBinding(final OtherIxtetiaRegistrationFragment fragment, View source) {
        this.target = fragment;

        fragment.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", EditText.class);
        fragment.mEtInstagramId = Utils.findRequiredViewAsType(source, R.id.et_instagram_id, "field 'mEtInstagramId'", EditText.class);
        fragment.mEtPrefectures = Utils.findRequiredViewAsType(source, R.id.et_prefectures, "field 'mEtPrefectures'", EditText.class);
        fragment.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);

        // A required view: the constructor fails if the layout lacks it.
        preRegistrationView = Utils.findRequiredView(source, R.id.tv_pre_registration, "method 'onClickPreRegistration'");
        preRegistrationView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The email is checked first. Empty text shows the no-email message, non-empty
                // text that AppUtils rejects shows the invalid-email message, and either case
                // stops before any request is sent.
                final String email = fragment.mEtEmail.getText().toString();
                if (TextUtils.isEmpty(email)) {
                    fragment.showMessage(fragment.getString(R.string.no_email_toast));
                    return;
                } else if (!AppUtils.isEmailValid(email)) {
                    fragment.showMessage(fragment.getString(R.string.invalid_email_toast));
                    return;
                }

                // The Instagram id and prefecture are not checked and are sent as typed, even when
                // empty.
                final String instagramId = fragment.mEtInstagramId.getText().toString();
                final String prefecture = fragment.mEtPrefectures.getText().toString();
                // The keyboard is dismissed before the request starts; the result is handled by
                // the RegistrationCallback, not here.
                fragment.dismissKeyboard();
                CloudApi.saveUserRegister(email, instagramId, "", prefecture, new RegistrationCallback(fragment));
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        OtherIxtetiaRegistrationFragment target = this.target;
        // Same once-only rule as other bindings: a second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtEmail = null;
        target.mEtInstagramId = null;
        target.mEtPrefectures = null;
        target.mTvTitle = null;

        // Removing the listener drops the click handler's reference to the fragment along with the
        // view.
        preRegistrationView.setOnClickListener(null);
        preRegistrationView = null;
    }
}
