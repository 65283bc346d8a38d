package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.lifecycle.LiveData;

import com.parse.ParseUser;

import app.data.model.Resource;
import app.data.model.ResultStatus;

import jp.co.calralix.sybetix.JobKit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Change email through the repository call the change-email screens make (updateEmailForUser). */
@RunWith(RobolectricTestRunner.class)
public class ChangeEmailJobTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    @Test
    public void changesTheSignedInUsersEmail() throws Exception {
        ParseUser user = JobKit.signUp("CUSTOMER");

        String newEmail = "new" + user.getEmail();
        LiveData<Resource<Boolean>> result = new PhoneAuthRepository().checkEmailExists(newEmail);
        assertEquals(ResultStatus.SUCCESS, JobKit.settle(result).status);
        ParseUser stored = ParseUser.getQuery().get(user.getObjectId());
        assertEquals(newEmail, stored.getEmail());
        assertEquals(newEmail, ParseUser.getCurrentUser().getEmail());
    }
}
