package jp.co.calralix.sybetix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.applandeo.materialcalendarview.CalendarView;

import app.media.session.ParcelHelper;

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
        calendarView.setMaxSelected(maxSelected);
        calendarView.setSelectedDates(selectedDates);
        calendarView.a(calendarView.e.getCurrentItem());
        //update title
        int currentItem = calendarView.e.getCurrentItem();
        // The calendar is cloned so that adding the page offset leaves the one it was copied from
        // unchanged. For example, with currentItem 2 the title shows the month two after it.
        Calendar pageCalendar = (Calendar) calendarView.f.v.clone();
        pageCalendar.add(Calendar.MONTH, currentItem);
        calendarView.c_3.setText(ParcelHelper.formatMonthYear(calendarView.a_5, pageCalendar));
        calendarView.setOnDayClickListener(new OnDayClickListener() {});
    }

    /**
     * Receives the dates chosen when OK is tapped.
     */
    public interface OnDatesSelectedListener {
        void onDatesSelected(List<Calendar> list);
    }

}
