package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.net.Uri;

import com.parse.ParseUser;

import app.data.model.Resource;
import app.data.model.ResultStatus;
import app.hilt.fragment.FetchInvitationCodeCoroutine;
import app.hilt.fragment.InvitationConfigCoroutine;
import app.util.BindingAdapters;

import jp.co.calralix.sybetix.view.invite_friend_screen.InviteFriendProcessor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The invite screen's two loads, as InviteFriendFragment chains them: the user's code, then the
 * configured invitation page carrying that code. (The screen itself waits on fragment_invite_friend's
 * root becoming the FrameLayout its binding casts; see the report.)
 */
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
        JobKit.signUp("CUSTOMER").fetch();
        InviteFriendProcessor processor = new InviteFriendProcessor();
        Resource<String> code = JobKit.settle(BindingAdapters.resourceLiveData(processor, new FetchInvitationCodeCoroutine(processor, null)));
        assertEquals(String.valueOf(code.exception), ResultStatus.SUCCESS, code.status);
        Resource<String> page = JobKit.settle(BindingAdapters.resourceLiveData(processor, new InvitationConfigCoroutine(processor, null)));
        assertEquals(String.valueOf(page.exception), ResultStatus.SUCCESS, page.status);
        String shared = processor.getShareMessageData().getValue();
        assertNotNull(shared);
        assertFalse(shared.isEmpty());
        Uri url = Uri.parse(page.data);
        assertEquals("/pages/friend-invitation", url.getPath());
        assertEquals(shared, url.getQueryParameter("invitationCode"));
        assertFalse(processor.getInviteStatusMessageData().getValue().isEmpty());
    }
}
