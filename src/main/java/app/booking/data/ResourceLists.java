/*
 * Static lists of string keys for tabs, menus and event types, plus the screen size in pixels read
 * once when the class loads. Reading the sizes needs the application instance, so the class should
 * only be used after it is set up.
 */
package app.booking.data;

import java.util.Arrays;
import java.util.List;

import jp.co.calralix.sybetix.SybetixApplication;
import jp.sybetix.app.android.R;

public class ResourceLists {

    /**
     * Read once at class load, so a later rotation or size change is not reflected.
     */
    public static final int screenWidth = SybetixApplication.instance.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
    public static final int screenHeight = SybetixApplication.instance.getApplicationContext().getResources().getDisplayMetrics().heightPixels;

    static {
        // ranking badge list is built but not kept
        Arrays
            .asList(R.drawable.ic_sybetix_ranking_1, R.drawable.ic_sybetix_ranking_2, R.drawable.ic_sybetix_ranking_3,
                    R.drawable.ic_sybetix_ranking_4, R.drawable.ic_sybetix_ranking_5, R.drawable.ic_sybetix_ranking_6,
                    R.drawable.ic_sybetix_ranking_7, R.drawable.ic_sybetix_ranking_8, R.drawable.ic_sybetix_ranking_9,
                    R.drawable.ic_sybetix_ranking_10);
    }

    /**
     * The first entry is blank, so the named tabs sit at indices 1 to 4. Arrays.asList gives
     * fixed-size lists, so add or remove throws.
     */
    public static final List<String> tabNames = Arrays.asList("", "SEARCH", "POSTS", "BOOKING-MANAGEMENT", "NOTIFICATIONS");
    public static final List<String> menuNames = Arrays.asList("COUPONS", "RANKING", "INSIGHT", "POSTS", "REVIEWS", "SHARING-QR", "RESERVATION-SETTING", "FRIEND-INVITE");

    public static final List<String> eventTypes = Arrays
            .asList("ANNOUNCEMENT", "ANNOUNCEMENTS", "MESSAGES"
                    , "ACTIVITY", "BOOKING", "CONFIRMED", "CANCEL", "DONE", "REQUESTED", "SCHEDULE");

}
