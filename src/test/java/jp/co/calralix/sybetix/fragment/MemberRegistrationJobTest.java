package jp.co.calralix.sybetix.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.parse.ParseUser;

import java.util.UUID;

import jp.co.calralix.sybetix.JobKit;
import jp.co.calralix.sybetix.activity.MemberRegistrationActivity;
import jp.sybetix.app.android.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A customer registers on MemberRegistrationActivity with another member's invitation code. */
@RunWith(RobolectricTestRunner.class)
public class MemberRegistrationJobTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    @Test
    public void registersCustomerWithInvitationCode() throws Exception {
        ParseUser inviter = JobKit.signUp("CUSTOMER");
        String code = JobKit.firstRow("_User", "{\"objectId\":\"" + inviter.getObjectId() + "\"}").getString("invitationCode");
        ParseUser.logOut();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberRegistrationActivity.class).putExtra("extra_ixtetia_register", false);
        MemberRegistrationActivity activity = Robolectric.buildActivity(MemberRegistrationActivity.class, intent).setup().get();
        MemberRegisterFragment form = (MemberRegisterFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_member_registation_content);
        String name = "member" + UUID.randomUUID().toString().substring(0, 8);
        form.mEtUserName.setText(name);
        form.mEtPassword.setText("member-password");
        form.mEtEmailAddress.setText(name + "@example.com");
        form.mEtInputInviteCode.setText(code);
        form.rootView.findViewById(R.id.btn_member_register_sign_up).performClick();
        for (int i = 0; i < 300 && !activity.isFinishing(); i++) JobKit.idle(50);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JSONObject row = JobKit.firstRow("_User", "{\"username\":\"" + name + "\"}");
        assertEquals("CUSTOMER", row.getString("role"));
        assertEquals(code, row.getString("inputInvitationCode"));
        assertEquals(name, ParseUser.getCurrentUser().getUsername());
    }

    @Test
    public void unknownInvitationCodeCreatesNoAccount() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberRegistrationActivity.class).putExtra("extra_ixtetia_register", false);
        MemberRegistrationActivity activity = Robolectric.buildActivity(MemberRegistrationActivity.class, intent).setup().get();
        MemberRegisterFragment form = (MemberRegisterFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_member_registation_content);
        String name = "member" + UUID.randomUUID().toString().substring(0, 8);
        form.mEtUserName.setText(name);
        form.mEtPassword.setText("member-password");
        form.mEtEmailAddress.setText(name + "@example.com");
        form.mEtInputInviteCode.setText("QQQQQQ");
        form.rootView.findViewById(R.id.btn_member_register_sign_up).performClick();
        for (int i = 0; i < 200 && form.mTvErrorInviteCode.getVisibility() != android.view.View.VISIBLE; i++) JobKit.idle(50);

        assertEquals(android.view.View.VISIBLE, form.mTvErrorInviteCode.getVisibility());
        assertTrue(!activity.isFinishing());
        assertEquals(null, JobKit.firstRow("_User", "{\"username\":\"" + name + "\"}"));
    }
}
