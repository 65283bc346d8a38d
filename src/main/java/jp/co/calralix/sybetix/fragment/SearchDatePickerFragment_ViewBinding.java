/*
 * Binds the date picker fragment's calendar view and makes its OK view report the selected dates
 * and leave the screen. On OK, the dates go to the fragment's listener if one is set, and then the
 * back stack is popped whether or not a listener exists. unbind clears the calendar field and the
 * click listener, and may run only once.
 */
package jp.co.calralix.sybetix.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.applandeo.materialcalendarview.CalendarView;

import java.util.Calendar;
import java.util.List;

import jp.sybetix.app.android.R;

public class SearchDatePickerFragment_ViewBinding implements Unbinder {
  public SearchDatePickerFragment target;

  public View okView;

  @UiThread
  public SearchDatePickerFragment_ViewBinding(final SearchDatePickerFragment target, View source) {
    this.target = target;

    View view;
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (target.listener != null) {
          // The dates are read from the calendar view at tap time. The fragment's selectedDates
          // list only seeds the calendar when its view is created.
          List<Calendar> selectedDates = target.calendarView.getSelectedDates();
          target.listener.onDatesSelected(selectedDates);
        }
        target.getFragmentManager().popBackStack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchDatePickerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView = null;

    okView.setOnClickListener(null);
    okView = null;
  }
}
