/*
 * Callbacks a month view uses to step between months or to pick a year.
 */
package app.feed.month;

public interface MonthActionListener {
    void onNextMonth();

    void onPreviousMonth();

    void onYearSelected(String year);
}
