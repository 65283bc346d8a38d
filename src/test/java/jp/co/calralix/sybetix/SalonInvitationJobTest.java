package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.parse.ParseUser;

import app.model.salon.SalonInvitationFragment;
import app.ui.binding2.SalonInfoBinding2;
import app.ui.binding2.WaitSalonInvitationBinding;

import jp.co.calralix.sybetix.activity.CustomActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** From the set-up wizard, the nailist rejects a salon's invitation, then accepts the next one; the account joins that salon. */
@RunWith(RobolectricTestRunner.class)
public class SalonInvitationJobTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    /** A salon's invitation to the nailist, as the salon board sends it: its row's id. */
    private static String invite(ParseUser nailist, String staffId, String salon) throws Exception {
        return JobKit.master("POST", "/classes/Timeline", "{\"owner\":" + JobKit.ptr("_User", nailist.getObjectId())
                + ",\"status\":\"ACTIVE\",\"isRead\":false,\"contentType\":\"SALONBOARD_INVITATION\",\"mentionType\":\"SALONBOARD_INVITATION\""
                + ",\"params\":{\"staffId\":\"" + staffId + "\",\"identity\":\"staff\",\"salonName\":\"" + salon + "\"}}").getString("objectId");
    }

    /** The latest invitation's screen, as IxtetiaUpdateInfoActivity.openInvitation opens it. */
    private static CustomActivity openInvitation() {
        Bundle extras = new Bundle();
        extras.putBoolean("extra_is_from_tutorial", true);
        CustomActivity wait = Robolectric.buildActivity(CustomActivity.class, CustomActivity.createScreenIntent(
                RuntimeEnvironment.getApplication(), CustomActivity.ScreenType.WAIT_SALON_INVITATION, extras)).setup().get();
        ((WaitSalonInvitationBinding) ((SalonInvitationFragment) wait.currentFragment).binding).titleText.performClick();
        Intent accept = null;
        for (long end = System.currentTimeMillis() + 20000; accept == null && System.currentTimeMillis() < end; JobKit.idle(40)) {
            accept = shadowOf(wait).getNextStartedActivity();
        }
        assertEquals(CustomActivity.ScreenType.ACCEPT_SALON_INVITATION, accept.getSerializableExtra("TYPE_SCREEN_TRANSPARENT"));
        CustomActivity screen = Robolectric.buildActivity(CustomActivity.class, accept).setup().get();
        JobKit.idle(100);
        return screen;
    }

    @Test
    public void rejectedInvitationIsAnsweredAndAcceptedOneJoinsTheSalon() throws Exception {
        ParseUser nailist = JobKit.signUp("IXTETIA");
        String rejected = invite(nailist, "CB-66", "Salon Board B");
        CustomActivity screen = openInvitation();
        assertEquals("Salon Board B", ((SalonInfoBinding2) ((app.data.model.BindingFragment<?>) screen.currentFragment).binding).nameText.getText().toString());
        // "Reject salon invitation" answers it at once; the account joins nothing.
        JobKit.click(JobKit.shown(screen, "Reject salon invitation"));
        JSONObject row = null;
        for (long end = System.currentTimeMillis() + 20000; (row == null || !row.has("answer")) && System.currentTimeMillis() < end; JobKit.idle(100)) {
            row = JobKit.firstRow("Timeline", "{\"objectId\":\"" + rejected + "\"}");
        }
        assertEquals("REJECTED", row.optString("answer"));
        assertEquals("", JobKit.master("GET", "/users/" + nailist.getObjectId(), null).optString("CBStaffId"));

        invite(nailist, "CB-77", "Salon Board A");
        screen = openInvitation();
        SalonInfoBinding2 binding = (SalonInfoBinding2) ((app.data.model.BindingFragment<?>) screen.currentFragment).binding;
        assertEquals("Salon Board A", binding.nameText.getText().toString());
        // "Accept salon invitation" shows the join confirmation (AcceptSalonInvitationDialog): its "OK" joins.
        JobKit.click(JobKit.shown(screen, "Accept salon invitation"));
        JobKit.idle(100);
        androidx.fragment.app.DialogFragment confirm = (androidx.fragment.app.DialogFragment) screen.currentFragment
                .getChildFragmentManager().findFragmentByTag("AcceptSalonInvitationDialog");
        assertTrue(confirm.getDialog().isShowing());
        android.widget.TextView ok = confirm.getDialog().findViewById(jp.sybetix.app.android.R.id.btnOk);
        assertEquals("OK", ok.getText().toString());
        ok.performClick();
        for (long end = System.currentTimeMillis() + 20000; !screen.isFinishing() && System.currentTimeMillis() < end; ) JobKit.idle(40);

        assertTrue(screen.isFinishing());
        ShadowActivity shadow = shadowOf(screen);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertTrue(shadow.getResultIntent().getBooleanExtra("is_completed_accept_salon_invitation", false));
        assertEquals("CB-77", JobKit.master("GET", "/users/" + nailist.getObjectId(), null).optString("CBStaffId"));
    }

    /** Offline, the wait screen's config fetch ends in an error with no config: the screen stays open. */
    @Test
    public void failedConfigFetchLeavesTheWaitScreenOpen() throws Exception {
        JobKit.signUp("IXTETIA");
        CustomActivity wait = Robolectric.buildActivity(CustomActivity.class, CustomActivity.createScreenIntent(
                RuntimeEnvironment.getApplication(), CustomActivity.ScreenType.WAIT_SALON_INVITATION, new Bundle())).setup().get();
        // Parse hands a failed fetch to the screen's callback as (null, error).
        new app.model.salon.InvitationConfigCallback((SalonInvitationFragment) wait.currentFragment)
                .done(null, new com.parse.ParseException(com.parse.ParseException.CONNECTION_FAILED, "offline"));
        assertTrue(!wait.isFinishing());
    }
}
