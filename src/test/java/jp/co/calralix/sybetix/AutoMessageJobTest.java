package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.parse.ParseException;
import com.parse.ParseUser;

import app.api.proxy.ApiFactory;
import app.api.service.NotificationApi2;
import app.data.model.Resource;
import app.data.model.ResultStatus;
import app.repository.ProfileRepository;
import app.repository.UserConfigRepository;
import app.sybetix.viewmodel.coroutines.SetIxtetiaMessageBookingCoroutine;
import app.util.BindingAdapters;

import java.util.concurrent.atomic.AtomicReference;

import jp.co.calralix.sybetix.model.gson.AutoMessage;
import jp.co.calralix.sybetix.viewmodel.UserConfigViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** AutoMessageFragment.sendMessage saves the booked auto message; it reads back. */
@RunWith(RobolectricTestRunner.class)
public class AutoMessageJobTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    @Test
    public void autoMessageIsSaved() throws Exception {
        JobKit.signUp("IXTETIA");
        NotificationApi2 api = ApiFactory.getInstance().createReviewApi();
        UserConfigViewModel model = new UserConfigViewModel(new UserConfigRepository(api),
                new ProfileRepository(ApiFactory.getInstance().createPaymentApi()));
        Resource<AutoMessage> saved = JobKit.settle(BindingAdapters.resourceLiveData(model,
                new SetIxtetiaMessageBookingCoroutine(model, "Thanks for booking!", true, null)));
        assertEquals(String.valueOf(saved.exception), ResultStatus.SUCCESS, saved.status);

        AtomicReference<AutoMessage> got = new AtomicReference<>();
        AtomicReference<ParseException> err = new AtomicReference<>();
        api.getIxtetiaMessageBooked().runCallback((AutoMessage r, ParseException e) -> { err.set(e); got.set(r); });
        AutoMessage read = JobKit.await(got, err);
        assertTrue(read.isAutoMessageEnabled());
        assertEquals("Thanks for booking!", read.getMessage());
    }
}
