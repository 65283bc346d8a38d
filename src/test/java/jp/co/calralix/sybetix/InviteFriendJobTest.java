package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.parse.ParseUser;

import app.hilt.fragment.InviteUrlFragment;
import app.ui.binding2.FragmentInviteFriendUrlBinding;

import jp.co.calralix.sybetix.activity.CustomActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The invite screen, opened as the customer page opens it: it loads the configured invitation page with the user's code, shows the code and shares it. */
@RunWith(RobolectricTestRunner.class)
public class InviteFriendJobTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    @Test
    public void invitePageCarriesTheUsersCode() throws Exception {
        // The server gives the code after sign-up; the app's start refresh fetches the user.
        ParseUser user = JobKit.signUp("CUSTOMER").fetch();
        String code = JobKit.master("GET", "/users/" + user.getObjectId(), null).getString("invitationCode");
        InviteUrlFragment page = (InviteUrlFragment) inviteScreen("TAG_INVITE_FRIEND_DETAIL_URL");
        FragmentInviteFriendUrlBinding shown = page.binding;
        assertFalse(code.isEmpty());
        assertEquals(code, shown.shareText.getText().toString());
        Uri url = Uri.parse(shadowOf(shown.webView).getLastLoadedUrl());
        assertEquals("/pages/friend-invitation", url.getPath());
        assertEquals(code, url.getQueryParameter("invitationCode"));

        JobKit.click(shown.closeText); // "Share invite code"
        Intent share = shadowOf(page.requireActivity()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(code));
    }

    /** While the invitation page's start date is ahead, the invite screen is the old one: a customer reads its two invite steps and taps her link to the configured invite page, a nailist reads her own line. */
    @Test
    public void oldInviteScreenBeforeInvitationPageStarts() throws Exception {
        JSONObject params = JobKit.master("GET", "/config", null).getJSONObject("params");
        JSONObject settings = params.getJSONObject("AppSettings");
        String detailUrl = params.getString("inviteFriendDetailUrl");
        assertFalse(detailUrl.isEmpty());
        JSONObject ahead = new JSONObject(settings.toString());
        ahead.getJSONObject("friendInvitationSource").put("date", new JSONObject().put("__type", "Date").put("iso", "2999-01-01T00:00:00.000Z"));
        JobKit.master("PUT", "/config", new JSONObject().put("params", new JSONObject().put("AppSettings", ahead)).toString());
        try {
            // The app's start refresh fetches the user, with the code the server gave her.
            JobKit.signUp("CUSTOMER").fetch();
            View customer = inviteScreen("TAG_INVITE_FRIEND_DETAIL_OLD").requireActivity().getWindow().getDecorView();
            for (String word : new String[] {"Invite first", "First content", "Invite second", "Second content"}) JobKit.shownIn(customer, word);
            // Her link to the invite page says what it is, and a tap on it opens that page.
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
            JobKit.touch(JobKit.shown(customer, "Invite subtitle"));
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertTrue("the link opens nothing", opened != null && Intent.ACTION_VIEW.equals(opened.getAction()));
            assertEquals(detailUrl, String.valueOf(opened.getData()));
            ParseUser.logOut();
            JobKit.signUp("IXTETIA").fetch();
            View nailist = inviteScreen("TAG_INVITE_FRIEND_DETAIL_OLD").requireActivity().getWindow().getDecorView();
            JobKit.shownIn(nailist, "Ixtetia content");
            assertNull(nailist.findViewById(jp.sybetix.app.android.R.id.tvInviteFirstContent));
        } finally {
            JobKit.master("PUT", "/config", new JSONObject().put("params", new JSONObject().put("AppSettings", settings)).toString());
        }
    }

    /** The invite screen as the customer page opens it, once it shows the invite fragment under tag (the page, or the old one). */
    private static androidx.fragment.app.Fragment inviteScreen(String tag) {
        CustomActivity.startScreen(RuntimeEnvironment.getApplication(), CustomActivity.ScreenType.INVITE_FRIEND, new Bundle());
        CustomActivity screen = Robolectric.buildActivity(CustomActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        androidx.fragment.app.Fragment shown = null;
        for (long end = System.currentTimeMillis() + 20000; shown == null && System.currentTimeMillis() < end; JobKit.idle(40))
            shown = screen.getSupportFragmentManager().findFragmentByTag(tag);
        JobKit.idle(200);
        return shown;
    }
}
