package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.Fragment;

import com.parse.ParseUser;

import app.booking.data.SaleRecord;
import app.ui.booking.TransferHistoryFragment;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;

import jp.co.calralix.sybetix.activity.TransferHistoryActivityKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The transfer history opens on this year's page, which lists the payout of a done booking. */
@RunWith(RobolectricTestRunner.class)
public class TransferHistoryJobTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    @Test
    public void currentYearPageListsTheDoneBookingsSale() throws Exception {
        ParseUser user = JobKit.signUp("IXTETIA");
        Instant when = Instant.now().minusSeconds(3600);
        ZonedDateTime jst = when.atZone(ZoneId.of("Asia/Tokyo"));
        JobKit.master("POST", "/classes/Booking", "{\"ixtetia\":" + JobKit.ptr("_User", user.getObjectId())
                + ",\"status\":\"DONE\",\"paymentStatus\":\"PAID\",\"price\":5000,\"bookingDate\":{\"__type\":\"Date\",\"iso\":\"" + when + "\"},\"slot\":20}");
        TransferHistoryActivityKt activity = Robolectric.buildActivity(TransferHistoryActivityKt.class).setup().get();
        TransferHistoryFragment page = null;
        for (long end = System.currentTimeMillis() + 20000; (page == null || page.adapter == null) && System.currentTimeMillis() < end; ) {
            JobKit.idle(100);
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof TransferHistoryFragment && ((TransferHistoryFragment) f).YEAR == jst.getYear()) page = (TransferHistoryFragment) f;
            }
        }
        assertNotNull(page);
        assertNotNull(page.adapter);
        assertEquals(1, page.items.size());
        SaleRecord sale = page.items.get(0);
        assertEquals(5000, sale.amount.intValue());
        assertEquals(String.valueOf(jst.getMonthValue()), sale.currency);
    }
}
