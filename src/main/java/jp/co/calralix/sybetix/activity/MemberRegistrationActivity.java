/*
 * Hosts member registration, picking a booking-specific screen or the general fragment; either one
 * gets the ixtetia register flag as an argument, and the same flag picks the title.
 */
package jp.co.calralix.sybetix.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import jp.co.calralix.sybetix.fragment.MemberRegisterFragment;
import jp.sybetix.app.android.R;

import app.account.AppBaseActivity;
import app.ui.booking.MemberRegisterScreen;

public class MemberRegistrationActivity extends AppBaseActivity {
    public boolean ixtetiaRegister;

    @Override public int getLayoutRes() {
        return R.layout.activity_member_register;
    }

    @Override public String getTitleText() {
        return ixtetiaRegister ? getString(R.string.ixtetia_register) : getString(R.string.customer_registration_title);
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate because getTitleText depends on it and may be called from
        // there.
        ixtetiaRegister = getIntent().getBooleanExtra("extra_ixtetia_register", false);
        super.onCreate(savedInstanceState);

        // Both branches pass the same extra_ixtetia_register flag. Only the fragment type depends
        // on whether booking opened this screen.
        if (getIntent() != null && getIntent().getBooleanExtra("extra_is_call_from_booking", false)) {
            MemberRegisterScreen screen = new MemberRegisterScreen();
            Bundle args = new Bundle();
            args.putBoolean("extra_ixtetia_register", ixtetiaRegister);
            screen.setArguments(args);
            addFragment(R.id.fl_member_registation_content, screen);
        } else {
            MemberRegisterFragment fragment = new MemberRegisterFragment();
            Bundle args = new Bundle();
            args.putBoolean("extra_ixtetia_register", ixtetiaRegister);
            fragment.setArguments(args);
            addFragment(R.id.fl_member_registation_content, fragment);
        }
    }
}
