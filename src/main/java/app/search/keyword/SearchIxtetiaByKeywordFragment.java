/*
 * Runs a search screen that shows saved history, or keyword results, for stations, areas and
 * ixtetia users in one RecyclerView fed by a ConcatAdapter. The constructor sets up lazy adapters
 * and the SearchViewModel; onBindingCreated attaches LiveData observers that show or hide headers
 * and views, builds the list, then loads history. A pick merges the row into keywordResult, saves
 * the ordered ids in the background and reloads history; station and area picks also reach the
 * parent as a fragment result. searchKeyword replaces the rows with server results,
 * onIxtetiaPageLoaded appends later pages, and EventBus events patch follow flags or defer a
 * refresh to onResume.
 */
package app.search.keyword;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.parse.ParseConfig;
import com.parse.ParseGeoPoint;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.co.calralix.sybetix.model.gson.Area;
import jp.co.calralix.sybetix.model.gson.SearchKeywordResult;
import jp.co.calralix.sybetix.model.gson.SearchIxtetiaItem;
import jp.co.calralix.sybetix.model.gson.StationModel;
import jp.sybetix.app.android.R;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.util.BindingAdapters;
import app.data.model.BindingFragment;
import app.data.model.Resource;
import app.booking.data.PlaceholderModel;
import app.nail.booking.client.data.event.FollowEvent;
import app.nail.booking.client.data.event.UnfollowEvent;
import app.ui.area.AreaAdapter;
import app.ui.area.AreaHeaderAdapter;
import app.ui.station.StationAdapter;
import app.ui.station.StationHeaderAdapter;
import app.ui.binding2.SearchIxtetiaBinding;
import app.ui.list.IxtetiaListAdapter2;
import app.ui.list.SuggestFollowerAdapter2;
import app.client.android.core.ui.paging.EndlessScrollListener;
import app.util2.AnalyticsTracker;
import app.util2.ViewUtils;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

/**
 * キーワード、最寄り駅でのネイリスト検索
 */
public final class SearchIxtetiaByKeywordFragment extends BindingFragment {
  public static final SearchIxtetiaByKeywordFragment EMPTY = null;
  /**
   * Raw, untrimmed text of the last keyword search; resetSearch clears it and onResume searches it
   * again when pendingRefresh is set.
   */
  public String keyword = "";
  /**
   * History shown by showSearchHistory and extended by each pick; it starts as an empty result and
   * is replaced by each successful loadSearchHistory. While it is null a pick skips the merge and
   * save and only reloads history.
   */
  public SearchKeywordResult keywordResult;
  /**
   * Created on the first getSearchViewModel call, in this fragment's own ViewModelStore, by the
   * factory from SearchHistoryRepositoryFactory.
   */
  public final Lazy searchViewModel;
  public final Function3<LayoutInflater, ViewGroup, Boolean,
        SearchIxtetiaBinding> bindingInflater;
  /**
   * These adapters are built on the first call of their getters; the station and area row adapters
   * take the click listeners declared below, which field initializers set before the constructor
   * body runs.
   */
  public final Lazy stationHeaderAdapter;
  public final Lazy areaHeaderAdapter;
  public final Lazy stationAdapter;
  public final Lazy areaAdapter;
  public final Lazy ixtetiaHeaderAdapter;
  /**
   * Set in onCreate and cleared in onDestroy; requestLocation does nothing while it is null.
   */
  public FusedLocationProviderClient locationClient;
  /**
   * Asks for both location permissions at once; its result callback is defined in the constructor.
   */
  public final ActivityResultLauncher<String[]> permissionLauncher;
  /**
   * Requested together; a grant of either one is enough for requestLocation to run.
   */
  public static final String[] LOCATION_PERMISSIONS =
      new String[] {
          Manifest.permission.ACCESS_FINE_LOCATION,
          Manifest.permission.ACCESS_COARSE_LOCATION
      };

  /**
   * Rows of saved ixtetia history; created in onBindingCreated, so it is null before the view
   * binding exists.
   */
  public IxtetiaListAdapter2 searchIxtetiaHistoryAdapter;
  /**
   * Keyword results with follow state and load-more paging; searchKeyword replaces its items and
   * onIxtetiaPageLoaded appends to them.
   */
  public SuggestFollowerAdapter2 ixtetiaKeywordSearchAdapter;
  /**
   * Pages the keyword results; the isLoadingState observer detaches it and attaches it again.
   */
  public EndlessScrollListener endlessScrollListener;
  /**
   * Set by a PlaceholderModel event and consumed in onResume, which re-runs the current keyword
   * search.
   */
  public boolean pendingRefresh;
  public final View.OnClickListener onStationClickListener = this::onStationClick;
  public final View.OnClickListener onAreaClickListener = this::onAreaClick;
  /**
   * Cap on entries kept per history list. It stays 5 unless the remote config fetch succeeds with
   * a positive maximumHistorySearchIxtetia.
   */
  public int getMaxHistorySize = 5;
  /**
   * Cleared in onDestroyView and in clearViewCache.
   */
  public Map<Integer, View> viewCache;

  @Override
  public Function3<LayoutInflater, ViewGroup, Boolean, SearchIxtetiaBinding> getBindingInflater() {
    return bindingInflater;
  }

  public SearchIxtetiaByKeywordFragment() {
    this.stationHeaderAdapter = LazyKt.lazy(StationAdapterFactory.INSTANCE);
    this.areaHeaderAdapter = LazyKt.lazy(AreaAdapterFactory.INSTANCE);
    this.stationAdapter = LazyKt.lazy(() -> new StationAdapter(onStationClickListener));
    this.areaAdapter = LazyKt.lazy(() -> new AreaAdapter(onAreaClickListener));
    this.ixtetiaHeaderAdapter = LazyKt.lazy(IxtetiaHistoryAdapterFactory.INSTANCE);
    this.keywordResult = new SearchKeywordResult();
    Function0 repositoryFactory = SearchHistoryRepositoryFactory.INSTANCE;
    final FragmentOwnerProvider ownerProducer = new FragmentOwnerProvider(this);
    // FragmentOwnerProvider returns this fragment, so the view model lives in this fragment's
    // store; repositoryFactory is the non-null singleton, so SearchViewModelFactory is the factory
    // that builds it.
    this.searchViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SearchViewModel.class), new ViewModelStoreProvider(ownerProducer), this::getDefaultViewModelCreationExtras,
            repositoryFactory != null
                ? repositoryFactory
                : new ViewModelFactoryProvider(ownerProducer, this));
    // Registered in the constructor because registerForActivityResult must be called before the
    // fragment reaches the created state.
    this.permissionLauncher = this.registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(),
        permissions -> {
          Boolean fineGranted = permissions.get(Manifest.permission.ACCESS_FINE_LOCATION);
          // A permission absent from the result map counts as not granted. Example: fine denied
          // and coarse granted goes to requestLocation; both denied shows the location denial
          // message.
          fineGranted = fineGranted != null ? fineGranted : Boolean.FALSE;
          Boolean coarseGranted = permissions.get(Manifest.permission.ACCESS_COARSE_LOCATION);
          coarseGranted = coarseGranted != null ? coarseGranted : Boolean.FALSE;
          if (!fineGranted && !coarseGranted) {
            showMessageRes(R.string.location_denie);
          } else {
            requestLocation();
          }
        });
    this.bindingInflater =
            SearchIxtetiaByKeywordBindingFactory.INSTANCE;
    this.viewCache = new LinkedHashMap<>();
  }

  @Override
  public void onBindingCreated(ViewBinding binding) {
    // While canLoadMoreState is true, the header text, the empty text and the history rows are
    // cleared so only keyword results show; when false, the header returns and the keyword results
    // are emptied. searchKeyword passes whether its keyword is non-empty to setCanLoadMore;
    // resetSearch and loadSearchHistory pass false.
    getSearchViewModel().canLoadMoreState.observe(getViewLifecycleOwner(),
            (Observer<Boolean>) isSearchKeyword -> {
              if (isSearchKeyword) {
                ((SearchIxtetiaBinding) this.binding).headerText.setVisibility(View.GONE);
                ((SearchIxtetiaBinding) this.binding).emptyText.setVisibility(View.GONE);
                searchIxtetiaHistoryAdapter.submitList(new ArrayList<>());
              } else {
                ((SearchIxtetiaBinding) this.binding).headerText.setVisibility(View.VISIBLE);
                ixtetiaKeywordSearchAdapter.items = new ArrayList<>();
                ixtetiaKeywordSearchAdapter.notifyDataSetChanged();
              }
            });
    // Removing before adding keeps the listener from being registered twice when true arrives more
    // than once; false detaches it so scrolling no longer reaches it.
    getSearchViewModel().isLoadingState.observe(getViewLifecycleOwner(),
            hasMore -> {
              if (hasMore) {
                EndlessScrollListener scrollListener = endlessScrollListener;
                if (scrollListener != null) {
                  ((SearchIxtetiaBinding) this.binding).resultList.removeOnScrollListener(scrollListener);
                  ((SearchIxtetiaBinding) this.binding).resultList.addOnScrollListener(scrollListener);
                  scrollListener.loadingDone = false;
                }
                ixtetiaKeywordSearchAdapter.setLoadMoreEnabled(true);
              } else {
                EndlessScrollListener scrollListener = endlessScrollListener;
                if (scrollListener != null) {
                  scrollListener.loadingDone = false;
                }
                if (scrollListener != null) {
                  ((SearchIxtetiaBinding) this.binding).resultList.removeOnScrollListener(scrollListener);
                }
                ixtetiaKeywordSearchAdapter.setLoadMoreEnabled(false);
              }
            });
    // The station header follows this state; the submits set hasFullPage to whether any station
    // rows exist.
    getSearchViewModel().hasFullPageState.observe(getViewLifecycleOwner(),
            available -> {
              if (available) {
                getStationHeaderAdapter().showHeader();
              } else {
                getStationHeaderAdapter().hideHeader();
              }
            });
    // The area header likewise follows this state; the submits set isRefreshing to whether any
    // area rows exist.
    getSearchViewModel().isRefreshingState.observe(getViewLifecycleOwner(),
            available -> {
              if (available) {
                getAreaHeaderAdapter().showHeader();
              } else {
                getAreaHeaderAdapter().hideHeader();
              }
            });
    // The ixtetia header follows this state. The submits set isEmptyState to true when ixtetia
    // rows exist, despite the name.
    getSearchViewModel().isEmptyStateLive.observe(getViewLifecycleOwner(),
            available -> {
              if (available) {
                getIxtetiaHeaderAdapter().showHeader();
              } else {
                getIxtetiaHeaderAdapter().hideHeader();
              }
            });
    // When false the whole list is hidden, headers included.
    getSearchViewModel().hasAnyResultState.observe(getViewLifecycleOwner(),
            available -> {
              if (available) {
                ((SearchIxtetiaBinding) this.binding).resultList.setVisibility(View.VISIBLE);
              } else {
                ((SearchIxtetiaBinding) this.binding).resultList.setVisibility(View.GONE);
              }
            });
    // Station and area picks go to the parent under the same request key but different bundle
    // keys, so a listener can tell which kind arrived by the key present; onHiddenChanged uses the
    // same request key.
    getSearchViewModel().selectedStationLive.observe(getViewLifecycleOwner(),
            model -> {
              FragmentKt.setFragmentResult(this, "extra_search_keyword_result",
                      BundleKt.bundleOf(new Pair<>("extra_search_keyword_result_station",
                          model)));
            });
    getSearchViewModel().selectedAreaLive.observe(getViewLifecycleOwner(),
            model -> {
              FragmentKt.setFragmentResult(this, "extra_search_keyword_result",
                      BundleKt.bundleOf(new Pair<>("extra_search_keyword_result_area",
                              model)));
            });
    // Fires after a ixtetia is opened. It redraws history only when that list has rows, and always
    // hides the empty text.
    getSearchViewModel().selectedCountLive.observe(getViewLifecycleOwner(),
            selectedCount -> {
              if (!searchIxtetiaHistoryAdapter.getCurrentList().isEmpty()) {
                showSearchHistory();
              }
              ((SearchIxtetiaBinding) this.binding).emptyText.setVisibility(View.GONE);
            });

    // Must exist before loadSearchHistory runs at the end, since its success path submits to this
    // adapter.
    searchIxtetiaHistoryAdapter = new IxtetiaListAdapter2(new IxtetiaItemClickListener(this));
    // Starts empty and gets the list's layout manager, the same one the scroll listener is given.
    ixtetiaKeywordSearchAdapter = new SuggestFollowerAdapter2(requireContext(), new ArrayList<>(),
        ((SearchIxtetiaBinding) this.binding).resultList.getLayoutManager());
    ixtetiaKeywordSearchAdapter.itemClickListener = this::onIxtetiaItemClick;
    ixtetiaKeywordSearchAdapter.followListener =
        new ReloadAction(this);
    // Row order: station header and stations, area header and areas, ixtetia header, ixtetia
    // history, then keyword results. Headers are shown or hidden in place, never removed.
    ConcatAdapter adapter = new ConcatAdapter(
        getStationHeaderAdapter(),
        getStationAdapter(),
        getAreaHeaderAdapter(),
        getAreaAdapter(),
        getIxtetiaHeaderAdapter(),
        searchIxtetiaHistoryAdapter,
        ixtetiaKeywordSearchAdapter
    );
    RecyclerView resultList = ((SearchIxtetiaBinding) this.binding).resultList;
    // With no item animator, submitted list changes appear without animation.
    resultList.setItemAnimator(null);
    resultList.addItemDecoration(
        new DividerItemDecoration(resultList.getContext(), RecyclerView.VERTICAL));
    resultList.setAdapter(adapter);

    // Added once here; after this the isLoadingState observer attaches and detaches it.
    endlessScrollListener = new IxtetiaScrollListener(this,
        resultList.getLayoutManager());
    resultList.addOnScrollListener(endlessScrollListener);

    // Fetched in the background, so the new cap applies only to picks made after this callback
    // runs; an error or a value of zero or less leaves the cap unchanged.
    ParseConfig.getInBackground((config, e) -> {
      if (e == null) {
        int maxCount = config.getInt("maximumHistorySearchIxtetia");
        if (maxCount > 0) {
          getMaxHistorySize = maxCount;
        }
      }
    });

    // Runs last so every adapter and observer above is ready when the history arrives.
    loadSearchHistory();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The fused location client needs the activity, so it is made here rather than in the
    // constructor.
    locationClient = com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(requireActivity());
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    locationClient = null;
    // Pairs with the registration in onStart, so events keep arriving while the fragment is
    // stopped but not yet destroyed.
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    viewCache.clear();
  }

  @Subscribe
  public final void onEvent(PlaceholderModel event) {
    // Only marks the refresh; the search itself runs in the next onResume.
    pendingRefresh = true;
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // Tells the parent whether this screen is showing, true when not hidden, under the same
    // request key as the picks.
    FragmentKt.setFragmentResult(this, "extra_search_keyword_result",
            BundleKt.bundleOf(new Pair<>("extra_search_keyword_visible",
              !hidden)));
  }

  @Override
  public void onResume() {
    super.onResume();
    if (pendingRefresh) {
      pendingRefresh = false;
      // Reuses the stored raw keyword; with an empty keyword setCanLoadMore gets false, but the
      // search still runs.
      searchKeyword(keyword, false);
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // onStart can run many times and EventBus rejects a second registration of the same
    // subscriber, so registration is checked first.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    // Either location permission is enough; without one, the permission request is launched on
    // every start, otherwise the current location is fetched right away.
    boolean granted =
        ContextCompat.checkSelfPermission(requireActivity(),
            Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(requireActivity(),
            Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    if (!granted) {
      permissionLauncher.launch(LOCATION_PERMISSIONS);
    } else {
      requestLocation();
    }
  }

  @Subscribe
  public final void onEvent(FollowEvent event) {
    // Skipped while the fragment has no activity. Only the first row whose object id matches the
    // event's user id is updated and redrawn; TextUtils.equals treats two nulls as equal.
    if (getActivity() != null) {
      SuggestFollowerAdapter2 adapter = ixtetiaKeywordSearchAdapter;
      for (int i = 0; i < adapter.items.size(); i++) {
        if (TextUtils.equals(event.userId, adapter.items.get(i).getObjectId())) {
          adapter.items.get(i).setIsFollowing(Boolean.TRUE);
          adapter.notifyItemChanged(i);
          return;
        }
      }
    }
  }

  @Subscribe
  public final void onEvent(UnfollowEvent event) {
    // Mirror of the follow handler: the first matching row is marked not following and redrawn.
    if (getActivity() != null) {
      SuggestFollowerAdapter2 adapter = ixtetiaKeywordSearchAdapter;
      for (int i = 0; i < adapter.items.size(); i++) {
        if (TextUtils.equals(event.userId, adapter.items.get(i).getObjectId())) {
          adapter.items.get(i).setIsFollowing(Boolean.FALSE);
          adapter.notifyItemChanged(i);
          return;
        }
      }
    }
  }

  public final void resetSearch() {
    // Leaves keyword mode, clears the loading and empty-state overlays, and redraws history from
    // keywordResult without contacting the server.
    getSearchViewModel().setCanLoadMore(false);

    ViewUtils.setLoading(binding.getRoot(), false);
    ViewUtils.setEmptyState(
        binding.getRoot(), false, "");
    keyword = "";

    showSearchHistory();
  }

  public final void onIxtetiaSelected(SearchIxtetiaItem item) {
    // The analytics source is typing_keyword when the view model holds a non-empty trimmed
    // keyword, otherwise history; the station and area handlers use the same rule.
    String source = !TextUtils.isEmpty(getSearchViewModel().keyword)
            ? "typing_keyword" : "history";
    AnalyticsTracker.getInstance(getContext()).trackSearchSuggestion(source,
        "ixtetia");
    SearchKeywordResult keywordResult = this.keywordResult;
    if (keywordResult != null) {
      SearchViewModel viewModel = getSearchViewModel();
      // mergeDistinctBy receives the pick, the current users, the cap and the id selector, and its
      // result replaces the users list before the ids are collected.
      keywordResult.setUsers(viewModel.mergeDistinctBy(item, keywordResult.getUsers(),
          getMaxHistorySize, IxtetiaIdSelector.INSTANCE));
      ArrayList<String> ixtetiaIds =
          new ArrayList<>(CollectionsKt.collectionSizeOrDefault(keywordResult.getUsers(), 10));
      for (SearchIxtetiaItem user : keywordResult.getUsers()) {
        ixtetiaIds.add(user.getObjectId());
      }
      // The whole ordered id list is sent on every pick, not only the new id.
      // Reloads from the server once the save has finished, so keywordResult is replaced by a
      // history that includes the entry just added.
      BindingAdapters.runInBackground(
          viewModel.repository.searchApi.saveHistorySearchIxtetia(new ArrayList<>(ixtetiaIds)),
          (saved, e) -> reloadSearchHistory());
    } else {
      // Without a loaded history the pick is not saved; the history is only fetched again.
      loadSearchHistory();
    }

    // The profile opens at once, without waiting for the save.
    BindingAdapters.openIxtetiaProfile(getActivity(), item, "search_list");
    // Runs on the main thread, as LiveData.setValue requires, 500 ms after the profile is opened.
    new Handler(Looper.getMainLooper()).postDelayed(() ->
        getSearchViewModel().selectedCount.setValue(1), 500);
  }

  void onStationClick(View v) {
    Object tag = v.getTag();
    // A view whose tag is not a StationModel is ignored.
    StationModel model = tag instanceof StationModel ? (StationModel) tag : null;
    if (model != null) {
      String source = !TextUtils.isEmpty(getSearchViewModel().keyword)
              ? "typing_keyword" : "history";
      AnalyticsTracker.getInstance(getContext()).trackSearchSuggestion(source, "station");
      SearchKeywordResult keywordResult = this.keywordResult;
      if (keywordResult != null) {
        SearchViewModel viewModel = getSearchViewModel();
        keywordResult.setStations(viewModel.mergeDistinctBy(model, keywordResult.getStations(),
            getMaxHistorySize, StationIdSelector.INSTANCE));
        // Each station carries its own list of ids, and flatten joins them in history order.
        // Example: stations with ids [1, 2] and [3] save [1, 2, 3].
        ArrayList stationIdLists =
            new ArrayList<>(CollectionsKt.collectionSizeOrDefault(keywordResult.getStations(), 10));
        for (StationModel station : keywordResult.getStations()) {
          stationIdLists.add(station.getStationIds());
        }
        List stationIds = CollectionsKt.flatten(stationIdLists);
        BindingAdapters.runInBackground(
            viewModel.repository.searchApi.saveUserStationsHistory(new ArrayList<>(stationIds)),
            (saved, e) -> reloadSearchHistory());
      } else {
        loadSearchHistory();
      }
      // Set whether or not history was loaded, with the save only started, not finished.
      getSearchViewModel().selectedStation.setValue(model);
    }
  }

  void onAreaClick(View v) {
    Object tag = v.getTag();
    // A view whose tag is not an Area is ignored.
    Area model = tag instanceof Area ? (Area) tag : null;
    if (model != null) {
      String source = !TextUtils.isEmpty(getSearchViewModel().keyword)
              ? "typing_keyword" : "history";
      AnalyticsTracker.getInstance(getContext()).trackSearchSuggestion(source, "area");
      SearchKeywordResult keywordResult = this.keywordResult;
      if (keywordResult != null) {
        SearchViewModel viewModel = getSearchViewModel();
        // Same flow as for stations, but each area contributes one object id, so no flattening is
        // needed.
        keywordResult.setAreas(viewModel.mergeDistinctBy(model, keywordResult.getAreas(),
            getMaxHistorySize, AreaIdSelector.INSTANCE));
        ArrayList<String> areaIds =
            new ArrayList<>(CollectionsKt.collectionSizeOrDefault(keywordResult.getAreas(), 10));
        for (Area area : keywordResult.getAreas()) {
          areaIds.add(area.getObjectId());
        }
        BindingAdapters.runInBackground(
            viewModel.repository.searchApi.saveUserAreasHistory(new ArrayList<>(areaIds)),
            (saved, e) -> reloadSearchHistory());
      } else {
        loadSearchHistory();
      }
      getSearchViewModel().selectedArea.setValue(model);
    }
  }

  /** After a history save: reloads the history while the view still exists. */
  private void reloadSearchHistory() {
    // getViewLifecycleOwner throws when there is no view, so a save that finishes after the view
    // is destroyed must not reach loadSearchHistory.
    if (getView() != null) {
      loadSearchHistory();
    }
  }

  public final void loadSearchHistory() {
    // History mode: keyword paging is switched off before the fetch.
    getSearchViewModel().setCanLoadMore(false);

    SearchRepository repository = getSearchViewModel().repository;
    // Each call observes a new LiveData tied to the view lifecycle; statuses other than ERROR and
    // SUCCESS are ignored.
    BindingAdapters.asLiveData(new KeywordSearchLambda(repository)).observe(
        getViewLifecycleOwner(),
        result -> {
          Resource resource = (Resource) result;
          switch (resource.status) {
            case ERROR:
              showError(resource.exception);
              break;
            case SUCCESS:
              // Replaces the local history with the server copy rather than merging into it.
              keywordResult = (SearchKeywordResult) resource.data;
              showSearchHistory();
              break;
          }
        }
    );
  }

  public final void showSearchHistory() {
    // Does nothing while keywordResult is null.
    SearchKeywordResult history = keywordResult;
    if (history != null) {
      final ArrayList<StationModel> stations = history.getStations();
      final ArrayList<Area> areas = history.getAreas();
      final ArrayList<SearchIxtetiaItem> nailists = history.getUsers();

      // Each header flag is set in its submit's commit callback, after the diff is applied, while
      // the empty text is decided at once from the lists. Example: 0 stations, 2 areas and 0 users
      // hides the station and ixtetia headers, shows the area header and hides the empty text.
      getStationAdapter().submitList(stations, () -> {
        getSearchViewModel().hasFullPage.setValue(!stations.isEmpty());
      });

      getAreaAdapter().submitList(areas, () -> {
        getSearchViewModel().isRefreshing.setValue(!areas.isEmpty());
      });

      searchIxtetiaHistoryAdapter.submitList(nailists, () -> {
        // Scrolls to the top once the history rows are in place.
        getSearchViewModel().isEmptyState.setValue(!nailists.isEmpty());
        ((SearchIxtetiaBinding) binding).resultList.scrollToPosition(0);
      });

      boolean empty = stations.isEmpty() && areas.isEmpty() && nailists.isEmpty();
      if (empty) {
        ((SearchIxtetiaBinding) binding).emptyText.setVisibility(View.VISIBLE);
        ((SearchIxtetiaBinding) binding).resultList.setVisibility(View.GONE);
      } else {
        ((SearchIxtetiaBinding) binding).emptyText.setVisibility(View.GONE);
        ((SearchIxtetiaBinding) binding).resultList.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * Callers reach this only after checking that a location permission is granted, hence the lint
   * suppression. A successful task stores the position in the view model, or clears it when the
   * result is null; a failed task leaves the previous value.
   */
  @SuppressLint("MissingPermission")
  public final void requestLocation() {
    FusedLocationProviderClient client = locationClient;
    if (client != null) {
      Task task = client.getCurrentLocation(
          com.google.android.gms.location.LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY,
          new CancellationTokenSource().getToken());
      if (task != null) {
        task.addOnCompleteListener(completedTask -> {
          if (completedTask.isSuccessful()) {
            Location location = (Location) completedTask.getResult();
            getSearchViewModel().location = location != null
                    ? new ParseGeoPoint(
                        location.getLatitude(), location.getLongitude())
                : null;
          }
        });
      }
    }
  }

  void onIxtetiaItemClick(View v) {
    Object tag = v.getTag();
    // Clicks on views without a SearchIxtetiaItem tag are ignored.
    SearchIxtetiaItem user = tag instanceof SearchIxtetiaItem
            ? (SearchIxtetiaItem) tag : null;
    if (user != null) {
      onIxtetiaSelected(user);
    }
  }

  public final void searchKeyword(String keyword, boolean isKeywordOnly) {
    // The check uses the untrimmed length, so a keyword of only spaces still counts as keyword
    // mode. Example: two spaces enable it while the view model keyword becomes empty.
    getSearchViewModel().setCanLoadMore(keyword.length() > 0);

    ViewUtils.setLoading(binding.getRoot(), true);
    ViewUtils.setEmptyState(
        binding.getRoot(), false, "");

    // The raw text is kept here for onResume; the trimmed text goes to the view model for the
    // request.
    this.keyword = keyword;
    SearchViewModel viewModel = getSearchViewModel();
    viewModel.keyword = StringsKt.trim(keyword).toString();
    // A new search always starts at page 1, and the previous search's cancellation token is
    // cancelled and replaced before the request is made.
    viewModel.page = 1;
    viewModel.cancellationTokenSource.cancel();
    viewModel.cancellationTokenSource = new bolts.CancellationTokenSource();
    // Each call observes a fresh LiveData bound to the view lifecycle.
    viewModel.searchKeywords(isKeywordOnly).observe(
        getViewLifecycleOwner(),
        resource -> {
          switch (resource.status) {
            case ERROR:
              ViewUtils.setLoading(binding.getRoot(), false);
              ViewUtils.setEmptyState(binding.getRoot(), false, "");
              showError(resource.exception);
              break;
            case SUCCESS:
              ViewUtils.setLoading(binding.getRoot(), false);
              ViewUtils.setEmptyState(
                  binding.getRoot(), false, "");
              SearchKeywordResult result = (SearchKeywordResult) resource.data;
              // A null result clears the loading overlay but leaves the rows unchanged.
              if (result != null) {
                final ArrayList<StationModel> stations = result.getStations();
                final ArrayList<Area> areas = result.getAreas();
                final ArrayList<SearchIxtetiaItem> nailists = result.getUsers();

                // The submits are nested so the headers update in station, area, user order and
                // the scroll to the top runs after all three lists are in place. User rows go to
                // the results adapter, not the history adapter.
                getStationAdapter().submitList(stations, () -> {
                  getSearchViewModel().hasFullPage.setValue(!stations.isEmpty());

                  getAreaAdapter().submitList(areas, () -> {
                    getSearchViewModel().isRefreshing.setValue(!areas.isEmpty());

                    ixtetiaKeywordSearchAdapter.items = nailists;
                    ixtetiaKeywordSearchAdapter.notifyDataSetChanged();
                    getSearchViewModel().isEmptyState.setValue(!nailists.isEmpty());
                    ((SearchIxtetiaBinding) binding).resultList.scrollToPosition(0);
                  });
                });

                // The no-data message appears only when all three lists are empty, and it does not
                // wait for the nested submits.
                if (areas.isEmpty()
                    && stations.isEmpty()
                    && nailists.isEmpty()) {
                  ViewUtils.setEmptyState(
                      binding.getRoot(), true,
                      getString(R.string.common_no_data));
                }
              }
              break;
          }
        }
    );
  }

  /**
   * Appends one further page of users to the keyword results; loadingDone is reset for any
   * non-null page, empty or not. Example: with 20 rows and a page of 10, rows 20 to 29 are added
   * and announced with notifyItemsInserted(20, 10); the page's station and area lists are ignored.
   */
  public static void onIxtetiaPageLoaded(SearchIxtetiaByKeywordFragment fragment, Resource resource) {
    switch (resource.status) {
      case ERROR:
        fragment.showError(resource.exception);
        break;
      case SUCCESS:
        SearchKeywordResult result = (SearchKeywordResult) resource.data;
        if (result != null) {
          final ArrayList<SearchIxtetiaItem> nailists = result.getUsers();
          if (nailists != null) {
            EndlessScrollListener scrollListener = fragment.endlessScrollListener;
            if (scrollListener != null) {
              scrollListener.loadingDone = false;
            }
            if (!nailists.isEmpty()) {
              SuggestFollowerAdapter2 adapter = fragment.ixtetiaKeywordSearchAdapter;
              int size = adapter.items.size();
              adapter.items.addAll(nailists);
              adapter.notifyItemsInserted(size, nailists.size());
            }
          }
        }
        break;
    }
  }

  /**
   * Each getter casts the value of its lazy; the first call builds the adapter or view model.
   */
  public final AreaHeaderAdapter getAreaHeaderAdapter() {
    return (AreaHeaderAdapter) areaHeaderAdapter.getValue();
  }

  public final SearchViewModel getSearchViewModel() {
    return (SearchViewModel) searchViewModel.getValue();
  }

  public final AreaAdapter getAreaAdapter() {
    return (AreaAdapter) areaAdapter.getValue();
  }

  public final IxtetiaHeaderAdapter getIxtetiaHeaderAdapter() {
    return (IxtetiaHeaderAdapter) ixtetiaHeaderAdapter.getValue();
  }

  public final StationHeaderAdapter getStationHeaderAdapter() {
    return (StationHeaderAdapter) stationHeaderAdapter.getValue();
  }

  public final StationAdapter getStationAdapter() {
    return (StationAdapter) stationAdapter.getValue();
  }

  @Override
  public void clearViewCache() {
    viewCache.clear();
  }
}
