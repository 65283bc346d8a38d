/*
 * Static date and time helpers. They parse and reformat date strings, format Dates and Calendars
 * in the default, Japan or UTC time zone, turn durations into clock strings, name weekdays, and
 * build relative labels such as "just now" or "N hours ago" from app string resources. The
 * higher-level methods (formatDateTimeSmart, formatTimeAgo, getWeekdayName) rely on formatDate and
 * parseCalendar. Each call builds its own SimpleDateFormat, so no formatter instance is shared
 * between callers.
 */
package app.util2;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import jp.co.calralix.sybetix.SybetixApplication;
import jp.sybetix.app.android.R;

public class DateHelper {
  /**
   * Fixed millisecond lengths used by the relative-time buckets; a day here is always 24 hours,
   * not a calendar day.
   */
  private static final long ONE_MINUTE_MILLIS = 60000L;
  private static final long ONE_HOUR_MILLIS = 3600000L;
  private static final long ONE_DAY_MILLIS = 86400000L;
  private static final int DAYS_WEEK = 7;

  static {
    // Makes sure DateDefaults is initialized along with this class.
    Object unused = DateDefaults.INSTANCE;
  }

  /**
   * Returns null for null or empty text, and an empty string when text does not match formatFrom.
   * Both formats use Locale.US, so month and weekday names are read and written in English
   * whatever the device locale.
   */
  public static String convertDateFormat(String text, String formatFrom, String formatTo) {
    if (TextUtils.isEmpty(text)) return null;
    SimpleDateFormat sdf1 = new SimpleDateFormat(formatFrom, Locale.US);
    SimpleDateFormat sdf2 = new SimpleDateFormat(formatTo, Locale.US);
    try {
      Date date = sdf1.parse(text);
      return sdf2.format(date != null ? date : "");
    } catch (ParseException e) {
      e.printStackTrace();
      return "";
    }
  }

  /**
   * Hours do not wrap at 24. For example, 90061000 ms gives days 1, hours 1 + 24 = 25, minutes 1
   * and seconds 1, so the result is "25:01:01". Each field is padded to at least two digits, and
   * leftover milliseconds are dropped.
   */
  public static String formatDuration(long duration) {
    int days = duration >= 86400000 ? (int) (duration / 86400000) : 0;
    int hours = duration >= 3600000 ? (int) ((duration % 86400000) / 3600000) : 0;
    int minutes = duration >= 60000 ? (int) ((duration % 3600000) / 60000) : 0;
    int seconds = (int) (duration % 60000) / 1000;
    if (days > 0) {
      hours += 24 * days;
    }
    return (hours < 10 ? "0" + hours : (Integer) hours)
        + ":"
        + (minutes < 10 ? "0" + minutes : (Integer) minutes)
        + ":"
        + (seconds < 10 ? "0" + seconds : (Integer) seconds);
  }

  public static String getWeekdayName(String day, String pattern) {
    // The table starts at Saturday so that Calendar.DAY_OF_WEEK (Sunday 1 to Saturday 7) indexes
    // it directly once 7 is mapped to 0. Monday 2 gives weekdays[2]; Saturday 7 gives weekdays[0].
    String[] weekdays = {
        SybetixApplication.getAppContext().getString(R.string.material_calendar_saturday),
        SybetixApplication.getAppContext().getString(R.string.material_calendar_sunday),
        SybetixApplication.getAppContext().getString(R.string.material_calendar_monday),
        SybetixApplication.getAppContext().getString(R.string.material_calendar_tuesday),
        SybetixApplication.getAppContext().getString(R.string.material_calendar_wednesday),
        SybetixApplication.getAppContext().getString(R.string.material_calendar_thursday),
        SybetixApplication.getAppContext().getString(R.string.material_calendar_friday) };
    // An empty day makes parseCalendar return null, so requireNonNull throws here.
    int dayOfWeek = Objects.requireNonNull(DateHelper.parseCalendar(day, pattern)).get(Calendar.DAY_OF_WEEK);
    return weekdays[dayOfWeek > 6 ? dayOfWeek - 7 : dayOfWeek];
  }

  /**
   * Counts calendar-day boundaries in the default zone. Both instants are moved to local midnight
   * and the difference is rounded, so a 23- or 25-hour day still counts as one. For example, 23:00
   * one day to 01:00 the next gives 1. The result is negative when date2 is on an earlier day.
   */
  public static long daysBetween(long date1, long date2) {
    Calendar cal1 = Calendar.getInstance();
    cal1.setTimeInMillis(date1);
    Calendar cal2 = Calendar.getInstance();
    cal2.setTimeInMillis(date2);
    cal1.set(Calendar.HOUR_OF_DAY, 0);
    cal1.set(Calendar.MINUTE, 0);
    cal1.set(Calendar.SECOND, 0);
    cal1.set(Calendar.MILLISECOND, 0);
    cal2.set(Calendar.HOUR_OF_DAY, 0);
    cal2.set(Calendar.MINUTE, 0);
    cal2.set(Calendar.SECOND, 0);
    cal2.set(Calendar.MILLISECOND, 0);
    long msDiff = cal2.getTimeInMillis() - cal1.getTimeInMillis();
    return Math.round(msDiff / (double) ONE_DAY_MILLIS);
  }

  /**
   * Today and yesterday show only HH:mm inside a resource string. Other dates show month, day and
   * weekday, and the year is added only when it differs from the current year. The locale choice
   * affects only the weekday name.
   */
  public static String formatDateTimeSmart(Date date, Context context) {
    if (date == null) {
      return "";
    }
    if (DateUtils.isToday(date.getTime())) {
      return context.getString(R.string.today_time, DateHelper.formatDate(date, "HH:mm"));
    }
    // Moving the date forward one day and testing isToday detects yesterday without computing
    // midnight boundaries.
    if (DateUtils.isToday(date.getTime() + DateUtils.DAY_IN_MILLIS)) {
      return context.getString(R.string.yesterday_time, DateHelper.formatDate(date, "HH:mm"));
    }
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    int year = calendar.get(Calendar.YEAR);
    Calendar today = Calendar.getInstance();
    boolean isThisYear = today.get(Calendar.YEAR) - year == 0;
    if (isThisYear) {
      Locale locale = AppUtils.isEnglishLocale() ? Locale.US : Locale.JAPANESE;
      return new SimpleDateFormat("M月d日(EEE) HH:mm", locale).format(date);
    }
    Locale locale = AppUtils.isEnglishLocale() ? Locale.US : Locale.JAPANESE;
    return new SimpleDateFormat("yyyy年M月d日(EEE) HH:mm", locale).format(date);
  }

  /**
   * Buckets the time elapsed since date. For example, 75 minutes falls in the 50-to-90-minute band
   * and reads as 1 hour, and 5h30m reads as 5 hours through integer division. Future times,
   * non-positive times and anything two or more days old fall back to month and day.
   */
  public static String formatTimeAgo(Date date, Context context) {
    if (date == null) {
      return "";
    }
    long time = date.getTime();
    long currentTime = System.currentTimeMillis();
    if (time > currentTime || time <= 0) {
      return DateHelper.formatDate(date, "MM月 dd日");
    }
    long diff = currentTime - time;
    if (diff < ONE_MINUTE_MILLIS) {
      return context.getString(R.string.just_now);
    } else if (diff < 2 * ONE_MINUTE_MILLIS) {
      return String.format(context.getString(R.string.minutes_ago), 1);
    } else if (diff < 50 * ONE_MINUTE_MILLIS) {
      return String.format(context.getString(R.string.minutes_ago), diff / ONE_MINUTE_MILLIS);
    } else if (diff < 90 * ONE_MINUTE_MILLIS) {
      return String.format(context.getString(R.string.hours_ago), 1);
    } else if (diff < 24 * ONE_HOUR_MILLIS) {
      return String.format(context.getString(R.string.hours_ago), diff / ONE_HOUR_MILLIS);
    } else if (diff < 2 * ONE_DAY_MILLIS) {
      return context.getString(R.string.yesterday);
    } else {
      return DateHelper.formatDate(date, "MM月 dd日");
    }
  }

  /**
   * Uses the same buckets as formatTimeAgo, measured from time, but returns null for future or
   * non-positive times. Past two days it gives "N days ago" up to 6 days (3.5 days gives 3), then
   * shows the separate date argument formatted in UTC.
   */
  public static String formatRelativeTime(Context context, long time, Date date) {
    long currentTime = System.currentTimeMillis();
    if (time > currentTime || time <= 0) {
      return null;
    }
    long diff = currentTime - time;
    if (diff < ONE_MINUTE_MILLIS) {
      return context.getString(R.string.just_now);
    } else if (diff < 2 * ONE_MINUTE_MILLIS) {
      return String.format(context.getString(R.string.minutes_ago), 1);
    } else if (diff < 50 * ONE_MINUTE_MILLIS) {
      return String.format(context.getString(R.string.minutes_ago), diff / ONE_MINUTE_MILLIS);
    } else if (diff < 90 * ONE_MINUTE_MILLIS) {
      return String.format(context.getString(R.string.hours_ago), 1);
    } else if (diff < 24 * ONE_HOUR_MILLIS) {
      return String.format(context.getString(R.string.hours_ago), diff / ONE_HOUR_MILLIS);
    } else if (diff < 2 * ONE_DAY_MILLIS) {
      return context.getString(R.string.yesterday);
    } else {
      long diffDays = diff / ONE_DAY_MILLIS;
      if (diffDays > DAYS_WEEK - 1) {
        return AppUtils.isEnglishLocale() ? DateHelper.formatUtcDate(date, "MM/dd") : DateHelper.formatUtcDate(date, "MM月 dd日");
      }
      return String.format(context.getString(R.string.days_ago), diffDays);
    }
  }

  /**
   * Reads year, month and day in the default zone and returns midnight UTC of that calendar date,
   * which can differ from local midnight by the zone offset.
   */
  public static Date truncateToDay(Date date) {
    @SuppressWarnings("deprecation") long dateInMillis = Date.UTC(date.getYear(), date.getMonth(), date.getDate(), 0, 0, 0);
    return new Date(dateInMillis);
  }

  /**
   * formatCalendar and formatDate use the default locale and time zone and return an empty string
   * for null input.
   */
  public static String formatCalendar(Calendar calendar, String pattern) {
    if (calendar == null) {
      return "";
    }
    SimpleDateFormat sdf = new SimpleDateFormat(pattern);
    return sdf.format(calendar.getTime());
  }

  public static String formatInJapanTime(Date date, String pattern) {
    if (date == null) {
      return "";
    }
    SimpleDateFormat sdf = new SimpleDateFormat(pattern);
    sdf.setTimeZone(TimeZone.getTimeZone("Japan"));
    return sdf.format(date);
  }

  public static String formatDate(Date date, String pattern) {
    if (date == null) {
      return "";
    }
    SimpleDateFormat sdf = new SimpleDateFormat(pattern);
    return sdf.format(date);
  }

  public static String formatUtcDate(Date date, String pattern) {
    if (date == null) {
      return "";
    }
    SimpleDateFormat sdf = new SimpleDateFormat(pattern);
    sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
    return sdf.format(date);
  }

  /**
   * Returns null for empty input. On a parse failure the stack trace is printed and the returned
   * calendar still holds the current time.
   */
  public static Calendar parseCalendar(String calendarStr, String pattern) {
    if (TextUtils.isEmpty(calendarStr)) return null;
    Calendar calendar = Calendar.getInstance();
    SimpleDateFormat sdf = new SimpleDateFormat(pattern);
    try {
      calendar.setTime(sdf.parse(calendarStr));
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return calendar;
  }

  /**
   * Compares year, month and day in the default zone and ignores the time of day; a null argument
   * throws NullPointerException.
   */
  public static boolean isSameDay(Date date, Date date2) {
    return date.getMonth() == date2.getMonth() && date.getYear() == date2.getYear() && date.getDate() == date2.getDate();
  }
}
