package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.parse.ParseException;
import com.parse.ParseUser;

import app.booking.data.CloudApi;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import jp.co.calralix.sybetix.model.gson.WeekdayResultParentModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** SettingDialog saves changed work hours through CloudApi.updateWorkTime; the week reads back. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleJobTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    @Test
    public void changedWorkTimeIsSaved() throws Exception {
        JobKit.signUp("IXTETIA");
        // As SettingDialog.putDayChanges sends only the changed fields of a day.
        HashMap<String, Object> monday = new HashMap<>();
        monday.put("openTime", 1030);
        monday.put("closeTime", 1830);
        monday.put("isOff", false);
        HashMap<String, Object> weekdays = new HashMap<>();
        weekdays.put("monday", monday);
        AtomicReference<Object> saved = new AtomicReference<>();
        AtomicReference<ParseException> err = new AtomicReference<>();
        CloudApi.updateWorkTime(weekdays, (r, e) -> { err.set(e); saved.set(r == null ? "" : r); });
        JobKit.await(saved, err);

        AtomicReference<WeekdayResultParentModel> week = new AtomicReference<>();
        CloudApi.getWeekdaysForProfile((r, e) -> { err.set(e); week.set(r); });
        WeekdayResultParentModel result = JobKit.await(week, err);
        assertEquals(1030, result.getWeekdays().getMonday().getOpenTime());
        assertEquals(1830, result.getWeekdays().getMonday().getCloseTime());
        assertFalse(result.getWeekdays().getMonday().isOff());
    }
}
