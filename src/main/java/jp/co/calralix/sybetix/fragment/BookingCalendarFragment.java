/*
 * Lets the user pick a date and time to book with the ixtetia user passed in the arguments, in one
 * of two layouts chosen by selectDateTimeStyle. Style 0 is a month calendar with a bottom-sheet
 * grid of free times, fetched per date through a Parse cloud function. Style 1 is a scrollable
 * week schedule panel, filled after the ixtetia is loaded with its profile. Choosing a slot in
 * either layout stores it in selectedSlot and clicks Next; openBookingDetail then logs an
 * analytics event and starts BookingDetailActivity with request code 100. onResume routes the
 * current Parse user through handleUserState, which may redirect to MainActivity, to email or
 * phone verification, or to the detail screen. Availability fetches share one
 * CancellationTokenSource, which is cancelled before each new fetch and in onDestroy.
 */
package jp.co.calralix.sybetix.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import bolts.CancellationToken;
import bolts.CancellationTokenSource;
import bolts.Continuation;
import bolts.Task;
import com.squareup.timessquare.CalendarPickerView;
import com.trafi.anchorbottomsheetbehavior.AnchorBottomSheetBehavior;

import io.github.inflationx.calligraphy3.TypefaceUtils;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import jp.co.calralix.sybetix.SybetixApplication;
import jp.co.calralix.sybetix.activity.BookingDetailActivity;
import jp.co.calralix.sybetix.activity.MainActivity;
import jp.co.calralix.sybetix.activity.VerifyEmailActivity;
import jp.co.calralix.sybetix.adapter.AvailableTimeAdapter;
import jp.co.calralix.sybetix.customview.schedule.MyScrollablePanel;
import jp.co.calralix.sybetix.model.gson.ChangeDateAvailableModel;
import jp.co.calralix.sybetix.model.gson.RecommendPromotion;
import jp.co.calralix.sybetix.view.login_screen.NewLoginActivity;
import jp.sybetix.app.android.R;

import app.util.BindingAdapters;
import calendar.widget.model.CalendarCell;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import app.util.CommonUtils;

import app.core.livedata.SingleEventLiveData;
import app.ui.booking.BaseFragment;
import app.ui.booking.BookingCalendarCallback;
import app.ui.booking.BookingCalendarCallback2;
import app.ui.booking.BookingCalendarCallback3;
import app.ui.booking.BookingScheduleLoader;
import app.ui.booking.CalendarCallback;
import app.booking.data.ResourceLists;
import app.booking.data.MenuHistoryEntry;
import app.booking.data.AnalyticsEvent;
import app.booking.data.AccountType;
import app.booking.data.ApiFunction;
import app.booking.data.RecordStatus;
import app.booking.data.SerializableTwoStrings;
import app.booking.data.CloudApi;
import app.booking.DayEnd;
import app.booking.Booking;
import app.parse.model.Profile;
import app.sort.IdComparator;
import app.util2.AnalyticsTracker;
import app.util2.RemoteConfigManager;
import app.util2.ViewUtils;
import app.util2.AppUtils;
import app.util2.StyledTypefaceSpan;
import app.util2.DateHelper;
import app.forceupdate.phone.PhoneVerifyBottomSheet;
import p.a.b.a.viewmodel.work.BookingReminderViewModel;
import app.schedule.holder.ScheduleAdapter;
import app.touch.scroll.panel.BookingScheduleType;
import app.di.AppComponent;
import com.parse.ParseCloud;

/**
 * Arguments are read in onCreate, and the views are bound and laid out for the chosen style in
 * onCreateView and onViewCreated; the later steps rely on what those set up.
 */
public class BookingCalendarFragment extends BaseFragment {
  public static final String TAG = BookingCalendarFragment.class.getSimpleName();

  /**
   * ButterKnife fills these in onCreateView, so they are null before the view exists and must not
   * be touched from onCreate.
   */
  @BindView(R.id.calendar_view) public CalendarPickerView mCalendarView;
  @BindView(R.id.tv_time) public AppCompatTextView mTvTime;
  @BindView(R.id.recycler_view) public RecyclerView mRecyclerView;
  @BindView(R.id.tv_next) public AppCompatTextView mTvNext;
  @BindView(R.id.progressBar) public FrameLayout mFlProgressBar;
  @BindView(R.id.cover_screen_bg) public View mCoverView;
  @BindView(R.id.tv_no_available_time) public AppCompatTextView mTvNoAvailableTime;
  @BindView(R.id.rl_available_time) public FrameLayout mRlAvailableTime;
  @BindView(R.id.tv_max_booking_day) public AppCompatTextView mTvMaxBookingDay;

  @BindView(R.id.panelView) public MyScrollablePanel schedulePanel;
  @BindView(R.id.schedule_layout) public RelativeLayout scheduleLayout;
  @BindView(R.id.tv_per_week) public AppCompatTextView tvPrevWeek;
  @BindView(R.id.tv_next_week) public AppCompatTextView tvNextWeek;
  @BindView(R.id.img_prev_week) public AppCompatImageView imgPrevWeek;
  @BindView(R.id.img_next_week) public AppCompatImageView imgNextWeek;
  @BindView(R.id.tv_month) public AppCompatTextView tvMonth;

  /**
   * Its object id goes into the cloud calls, the user query and handleUserState, so it must be
   * non-null before any of them run; onUserFetched replaces it with the fetched user.
   */
  public ParseUser ixtetia;
  /**
   * Gates both branches of handleUserState; nothing in this class sets it to true, and it is
   * cleared after openBookingDetail runs.
   */
  public boolean fromBooking = false;
  public String menuNormalObjectId;
  public boolean isRequestBooking;
  public Date selectedDate;
  public boolean dateSelected = false;
  public ChangeDateAvailableModel dateAvailability;
  /**
   * Replaced, not mutated, when a fetch finishes; slotClickListener indexes into it with the
   * tapped view's tag, so it must stay in step with the adapter's items.
   */
  public ArrayList<SerializableTwoStrings> availableSlots = new ArrayList<>();
  public AvailableTimeAdapter timeAdapter;
  /**
   * value1 holds the slot time as stored in the fetched slot map keys and value2 the yyyy-MM-dd
   * date; it is sent to BookingDetailActivity as extra_available_time.
   */
  public SerializableTwoStrings selectedSlot;
  /**
   * Copied from dateAvailability in onCreateView and later passed to
   * CloudApi.getAvailableTimesByDay.
   */
  public Number maxBookingDay = 0;
  public ArrayList<String> slotTimes = new ArrayList<>();
  public int previousSelectedIndex = 0;
  public int scrollOffset = 0;
  /**
   * Local midnight of the current day with the current milliseconds left in place;
   * dateSelectedListener measures picks against it.
   */
  public Date todayStart;
  /**
   * Maps a yyyy-MM-dd date to its sorted free slots; it is rebuilt from scratch on every
   * successful fetch, so dates missing from a response disappear.
   */
  public HashMap<String, ArrayList<SerializableTwoStrings>> availableSlotsByDate;
  public static String pendingDate;
  public String pendingTime;
  public Profile ixtetiaProfile;
  public String lastSelectedDate;
  public String markIconUrl;
  public ScheduleAdapter scheduleAdapter;
  /**
   * 0 selects the calendar layout and 1 the schedule panel; onCreateView shows or hides views by
   * this value and the load paths branch on it.
   */
  public int selectDateTimeStyle;
  public BookingReminderViewModel bookingService;
  /**
   * One entry per schedule column; week navigation and onScheduleSnapped read the calendar of the
   * entry at a column index.
   */
  public List<DayEnd> scheduleDays = new ArrayList<>();
  public List<List<Booking>> dayBookings = new ArrayList<>();
  public View rootView;
  /**
   * Static, so it is shared by every instance of this fragment; it holds the calendar of the
   * column last scrolled or snapped to.
   */
  public static Calendar currentCalendar;
  /**
   * Only the newest source's token is live; cancelling the old one before a new fetch keeps a late
   * response for an earlier date from being applied.
   */
  public CancellationTokenSource cancellationSource;
  public ArrayList<MenuHistoryEntry> menuBookings;
  /**
   * Set in onViewCreated, which throws if the sheet has no AnchorBottomSheetBehavior, so it is
   * non-null afterwards.
   */
  public AnchorBottomSheetBehavior bottomSheetBehavior;

  /**
   * Posted by week navigation and snapping; the observer in onCreateView turns each posted
   * calendar into the month label.
   */
  public final SingleEventLiveData<Calendar> monthLiveData = new SingleEventLiveData<>();

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The view model comes from the app component's factory; the lifecycle observer calls it to
    // switch the reminder on and off.
    bookingService = ((AppComponent) AppComponent.getInstance()).bookingReminderViewModelFactory()
        .create(BookingReminderViewModel.class);
    // These keys must match what the starting screen wrote; openBookingDetail forwards several of
    // them under the same keys.
    if (getArguments() != null) {
      ixtetia = (ParseUser) getArguments().getParcelable("extra_parse_user");
      menuBookings = (ArrayList<MenuHistoryEntry>) getArguments().getSerializable(
          "extra_list_request_menu");
      menuNormalObjectId = getArguments().getString("extra_menu_normal_object_id");
      isRequestBooking = getArguments().getBoolean("extra_is_request_booking");
      dateAvailability =
          (ChangeDateAvailableModel) getArguments().getSerializable("extra_date_available");
      markIconUrl = getArguments().getString("EXTRA_MARK_ICON_URL");
    }
    selectDateTimeStyle =
        Objects.requireNonNull(RemoteConfigManager.getInstance().getRemoteConfig().getLong(
            "select_date_time_style")).intValue();
    selectDateTimeStyle = 1;
    // Registered on the process lifecycle, not the fragment's, so it reacts to the whole app going
    // to the background; onDestroy removes it so the process owner stops holding this fragment.
    ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycleObserver);
  }

  /**
   * ON_PAUSE and ON_RESUME here come from ProcessLifecycleOwner, which reports the app as a whole.
   * The reminder is enabled only when the app's current activity is this fragment's main activity,
   * and disabled only while this fragment is resumed.
   */
  public final LifecycleObserver lifecycleObserver = new LifecycleObserver() {
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE) public void onAppPaused() {
      if (SybetixApplication.instance.currentActivity == getMainActivity()) {
        bookingService.enableReminder();
      }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME) public void onAppResumed() {
      if (isResumed()) {
        bookingService.disableReminder();
      }
    }
  };

  /**
   * The analytics bundle always carries ixtetia_id and type, which is standard for a request
   * booking and auto_confirmed otherwise; position and reference_page are added only when they are
   * non-null. The launch uses request code 100, which onActivityResult handles.
   */
  public final void openBookingDetail() {
    FragmentActivity activity = getActivity();
    String pageName;
    if (activity == null) {
      pageName = null;
    } else {
      pageName = BindingAdapters.getPageName(activity);
    }
    String referencePage = BindingAdapters.getReferencePage(this);
    AnalyticsTracker tracker = AnalyticsTracker.getInstance(getContext());
    String ixtetiaId = ixtetia.getObjectId();
    boolean requestBooking = isRequestBooking;
    Bundle bundle = CommonUtils.createStringBundle("ixtetia_id", ixtetiaId);
    if (pageName != null) {
      bundle.putString("position", pageName);
    }
    bundle.putString("type", requestBooking ? "standard" : "auto_confirmed");
    if (referencePage != null) {
      bundle.putString("reference_page", referencePage);
    }
    AnalyticsEvent event = AnalyticsEvent.ChoseTimeBooking;
    tracker.analytics.logEvent(event.toString(), bundle);
    Intent intent = new Intent(getContext(), BookingDetailActivity.class);
    intent.putExtra("extra_list_request_menu", menuBookings);
    intent.putExtra("extra_available_time", selectedSlot);
    intent.putExtra("extra_parse_user", ixtetia);
    intent.putExtra("extra_menu_normal_object_id", menuNormalObjectId);
    intent.putExtra("extra_is_request_booking", isRequestBooking);
    BindingAdapters.putTrackingSource(intent, BindingAdapters.getTrackingSource(getActivity()));
    // requireArguments throws IllegalStateException when the fragment has no arguments; a missing
    // key reads as 0.
    long latestChangeMoment = requireArguments().getLong("extra_latest_menu_change_moment");
    if (getActivity() != null) {
      // The recommended promotion is copied from the host activity's own intent, so it reaches the
      // detail screen only when the host was started with it.
      intent.putExtra("extra_recommend_promotion",
          (RecommendPromotion) getActivity().getIntent().getSerializableExtra("extra_recommend_promotion"));
    }
    if (getArguments() != null) {
      intent.putExtra("extra_firebase_type", getArguments().getString("extra_firebase_type"));
    }
    if (!TextUtils.isEmpty(markIconUrl)) {
      intent.putExtra("EXTRA_MARK_ICON_URL", markIconUrl);
    }
    intent.putExtra("extra_latest_menu_change_moment", latestChangeMoment);
    startActivityForResult(intent, 100);
  }

  /**
   * Parses both strings as integers and returns their difference, so only the sign is meaningful:
   * "0930" against "1000" gives 930 - 1000 = -70, meaning earlier. Non-numeric input throws
   * NumberFormatException.
   */
  public static int compareHours(String time1, String time2) {
    return Integer.parseInt(time1) - Integer.parseInt(time2);
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_booking_calendar, container, false);
    ButterKnife.bind(this, rootView);
    // Style 0 shows the calendar, the slot grid and the sheet, and style 1 the schedule panel; any
    // other value leaves all of them invisible. INVISIBLE keeps their layout space.
    mRecyclerView.setVisibility(selectDateTimeStyle == 0 ? View.VISIBLE : View.INVISIBLE);
    mCalendarView.setVisibility(selectDateTimeStyle == 0 ? View.VISIBLE : View.INVISIBLE);
    mRlAvailableTime.setVisibility(selectDateTimeStyle == 0 ? View.VISIBLE : View.INVISIBLE);
    schedulePanel.setVisibility(selectDateTimeStyle == 1 ? View.VISIBLE : View.INVISIBLE);
    scheduleLayout.setVisibility(selectDateTimeStyle == 1 ? View.VISIBLE : View.INVISIBLE);
    Calendar calendar = Calendar.getInstance();
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    todayStart = calendar.getTime();
    // dateAvailability comes from the arguments and must be non-null here, or this line throws.
    maxBookingDay = dateAvailability.getMaxBookingDay();
    int numberOfWeeks = maxBookingDay.intValue() / 7;
    // Four columns, vertical orientation (1 is RecyclerView.VERTICAL), not reversed.
    GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4, 1, false);
    mRecyclerView.setHasFixedSize(true);
    mRecyclerView.setLayoutManager(layoutManager);
    timeAdapter = new AvailableTimeAdapter(getContext(), availableSlots, layoutManager);
    timeAdapter.clickListener = slotClickListener;
    mRecyclerView.setAdapter(timeAdapter);
    // setupCalendar preselects the first available date and, in style 0, starts the fetch for it.
    setupCalendar();
    Typeface bold = Typeface.createFromAsset(requireContext().getAssets(), "fonts/Poppins-Bold.ttf");

    // With a maximum of 30 and a suffix S, every S in the info string becomes "30S", and the first
    // "30S" is bolded. The info string must contain S, otherwise indexOf returns -1 and setSpan
    // throws.
    String originalString = getResources().getString(R.string.max_booking_day_info);
    String fullMaxDayString = getResources().getString(R.string.max_booking_day);
    String titleStr = originalString.replace(fullMaxDayString,
        dateAvailability.getMaxBookingDay() + fullMaxDayString);
    String minBookingStr =
        String.valueOf(dateAvailability.getMaxBookingDay()) + fullMaxDayString;
    int startIndex = titleStr.indexOf(minBookingStr);
    SpannableString stringBuilder = new SpannableString(titleStr);
    StyledTypefaceSpan boldSpan =
        new StyledTypefaceSpan("", bold);
    stringBuilder.setSpan(boldSpan, startIndex, startIndex + minBookingStr.length(),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    mTvMaxBookingDay.setText(stringBuilder, TextView.BufferType.SPANNABLE);
    schedulePanel.setScrollablePanelType(BookingScheduleType.BOOKING_TYPE);
    // ParseUser.getCurrentUser() must be non-null here. The phone sheet cannot be dismissed, so
    // the user must finish it.
    if (isActivityBusy() && ParseUser.getCurrentUser().get("inputInvitationCode") != null) {
      PhoneVerifyBottomSheet sheet = new PhoneVerifyBottomSheet();
      sheet.setCancelable(false);
      sheet.show(getChildFragmentManager(), null);
    }
    // Bound to the view lifecycle, so label updates stop when the view is destroyed. English shows
    // the two-digit month and other locales append 月.
    monthLiveData.observe(getViewLifecycleOwner(), calendar1 -> {
      if (AppUtils.isEnglishLocale()) {
        tvMonth.setText(DateHelper.formatCalendar(calendar1, "MM"));
      } else {
        tvMonth.setText(DateHelper.formatCalendar(calendar1, "MM月"));
      }
    });
    return rootView;
  }

  /**
   * Cancelling stops a pending fetch's continuation from running against views that no longer
   * exist.
   */
  @Override public void onDestroy() {
    ProcessLifecycleOwner.get().getLifecycle().removeObserver(lifecycleObserver);
    if (cancellationSource != null) {
      cancellationSource.cancel();
    }
    super.onDestroy();
  }

  @Override public void onResume() {
    super.onResume();
    // Tracks the screen under the style A event even when style 1 is in use.
    AnalyticsTracker.getInstance(getActivity()).trackScreenTransitionWithTest("000015",AnalyticsEvent.SelectDateTimeStyleA.toString());
    ParseUser currentUser = ParseUser.getCurrentUser();
    // Without a signed-in user there is nothing to route, so the checks stop here.
    if (currentUser == null) return;
    if (currentUser.get("inputInvitationCode") != null) {
      handleUserState(currentUser);
    } else {
      ParseObject currentUserObject = ParseUser.getCurrentUser();
      // A user without inputInvitationCode is refreshed from the server first; the callback is
      // built with this fragment and the user.
      currentUserObject.fetchInBackground(new BookingCalendarCallback2(this, currentUser));
    }
  }

  /**
   * Does nothing on error. Otherwise it adopts the given user as ixtetia, reads its profile,
   * resets the selection and scroll state, and asks for times starting from today's yyyy-MM-dd
   * date with maxBookingDay, replying to a CalendarCallback built on this fragment.
   */
  public void onUserFetched(ParseUser userAfterFetch, ParseException exception) {
    if (exception == null) {
      ixtetia = userAfterFetch;
      ixtetiaProfile = (Profile) ixtetia.getParseObject("profile");
      int openTime = ixtetiaProfile.getInt("openTime");
      previousSelectedIndex = -1;
      scrollOffset = 0;
      List<String> startDateQuery = new ArrayList<>();
      startDateQuery.add(DateHelper.formatCalendar(Calendar.getInstance(), "yyyy-MM-dd"));
      CloudApi.getAvailableTimesByDay(ixtetia.getObjectId(), startDateQuery.get(0)
          , menuBookings, maxBookingDay, new CalendarCallback(this));
    }
  }

  /**
   * The model is stored whether or not an exception was passed. Style 1 reloads the ixtetia and
   * resets the Prev arrow for a schedule starting at its first column; style 0 rebuilds the
   * calendar, which also refetches times.
   */
  public void onDateAvailabilityLoaded(ChangeDateAvailableModel availability, ParseException exception) {
    dateAvailability = availability;
    if (selectDateTimeStyle == 1) {
      loadIxtetia();
      disablePrevWeek();
    } else {
      setupCalendar();
    }
  }

  /**
   * On success the loading view is shown and BookingScheduleLoader builds the schedule from the
   * raw booking list; errors go to showError.
   */
  public void onBookingsLoaded(ArrayList bookings, ParseException exception) {
    if (exception == null) {
      ViewUtils.showLoading(rootView, true);
      new BookingScheduleLoader(this, bookings).execute();
    } else {
      showError(exception);
    }
  }

  /**
   * The tapped view's tag must be an Integer index into availableSlots. When no date has been
   * tapped yet, the slot belongs to the preselected first date and a current-day attempt is
   * logged. Clicking Next programmatically lets one tap both choose and proceed.
   */
  public View.OnClickListener slotClickListener = v -> {
    if (!dateSelected) {
      AnalyticsTracker.getInstance(getContext()).logEvent(AnalyticsEvent.BookCurrentDayAttempt);
    }
    int i = (int) v.getTag();
    selectedSlot = availableSlots.get(i);
    mTvNext.setEnabled(true);
    mTvNext.callOnClick();
  };

  /**
   * A selected day gets the larger semi-bold style and an unselected day returns to the 13sp
   * regular style, so the calendar shows which day is picked.
   */
  public CalendarPickerView.OnCellSelectedListener cellDecorator = new CalendarPickerView.OnCellSelectedListener() {
    @Override public void onCellUnselected(TextView dayView) {
      dayView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
          getResources().getDimension(R.dimen.text_size_default_13sp));
      dayView.setTypeface(TypefaceUtils.load(requireContext().getAssets(),
          getResources().getString(R.string.font_regular)));
    }

    @Override public void onCellSelected(TextView dayView) {
      dayView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
          getResources().getDimension(R.dimen.text_size_15));
      dayView.setTypeface(TypefaceUtils.load(requireContext().getAssets(),
          getResources().getString(R.string.font_semi_bold)));
    }
  };

  /**
   * A pick at or before todayStart counts as the current day. Because todayStart keeps its
   * milliseconds, tomorrow at midnight is slightly less than 86,400,000 ms away, which truncates
   * to 0 days and is logged as a next-day attempt. Two days out converts to 1 and logs nothing.
   */
  public CalendarPickerView.OnDateSelectedListener dateSelectedListener = new CalendarPickerView.OnDateSelectedListener() {
    @Override public void onDateSelected(CalendarCell c, Date selected) {
      dateSelected = true;
      long diff = selected.getTime() - todayStart.getTime();
      if (diff <= 0) {
        AnalyticsTracker.getInstance(getContext()).logEvent(AnalyticsEvent.BookCurrentDayAttempt);
      } else {
        if (TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS) == 0) {
          AnalyticsTracker.getInstance(getContext()).logEvent(AnalyticsEvent.BookNextDayAttempt);
        }
      }
      selectedDate = selected;
      loadAvailableTimes(selected);
    }

    @Override public void onDateUnselected(CalendarCell c, Date selected) {

    }
  };

  /**
   * Hides the slot views, disables Next and shows the spinner, then replaces the cancellation
   * source. A request is sent only in style 0, so in style 1 the spinner stays as set here.
   */
  public final void loadAvailableTimes(Date date) {
    mFlProgressBar.setVisibility(View.VISIBLE);
    mRecyclerView.setVisibility(View.GONE);
    mTvNoAvailableTime.setVisibility(View.GONE);
    mTvTime.setVisibility(View.INVISIBLE);
    mTvNext.setEnabled(false);
    String selectedDate = DateHelper.formatDate(date, "yyyy-MM-dd");

    if (cancellationSource != null) {
      cancellationSource.cancel();
    }

    cancellationSource = new CancellationTokenSource();

    if (selectDateTimeStyle == 0) {
      String ixtetiaId = ixtetia.getObjectId();
      String startDate = selectedDate;
      ArrayList<MenuHistoryEntry> menuOptions = menuBookings;
      CancellationToken token2 = this.cancellationSource.getToken();
      // The continuation runs on the UI thread and only while token2 is not cancelled, because
      // Bolts skips it once its token is cancelled.
      Continuation continuation = task -> onAvailableTimesFetched(date, task);
      // The request carries the base parameters plus userId, the yyyy-MM-dd start date and the
      // menu bookings converted to maps.
      HashMap<String, Object> parameters = CloudApi.buildBaseParams();
      parameters.put("userId", ixtetiaId);
      parameters.put("startDate", startDate);
      parameters.put("menuBookings", AppUtils.toMenuOptionMaps(menuOptions));
      ParseCloud.callFunctionInBackground(ApiFunction.GetAvailableTimesByDay.toString(), parameters)
              .continueWith(continuation, Task.UI_THREAD_EXECUTOR, token2);
    }
  }

  public final void setupCalendar() {
    // The picker's upper bound is exclusive, so one day is added to keep the end date itself
    // selectable; a null end date throws in requireNonNull.
    Calendar nextYear = Calendar.getInstance();
    nextYear.setTime(Objects.requireNonNull(dateAvailability.getEndDate()));
    nextYear.add(Calendar.DAY_OF_MONTH, 1);
    selectedDate = dateAvailability.getStartDate();
    // With no start date the calendar is left uninitialised and no fetch starts.
    if (selectedDate == null) return;

    // Skip the leading days that are not available
    int index = 0;
    // Walks the not-available list in step with the date. Starting on the 1st with [1st, 2nd,
    // 5th], it matches the 1st and the 2nd, moves to the 3rd, then stops because the 5th differs.
    // This requires the list to be ascending from the start date and to match dates exactly, time
    // included.
    while (index < dateAvailability.getNotAvailableDays().size() && selectedDate.compareTo(
        dateAvailability.getNotAvailableDays().get(index)) == 0) {
      index++;
      Calendar calendar = Calendar.getInstance();
      calendar.setTime(selectedDate);
      calendar.add(Calendar.DATE, 1);
      selectedDate = calendar.getTime();
    }

    // Unlike the loop above, this filter compares by calendar day, so any not-available day is
    // blocked regardless of its time.
    mCalendarView.setDateSelectableFilter(date -> {
      for (Date disabledDay : dateAvailability.getNotAvailableDays()) {
        if (DateHelper.isSameDay(disabledDay, date)) {
          return false;
        }
      }
      return true;
    });
    mCalendarView.init(dateAvailability.getStartDate(), nextYear.getTime())
        .withSelectedDate(selectedDate);
    mCalendarView.setOnDateSelectedListener(dateSelectedListener);
    mCalendarView.setOnCellSelectedListener(cellDecorator);
    // Marks the not-available days so they look different from selectable ones.
    mCalendarView.highlightDates(dateAvailability.getNotAvailableDays());

    // The test background is always chosen
    if (Boolean.TRUE != null) {
      mCalendarView.setDayBackgroundResId(R.drawable.custom_calendar_bg_selector_test);
    } else {
      mCalendarView.setDayBackgroundResId(R.drawable.custom_calendar_bg_selector);
    }
    // Loads times for the preselected date so the grid is filled without a tap.
    loadAvailableTimes(selectedDate);
  }

  /**
   * Runs on the UI thread. The spinner is hidden on every outcome; an error is shown.
   */
  public Void onAvailableTimesFetched(Date selectedDate, Task task) {
    // Each result entry is a map with a "date" string and a "slots" map from time key to Boolean,
    // where true marks a taken slot. {"0900": false, "0930": true} keeps only 0900 for that date.
    mFlProgressBar.setVisibility(View.INVISIBLE);
    if (task.isCompleted() && task.getError() == null) {
      @SuppressWarnings("unchecked")
      ArrayList<Object> result = (ArrayList<Object>) task.getResult();
      HashMap<String, ArrayList<SerializableTwoStrings>> availableSlotsByDateTmp =
          new HashMap<>();
      if (result != null && !result.isEmpty()) {
        for (int i = 0; i < result.size(); i++) {
          @SuppressWarnings("unchecked")
          HashMap<String, Object> tmp = (HashMap<String, Object>) result.get(i);
          @SuppressWarnings("unchecked") HashMap<String, Boolean> slots =
              (HashMap<String, Boolean>) tmp.get("slots");
          String date = (String) tmp.get("date");

          // Dates with null or empty slot maps get no entry, so they later fall into the no-time
          // branch.
          if (slots != null && !slots.isEmpty()) {
            Iterator<String> iterator = slots.keySet().iterator();
            ArrayList<SerializableTwoStrings> strings = new ArrayList<>();
            String key;
            boolean value;
            while (iterator.hasNext()) {
              key = iterator.next();
              value = !slots.get(key);
              SerializableTwoStrings ss = new SerializableTwoStrings();
              ss.value1 = key;
              ss.value2 = date;

              if (value) {
                strings.add(ss);
              }
            }

            // The free slots are sorted with IdComparator before they are stored.
            Collections.sort(strings, new IdComparator());
            availableSlotsByDateTmp.put(date, strings);
          }
        }
      }
      availableSlotsByDate = availableSlotsByDateTmp;

      mTvTime.setVisibility(View.VISIBLE);
      String dateSelect = DateHelper.formatDate(selectedDate, "yyyy-MM-dd");
      // A missing date hides the grid as GONE and an empty list hides it as INVISIBLE; both show
      // the no-time message and keep Next disabled.
      if (availableSlotsByDate.get(dateSelect) != null) {
        availableSlots = availableSlotsByDate.get(dateSelect);
        if (availableSlots != null && !availableSlots.isEmpty()) {
          mTvNext.setEnabled(false);
          mTvNoAvailableTime.setVisibility(View.GONE);
          // Clearing the adapter's selection means no slot is highlighted until the user taps one;
          // Next stays off until then.
          timeAdapter.selectedPosition = -1;
          timeAdapter.items = availableSlots;
          timeAdapter.notifyDataSetChanged();
          // The first slot is kept as the default, and its date and time build the header text
          // below.
          selectedSlot = availableSlots.get(0);

          if (selectDateTimeStyle == 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            mRecyclerView.scrollToPosition(0);
          }

          try {
            // Parses value2 with the formatted value1 as yyyy-MM-dd HH:mm. English shows "EEEE
            // MMMM dd", other locales the weekday followed by "MM月 dd日".
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(
                selectedSlot.value2 + " " + AppUtils.formatTime(selectedSlot.value1));
            String dayTitle = DateHelper.formatDate(date, "EEEE");
            StringBuilder timeBuilder = new StringBuilder();
            if (AppUtils.isEnglishLocale()) {
              timeBuilder.append(DateHelper.formatDate(date, "EEEE MMMM dd"));
            } else {
              timeBuilder.append(dayTitle);
              timeBuilder.append(" ");
              timeBuilder.append(DateHelper.formatDate(date, "MM月 dd日"));
            }
            mTvTime.setText(timeBuilder);
          } catch (java.text.ParseException e) {
            Log.getStackTraceString(e);
          }
        } else {
          mTvTime.setText(getString(R.string.select_a_time));
          mRecyclerView.setVisibility(View.INVISIBLE);
          mTvNoAvailableTime.setVisibility(View.VISIBLE);
          mTvNext.setEnabled(false);
        }
      } else {
        mTvTime.setText(getString(R.string.select_a_time));
        mRecyclerView.setVisibility(View.GONE);
        mTvNoAvailableTime.setVisibility(View.VISIBLE);
        mTvNext.setEnabled(false);
      }
    } else {
      // A failed fetch resets the header to the select-a-time prompt and passes the task's error
      // to showError.
      mTvTime.setText(getString(R.string.select_a_time));
      mTvTime.setVisibility(View.VISIBLE);
      showError(task.getError());
    }

    // Continuation needs a return value, and nothing reads it.
    return null;
  }

  public final void loadIxtetia() {
    ViewUtils.showLoading(rootView, true);
    // With a null ixtetia no query is sent. "profile" is included so the profile arrives in the
    // same query.
    if (ixtetia != null) {
      // The result goes to a BookingCalendarCallback3 built on this fragment, cast to the untyped
      // GetCallback.
      ParseQuery<ParseUser> query = ParseUser.getQuery();
      query.include("profile");
      query.whereEqualTo("objectId", ixtetia.getObjectId());
      query.getFirstInBackground((com.parse.GetCallback) new BookingCalendarCallback3(this));
    }
  }

  /**
   * Moves back seven columns, clamped at 0: from column 10 it goes to 3, and from 4 to 0. At
   * column 0 nothing happens. Next is re-enabled because moving back leaves columns ahead.
   */
  @OnClick(R.id.tv_per_week) public void onClickPrevMonth() {
    int pos = schedulePanel.getFirstVisibleItemPosition();
    if (pos > 0) {
      pos = Math.max(pos - 7, 0);
      currentCalendar = scheduleDays.get(pos).calendar;
      enableNextWeek();
      monthLiveData.postValue(currentCalendar);
      schedulePanel.scrollToPosition(pos);
    }
  }

  @OnClick(R.id.tv_next_week) public void onClickNextMonth() {
    int pos = schedulePanel.getFirstVisibleItemPosition();
    // For example, with 30 columns, 10 goes to 17 and updates the month. 20 goes to 27, which is
    // at or past 23, so Next is disabled and the month is still updated. When pos + 7
    // reaches 30 nothing happens.
    pos = Math.min(pos + 7, schedulePanel.getColumnCount());
    if (pos < schedulePanel.getColumnCount()) {
      if (pos >= (schedulePanel.getColumnCount() - 7)) {
        disableNextWeek();
      }
      // pos is below the column count here, so scheduleDays must hold at least as many entries as
      // the panel has columns.
      currentCalendar = scheduleDays.get(pos).calendar;
      // Moving forward leaves columns behind, so Prev becomes usable.
      enablePrevWeek();
      monthLiveData.postValue(currentCalendar);
      schedulePanel.scrollToPosition(pos);
    }
  }

  /**
   * The disabled look is grey text with the gray arrow; setEnabled(false) also stops clicks on the
   * text.
   */
  public final void disableNextWeek() {
    tvNextWeek.setEnabled(false);
    tvNextWeek.setTextColor(getResources().getColor(R.color.pinkish_grey));
    imgNextWeek.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_more_gray));
  }

  public final void enableNextWeek() {
    tvNextWeek.setEnabled(true);
    tvNextWeek.setTextColor(getResources().getColor(R.color.black));
    imgNextWeek.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_right_black));
  }

  public final void disablePrevWeek() {
    tvPrevWeek.setEnabled(false);
    tvPrevWeek.setTextColor(getResources().getColor(R.color.pinkish_grey));
    // The gray icon shared with Next is turned 180 degrees to point the other way; enablePrevWeek
    // turns it back to 0 for the black left arrow.
    imgPrevWeek.setRotation(180f);
    imgPrevWeek.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_more_gray));
  }

  public final void enablePrevWeek() {
    tvPrevWeek.setEnabled(true);
    tvPrevWeek.setTextColor(getResources().getColor(R.color.black));
    imgPrevWeek.setRotation(0f);
    imgPrevWeek.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_left_black));
  }

  /**
   * With 30 columns, a snap to 0 disables Prev, a snap to 29 disables Next and any other column
   * enables both. pos must be a valid index into scheduleDays.
   */
  public void onScheduleSnapped(int pos) {
    if (pos == 0) {
      disablePrevWeek();
      enableNextWeek();
    } else if (pos == scheduleDays.size() - 1) {
      disableNextWeek();
      enablePrevWeek();
    } else {
      enablePrevWeek();
      enableNextWeek();
    }
    currentCalendar = scheduleDays.get(pos).calendar;
    monthLiveData.postValue(currentCalendar);
  }

  /**
   * Only freshUser is used; the second user and the error are ignored, and a null freshUser makes
   * handleUserState do nothing.
   */
  public void onUsersLoaded(ParseUser freshUser, ParseUser ixtetiaFresh, ParseException error) {
    handleUserState(freshUser);
  }

  public final void handleUserState(ParseUser user) {
    // A ixtetia-role user other than this ixtetia, arriving from a booking flow, gets a fresh
    // MainActivity with no transition animation.
    if (user != null && AppUtils.getUserRole(user) == AccountType.Ixtetia &&
        !TextUtils.equals(user.getObjectId(), ixtetia.getObjectId()) && fromBooking) {
      Intent intent = new Intent(getMainActivity(), MainActivity.class);
      intent.putExtra("EXTRA_REGISTER_FROM_BOOKING", true);
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
      getMainActivity().startActivity(intent);
      getMainActivity().overridePendingTransition(0, 0);
      getMainActivity().finish();
    } else if (user != null && AppUtils.getUserRole(user) == AccountType.Customer
        && fromBooking && !TextUtils.isEmpty(user.getEmail())) {
      if (!user.getBoolean("emailVerified")) {
        VerifyEmailActivity.start(requireContext());
      } else if (isActivityBusy() &&
          user.get("inputInvitationCode")
              != null && !TextUtils.equals(user.getString("status"), RecordStatus.PENDING.toString())){
        PhoneVerifyBottomSheet sheet = new PhoneVerifyBottomSheet();
        sheet.setCancelable(false);
        sheet.show(getChildFragmentManager(), null);
      } else if (!TextUtils.equals(user.getString("status"), RecordStatus.PENDING.toString())) {
        openBookingDetail();
        // Clearing the flag keeps the next onResume from opening the detail screen again.
        fromBooking = false;
      }
    }
  }

  /**
   * Dashes in the date become slashes and the time "0930" becomes "09:30" before parsing as
   * yyyy/MM/dd HH:mm. The result is true only when the parse succeeds and the slot is before
   * today; a null today gives false.
   */
  public final boolean isPastSlot(Calendar today, String date, String time) {
    if (today == null) return false;
    Calendar slotCalendar = DateHelper.parseCalendar(date.replace("-", "/")
        + " " + formatTime(time), "yyyy/MM/dd HH:mm");
    return slotCalendar != null && slotCalendar.before(today);
  }

  /**
   * Needs at least four characters: "0930" becomes "09:30", characters after the fourth are
   * dropped, and a shorter string throws StringIndexOutOfBoundsException.
   */
  public final String formatTime(String time) {
    return CommonUtils.concatThreeStrings(time.substring(0, 2), ":", time.substring(2,
        4));
  }

  /**
   * Request 100 is the detail screen started by openBookingDetail. On success the not-available
   * dates are fetched again through a BookingCalendarCallback. On cancel with data, that data is
   * passed up and the host finishes; on cancel without data the screen stays.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 100) {
      if (resultCode == Activity.RESULT_OK) {
        CloudApi.getDateNotAvailableTime(ixtetia.getObjectId(),
            menuBookings, new BookingCalendarCallback(this));
      } else if (resultCode == Activity.RESULT_CANCELED) {
        if (data == null) return;
        requireActivity().setResult(Activity.RESULT_CANCELED, data);
        requireActivity().finish();
      }
    } else if (requestCode == 1010 && resultCode == Activity.RESULT_CANCELED) {
      // Only a cancelled 1010 result that reports an existing phone leads to the login screen.
      // CLEAR_TOP with SINGLE_TOP reuses a login screen already in the task and removes the
      // screens above it.
      if (data == null || !data.getBooleanExtra("extra_phone_exist", false)) return;
      dismissLoading();
      Intent intent = new Intent(requireActivity(), NewLoginActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
      startActivity(intent);
    }
  }

  /**
   * Adapts onSlotChosen to SlotSelectListener; onViewCreated hands it to the schedule adapter.
   */
  public SlotSelectListener slotListener = this::onSlotChosen;

  /**
   * Uses the same field order as the calendar path, value1 for the time and value2 for the date,
   * so BookingDetailActivity receives one shape from both layouts.
   */
  public void onSlotChosen(String date, String time) {
    selectedSlot = new SerializableTwoStrings();
    selectedSlot.value2 = date;
    selectedSlot.value1 = time;
    mTvNext.setEnabled(true);
    mTvNext.callOnClick();
  }

  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    View bottomSheet = mRlAvailableTime;
    ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();

    // The sheet must be a direct child of a CoordinatorLayout with an AnchorBottomSheetBehavior;
    // otherwise the view fails at creation instead of at the first toggle.
    if (layoutParams instanceof CoordinatorLayout.LayoutParams) {
      CoordinatorLayout.Behavior behavior =
          ((CoordinatorLayout.LayoutParams) layoutParams).getBehavior();
      if (behavior instanceof AnchorBottomSheetBehavior) {
        bottomSheetBehavior = ((AnchorBottomSheetBehavior) behavior);
        // The library's disable-expanded flag: the sheet expands to the top, not to its content's height.
        bottomSheetBehavior.setFitToContents(false);
      } else {
        throw new IllegalArgumentException("The view is not associated with AnchorBottomSheetBehavior");
      }
    } else {
      throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
    }
    // The callback's methods are empty, so it does nothing.
    BottomSheetBehavior.BottomSheetCallback callback =
        new BottomSheetBehavior.BottomSheetCallback() {
          @Override public void onStateChanged(@NonNull View sheet, int newState) {}
          @Override public void onSlide(@NonNull View sheet, float slideOffset) {}
        };
    bottomSheetBehavior.addBottomSheetCallback(callback);

    if (selectDateTimeStyle == 1) {
      // The adapter is created once per fragment instance and reused when the view is recreated.
      // Each item is an eighth of the screen width, so 1080 px gives 135 px.
      if (scheduleAdapter == null) {
        int itemWidth = ResourceLists.screenWidth / 8;
        scheduleAdapter = new ScheduleAdapter(getMainActivity(), itemWidth, slotListener);
      }
      schedulePanel.setupPanelAdapter(scheduleAdapter);
      schedulePanel.setSnapListener(this::onScheduleSnapped);
      loadIxtetia();
      // The schedule opens at its first column, so there is no earlier week to go to.
      disablePrevWeek();
    }
  }

  @OnClick(R.id.img_show_hide) public void onShowHideAvailableDateTime() {
    // Flips the cover between INVISIBLE and VISIBLE; a GONE cover becomes INVISIBLE. The cover is
    // flipped separately from the sheet's state.
    mCoverView.setVisibility(mCoverView.getVisibility() == View.INVISIBLE ? View.VISIBLE : View.INVISIBLE);
    AnchorBottomSheetBehavior behavior = bottomSheetBehavior;
    // Toggle the sheet between the collapsed (4) and expanded (3) states
    int newState;
    // Any state other than collapsed, such as anchored or dragging, goes to collapsed.
    if (behavior.getState() == 4) {
      newState = 3;
    } else {
      newState = 4;
    }
    behavior.setState(newState);
  }

  /**
   * One callback taking the chosen date and time strings; slotListener implements it by forwarding
   * to onSlotChosen.
   */
  public interface SlotSelectListener {
    void onSlotSelected(String date, String time);
  }
}
