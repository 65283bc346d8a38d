package app.ui.booking;

import java.util.Comparator;

public class NumericStringComparator implements Comparator<String> {

    public NumericStringComparator(ScheduleFragment scheduleFragment) {
    }

    @Override
    public int compare(String str, String str2) {
        return Integer.parseInt(str) - Integer.parseInt(str2);
    }
}
