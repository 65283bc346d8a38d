package jp.co.calralix.sybetix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.EventDay;
import com.applandeo.materialcalendarview.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import jp.sybetix.app.android.R;

import com.applandeo.materialcalendarview.listeners.OnDayClickListener;

import app.ui.booking.BaseFragment;

/**
 * Fragment 用来chọn prefer date của khách
 *
 */
public class SearchDatePickerFragment extends BaseFragment {

    @BindView(R.id.calendarView)
    public CalendarView calendarView;

    /**
     * Set maxSelected and selectedDates before the view is created. They are read only in
     * onViewCreated and passed to the calendar.
     */
    public int maxSelected = 3;
    public List<Calendar> selectedDates = new ArrayList<>();
    public OnDatesSelectedListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_date_picker, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //just only to get previous day
        Calendar yesterday = Calendar.getInstance();
        // The selectable range runs from yesterday to one month from today. Calendar clamps the
        // day, so on the 31st, adding one month to a 30-day month gives the 30th.
        yesterday.add(Calendar.DATE, -1);

        Calendar afterOneMonth = Calendar.getInstance();
        afterOneMonth.add(Calendar.MONTH, 1);

        calendarView.setMinimumDate(yesterday);
        calendarView.setMaximumDate(afterOneMonth);
        calendarView.setSelectedDates(selectedDates);
        //update title
        // The shown page's month (a copy, set to day 1): the first page's month plus the page index.
        Calendar pageCalendar = calendarView.getCurrentPageDate();
        ((TextView) calendarView.findViewById(com.applandeo.materialcalendarview.R.id.currentDateLabel))
                .setText(DateUtils.getMonthAndYearDate(pageCalendar, requireContext()));
        // material-calendar-view 1.9.2 has no setMaxSelected: this listener runs before the calendar toggles the
        // tapped day, and a day picked past maxSelected is unselected again right after.
        calendarView.setOnDayClickListener(new OnDayClickListener() {
            @Override
            public void onDayClick(EventDay eventDay) {
                List<Calendar> before = calendarView.getSelectedDates();
                for (Calendar day : before) {
                    if (DateUtils.isEqual(day, eventDay.getCalendar())) return;
                }
                if (before.size() >= maxSelected) calendarView.post(() -> calendarView.setSelectedDates(before));
            }
        });
    }

    /**
     * Receives the dates chosen when OK is tapped.
     */
    public interface OnDatesSelectedListener {
        void onDatesSelected(List<Calendar> list);
    }

}
