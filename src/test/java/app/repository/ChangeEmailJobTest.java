package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.parse.ParseUser;

import app.data.model.Resource;
import app.data.model.ResultStatus;
import app.parse.model.AppUser;

import java.time.Duration;
import java.util.UUID;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 12: change email through the repository call the change-email screens make (updateEmailForUser). */
@RunWith(RobolectricTestRunner.class)
public class ChangeEmailJobTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    @Test
    public void changesTheSignedInUsersEmail() throws Exception {
        ParseUser user = new AppUser();
        String id = UUID.randomUUID().toString().substring(0, 8);
        user.setUsername("mail" + id);
        user.setPassword("mail-password");
        user.setEmail("old" + id + "@example.com");
        user.put("role", "CUSTOMER");
        user.signUp();

        String newEmail = "new" + id + "@example.com";
        LiveData<Resource<Boolean>> result = new PhoneAuthRepository().checkEmailExists(newEmail);
        result.observeForever(r -> { });
        for (int i = 0; i < 200 && result.getValue().status == ResultStatus.LOADING; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertEquals(ResultStatus.SUCCESS, result.getValue().status);
        ParseUser stored = ParseUser.getQuery().get(user.getObjectId());
        assertEquals(newEmail, stored.getEmail());
        assertEquals(newEmail, ParseUser.getCurrentUser().getEmail());
    }
}
