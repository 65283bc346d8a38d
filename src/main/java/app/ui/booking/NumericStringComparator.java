package app.ui.booking;

import java.util.Comparator;

public class NumericStringComparator implements Comparator<String> {

    public NumericStringComparator(ScheduleFragment scheduleFragment) {
    }

    @Override
    public int compare(String first, String second) {
        return Integer.parseInt(first) - Integer.parseInt(second);
    }
}
