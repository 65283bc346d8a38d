/*
 * Finds the newest date among menu history entries and returns it as epoch milliseconds, falling
 * back to the current time.
 */
package app.booking.pager.dates;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import app.booking.data.MenuHistoryEntry;

public final class BookingDates {

    /** Returns the time of the entry with the latest date, or the current time if there is none. */
    public static final long latestBookingTimeMillis(List<? extends MenuHistoryEntry> list) {
        Long latestTime;
        if (list == null || list.isEmpty()) {
            return Calendar.getInstance().getTimeInMillis();
        }
        Date date = null;
        MenuHistoryEntry menuHistoryEntry = null;
        Iterator<? extends MenuHistoryEntry> iterator = list.iterator();
        if (iterator.hasNext()) {
            menuHistoryEntry = iterator.next();
            Date latestDate = menuHistoryEntry.date;
            while (iterator.hasNext()) {
                MenuHistoryEntry next = iterator.next();
                Date nextDate = next.date;
                // Only a strictly later date replaces the current pick, so on a tie the earlier
                // entry wins. For example, dates at 1000, 3000 and 3000 ms pick the first 3000
                // entry and return 3000.
                if (latestDate.compareTo(nextDate) < 0) {
                    menuHistoryEntry = next;
                    latestDate = nextDate;
                }
            }
        }
        if (menuHistoryEntry != null) {
            date = menuHistoryEntry.date;
        }
        // A list with a single entry whose date is null reaches here with date null, and it also
        // falls back to the current time.
        if (date == null) {
            latestTime = null;
        } else {
            latestTime = Long.valueOf(date.getTime());
        }
        if (latestTime == null) {
            return Calendar.getInstance().getTimeInMillis();
        }
        return latestTime.longValue();
    }
}
