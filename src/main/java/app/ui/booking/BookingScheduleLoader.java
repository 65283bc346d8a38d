/*
 * Builds the booking calendar grid from a list of day maps, each holding a "date" string and a
 * "slots" map keyed by HHmm start times. doInBackground first pads the days to whole weeks. It
 * finds the first and last row times from the booked slots and the week's opening and closing
 * hours, and lists the half-hour row times between them. It then turns each day into a column of
 * Booking cells with a status. The results are written into fields of the fragment from the
 * background thread, and onPostExecute hands them to the schedule adapter on the main thread.
 */
package app.ui.booking;

import android.os.AsyncTask;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

import app.booking.data.SerializableRecord;
import app.parse.model.Image;
import app.booking.Booking;
import app.booking.DayEnd;
import app.schedule.holder.ScheduleAdapter;
import app.util2.DateHelper;
import app.util2.ViewUtils;
import app.util.CommonUtils;

import jp.co.calralix.sybetix.fragment.BookingCalendarFragment;
import jp.co.calralix.sybetix.model.gson.ChangeDateAvailableModel;
import jp.co.calralix.sybetix.model.gson.WeekdayResultModel;
import kotlin.collections.ArraysKt;

/** Loads and prepares booking schedule data off the main thread. */
public class BookingScheduleLoader extends AsyncTask<Void, Void, Void> {
    public BookingScheduleLoader(BookingCalendarFragment fragment, ArrayList arrayList) {
        this.fragment = fragment;
        this.scheduleList = arrayList;
    }

    /**
     * Source of the bounds, hours and helpers this task reads, and the holder of every list it
     * builds.
     */
    public final BookingCalendarFragment fragment;
    /**
     * Day maps from the caller. The padding step appends empty maps to this same list, not to a
     * copy.
     */
    public final ArrayList scheduleList;

    /** Builds the hour rows, day columns and slot states for the schedule adapter. */
    @Override
    public Void doInBackground(Void... voids) {
        ChangeDateAvailableModel changeDateAvailableModel;
        ArrayList arrayList = this.scheduleList;
        if (arrayList != null) {
            if (arrayList.size() > 0) {
                // This is read before padding because the padded days added below have no "date"
                // entry. An empty list leaves pendingDate unchanged.
                BookingCalendarFragment.pendingDate = (String) ((HashMap) arrayList.get(arrayList.size() - 1)).get("date");
            }
            // Pad the list with empty days so it fills whole weeks
            int remainder = this.fragment.maxBookingDay.intValue() % 7;
            // For example, a maxBookingDay of 30 leaves remainder 2, so 5 empty maps are appended
            // for 35 days, while 28 adds none. The count depends on maxBookingDay, not on the
            // list's size.
            int paddingDays = remainder > 0 ? 7 - remainder : 0;
            if (paddingDays > 0) {
                for (int i = 0; i < paddingDays; i++) {
                    arrayList.add(arrayList.size(), new HashMap());
                }
            }
            // These are fresh lists on each run. The adapter receives them only in onPostExecute.
            this.fragment.slotTimes = new ArrayList<>();
            this.fragment.scheduleDays = new ArrayList<>();
            this.fragment.dayBookings = new ArrayList<>();
            ArrayList arrayList2 = (ArrayList) arrayList.clone();
            // previousSelectedIndex first collects the earliest booked slot time, with -1 meaning
            // none found yet, and scrollOffset collects the latest. scrollOffset is not reset, so
            // it starts from the fragment's current value.
            this.fragment.previousSelectedIndex = -1;
            Iterator it = arrayList2.iterator();
            while (it.hasNext()) {
                HashMap hashMap = (HashMap) ((HashMap) it.next()).get("slots");
                if (hashMap != null && !hashMap.isEmpty()) {
                    for (String slotKey : (Set<String>) hashMap.keySet()) {
                        // Slot keys are HHmm times written as plain numbers, such as "930" for
                        // 09:30. A key that is not numeric throws NumberFormatException.
                        if (this.fragment.previousSelectedIndex < 0 || Integer.parseInt(slotKey) < this.fragment.previousSelectedIndex) {
                            this.fragment.previousSelectedIndex = Integer.parseInt(slotKey);
                        }
                        if (Integer.parseInt(slotKey) > this.fragment.scrollOffset) {
                            this.fragment.scrollOffset = Integer.parseInt(slotKey);
                        }
                    }
                }
            }
            // lastRowStart ends as the later of the latest booked slot and the last start before
            // the week's latest close.
            int lastRowStart = this.fragment.scrollOffset;
            ChangeDateAvailableModel changeDateAvailableModel2 = this.fragment.dateAvailability;
            WeekdayResultModel weekdays = changeDateAvailableModel2 == null ? null : changeDateAvailableModel2.getWeekdays();
            if (weekdays != null) {
                // Slots 0 to 6 hold Monday to Sunday. A null day model, or a null close time,
                // throws NullPointerException when it is read.
                Integer[] numArr = new Integer[7];
                numArr[0] = weekdays.getMonday().getCloseTime();
                numArr[1] = weekdays.getTuesday().getCloseTime();
                numArr[2] = weekdays.getWednesday().getCloseTime();
                numArr[3] = weekdays.getThursday().getCloseTime();
                numArr[4] = weekdays.getFriday().getCloseTime();
                numArr[5] = weekdays.getSaturday().getCloseTime();
                numArr[6] = weekdays.getSunday().getCloseTime();
                // Latest closing time of the week
                Integer latestClose = Integer.valueOf(numArr[0].intValue());
                int lastIndex = ArraysKt.getLastIndex(numArr);
                // Keeps a running maximum over indices 1 to 6, starting from Monday's value.
                if (1 <= lastIndex) {
                    int index = 1;
                    while (true) {
                        int nextIndex = index + 1;
                        Integer closeTime = Integer.valueOf(numArr[index].intValue());
                        if (latestClose.compareTo(closeTime) < 0) {
                            latestClose = closeTime;
                        }
                        if (index == lastIndex) {
                            break;
                        }
                        index = nextIndex;
                    }
                }
                if (latestClose == null) {
                    changeDateAvailableModel = changeDateAvailableModel2;
                    latestClose = 0;
                } else {
                    changeDateAvailableModel = changeDateAvailableModel2;
                }
                int latestCloseTime = latestClose.intValue();
                // The last slot starts 30 minutes before closing (HHmm arithmetic)
                if (latestCloseTime > lastRowStart) {
                    // A close on the hour borrows an hour: 2000 - 70 = 1930, while 1930 - 30 =
                    // 1900. The test uses the raw close time, so a booking at 1930 with a close of
                    // 2000 still ends at 1930.
                    lastRowStart = latestCloseTime % 100 == 0 ? latestCloseTime - 70 : latestCloseTime - 30;
                }
            } else {
                changeDateAvailableModel = changeDateAvailableModel2;
            }
            // scrollOffset now holds the last row time, which becomes the grid's end below.
            this.fragment.scrollOffset = lastRowStart;
            int firstRowStart = this.fragment.previousSelectedIndex;
            WeekdayResultModel weekdays2 = changeDateAvailableModel == null ? null : changeDateAvailableModel.getWeekdays();
            if (weekdays2 != null) {
                Integer[] numArr2 = new Integer[7];
                numArr2[0] = weekdays2.getMonday().getOpenTime();
                numArr2[1] = weekdays2.getTuesday().getOpenTime();
                numArr2[2] = weekdays2.getWednesday().getOpenTime();
                numArr2[3] = weekdays2.getThursday().getOpenTime();
                numArr2[4] = weekdays2.getFriday().getOpenTime();
                numArr2[5] = weekdays2.getSaturday().getOpenTime();
                numArr2[6] = weekdays2.getSunday().getOpenTime();
                // Earliest opening time of the week
                Integer earliestOpen = Integer.valueOf(numArr2[0].intValue());
                int lastIndex2 = ArraysKt.getLastIndex(numArr2);
                if (1 <= lastIndex2) {
                    int index = 1;
                    while (true) {
                        int nextIndex = index + 1;
                        Integer openTime = Integer.valueOf(numArr2[index].intValue());
                        // Keeps a running minimum, the mirror of the close-time loop.
                        if (earliestOpen.compareTo(openTime) > 0) {
                            earliestOpen = openTime;
                        }
                        if (index == lastIndex2) {
                            break;
                        }
                        index = nextIndex;
                    }
                }
                if (earliestOpen == null) {
                    earliestOpen = 0;
                }
                int earliestOpenTime = earliestOpen.intValue();
                // The first row is the earlier of the earliest booked slot and the week's earliest
                // opening. A negative firstRowStart means no slot was booked.
                if (firstRowStart < 0 || earliestOpenTime <= firstRowStart) {
                    firstRowStart = earliestOpenTime;
                }
            }
            // For example, a first booking at 1000 with an earliest open of 900 gives 900, and a
            // booking at 830 keeps 830. No bookings gives 900. Without weekday hours the booked
            // time, or -1, stays.
            this.fragment.previousSelectedIndex = firstRowStart;
            this.fragment.slotTimes = new ArrayList<>();
            Calendar calendar = Calendar.getInstance();
            String formatCalendar = DateHelper.formatCalendar(calendar, "yyyy-MM-dd");
            // %04d pads a bound to four digits, so 900 becomes "0900". Today's date is added only
            // so the time can be parsed and stepped.
            Calendar parseCalendar = DateHelper.parseCalendar(formatCalendar + " " + String.format("%04d", new Object[]{Integer.valueOf(this.fragment.previousSelectedIndex)}), "yyyy-MM-dd HHmm");
            Calendar parseCalendar2 = DateHelper.parseCalendar(DateHelper.formatCalendar(calendar, "yyyy-MM-dd") + " " + String.format("%04d", new Object[]{Integer.valueOf(this.fragment.scrollOffset)}), "yyyy-MM-dd HHmm");
            // Rows step by 30 minutes while before the last time, and then the last time itself is
            // appended. So 0900 to 1030 gives 0900, 0930, 1000, 1030, while 0915 to 1030 gives
            // 0915, 0945, 1015, 1030. Equal bounds give a single row.
            while (parseCalendar != null && parseCalendar.before(parseCalendar2)) {
                this.fragment.slotTimes.add(DateHelper.formatCalendar(parseCalendar, "HHmm"));
                parseCalendar.add(Calendar.MINUTE, 30);
            }
            this.fragment.slotTimes.add(DateHelper.formatCalendar(parseCalendar2, "HHmm"));
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                HashMap day = (HashMap) it2.next();
                if (day.get("date") == null) {
                    // Padding day: next calendar day with every slot closed
                    Calendar parseCalendar3 = DateHelper.parseCalendar(this.fragment.lastSelectedDate, "yyyy-MM-dd");
                    if (parseCalendar3 != null) {
                        // add rolls over month and year ends.
                        parseCalendar3.add(Calendar.DAY_OF_YEAR, 1);
                    }
                    this.fragment.lastSelectedDate = DateHelper.formatCalendar(parseCalendar3, "yyyy-MM-dd");
                    DayEnd dayEnd = new DayEnd();
                    dayEnd.setEndOfDay(parseCalendar3);
                    this.fragment.scheduleDays.add(dayEnd);
                    ArrayList<Booking> closedDay = new ArrayList<>();
                    // One CLOSE cell per row keeps this column as long as slotTimes.
                    for (int i = 0; i < this.fragment.slotTimes.size(); i++) {
                        Booking booking = new Booking();
                        booking.status = Booking.Status2.CLOSE;
                        closedDay.add(booking);
                    }
                    this.fragment.dayBookings.add(closedDay);
                } else {
                    // Joins the date, with slashes instead of dashes, to the time that formatTime
                    // gives for 1930. The result is the reference calendar for every isPastSlot
                    // call on this day.
                    Calendar parseCalendar4 = DateHelper.parseCalendar(CommonUtils.newBuilderWithTwoStrings(day.get("date").toString().replace("-", "/"), " ").append(this.fragment.formatTime("1930")).toString(), "yyyy/MM/dd HH:mm");
                    String date = (String) day.get("date");
                    this.fragment.lastSelectedDate = date;
                    // Only the first real day sets pendingTime. That date also becomes the static
                    // currentCalendar and is posted to monthLiveData, which postValue delivers on
                    // the main thread.
                    if (this.fragment.pendingTime == null) {
                        this.fragment.pendingTime = date;
                        Calendar parseCalendar5 = DateHelper.parseCalendar(date, "yyyy-MM-dd");
                        BookingCalendarFragment.currentCalendar = parseCalendar5;
                        if (parseCalendar5 != null) {
                            this.fragment.monthLiveData.postValue(parseCalendar5);
                        }
                    }
                    Calendar parseCalendar6 = DateHelper.parseCalendar(this.fragment.lastSelectedDate, "yyyy-MM-dd");
                    DayEnd dayEnd2 = new DayEnd();
                    dayEnd2.setEndOfDay(parseCalendar6);
                    this.fragment.scheduleDays.add(dayEnd2);
                    // Only a day whose slots value is a map gets a list of cells.
                    if (day.get("slots") instanceof HashMap) {
                        HashMap slots = (HashMap) day.get("slots");
                        // The set orders and matches keys with compareHours, so contains finds any
                        // key that compares equal under it.
                        TreeSet<String> treeSet = new TreeSet<String>(BookingCalendarFragment::compareHours);
                        if (slots != null) {
                            treeSet.addAll(slots.keySet());
                        }
                        ArrayList<Booking> daySlots = new ArrayList<>();
                        Iterator it3 = this.fragment.slotTimes.iterator();
                        while (it3.hasNext()) {
                            String slotTime = (String) it3.next();
                            // Row times such as "0930" become "930" so they match the slot keys.
                            String slotKey = String.valueOf(Integer.parseInt(slotTime));
                            Booking booking2 = new Booking();
                            if (treeSet.contains(slotKey)) {
                                if (slots != null) {
                                    // A Boolean marks a slot with no booking: true gives CLOSE and
                                    // false gives OPEN, with no record.
                                    if (slots.get(slotKey) instanceof Boolean) {
                                        booking2.status = ((Boolean) slots.get(slotKey)).booleanValue() ? Booking.Status2.CLOSE : Booking.Status2.OPEN;
                                        booking2.record = null;
                                    } else if (slots.get(slotKey) instanceof HashMap) {
                                        HashMap slotBooking = (HashMap) slots.get(slotKey);
                                        // A statusBooking equal to REQUESTED's name gives
                                        // REQUESTED, or REQUESTED_PAST if isPastSlot says so. Any
                                        // other value, including none, gives CONFIRMED or
                                        // CONFIRMED_PAST.
                                        if (TextUtils.equals((String) slotBooking.get("statusBooking"), Booking.Status2.REQUESTED.toString())) {
                                            if (this.fragment.isPastSlot(parseCalendar4, this.fragment.lastSelectedDate, slotTime)) {
                                                booking2.status = Booking.Status2.REQUESTED_PAST;
                                            } else {
                                                booking2.status = Booking.Status2.REQUESTED;
                                            }
                                        } else if (this.fragment.isPastSlot(parseCalendar4, this.fragment.lastSelectedDate, slotTime)) {
                                            booking2.status = Booking.Status2.CONFIRMED_PAST;
                                        } else {
                                            booking2.status = Booking.Status2.CONFIRMED;
                                        }
                                        // The record carries the booking's index, slot count,
                                        // avatar, booking id and status for the cell. The avatar
                                        // is set only when it is an Image.
                                        SerializableRecord serializableRecord = new SerializableRecord();
                                        serializableRecord.first = (Integer) slotBooking.get("index");
                                        serializableRecord.second = (Integer) slotBooking.get("numberSlot");
                                        String userId = (String) slotBooking.get("userId");
                                        if (slotBooking.get("avatar") instanceof Image) {
                                            serializableRecord.item = (Image) slotBooking.get("avatar");
                                        }
                                        serializableRecord.label = (String) slotBooking.get("bookingId");
                                        serializableRecord.note = (String) slotBooking.get("status");
                                        booking2.record = serializableRecord;
                                    }
                                    // A key that is present adds a cell even when its value is
                                    // neither Boolean nor map, and no status is set here in that
                                    // case.
                                    daySlots.add(booking2);
                                }
                            } else if (this.fragment.isPastSlot(parseCalendar4, this.fragment.lastSelectedDate, slotTime)) {
                                booking2.status = Booking.Status2.PAST;
                                daySlots.add(booking2);
                            } else {
                                booking2.status = Booking.Status2.CLOSE;
                                daySlots.add(booking2);
                            }
                        }
                        this.fragment.dayBookings.add(daySlots);
                    }
                }
            }
            return null;
        }
        // With a null list nothing is built, and onPostExecute shows whatever lists the fragment
        // already holds.
        return null;
    }

    @Override
    public void onPostExecute(Void voids) {
        super.onPostExecute(voids);
        // The update is skipped once the fragment has no activity. Otherwise the rows, columns and
        // cells go to the adapter before the panel is reset and refreshed.
        if (this.fragment.getActivity() != null) {
            ScheduleAdapter scheduleAdapter = this.fragment.scheduleAdapter;
            scheduleAdapter.setHourInfoList(this.fragment.slotTimes);
            ScheduleAdapter scheduleAdapter2 = this.fragment.scheduleAdapter;
            scheduleAdapter2.setDateInfoList(this.fragment.scheduleDays);
            scheduleAdapter2.setOrdersList(this.fragment.dayBookings);
            this.fragment.schedulePanel.reset();
            this.fragment.schedulePanel.refresh();
            ViewUtils.setVisible(this.fragment.rootView, false);
            // This replaces the first day's calendar that doInBackground stored with the current
            // time.
            BookingCalendarFragment.currentCalendar = Calendar.getInstance();
        }
    }
}
