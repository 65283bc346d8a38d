package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.parse.ParseUser;

import app.sales.management.SalesManagementFragment;
import app.ui.booking.BankInfoFragment;
import app.util2.AppUtils;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;

import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.sybetix.app.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** From the sales screen the nailist taps the sales row to open sales management, which shows the period, its treatment sales and the customers by name. */
@RunWith(RobolectricTestRunner.class)
public class SalesTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    private static void treatment(ParseUser nailist, LocalDate day, int price, String name) throws Exception {
        String customerId = JobKit.master("POST", "/users", "{\"username\":\"c" + System.nanoTime() + "\",\"password\":\"p\",\"role\":\"CUSTOMER\",\"fullName\":\"" + name + "\",\"phonetic\":\"" + name.toLowerCase() + "\"}").getString("objectId");
        JobKit.master("POST", "/classes/Booking", "{\"client\":" + JobKit.ptr("_User", customerId) + ",\"ixtetia\":" + JobKit.ptr("_User", nailist.getObjectId())
                + ",\"status\":\"DONE\",\"paymentStatus\":\"PAID\",\"bookingDate\":{\"__type\":\"Date\",\"iso\":\"" + day + "T00:00:00.000Z\"},\"slot\":1000,\"price\":" + price + "}");
    }

    @Test
    public void salesManagementShowsTheTreatmentSalesOfThePeriod() throws Exception {
        ParseUser nailist = JobKit.signUp("IXTETIA");
        LocalDate today = LocalDate.now(ZoneId.of("Asia/Tokyo")); // the server counts sales periods by the Japanese day
        treatment(nailist, today, 8000, "Aiko Sales");
        treatment(nailist, today, 6000, "Mei Sales");
        Intent sales = new Intent(RuntimeEnvironment.getApplication(), CustomActivity.class)
                .putExtra("TYPE_SCREEN_TRANSPARENT", CustomActivity.ScreenType.SALES).putExtra("extra_allow_edit", true);
        CustomActivity salesScreen = Robolectric.buildActivity(CustomActivity.class, sales).setup().get();
        ArrayList<View> rows = new ArrayList<>();
        ((BankInfoFragment) salesScreen.currentFragment).binding.getRoot()
                .findViewsWithText(rows, salesScreen.getString(R.string.word_sales), View.FIND_VIEWS_WITH_TEXT);
        JobKit.idle(100);
        rows.get(0).performClick();
        Intent open = shadowOf(salesScreen).getNextStartedActivity();
        CustomActivity screen = Robolectric.buildActivity(CustomActivity.class, open).setup().get();
        SalesManagementFragment management = (SalesManagementFragment) screen.currentFragment;

        String treatmentSales = AppUtils.formatPrice(14000);
        for (long end = System.currentTimeMillis() + 20000; !treatmentSales.contentEquals(management.binding.countText.getText())
                && System.currentTimeMillis() < end; ) JobKit.idle(100);
        assertEquals(treatmentSales, management.binding.countText.getText().toString());
        int start = today.getDayOfMonth() <= 15 ? 1 : 16;
        int last = today.getDayOfMonth() <= 15 ? 15 : today.lengthOfMonth();
        assertEquals(screen.getString(R.string.format_sale_period, today.getMonthValue(), start, last), management.binding.tvSalePeriod.getText().toString());
        // The period's bookings list each customer by name and phonetic name.
        androidx.recyclerview.widget.RecyclerView list = management.binding.rvSales;
        for (long end = System.currentTimeMillis() + 20000; list.getAdapter().getItemCount() < 2 && System.currentTimeMillis() < end; ) JobKit.idle(100);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (String name : new String[] {"Aiko Sales", "Mei Sales"}) {
            ArrayList<View> shown = new ArrayList<>();
            list.findViewsWithText(shown, name + " (" + name.toLowerCase() + ")", View.FIND_VIEWS_WITH_TEXT);
            assertEquals(name, 1, shown.size());
        }
    }
}
