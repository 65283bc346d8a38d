package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.parse.ParseUser;

import app.booking.data.TransferHistoryItemModel;
import app.transferhistory.TransferHistoryFragment;
import app.ui.sale.booking.detail.SaleBookingDetailFragment;
import app.util2.AppUtils;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.activity.TransferHistoryActivityKt;
import jp.co.calralix.sybetix.model.gson.sale.SaleBooking;
import jp.sybetix.app.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The transfer history opens on this year's page, which lists each payout, under the year and its arrows; a payout row opens its sales breakdown. */
@RunWith(RobolectricTestRunner.class)
public class TransferHistoryJobTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    private static String treatment(ParseUser nailist, LocalDate day, int price) throws Exception {
        return JobKit.master("POST", "/classes/Booking", "{\"ixtetia\":" + JobKit.ptr("_User", nailist.getObjectId())
                + ",\"status\":\"DONE\",\"paymentStatus\":\"PAID\",\"price\":" + price + ",\"bookingDate\":{\"__type\":\"Date\",\"iso\":\"" + day + "T00:00:00.000Z\"},\"slot\":1000}").getString("objectId");
    }

    @Test
    public void payoutRowOpensItsSalesBreakdown() throws Exception {
        ParseUser user = JobKit.signUp("IXTETIA");
        int year = LocalDate.now(ZoneId.of("Asia/Tokyo")).getYear();
        // Two payouts of this year: the periods of 1-15 and 16-31 January.
        treatment(user, LocalDate.of(year, 1, 5), 5000);
        Set<String> late = Set.of(treatment(user, LocalDate.of(year, 1, 20), 7000), treatment(user, LocalDate.of(year, 1, 25), 3000));
        TransferHistoryActivityKt activity = Robolectric.buildActivity(TransferHistoryActivityKt.class).setup().get();
        TransferHistoryFragment page = null;
        for (long end = System.currentTimeMillis() + 20000; (page == null || page.getAdapter().getItemCount() < 2) && System.currentTimeMillis() < end; ) {
            JobKit.idle(100);
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof TransferHistoryFragment && f.requireArguments().getInt("extra_year") == year) page = (TransferHistoryFragment) f;
            }
        }
        assertNotNull(page);
        // The year's arrows show beside it, both disabled with one year.
        JobKit.drawn(activity);
        JobKit.shownIn(activity.getWindow().getDecorView(), activity.getString(R.string.year_with_value, year));
        for (View arrow : new View[]{activity.findViewById(R.id.img_back), activity.findViewById(R.id.img_next)}) {
            assertTrue("arrow shown and sized", arrow.isShown() && arrow.getWidth() > 0 && arrow.getHeight() > 0);
            assertFalse(arrow.isEnabled());
        }
        List<TransferHistoryItemModel> rows = page.getAdapter().getCurrentList();
        assertEquals(2, rows.size());
        assertEquals(AppUtils.formatPrice(Integer.valueOf(10000)), rows.get(0).saleAmount);
        assertEquals(AppUtils.formatPrice(Integer.valueOf(5000)), rows.get(1).saleAmount);

        // The later payout's row is tapped.
        page.getBinding().recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        page.getBinding().recyclerView.layout(0, 0, 1080, 4000);
        page.getBinding().recyclerView.getChildAt(0).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(rows.get(0).saleId, open.getStringExtra("extra_sale_id"));
        CustomActivity screen = Robolectric.buildActivity(CustomActivity.class, open).setup().get();
        SaleBookingDetailFragment breakdown = (SaleBookingDetailFragment) screen.currentFragment;
        for (long end = System.currentTimeMillis() + 20000; breakdown.adapter.getItemCount() < 2 && System.currentTimeMillis() < end; ) JobKit.idle(100);
        Set<String> shown = new HashSet<>();
        for (SaleBooking b : breakdown.adapter.getCurrentList()) shown.add(b.getObjectId());
        assertEquals(late, shown);
    }
}
