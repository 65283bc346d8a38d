package app.booking;

import java.util.Calendar;

import app.util2.DateHelper;

/**
 * Holds a public Calendar set by setEndOfDay; equals also accepts a formatted day label string.
 */
public class DayEnd {
    public Calendar calendar;

    /**
     * Keeps the caller's own Calendar and moves it to 23:59:59 in place; milliseconds are left
     * unchanged.
     */
    public void setEndOfDay(Calendar calendar) {
        this.calendar = calendar;
        this.calendar.set(Calendar.HOUR_OF_DAY, 23);
        this.calendar.set(Calendar.MINUTE, 59);
        this.calendar.set(Calendar.SECOND, 59);
    }

    // A String matches when it equals the "dd\nEEE" label of the calendar, ignoring case.
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof String) {
            return ((String) obj).equalsIgnoreCase(DateHelper.formatCalendar(calendar, "dd\nEEE"));
        } else {
            return super.equals(obj);
        }
    }
}
