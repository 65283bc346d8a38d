/*
 * Hosts the sign-in flow in one container, choosing the first fragment from the intent or remote
 * config, and passes a successful result for request 300 back to its caller.
 */
package jp.co.calralix.sybetix.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import jp.sybetix.app.android.R;

import app.account.AppBaseActivity;
import app.ui.booking.AbstractLoginFragment;
import app.ui.booking.RegisterChoiceFragment;
import app.util2.RemoteConfigManager;

public class LoginActivity extends AppBaseActivity {

    @Override public int getLayoutRes() {
        return R.layout.activity_login;
    }

    @Override public String getTitleText() {
        return getString(R.string.login);
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A restored instance gets its fragment back from the fragment manager, so adding one
        // again would stack a duplicate.
        if (savedInstanceState != null) return;
        if (getIntent() != null && getIntent().getBooleanExtra("extra_is_call_from_booking", false)) {
            addFragment(R.id.fl_login_content, new RegisterChoiceFragment());
        } else {
            // The fragment type comes from the authentication flow that remote config reports.
            AbstractLoginFragment f = AbstractLoginFragment.createFor(RemoteConfigManager.getInstance().getAuthenticationFlow());
            addFragment(R.id.fl_login_content, f);
        }
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
        this.setResult(RESULT_CANCELED);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful result for request 300 is forwarded with its data, and the screen closes
        // without a transition animation; anything else goes to the base class.
        if (requestCode == 300 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
            overridePendingTransition(0, 0);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
