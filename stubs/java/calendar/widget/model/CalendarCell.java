// Local stand-in for the day-cell model of the android-times-square fork the app used (the fork's
// MonthCellDescriptor; the app names it CalendarCell, and DayCell in one place). No registry serves the fork.
// One day of a month page of com.squareup.timessquare.CalendarPickerView (stubs/java), handed to its
// OnDateSelectedListener.
package calendar.widget.model;

import java.util.Date;

public class CalendarCell {
  private final Date date;
  private final int value;
  private final boolean selectable;
  private final boolean selected;
  private final boolean highlighted;

  public CalendarCell(Date date, int value, boolean selectable, boolean selected, boolean highlighted) {
    this.date = date;
    this.value = value;
    this.selectable = selectable;
    this.selected = selected;
    this.highlighted = highlighted;
  }

  public Date getDate() {
    return date;
  }

  public int getValue() {
    return value;
  }

  public boolean isSelectable() {
    return selectable;
  }

  public boolean isSelected() {
    return selected;
  }

  public boolean isHighlighted() {
    return highlighted;
  }
}
