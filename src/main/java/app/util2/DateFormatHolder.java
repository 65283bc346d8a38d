/*
 * Holds a shared StringBuilder with an initial capacity of 50. The static initializer builds a
 * default-locale Formatter over it and reads the current time zone.
 */
package app.util2;

import android.text.format.Time;

import java.util.Formatter;
import java.util.HashSet;
import java.util.Locale;

public class DateFormatHolder {
    public static StringBuilder formatBuilder = new StringBuilder(50);

    static {
        new Formatter(formatBuilder, Locale.getDefault());
        Time.getCurrentTimezone();
        new HashSet<>();
    }
}
