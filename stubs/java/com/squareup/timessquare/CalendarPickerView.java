// Local stand-in for the fork of Square's android-times-square (com.squareup:android-times-square) that the app
// used. No registry serves the fork, and the real 1.6.5 lacks its members (listeners that get the day cell,
// OnCellSelectedListener, setDayBackgroundResId), so the real library is not on the class path. Only the members
// the app calls: a vertical list of month grids for the range init(min, max) (max exclusive), one selected day,
// a selectable-date filter, highlighted days, a background resource for every day and text-style callbacks for
// the selected day and the other days.
package com.squareup.timessquare;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import calendar.widget.model.CalendarCell;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class CalendarPickerView extends ListView {

  /** Told when a day is picked, and when the day picked before loses its selection. */
  public interface OnDateSelectedListener {
    void onDateSelected(CalendarCell cell, Date date);

    void onDateUnselected(CalendarCell cell, Date date);
  }

  /** Styles the text of each day: the selected day, and every other day of the month. */
  public interface OnCellSelectedListener {
    void onCellUnselected(@NonNull TextView textView);

    void onCellSelected(@NonNull TextView textView);
  }

  /** Days it rejects stay shown but cannot be picked. */
  public interface DateSelectableFilter {
    boolean isDateSelectable(Date date);
  }

  public class FluentInitializer {
    /** Selects the day (if it lies in the range) and scrolls to its month, without telling the listener. */
    public FluentInitializer withSelectedDate(Date date) {
      if (date != null && inRange(midnight(date))) {
        selectedDate = midnight(date);
        int index = monthIndexOf(selectedDate);
        if (index >= 0) setSelection(index);
        adapter.notifyDataSetChanged();
      }
      return this;
    }
  }

  private final List<Calendar> months = new ArrayList<>();
  private final Set<Long> highlightedDays = new HashSet<>();
  private final MonthAdapter adapter = new MonthAdapter();
  private final Locale locale = Locale.getDefault();
  private Date minDate;
  private Date maxDate;
  private Date selectedDate;
  private OnDateSelectedListener dateListener;
  private OnCellSelectedListener cellListener;
  private DateSelectableFilter dateSelectableFilter;
  private int dayBackgroundResId;

  public CalendarPickerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setDivider(null);
    setDividerHeight(0);
    setAdapter(adapter);
  }

  /** Shows the months from minDate to maxDate; days from minDate up to (not including) maxDate can be picked. */
  public FluentInitializer init(Date minDate, Date maxDate) {
    if (minDate == null || maxDate == null) {
      throw new IllegalArgumentException("minDate and maxDate must be non-null.");
    }
    if (!minDate.before(maxDate)) {
      throw new IllegalArgumentException("minDate must be before maxDate.");
    }
    this.minDate = midnight(minDate);
    this.maxDate = midnight(maxDate);
    selectedDate = null;
    highlightedDays.clear();
    months.clear();
    Calendar month = Calendar.getInstance(locale);
    month.setTime(this.minDate);
    month.set(Calendar.DAY_OF_MONTH, 1);
    Calendar last = Calendar.getInstance(locale);
    last.setTimeInMillis(this.maxDate.getTime() - 1);
    while (monthKey(month) <= monthKey(last)) {
      months.add((Calendar) month.clone());
      month.add(Calendar.MONTH, 1);
    }
    adapter.notifyDataSetChanged();
    return new FluentInitializer();
  }

  public void setOnDateSelectedListener(OnDateSelectedListener listener) {
    dateListener = listener;
  }

  public void setOnCellSelectedListener(OnCellSelectedListener listener) {
    cellListener = listener;
    adapter.notifyDataSetChanged();
  }

  public void setDateSelectableFilter(DateSelectableFilter filter) {
    dateSelectableFilter = filter;
    adapter.notifyDataSetChanged();
  }

  public void highlightDates(Collection<Date> dates) {
    for (Date date : dates) {
      highlightedDays.add(midnight(date).getTime());
    }
    adapter.notifyDataSetChanged();
  }

  /** Background of every day cell, for example a selector on state_selected. */
  public void setDayBackgroundResId(int resId) {
    dayBackgroundResId = resId;
    adapter.notifyDataSetChanged();
  }

  private static Date midnight(Date date) {
    Calendar cal = Calendar.getInstance();
    cal.setTime(date);
    cal.set(Calendar.HOUR_OF_DAY, 0);
    cal.set(Calendar.MINUTE, 0);
    cal.set(Calendar.SECOND, 0);
    cal.set(Calendar.MILLISECOND, 0);
    return cal.getTime();
  }

  private static int monthKey(Calendar cal) {
    return cal.get(Calendar.YEAR) * 12 + cal.get(Calendar.MONTH);
  }

  private boolean inRange(Date day) {
    return minDate != null && !day.before(minDate) && day.before(maxDate);
  }

  private boolean isSelectable(Date day) {
    return inRange(day) && (dateSelectableFilter == null || dateSelectableFilter.isDateSelectable(day));
  }

  private int monthIndexOf(Date day) {
    Calendar cal = Calendar.getInstance(locale);
    cal.setTime(day);
    for (int i = 0; i < months.size(); i++) {
      if (monthKey(months.get(i)) == monthKey(cal)) return i;
    }
    return -1;
  }

  private CalendarCell cellFor(Date day) {
    Calendar cal = Calendar.getInstance(locale);
    cal.setTime(day);
    return new CalendarCell(day, cal.get(Calendar.DAY_OF_MONTH), isSelectable(day), day.equals(selectedDate),
        highlightedDays.contains(day.getTime()));
  }

  /** Single selection: the day picked before is unselected first, then the clicked day is selected. */
  void onCellClicked(CalendarCell cell) {
    if (cell == null || !isSelectable(cell.getDate())) return;
    Date previous = selectedDate;
    selectedDate = null;
    if (previous != null && dateListener != null) {
      dateListener.onDateUnselected(cellFor(previous), previous);
    }
    selectedDate = cell.getDate();
    adapter.notifyDataSetChanged();
    if (dateListener != null) {
      dateListener.onDateSelected(cellFor(selectedDate), selectedDate);
    }
  }

  private class MonthAdapter extends BaseAdapter {
    @Override public int getCount() {
      return months.size();
    }

    @Override public Object getItem(int position) {
      return months.get(position);
    }

    @Override public long getItemId(int position) {
      return position;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
      MonthView view = convertView instanceof MonthView ? (MonthView) convertView : new MonthView(getContext());
      view.bind(months.get(position));
      return view;
    }
  }

  /** One month: its title, the weekday names and six rows of seven day cells. */
  private class MonthView extends LinearLayout {
    private final TextView title;
    private final TextView[][] cells = new TextView[6][7];
    private final LinearLayout[] rows = new LinearLayout[6];
    private final ColorStateList textColors = new ColorStateList(
        new int[][] {
            new int[] {android.R.attr.state_selected},
            new int[] {-android.R.attr.state_enabled},
            new int[] {}
        },
        new int[] {0xFFFFFFFF, 0xFFBDBDBD, 0xFF333333});

    MonthView(Context context) {
      super(context);
      setOrientation(VERTICAL);
      int cellHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44,
          getResources().getDisplayMetrics());
      title = new TextView(context);
      title.setGravity(Gravity.CENTER);
      title.setTypeface(Typeface.DEFAULT_BOLD);
      title.setMinHeight(cellHeight);
      addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

      LinearLayout header = new LinearLayout(context);
      String[] weekdays = new DateFormatSymbols(locale).getShortWeekdays();
      int firstDay = Calendar.getInstance(locale).getFirstDayOfWeek();
      for (int col = 0; col < 7; col++) {
        TextView name = new TextView(context);
        name.setGravity(Gravity.CENTER);
        name.setText(weekdays[(firstDay - 1 + col) % 7 + 1]);
        header.addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
      }
      addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

      for (int row = 0; row < 6; row++) {
        rows[row] = new LinearLayout(context);
        for (int col = 0; col < 7; col++) {
          TextView cell = new TextView(context);
          cell.setGravity(Gravity.CENTER);
          cell.setTextColor(textColors);
          cell.setOnClickListener(v -> onCellClicked((CalendarCell) v.getTag()));
          cells[row][col] = cell;
          rows[row].addView(cell, new LayoutParams(0, cellHeight, 1f));
        }
        addView(rows[row], new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
      }
    }

    void bind(Calendar monthStart) {
      title.setText(new SimpleDateFormat("MMMM yyyy", locale).format(monthStart.getTime()));
      Calendar day = (Calendar) monthStart.clone();
      int offset = (day.get(Calendar.DAY_OF_WEEK) - day.getFirstDayOfWeek() + 7) % 7;
      day.add(Calendar.DATE, -offset);
      for (int row = 0; row < 6; row++) {
        boolean rowInMonth = false;
        for (int col = 0; col < 7; col++) {
          TextView view = cells[row][col];
          if (day.get(Calendar.MONTH) != monthStart.get(Calendar.MONTH)) {
            // Days of the neighbouring months are left blank.
            view.setText("");
            view.setTag(null);
            view.setBackground(null);
            view.setSelected(false);
            view.setEnabled(false);
            view.setClickable(false);
            view.setActivated(false);
            view.setAlpha(1f);
          } else {
            rowInMonth = true;
            CalendarCell cell = cellFor(day.getTime());
            view.setText(String.valueOf(cell.getValue()));
            view.setTag(cell);
            if (dayBackgroundResId != 0) {
              view.setBackgroundResource(dayBackgroundResId);
            } else {
              view.setBackground(null);
            }
            view.setSelected(cell.isSelected());
            view.setEnabled(cell.isSelectable());
            view.setClickable(cell.isSelectable());
            view.setActivated(cell.isHighlighted());
            // Highlighted days are shown faded.
            view.setAlpha(cell.isHighlighted() ? 0.4f : 1f);
            if (cellListener != null) {
              if (cell.isSelected()) {
                cellListener.onCellSelected(view);
              } else {
                cellListener.onCellUnselected(view);
              }
            }
          }
          day.add(Calendar.DATE, 1);
        }
        rows[row].setVisibility(rowInMonth ? VISIBLE : GONE);
      }
    }
  }
}
