package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;

import com.parse.ParseException;
import com.parse.ParseUser;

import app.api.proxy.ApiFactory;
import app.data.model.Resource;
import app.data.model.ResultStatus;
import app.repository.ApiRepository;
import app.repository.UserConfigRepository;
import app.soldadex.coroutines.UpdateSoldaDexStatus;
import app.util.BindingAdapters;

import java.util.concurrent.atomic.AtomicReference;

import jp.co.calralix.sybetix.view.setting_direct_booking.SettingSoldaDexViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** SettingSoldaDexFragment.updateSoldaDex turns direct booking on, then off; the status reads back. */
@RunWith(RobolectricTestRunner.class)
public class DirectBookingJobTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    private static Boolean status(ApiRepository repository) {
        AtomicReference<Boolean> got = new AtomicReference<>();
        AtomicReference<ParseException> err = new AtomicReference<>();
        repository.getApi().getSoldaDexStatus().runCallback((Boolean r, ParseException e) -> { err.set(e); got.set(r); });
        return JobKit.await(got, err);
    }

    private static Resource<Object> update(SettingSoldaDexViewModel model, boolean enabled) {
        // As SettingSoldaDexFragment.updateSoldaDex launches it.
        return JobKit.settle(BindingAdapters.<Object>launchLiveData(model,
                (sink, continuation) -> new UpdateSoldaDexStatus(model, enabled).invoke(sink, continuation)));
    }

    @Test
    public void directBookingSwitchesOnAndOff() throws Exception {
        JobKit.signUp("IXTETIA");
        ApiRepository repository = new ApiRepository();
        SettingSoldaDexViewModel model = new SettingSoldaDexViewModel(repository,
                new UserConfigRepository(ApiFactory.getInstance().createReviewApi()));
        Resource<Object> on = update(model, true);
        assertEquals(String.valueOf(on.exception), ResultStatus.SUCCESS, on.status);
        assertEquals(Boolean.TRUE, status(repository));
        Resource<Object> off = update(model, false);
        assertEquals(String.valueOf(off.exception), ResultStatus.SUCCESS, off.status);
        assertEquals(Boolean.FALSE, status(repository));
    }
}
