package app.ixtetia.bindings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.adroitandroid.chipcloud.ChipCloud;
import com.adroitandroid.chipcloud.ChipListener;
import com.google.gson.Gson;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.booking.data.CloudApi;
import app.booking.data.SerializableFiveStrings;
import app.data.model.BindingFragment;
import app.dialog.LocationGuideListener;
import app.filter.sheet.FilterBottomSheetFragment;
import app.search.keyword.SearchIxtetiaByKeywordFragment;
import app.type.ListTab;
import app.ui.binding2.FragmentSearchIxtetiaBinding;
import app.util2.AppPreferences;
import app.util2.DateHelper;
import app.util2.DialogUtils;
import jp.co.calralix.sybetix.SybetixApplication;
import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.fragment.SearchDatePickerFragment;
import jp.co.calralix.sybetix.model.gson.Area;
import jp.co.calralix.sybetix.model.gson.MenuCategory;
import jp.co.calralix.sybetix.model.gson.Prefecture;
import jp.co.calralix.sybetix.model.gson.StationModel;
import jp.co.calralix.sybetix.view.station.StationActivity;
import jp.sybetix.app.android.R;

/**
 * The ixtetia search screen of CustomActivity (SEARCH_IXTETIA): fragment_search_ixtetia with the keyword
 * panel (SearchIxtetiaByKeywordFragment) as a hidden child in fl_search_result that opens while the
 * search field is in use.
 * A station or area picked in the panel, the area list, the station picker, the search and apply buttons, the
 * sort picker, the date picker's OK and the today / tomorrow / day-after-tomorrow buttons open the result list
 * (SEARCH_IXTETIA_RESULT), narrowed to the menu category picked in the menu chips with the price bar's range, and
 * to the nailists taking direct bookings while the Solda dex switch is on. The region and prefecture buttons open
 * the area choice of the filter sheet.
 * Opened by CustomActivity (with CheckedSetter and EmptyTextWatcher) and built from the pieces of this
 * package (SearchIxtetiaBindingInflater, EmptyModelFactory, FragmentProvider,
 * ViewModelStoreProvider, ListViewModelFactory -> AreaSelectionViewModel).
 */
public final class SearchFragment extends BindingFragment<FragmentSearchIxtetiaBinding> {

    /** Set by EmptyTextWatcher whenever the search field is emptied. */
    public boolean keywordTrackPending;

    private final Lazy<SearchIxtetiaByKeywordFragment> keywordFragment = LazyKt.lazy(EmptyModelFactory.INSTANCE);

    private final Lazy<AreaSelectionViewModel> searchViewModel;

    public SearchFragment() {
        FragmentProvider ownerProducer = new FragmentProvider(this);
        this.searchViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(AreaSelectionViewModel.class),
                new ViewModelStoreProvider(ownerProducer), this::getDefaultViewModelCreationExtras,
                ListViewModelFactory.INSTANCE);
    }

    /** Request code of the area list (CustomActivity LIST_OF_ALL_AREA). */
    public static final int REQUEST_AREA = 400;

    /** The sort picked in the sort picker (a ListTab ordinal); null keeps the result list's own. */
    private Integer sortWith;

    /** The id of the menu category picked in the menu chips; null while none is picked. */
    private String menuCategoryId;

    /** The station picker (StationActivity): the station picked there runs the search for it. */
    private final ActivityResultLauncher<Intent> stationLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    StationModel station = (StationModel) result.getData().getSerializableExtra("extra_salon_station");
                    openResult(station.getName(), new ArrayList<>(), new ArrayList<>(Collections.singletonList(station.getObjectId())));
                }
            });

    /** Opens the search result list (SEARCH_IXTETIA_RESULT) for the wards and stations given. */
    public void openResult(String title, ArrayList<String> wardIds, ArrayList<String> stationIds) {
        openResult(title, wardIds, stationIds, null);
    }

    /** As above, on the dates given (yyyy-MM-dd) when there are any. */
    public void openResult(String title, ArrayList<String> wardIds, ArrayList<String> stationIds, ArrayList<String> dates) {
        Bundle data = new Bundle();
        data.putString("extra_area_name", title);
        data.putStringArrayList("extra_ward_ids", wardIds);
        data.putStringArrayList("extra_station_ids", stationIds);
        data.putStringArrayList("extra_dates", dates);
        if (sortWith != null) data.putInt("extra_search_ixtetia_sort_with", sortWith);
        data.putString("extra_menu_category_id", menuCategoryId);
        data.putInt("extra_min_price", Integer.parseInt(binding.priceRangeBar.getLeftPinValue()));
        data.putInt("extra_max_price", Integer.parseInt(binding.priceRangeBar.getRightPinValue()));
        data.putBoolean("EXTRA_IS_DIRECT_BOOKING", binding.availableSwitch.isChecked());
        CustomActivity.startScreen(requireContext(), CustomActivity.ScreenType.SEARCH_IXTETIA_RESULT, data);
    }

    /** Fills the menu chips with the menu categories, loaded once for the application. */
    private void loadMenuCategories() {
        if (SybetixApplication.instance.menuCategories != null) {
            showMenuChips();
            return;
        }
        CloudApi.getNormalMenuCategories((list, e) -> {
            if (binding == null) return;
            if (e != null) {
                showError(e);
                return;
            }
            ArrayList<MenuCategory> categories = new ArrayList<>();
            Gson converter = new Gson();
            for (HashMap<String, Object> map : list) {
                categories.add(converter.fromJson(converter.toJson(map), MenuCategory.class));
            }
            SybetixApplication.instance.menuCategories = categories;
            showMenuChips();
        });
    }

    /** One chip per category, named in English in English locales, else in Japanese; a picked one lights the price bar. */
    private void showMenuChips() {
        List<MenuCategory> categories = SybetixApplication.instance.menuCategories;
        String[] labels = new String[categories.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = Locale.getDefault().getLanguage().startsWith("en") ? categories.get(i).getCategory() : categories.get(i).getCategoryJA();
        }
        binding.tagCloud.setMode(ChipCloud.Mode.SINGLE);
        binding.tagCloud.setSelectedFontColor(ContextCompat.getColor(requireContext(), R.color.green_teal));
        binding.tagCloud.setChipListener(new ChipListener() {
            @Override
            public void chipSelected(int index) {
                menuCategoryId = categories.get(index).getObjectId();
                binding.priceRangeBar.setChoosed(true);
            }

            @Override
            public void chipDeselected(int index) {
                menuCategoryId = null;
                binding.priceRangeBar.setChoosed(false);
            }
        });
        binding.tagCloud.addChips(labels);
    }

    /** Searches the areas chosen so far (the application's regions, see AreaSelectionViewModel.loadSelection). */
    private void searchSelectedAreas(ArrayList<String> dates) {
        AreaSelectionViewModel filter = getSearchViewModel();
        ArrayList<String> wardIds = new ArrayList<>();
        if (filter.getSelectedAreas() != null) {
            for (Area selected : filter.getSelectedAreas()) {
                wardIds.add(selected.getObjectId());
            }
        }
        openResult(TextUtils.join(", ", filter.getAreaNames()), wardIds, new ArrayList<>(), dates);
    }

    /** Searches the areas chosen so far on the days given (the date picker's OK). */
    private void searchOnDays(List<Calendar> days) {
        ArrayList<String> dates = new ArrayList<>();
        for (Calendar day : days) {
            dates.add(DateHelper.formatDate(day.getTime(), "yyyy-MM-dd"));
        }
        searchSelectedAreas(dates);
    }

    /** Searches them in the order picked in the sort picker. */
    private void searchSorted(ListTab sort) {
        sortWith = sort.ordinal();
        searchSelectedAreas(null);
    }

    /** Opens the area choice of the filter sheet (region, prefecture, areas); its apply reads the chosen areas again. */
    private void openAreaChoice() {
        Bundle args = new Bundle();
        args.putString("extra_filter_item", "AREA");
        FilterBottomSheetFragment sheet = new FilterBottomSheetFragment();
        sheet.setArguments(args);
        sheet.filterApplier = new LocationGuideListener() {
            @Override
            public void onConfirm(String tag, boolean applied, Bundle data) {
                reloadSelection();
            }

            @Override
            public void onSkip(String tag) {}
        };
        getBaseActivity().showDialogFragment(sheet, FilterBottomSheetFragment.class.getSimpleName(), false);
    }

    /** Reads the areas chosen so far again, in place of the ones read before. */
    private void reloadSelection() {
        getSearchViewModel().setSelectedAreas(null);
        getSearchViewModel().getAreaNames().clear();
        getSearchViewModel().loadSelection();
    }

    /** Searches them on the day the given number of days after today. */
    private void searchOnDay(int daysAfterToday) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, daysAfterToday);
        searchOnDays(Collections.singletonList(day));
    }

    /** The area list's pick (its ward id and name) runs the search for that ward. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_AREA && resultCode == Activity.RESULT_OK && data != null) {
            SerializableFiveStrings ward = (SerializableFiveStrings) data.getSerializableExtra("extra_area_result");
            if (ward != null) {
                openResult(ward.value5, new ArrayList<>(Collections.singletonList(ward.value4)), new ArrayList<>());
            }
        }
    }

    /** Body of the ButterKnife setter CheckedSetter: marks the view selected or not. */
    public static void applySelected(View view, Boolean selected, int index) {
        view.setSelected(selected);
    }

    public SearchIxtetiaByKeywordFragment getKeywordFragment() {
        if (isAdded()) {
            Fragment restored = getChildFragmentManager().findFragmentByTag(SearchIxtetiaByKeywordFragment.class.getSimpleName());
            if (restored instanceof SearchIxtetiaByKeywordFragment) {
                return (SearchIxtetiaByKeywordFragment) restored;
            }
        }
        return keywordFragment.getValue();
    }

    public AreaSelectionViewModel getSearchViewModel() {
        return searchViewModel.getValue();
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentSearchIxtetiaBinding> getBindingInflater() {
        return SearchIxtetiaBindingInflater.INSTANCE;
    }

    @Override
    public void onBindingCreated(@NonNull FragmentSearchIxtetiaBinding binding) {
        binding.setSearchFilter(getSearchViewModel());
        getSearchViewModel().loadSelection();
        loadMenuCategories();
        if (!getKeywordFragment().isAdded()) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fl_search_result, getKeywordFragment(), SearchIxtetiaByKeywordFragment.class.getSimpleName())
                    .hide(getKeywordFragment())
                    .commitAllowingStateLoss();
        }
        // The keyword panel reports each hide/show under its result key (see its onHiddenChanged).
        getChildFragmentManager().setFragmentResultListener("extra_search_keyword_result", getViewLifecycleOwner(),
                (requestKey, result) -> {
                    if (result.containsKey("extra_search_keyword_visible")) {
                        getSearchViewModel().keywordVisible.setValue(result.getBoolean("extra_search_keyword_visible"));
                    }
                    // A station or an area picked in the keyword panel runs the search for it.
                    StationModel station = (StationModel) result.getSerializable("extra_search_keyword_result_station");
                    if (station != null) {
                        openResult(station.getName(), new ArrayList<>(), new ArrayList<>(Collections.singletonList(station.getObjectId())));
                    }
                    Area area = (Area) result.getSerializable("extra_search_keyword_result_area");
                    if (area != null) {
                        openResult(area.getWards(), new ArrayList<>(Collections.singletonList(area.getObjectId())), new ArrayList<>());
                    }
                });
        // The area button opens the area list on the chosen prefecture; the search button searches the areas chosen
        // so far, and the date button opens the date picker, whose OK searches them on the picked dates; today, tomorrow
        // and the day after tomorrow search them on that day.
        getSearchViewModel().getAreaSelectEvent().observe(getViewLifecycleOwner(), unit -> {
            Bundle extras = new Bundle();
            Prefecture prefecture = getSearchViewModel().getSelectedPrefecture();
            if (prefecture != null) {
                SerializableFiveStrings selection = new SerializableFiveStrings();
                selection.value1 = prefecture.getRegionId();
                selection.value3 = prefecture.getObjectId();
                extras.putSerializable("extra_area_result", selection);
            }
            Intent intent = CustomActivity.createScreenIntent(requireContext(), CustomActivity.ScreenType.LIST_OF_ALL_AREA, extras);
            startActivityForResult(intent, REQUEST_AREA);
        });
        getSearchViewModel().getSearchEvent().observe(getViewLifecycleOwner(), unit -> searchSelectedAreas(null));
        getSearchViewModel().getDateSearchEvent().observe(getViewLifecycleOwner(), unit -> {
            SearchDatePickerFragment picker = new SearchDatePickerFragment();
            picker.listener = this::searchOnDays;
            getChildFragmentManager().beginTransaction().add(R.id.fl_search_result, picker)
                    .addToBackStack(null).commitAllowingStateLoss();
        });
        getSearchViewModel().getTodayEvent().observe(getViewLifecycleOwner(), unit -> searchOnDay(0));
        getSearchViewModel().getTomorrowEvent().observe(getViewLifecycleOwner(), unit -> searchOnDay(1));
        getSearchViewModel().getNextDayEvent().observe(getViewLifecycleOwner(), unit -> searchOnDay(2));
        getSearchViewModel().getClearEvent().observe(getViewLifecycleOwner(), unit -> binding.searchInput.setText(""));
        // The region and prefecture buttons open the area choice; the station button opens the station picker on the
        // chosen prefecture (the area choice while none is chosen). Apply searches the chosen areas (the area choice
        // while none is chosen); the sort button searches them in the order picked. Reset unchecks the chosen areas;
        // save keeps them as the search areas and returns them to the screen before (the area choice while none is
        // chosen); close leaves; help opens the guide.
        getSearchViewModel().getRegionEvent().observe(getViewLifecycleOwner(), unit -> openAreaChoice());
        getSearchViewModel().getPrefectureSelectEvent().observe(getViewLifecycleOwner(), unit -> openAreaChoice());
        getSearchViewModel().getStationEvent().observe(getViewLifecycleOwner(), unit -> {
            Prefecture prefecture = getSearchViewModel().getSelectedPrefecture();
            if (prefecture == null) {
                openAreaChoice();
                return;
            }
            StationActivity.start(requireContext(), prefecture.prefectureCode, null, null, stationLauncher);
        });
        getSearchViewModel().getApplyEvent().observe(getViewLifecycleOwner(), unit -> {
            if (getSearchViewModel().hasSelectedArea(getSearchViewModel().getRegions())) {
                searchSelectedAreas(null);
            } else {
                openAreaChoice();
            }
        });
        getSearchViewModel().getSortEvent().observe(getViewLifecycleOwner(), unit -> DialogUtils.showSearchPicker(requireContext(),
                new DialogUtils.SearchOptionListener() {
                    @Override public void onRankingSelected() { searchSorted(ListTab.RANKING); }
                    @Override public void onRecommendSelected() { searchSorted(ListTab.RECOMMEND); }
                    @Override public void onUpcomingSelected() { searchSorted(ListTab.UPCOMING); }
                }));
        getSearchViewModel().getResetEvent().observe(getViewLifecycleOwner(), unit -> {
            if (getSearchViewModel().getSelectedAreas() != null) {
                for (Area area : getSearchViewModel().getSelectedAreas()) {
                    area.setCheck(false);
                }
            }
            reloadSelection();
        });
        getSearchViewModel().getSaveEvent().observe(getViewLifecycleOwner(), unit -> {
            if (!getSearchViewModel().hasSelectedArea(getSearchViewModel().getRegions())) {
                openAreaChoice();
                return;
            }
            AppPreferences.saveSearchRegions(getSearchViewModel().getRegions(), TextUtils.join(", ", getSearchViewModel().getAreaNames()));
            requireActivity().setResult(Activity.RESULT_OK);
            requireActivity().finish();
        });
        getSearchViewModel().getCloseEvent().observe(getViewLifecycleOwner(), unit -> requireActivity().finish());
        getSearchViewModel().getHelpEvent().observe(getViewLifecycleOwner(), unit ->
                CustomActivity.startScreen(requireContext(), CustomActivity.ScreenType.GUIDE, new Bundle()));
        binding.searchInput.addTextChangedListener(new EmptyTextWatcher(this));
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString();
                binding.clearIcon.setVisibility(keyword.isEmpty() ? View.GONE : View.VISIBLE);
                if (getKeywordFragment().isVisible()) {
                    if (keyword.isEmpty()) {
                        getKeywordFragment().resetSearch();
                    } else {
                        getKeywordFragment().searchKeyword(keyword, true);
                    }
                }
            }
        });
        // Focusing the field opens the keyword panel; back (CustomActivity) or the cancel text (the back event) closes it.
        binding.searchInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && !getKeywordFragment().isVisible()) {
                binding.titleText.setVisibility(View.VISIBLE);
                getChildFragmentManager().beginTransaction().show(getKeywordFragment()).commitAllowingStateLoss();
            }
        });
        getSearchViewModel().getBackEvent().observe(getViewLifecycleOwner(), unit -> requireActivity().onBackPressed());
    }
}
