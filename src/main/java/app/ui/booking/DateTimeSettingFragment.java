/*
 * Lets the user pick two direct-booking settings, stored under the config keys maxBookingDay and
 * minCanBookingHour, from option lists read out of Parse config. onBindingCreated starts two
 * loads. In the first, onConfigLoaded fills the option lists and onDayTimeStateChanged builds
 * matching display labels. In the second, loadPages feeds onAcceptStateChanged, which picks the
 * click listeners. The flags lockStateLoaded and optionsReady gate loadSavedOptionsWhenReady,
 * which shows the saved values. A tap opens a picker sheet over a label list, and the picked index
 * is saved through updateConfig; the label changes only after a successful save.
 */
package app.ui.booking;

import android.os.Bundle;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBinding;

import com.parse.ParseConfig;
import com.parse.ParseException;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.data.model.BindingFragment;
import app.data.model.Resource;
import app.ui.binding2.SettingDateTimeBinding;
import app.ui.picker.DatePickerSheet;
import app.ui.picker.NumberPickerSheet;
import app.ui.picker.TimePickerSheet;
import app.viewmodel.ConfigViewModel;
import app.soldadex.coroutines.GetSoldaDexStatus;

import app.util.BindingAdapters;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import jp.co.calralix.sybetix.model.gson.ConfigOptions;
import jp.co.calralix.sybetix.view.setting_direct_booking.SettingSoldaDexViewModel;
import jp.sybetix.app.android.R;

import org.json.JSONArray;

/**
 * Fragment setting date and time check for direct booking
 */
public final class DateTimeSettingFragment extends BindingFragment implements View.OnClickListener {

    /**
     * Null until the status load succeeds; when it is FALSE, the 0.5-hour option is removed before
     * the labels are built.
     */
    public Boolean acceptFlag;
    // Saved options are requested once both the lock state and the option lists are settled.
    private boolean lockStateLoaded;
    /**
     * Set on success and on error alike, so a failed option load still lets the gate open.
     */
    private boolean optionsReady;
    /**
     * Parallel to hourLabels: index i of one matches index i of the other, and picker indices map
     * back through this list.
     */
    public final ArrayList<Double> minHourOptions = new ArrayList();
    /**
     * Parallel to dayLabels in the same way; onDayPicked turns a picker index into a day through
     * this list.
     */
    public final ArrayList<Integer> maxDayOptions = new ArrayList();
    public final ArrayList<Spanned> dayLabels = new ArrayList();
    public final ArrayList<Spanned> hourLabels = new ArrayList();
    /**
     * Resolved on first getValue; with FirstStoreProvider over FirstFragmentProvider, the view
     * model lives in this fragment's own ViewModelStore.
     */
    public final Lazy settingViewModelLazy;
    public final Lazy dateTimeViewModelLazy;
    public final Function3<LayoutInflater, ViewGroup, Boolean, SettingDateTimeBinding> bindingInflater;
    /**
     * Cleared in both onDestroyView and clearViewCache.
     */
    public Map<Integer, View> viewCache;

    public DateTimeSettingFragment() {
        Function0 factoryProducer = AppComponentProvider.INSTANCE;
        Function0 ownerProducer = new FirstFragmentProvider(this);
        // Ties SettingSoldaDexViewModel to the fragment's store, its default creation extras and
        // the chosen factory producer.
        this.settingViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(SettingSoldaDexViewModel.class),
                new FirstStoreProvider(ownerProducer), this::getDefaultViewModelCreationExtras,
                factoryProducer == null ? new FirstFactoryProvider(ownerProducer, this) : factoryProducer);
        // The locals are reused for the second view model: ConfigViewModel, built by
        // ViewModelFactoryProvider and kept in the same fragment store.
        factoryProducer = ViewModelFactoryProvider.INSTANCE;
        ownerProducer = new SecondFragmentProvider(this);
        this.dateTimeViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(ConfigViewModel.class),
                new SecondStoreProvider(ownerProducer), this::getDefaultViewModelCreationExtras,
                factoryProducer == null ? new SecondFactoryProvider(ownerProducer, this) : factoryProducer);
        this.bindingInflater = DateTimeBindingInflater.INSTANCE;
        this.viewCache = new LinkedHashMap<>();
    }

    /**
     * Fills both option lists from the fetched config and then starts the status load, whose
     * result builds the labels. JSON read errors are rethrown unchanged by the catch block.
     */
    public static final void onConfigLoaded(DateTimeSettingFragment fragment, ParseConfig config, ParseException exception) {
        try {
            if (exception == null) {
                // Clearing first keeps a repeated config result from appending duplicate options.
                fragment.minHourOptions.clear();
                fragment.maxDayOptions.clear();
                // A missing array leaves its list empty instead of failing.
                JSONArray hourOptions = config.getJSONArray("minBookingHourOptions");
                if (hourOptions != null) {
                    int length = hourOptions.length();
                    for (int i = 0; i < length; i++) {
                        // getDouble throws JSONException for a non-numeric entry; the catch below
                        // passes it on.
                        fragment.minHourOptions.add(Double.valueOf(hourOptions.getDouble(i)));
                    }
                }

                JSONArray dayOptions = config.getJSONArray("maxBookingDayOptions");
                if (dayOptions != null) {
                    int length = dayOptions.length();
                    for (int i = 0; i < length; i++) {
                        fragment.maxDayOptions.add(Integer.valueOf(dayOptions.getInt(i)));
                    }
                }

                SettingSoldaDexViewModel viewModel = (SettingSoldaDexViewModel) fragment.settingViewModelLazy.getValue();
                // The LiveData runs GetSoldaDexStatus for the view model; observing with the view
                // lifecycle owner stops delivery once the view is destroyed.
                BindingAdapters.<Object>liveDataOf(viewModel, (sink, cont) -> new GetSoldaDexStatus(viewModel).invoke(sink, cont))
                        .observe(fragment.getViewLifecycleOwner(), (result) ->
                                onDayTimeStateChanged(fragment, (Resource) result));
            } else {
                // On error the lists stay empty, but the flag is still set so the saved values can
                // load.
                fragment.showError(exception);
                fragment.optionsReady = true;
                loadSavedOptionsWhenReady(fragment);
            }
        } catch (Throwable thrown) {
            // sneakyThrow throws the original throwable itself, so the outer throw never runs.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Handles the status result. On success it stores acceptFlag, trims the hour options and
     * rebuilds both label lists in option order, so the label indices match the option indices.
     */
    public static final void onDayTimeStateChanged(DateTimeSettingFragment fragment, Resource state) {
        switch (state.status.ordinal()) {
            case 0: // loading
                fragment.dismissKeyboard();
                break;
            case 1: // error
                fragment.hideLoading();
                fragment.showError(state.exception);
                fragment.optionsReady = true;
                loadSavedOptionsWhenReady(fragment);
                break;
            case 2: // success
                fragment.hideLoading();
                Object acceptFlag = state.data;
                fragment.acceptFlag = (Boolean) acceptFlag;
                // areEqual is null-safe: a null flag keeps the 0.5 option.
                if (Intrinsics.areEqual(acceptFlag, Boolean.FALSE)) {
                    // remove(Object) drops the first element equal to Double 0.5; for example
                    // [0.0, 0.5, 1.0, 2.0] becomes [0.0, 1.0, 2.0], so every later index shifts
                    // down by one.
                    fragment.minHourOptions.remove(Double.valueOf(0.5));
                }

                // Rebuilding from empty keeps each label list the same length as its option list.
                fragment.dayLabels.clear();
                fragment.hourLabels.clear();
                Iterator<Integer> iterator = fragment.maxDayOptions.iterator();
                while (iterator.hasNext()) {
                    int day = iterator.next().intValue();
                    fragment.dayLabels.add(fragment.formatDayLabel(day));
                }

                for (Double hour : fragment.minHourOptions) {
                    fragment.hourLabels.add(fragment.formatHourLabel(hour.doubleValue()));
                }
                fragment.optionsReady = true;
                loadSavedOptionsWhenReady(fragment);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the saved day and hour values. The index stored with each label becomes the picker's
     * initial selection.
     */
    public static final void onBookingOptionsChanged(DateTimeSettingFragment fragment, Resource options) {
        switch (options.status.ordinal()) {
            case 1: // error
                fragment.hideLoading();
                fragment.showError(options.exception);
                ((SettingDateTimeBinding) fragment.binding).timeLayout.setVisibility(View.INVISIBLE);
                ((SettingDateTimeBinding) fragment.binding).startLayout.setVisibility(View.INVISIBLE);
                break;
            case 2: // success
                fragment.hideLoading();
                ConfigOptions settings = (ConfigOptions) options.data;
                Number maxBookingDay = settings.getMaxBookingDay();
                // A null value means nothing was saved; the label and its tag stay unset, so
                // onClick will not open that picker.
                if (maxBookingDay != null) {
                    int day = maxBookingDay.intValue();
                    // A saved day of 0 shows the first option, and indexOf(get(0)) gives index 0.
                    if (day == 0) {
                        Spanned dateText = fragment.formatDayLabel(fragment.maxDayOptions.get(0).intValue());
                        ArrayList<Integer> dayOptions = fragment.maxDayOptions;
                        fragment.setDayLabel(dateText, dayOptions.indexOf(dayOptions.get(0)));
                    } else {
                        // day is boxed to Integer for indexOf; a saved day absent from the list
                        // gives -1, for example 14 against [1, 3, 7].
                        fragment.setDayLabel(fragment.formatDayLabel(day), fragment.maxDayOptions.indexOf(day));
                    }
                }

                Number minCanBookingHour = settings.getMinCanBookingHour();
                if (minCanBookingHour != null) {
                    double hour = minCanBookingHour.doubleValue();
                    // hour is boxed to Double; indexOf gives -1 when it is absent, for example a
                    // saved 0.5 after that option was removed.
                    fragment.setHourLabel(fragment.formatHourLabel(hour), fragment.minHourOptions.indexOf(hour));
                }
                ((SettingDateTimeBinding) fragment.binding).timeLayout.setVisibility(View.INVISIBLE);
                ((SettingDateTimeBinding) fragment.binding).startLayout.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Shown in place of a picker when the settings are locked.
     */
    public static final void onLockedAcceptClicked(DateTimeSettingFragment fragment, View it) {
        fragment.showMessageRes(R.string.warn_cannot_change_data_joined_salon);
    }

    /**
     * Builds the fragment with an empty arguments bundle.
     */
    public static final DateTimeSettingFragment newInstance() {
        Bundle args = new Bundle();
        DateTimeSettingFragment fragment = new DateTimeSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Chooses the click behaviour from the lock state; a true value in data means locked.
     */
    public static final void onAcceptStateChanged(DateTimeSettingFragment fragment, SettingDateTimeBinding binding2,
            Resource state) {
        switch (state.status.ordinal()) {
            case 0: // loading
                fragment.dismissKeyboard();
                break;
            case 1: // error
                fragment.hideLoading();
                fragment.showError(state.exception);
                break;
            case 2: // success
                boolean locked = (Boolean) state.data;
                // Unlocked: the fragment stays the listener, the same as set in onBindingCreated.
                if (!locked) {
                    binding2.dateLayout.setOnClickListener(fragment);
                    binding2.endLayout.setOnClickListener(fragment);
                } else {
                    View dateLayout = binding2.dateLayout;
                    dateLayout.setOnClickListener((it) -> onLockedAcceptClicked(fragment, it));
                    View endLayout = binding2.endLayout;
                    endLayout.setOnClickListener((it) -> onLockedAcceptClicked(fragment, it));
                }

                // Only the success case marks the lock state as loaded.
                fragment.lockStateLoaded = true;
                loadSavedOptionsWhenReady(fragment);
                break;
            default:
                break;
        }
    }

    /**
     * Runs from three handlers but acts only once both flags are true, so saved values are matched
     * against filled option lists after the listeners are settled.
     */
    private static void loadSavedOptionsWhenReady(DateTimeSettingFragment fragment) {
        if (fragment.lockStateLoaded && fragment.optionsReady) {
            // Each call that passes the gate adds a new observer to the LiveData returned by
            // loadConfigOptions.
            fragment.getDateTimeViewModel().loadConfigOptions().observe(fragment.getViewLifecycleOwner(), (result) ->
                    onBookingOptionsChanged(fragment, (Resource) result));
        }
    }

    /**
     * newVal is a picker index into dayLabels, which matches maxDayOptions one to one. For
     * example, options [1, 3, 7] with newVal 2 saves 7 under maxBookingDay.
     */
    public static final void onDayPicked(DateTimeSettingFragment fragment, NumberPicker picker, int oldVal, int newVal) {
        ConfigViewModel viewModel = fragment.getDateTimeViewModel();
        int day = fragment.maxDayOptions.get(newVal).intValue();
        viewModel.repository.updateConfig("maxBookingDay", day)
                .observe(fragment.getViewLifecycleOwner(), (result) ->
                        onDayLabelStateChanged(fragment, newVal, (Resource) result));
    }

    /**
     * Same mapping for hours: options [0.0, 1.0, 2.0] with newVal 1 saves 1.0 under
     * minCanBookingHour.
     */
    public static final void onHourPicked(DateTimeSettingFragment fragment, NumberPicker picker, int oldVal, int newVal) {
        ConfigViewModel viewModel = fragment.getDateTimeViewModel();
        double hour = fragment.minHourOptions.get(newVal).doubleValue();
        viewModel.repository.updateConfig("minCanBookingHour", hour)
                .observe(fragment.getViewLifecycleOwner(), (result) ->
                        onHourLabelStateChanged(fragment, newVal, (Resource) result));
    }

    /**
     * timeLayout is visible while the save is in progress and hidden once a result arrives; the
     * label changes only when the save returns true.
     */
    public static final void onDayLabelStateChanged(DateTimeSettingFragment fragment, int dayIndex, Resource state) {
        switch (state.status.ordinal()) {
            case 0: // loading
                ((SettingDateTimeBinding) fragment.binding).timeLayout.setVisibility(View.VISIBLE);
                break;
            case 1: // error
                ((SettingDateTimeBinding) fragment.binding).timeLayout.setVisibility(View.INVISIBLE);
                fragment.showError(state.exception);
                break;
            case 2: // success
                ((SettingDateTimeBinding) fragment.binding).timeLayout.setVisibility(View.INVISIBLE);
                boolean saved = (Boolean) state.data;
                // The bounds check skips the update if the labels were rebuilt with fewer entries
                // between the pick and the save.
                if (saved && dayIndex >= 0 && dayIndex < fragment.dayLabels.size()) {
                    CharSequence dayText = fragment.dayLabels.get(dayIndex);
                    fragment.setDayLabel(dayText, dayIndex);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Same as the day handler, but for startLayout and the hour label.
     */
    public static final void onHourLabelStateChanged(DateTimeSettingFragment fragment, int timeIndex, Resource state) {
        switch (state.status.ordinal()) {
            case 0: // loading
                ((SettingDateTimeBinding) fragment.binding).startLayout.setVisibility(View.VISIBLE);
                break;
            case 1: // error
                ((SettingDateTimeBinding) fragment.binding).startLayout.setVisibility(View.INVISIBLE);
                fragment.showError(state.exception);
                break;
            case 2: // success
                ((SettingDateTimeBinding) fragment.binding).startLayout.setVisibility(View.INVISIBLE);
                boolean saved = (Boolean) state.data;
                if (saved && timeIndex >= 0 && timeIndex < fragment.hourLabels.size()) {
                    CharSequence timeText = fragment.hourLabels.get(timeIndex);
                    fragment.setHourLabel(timeText, timeIndex);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, SettingDateTimeBinding> getBindingInflater() {
        return bindingInflater;
    }

    @Override
    public void onBindingCreated(ViewBinding binding) {
        // The cast binding is captured by the onAcceptStateChanged observer below.
        SettingDateTimeBinding binding2 = (SettingDateTimeBinding) binding;
        ((SettingDateTimeBinding) this.binding).timeLayout.setVisibility(View.VISIBLE);
        ((SettingDateTimeBinding) this.binding).startLayout.setVisibility(View.VISIBLE);

        // Resetting both flags makes a recreated view wait again for both results before loading
        // saved values.
        this.lockStateLoaded = false;
        this.optionsReady = false;

        //Load config options
        ParseConfig.getInBackground(new ParseConfigCallback(this));

        // Default listeners let taps work before the lock state arrives; onClick still waits for a
        // tag before opening a picker.
        binding2.dateLayout.setOnClickListener(this);
        binding2.endLayout.setOnClickListener(this);

        // Whether the settings are locked by a joined salon
        ((SettingSoldaDexViewModel) this.settingViewModelLazy.getValue()).loadPages()
                .observe(this.getViewLifecycleOwner(), (result) ->
                        onAcceptStateChanged(this, binding2, (Resource) result));
    }

    /**
     * Any day above 1 uses the plural resource; 1, 0 and negatives use the singular one. For
     * example, 3 gives the plural text and 1 the singular.
     */
    public final Spanned formatDayLabel(int day) {
        Spanned dateText;
        if (day > 1) {
            dateText = HtmlCompat.fromHtml(this.getString(R.string.label_start_accept_froms, String.valueOf(day)), 0);
        } else {
            dateText = HtmlCompat.fromHtml(this.getString(R.string.label_start_accept_from, String.valueOf(day)), 0);
        }

        return dateText;
    }

    /**
     * The hour value picks the resource. 2.0 gives plural text and 1.0 singular; 0.0 uses a text
     * with no argument; anything else, such as 0.5, uses the minutes text with hour times 60, here
     * 30.0.
     */
    public final Spanned formatHourLabel(double hour) {
        Spanned timeText;
        if (hour > (double) 1)
            timeText = HtmlCompat.fromHtml(this.getString(R.string.label_min_accept_times, hour), 0);
        else if (hour == (double) 1)
            timeText = HtmlCompat.fromHtml(this.getString(R.string.label_min_accept_time, hour), 0);
        else if (hour == (double) 0)
            timeText = HtmlCompat.fromHtml(this.getString(R.string.label_min_accept_time_not_today), 0);
        else
            timeText = HtmlCompat.fromHtml(this.getString(R.string.label_min_accept_time_minute, hour * (double) 60f), 0);

        return timeText;
    }

    public final ConfigViewModel getDateTimeViewModel() {
        return (ConfigViewModel) this.dateTimeViewModelLazy.getValue();
    }

    /**
     * The tag keeps the option index, which onClick reads as the picker's starting selection.
     */
    public final void setDayLabel(CharSequence dayText, int dayIndex) {
        ((SettingDateTimeBinding) this.binding).dateText.setText(dayText);
        ((SettingDateTimeBinding) this.binding).dateText.setTag(dayIndex);
    }

    /**
     * Same as setDayLabel, for the hour label on summaryText.
     */
    public final void setHourLabel(CharSequence hourLabel, int hourIndex) {
        ((SettingDateTimeBinding) this.binding).summaryText.setText(hourLabel);
        ((SettingDateTimeBinding) this.binding).summaryText.setTag(hourIndex);
    }

    @Override
    public void onClick(View view) {
        // A tap on dateLayout opens the day picker and one on endLayout the hour picker. Each
        // needs built labels and a stored index tag.
        boolean isDateLayout = Intrinsics.areEqual(view, ((SettingDateTimeBinding) this.binding).dateLayout);
        NumberPickerSheet sheet = null;
        if (isDateLayout) {
            if (!this.dayLabels.isEmpty()) {
                Object tag = ((SettingDateTimeBinding) this.binding).dateText.getTag();
                // The tag is null until setDayLabel has run, so no sheet opens before a saved day
                // is shown.
                if (tag != null) {
                    int selectedIndex = (Integer) tag;
                    DatePickerSheet datePickerSheet = new DatePickerSheet();
                    sheet = datePickerSheet;
                    datePickerSheet.items = this.dayLabels;
                    sheet.selectedIndex = selectedIndex;
                }

                if (sheet != null) {
                    // The listener is set before show so that the first pick is saved.
                    sheet.valueChangeListener = (picker, oldVal, newVal) -> onDayPicked(this, picker, oldVal, newVal);
                }

                if (sheet != null) {
                    sheet.show(this.getChildFragmentManager(), DatePickerSheet.class.getSimpleName());
                }
            }
        } else {
            // Any other view, or an empty hour list, does nothing.
            if (Intrinsics.areEqual(view, ((SettingDateTimeBinding) this.binding).endLayout) && !this.hourLabels.isEmpty()) {
                Object tag = ((SettingDateTimeBinding) this.binding).summaryText.getTag();
                if (tag != null) {
                    int selectedIndex = (Integer) tag;
                    Intrinsics.areEqual(this.acceptFlag, Boolean.FALSE);
                    TimePickerSheet timePickerSheet = new TimePickerSheet();
                    sheet = timePickerSheet;
                    timePickerSheet.items = this.hourLabels;
                    sheet.selectedIndex = selectedIndex;
                }

                if (sheet != null) {
                    sheet.valueChangeListener = (picker, oldVal, newVal) -> onHourPicked(this, picker, oldVal, newVal);
                }

                if (sheet != null) {
                    sheet.show(this.getChildFragmentManager(), TimePickerSheet.class.getSimpleName());
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the cache when the view goes away, after the base class teardown.
        this.viewCache.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets the toolbar title once the view exists.
        this.getToolbar().setTitle(R.string.label_menu_date_time_setting);
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    // Rethrows a checked exception (such as JSONException) without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is thrown unchanged whatever its
        // checked type.
        throw (T) thrown;
    }
}
