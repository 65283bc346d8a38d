/*
 * Runs a home list screen of ixtetia entries: a refresh resets paging, fetches the region tree,
 * merges it with the saved search selections, then searches by area. Banners and, for customers,
 * booking-point data load alongside it. Search results go into items, and for the RECOMMEND and
 * UPCOMING tabs recommendations are woven in every recommendationStep rows. Paging state is split
 * between the view model (currentPage, topNailists, recommendationIndex, isRecommendationEnded)
 * and base-class fields (items, loadState, hasMore, pendingAction). App bar offset and list scroll
 * drive tints and motion transitions. All view work assumes binding is set, which holds only
 * between onCreateView and onDestroyView.
 */
package app.home

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.booking.data.AccountType
import app.booking.data.ApiFunction
import app.booking.data.CloudApi
import app.type.ListTab
import app.data.model.Resource
import app.data.model.ResultStatus
import app.di.AppComponent
import app.util.callFunctionInBackground
import app.util.hideStub
import app.util.inflateStub
import app.util.liveDataOf
import app.util.loadResource
import app.util.openIxtetiaProfile
import app.repository.CurrentUserLoader
import app.repository.HomeRepository
import app.repository.TaskLiveDataContinuation
import app.ui.binding2.CardSelectionBinding
import app.ui.binding2.FragmentHomeSearchBinding
import app.ui.booking.BaseListFragment
import app.dialog.CurrentPointDialog
import app.ui.decoration.GridSpacingDecoration2
import app.ui.list.BannerPagerAdapter
import app.ui.list.IxtetiaListAdapter
import app.util2.AnalyticsTracker
import app.util2.AppPreferences
import app.util2.AppUtils
import app.util2.DialogUtils
import app.util2.PrefsStore
import app.util2.RemoteConfigManager
import app.util2.ViewUtils
import com.google.android.material.appbar.AppBarLayout
import com.parse.FunctionCallback
import com.parse.ParseUser
import bolts.CancellationTokenSource
import jp.co.calralix.sybetix.SybetixApplication
import jp.co.calralix.sybetix.activity.CustomActivity
import jp.co.calralix.sybetix.activity.MainActivity
import jp.co.calralix.sybetix.model.gson.Area
import jp.co.calralix.sybetix.model.gson.Banner
import jp.co.calralix.sybetix.model.gson.CustomerModel
import jp.co.calralix.sybetix.model.gson.HomeIxtetia
import jp.co.calralix.sybetix.model.gson.PostDetail
import jp.co.calralix.sybetix.model.gson.Prefecture
import jp.co.calralix.sybetix.model.gson.ReceivedRewardPointModel
import jp.co.calralix.sybetix.model.gson.Region
import jp.co.calralix.sybetix.model.gson.SlotDay
import jp.co.calralix.sybetix.model.gson.TopIxtetia
import jp.sybetix.app.android.R
import java.util.Arrays

/**
 * ホーム画面（ネイリスト一覧画面）
 */
class HomeFragment2 : BaseListFragment<TopIxtetia>() {

    /**
     * Assigned in onCreateView and nulled in onDestroyView; every binding!! below relies on being
     * called inside that window.
     */
    internal var binding: FragmentHomeSearchBinding? = null

    /**
     * Accumulates dy since the list last went idle; scrollListener3 compares it with the subtitle
     * height and then resets it to 0.
     */
    private var totalScrollY = 0
    /**
     * Sign of the most recent dy; positive means the content moved up (user scrolled down), which
     * picks the transition direction on idle.
     */
    private var lastScrollDy = 0

    /**
     * Last progressFactor pushed to the view model; changes of 0.01 or less are dropped so colors
     * aren't recomputed on every pixel.
     */
    private var lastOffsetFraction = 0f

    /**
     * -1 means not captured yet; the first offset callback reads it from appBar and later
     * callbacks reuse that value.
     */
    private var totalScrollRange = -1

    /**
     * Recommendations are requested again only while fewer than this many are still waiting in
     * topNailists.
     */
    private val minListSize = 4

    /**
     * Fragment-scoped view model built by ViewModelFactoryProvider; its paging and recommendation
     * state outlives a recreated view.
     */
    private val mViewModel: CustomerReservationViewModel by viewModels(factoryProducer = ViewModelFactoryProvider)

    /**
     * True only when rows and banners are both present and no page load is running, e.g. 20 items,
     * 3 banners, loadingMore false gives true.
     */
    override fun shouldSkipLoad(): Boolean {
        return items.size > 0 && mViewModel.banners.size > 0 && !loadingMore
    }

    /**
     * During paging the region-then-search chain resumes for the current loadState; otherwise a
     * full refresh with the spinner runs.
     */
    override fun runPendingAction() {
        if (loadingMore) {
            loadRegions()
        } else refreshList(true)
    }

    /**
     * Matches the literal 20 page sizes passed to searchIxtetiaByAreas and the "< 20" end-of-data
     * checks in handleIxtetiaState.
     */
    override fun getPageSize() = 20

    /**
     * リストの最後までアイテムをスクロールした時、読み込み
     */
    override fun onLoadMore() {
        // Load-more is ignored while the initial spinner shows or a pull-to-refresh runs, so
        // loadState isn't advanced during a fresh load that resets it to 1.
        if (binding!!.emptyView.visibility == View.VISIBLE) return
        if (binding!!.refreshLayout.isRefreshing) return
        // loadState is the page number sent to the search; after a refresh it is 1, so the first
        // load-more asks for page 2.
        ++loadState
        // Every page, including load-more, refetches regions first, and loadNailists runs from
        // handleRegionState.
        loadRegions()
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return binding!!.recyclerview.layoutManager!!
    }

    /**
     * The flag is inverted against the view: true hides headerView, false shows it. Results and
     * errors pass true, pull-to-refresh passes false.
     */
    private fun setLoadingVisible(visible: Boolean) {
        if (visible) binding!!.headerView.visibility = View.GONE
        else binding!!.headerView.visibility = View.VISIBLE
    }
    /**
     * エリア（地方、都道府県、市、区）一覧取得
     */
    private fun loadRegions() {
        // Each call creates a new LiveData seeded with LOADING; the getAllAreas(1) callback writes
        // the outcome into it through handleBannerList.
        val homeRepository = mViewModel.ixtetiaRepository
        val sybetixRegions = MutableLiveData<Resource<Any?>>()
        sybetixRegions.value = Resource(ResultStatus.LOADING, null, null, 0)
        homeRepository.remoteConfig.getAllAreas(1).runCallback(
            FunctionCallback<ArrayList<Region>> { result, e ->
                HomeRepository.handleBannerList(sybetixRegions, result, e)
            }
        )
        // Bound to the view lifecycle; LiveData hands the latest value to the observer when it
        // becomes active, so a result that arrives early is not lost.
        sybetixRegions.observe(viewLifecycleOwner) { handleRegionState(it) }
    }
    private fun handleRegionState(w: Resource<Any?>?) {
        // LOADING is ignored; SUCCESS merges and persists regions, then searches; ERROR falls back
        // to cached regions when any exist.
        when (w!!.status) {
            ResultStatus.LOADING -> {}
            ResultStatus.SUCCESS -> {
                run {
                    // A null result keeps whatever region tree the application singleton already
                    // cached.
                    val items = w.data as ArrayList<Region>?
                    if (items != null) {
                        SybetixApplication.instance.regions = items
                    }
                }

                run {
                    var selectRegion: Region? = null
                    var selectedPrefecture: Prefecture? = null
                    // Saved selections are used as they are; anonymous users and customers with
                    // none saved fall back to the default regions.
                    val selectedAreas = AppPreferences.getSearchRegions()
                    val currentUser = ParseUser.getCurrentUser()
                    val initAreas: MutableList<Area?> = ArrayList<Area?>()
                    if (selectedAreas.size == 0 && (currentUser == null || AppUtils.getUserRole(
                            currentUser
                        ) == AccountType.Customer)
                    ) {
                        selectedAreas.addAll(AppPreferences.getSearchDefaultRegions())
                    }
                    // All checked wards under every selected prefecture go into initAreas, but
                    // selectRegion and selectedPrefecture end as the last selected ones found,
                    // e.g. prefectures A then B leaves B.
                    for (region in selectedAreas) {
                        if (!region.isSelected) continue
                        selectRegion = region
                        for (prefecture in region.prefectures) {
                            if (!prefecture.isSelected) continue
                            selectedPrefecture = prefecture
                            for (ward in prefecture.areas) {
                                if (!ward.isCheck) continue
                                initAreas.add(ward)
                            }
                        }
                    }

                    // The merge only runs when both a region and a prefecture were selected;
                    // otherwise the fetched tree keeps the flags the server sent.
                    if (selectRegion != null && selectedPrefecture != null) {
                        if (SybetixApplication.instance.regions != null && !SybetixApplication.instance.regions!!.isEmpty()) {
                            for (region in SybetixApplication.instance.regions!!) {
                                // Regions and prefectures are matched by objectId; each ward of
                                // the matched prefecture gets isCheck true when its objectId is in
                                // initAreas, false otherwise.
                                if (TextUtils.equals(region.objectId, selectRegion.objectId)) {
                                    region.isSelected = true
                                    for (prefecture in region.prefectures) {
                                        if (TextUtils.equals(prefecture.objectId, selectedPrefecture.objectId)) {
                                            prefecture.isSelected = true
                                            for (ward in prefecture.areas) {
                                                var found = false
                                                // Linear search over initAreas for each ward; a ward
                                                // listed twice in initAreas still yields a single
                                                // true.
                                                for (area in initAreas) {
                                                    if (TextUtils.equals(ward.objectId, area!!.objectId)) {
                                                        found = true
                                                        break
                                                    }
                                                }
                                                ward.isCheck = found
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Stores the merged tree under "search_regions" before the search starts.
                    if (SybetixApplication.instance.regions != null) {
                        PrefsStore(SybetixApplication.getAppContext()).saveRegions(
                            "search_regions",
                            SybetixApplication.instance.regions
                        )
                    }

                    loadNailists()
                }
            }
            // A failed region fetch is shown as an error only if no regions were ever loaded.
            // Otherwise the ixtetia search continues with the cached ones.
            ResultStatus.ERROR -> if (SybetixApplication.instance.regions == null) {
                showError(w.exception)
            } else {
                loadNailists()
            }
        }
    }
    /**
     * ネイリストリスト一覧参照
     */
    private fun loadNailists() {
        // Cancels any search still running from an earlier refresh or page, then makes a fresh
        // token source for this request.
        mViewModel.cancellationTokenSource.cancel()
        mViewModel.cancellationTokenSource = CancellationTokenSource()

        // Area choice falls through: selected areas, then checked areas when a search label
        // exists, and blank objectIds are dropped.
        val areas = AppPreferences.getSelectedAreas(AppPreferences.getSearchRegions())
        if (areas.isEmpty()) {
            if (AppPreferences.getSearchAreaLabel().isNotEmpty()) {
                areas.addAll(AppPreferences.getCheckedAreas(AppPreferences.getSearchRegions()))
            }
        }
        val defaultAreas = AppPreferences.getSearchDefaultAreas()
        val areaIds = ArrayList<String>()
        for (area in areas) {
            if (!TextUtils.isEmpty(area.objectId)) {
                areaIds.add(area.objectId)
            }
        }
        val defaultAreaIds = ArrayList<String>()
        // Default area ids are collected only when no explicit id survived.
        if (areaIds.isEmpty()) {
            for (area in defaultAreas) {
                defaultAreaIds.add(area.objectId)
            }
        }

        // Recommendations are fetched only while fewer than minListSize (4) are waiting and the
        // server has not run out. currentPage is reset to 0 on refresh, so the first recommendation
        // request uses page 1.
        val loadRecommendation =
            mViewModel.topNailists.size < minListSize && !mViewModel.isRecommendationEnded
        // currentPage advances only when recommendations are requested; after a refresh it goes
        // from 0 to 1, so the first recommendation request is page 1.
        if (loadRecommendation) {
            mViewModel.currentPage++
        }

        // 検索条件が指定されていなければデフォルトのエリアで検索する
        val collected: Boolean = (AppPreferences.getSearchAreaLabel().isNotEmpty() && (AppPreferences.getSearchAreaLabel() != AppPreferences.getSearchDefaultAreaLabel())
                ) || AppPreferences.getSearchStations().size != 0 || areas.size != 0 || (ParseUser.getCurrentUser() != null && AppUtils.getUserRole(
            ParseUser.getCurrentUser()
        ) != AccountType.Customer)

        val preferences =
            PreferenceManager.getDefaultSharedPreferences(SybetixApplication.getAppContext())
        // Selected dates are stored as one string joined by a fixed separator and split back into
        // a mutable list here.
        val selectedDateList = ArrayList(
            Arrays.asList(
                *TextUtils.split(
                    preferences.getString("selected_dates", ""),
                    "\u201a\u2017\u201a"
                )
            )
        )

        val nailists = MutableLiveData<Resource<Any?>>()
        nailists.value = Resource(ResultStatus.LOADING, null, null, 0)
        // Passes the recommendation flag and currentPage, loadState as the result page, the sort
        // tab (0 when unset), the chosen area ids, stations, dates and the cancellation token;
        // TaskLiveDataContinuation delivers the result into nailists.
        CloudApi.searchIxtetiaByAreas(
            loadRecommendation,
            mViewModel.currentPage,
            20,
            loadState,
            20,
            mViewModel.sortType.value ?: 0,
            if (collected) areaIds else defaultAreaIds,
            AppPreferences.getSearchStations(),
            selectedDateList,
            mViewModel.cancellationTokenSource.token,
            true,
            TaskLiveDataContinuation(nailists) as bolts.Continuation<Any, Void>
        )
        // Each call adds an observer on a new LiveData, so only this request's result reaches
        // handleIxtetiaState through it.
        nailists.observe(viewLifecycleOwner) { handleIxtetiaState(it) }
    }
    /**
     * バナーと顧客情報取得処理
     */
    private fun refreshList(showSpinner: Boolean) {
        // showSpinner picks the full-screen empty-state spinner; otherwise the pull-to-refresh
        // indicator is shown.
        if (showSpinner) ViewUtils.setEmptyStateVisibility(binding!!.emptyView.id, rootView, true)
        else binding!!.refreshLayout.isRefreshing = true

        // Resets base paging so the search after this refresh requests page 1 and any deferred
        // refresh is cleared.
        hasMore = false
        pendingAction = false
        loadState = 1

        // Resets recommendation paging: no page fetched, insertion from row 0, nothing waiting and
        // the server treated as not exhausted.
        mViewModel.currentPage = 0
        mViewModel.recommendationIndex = 0
        mViewModel.topNailists.clear()
        mViewModel.isRecommendationEnded = false

        // Rows are cleared and the adapter notified before new data arrives, and per-row
        // nextPageFlags are cleared with them.
        items.clear()
        if (adapter != null) {
            adapter!!.notifyDataSetChanged()
            val ixtetiaAdapter = adapter as? IxtetiaListAdapter
            ixtetiaAdapter?.nextPageFlags?.clear()
        }

        mViewModel.topNailists.clear()

        // The region-then-search chain, banners and customer data run independently, so their
        // results can arrive in any order.
        loadRegions()
        val viewModel = mViewModel

        val banners = MutableLiveData<Resource<Any?>>()
        banners.value = Resource(ResultStatus.LOADING, null, null, 0)
        val callback = FunctionCallback<HashMap<String, Any>> { result, e ->
            HomeRepository.handleBanners(banners, result, e)
        }
        // Banners come from the GetBannerTopHome cloud function with base params; handleBanners
        // turns the result into a Resource.
        callFunctionInBackground(
            ApiFunction.GetBannerTopHome.toString(),
            CloudApi.buildBaseParams(),
            callback
        )
        banners.observe(viewLifecycleOwner) { handleBannerState(it) }

        // Only customers get the booking card; other roles hide its stub.
        if (AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Customer) {
            // CurrentUserLoader is wrapped as LiveData and each value is mapped through
            // ResultMapper into a Resource.
            val customer = liveDataOf<Any?>(CurrentUserLoader(viewModel.userRepository) as (app.data.model.ResultLiveData<Any?>) -> Any?)
                .map { ResultMapper(viewModel).apply(it) as Resource<Any?> }
            customer.observe(viewLifecycleOwner) { handleCustomerBooking(it) }
        } else {
            binding!!.vsCustomerBooking.hideStub()
        }


    }

    private fun handleBannerState(w: Resource<Any?>?) {
        // LOADING and ERROR leave the current pager untouched; only SUCCESS with non-null data
        // replaces it.
        when (w!!.status) {
            ResultStatus.LOADING -> {}
            ResultStatus.SUCCESS -> {
                val items = w.data as ArrayList<Banner>?
                if (items == null) {
                    return
                }

                val viewModel = mViewModel
                // The pager adapter and banner list are kept in the view model, which
                // shouldSkipLoad checks for non-empty banners.
                viewModel.profile = BannerPagerAdapter(requireContext(), items)
                viewModel.banners = items

                binding!!.pager.setAdapter(mViewModel.profile)

                // Paging dots appear only with two or more banners; a single banner hides the
                // indicator.
                if (items.size > 1) {
                    binding!!.pageIndicator.setViewPager(binding!!.pager)
                    if (mViewModel.profile != null) {
                        val count = mViewModel.profile!!
                            .banners.size
                        binding!!.pageIndicator.setCount(count)
                    }
                    viewLifecycleOwner.lifecycle.addObserver(binding!!.pageIndicator)
                } else {
                    binding!!.pageIndicator.setVisibility(View.INVISIBLE)
                }
            }
            ResultStatus.ERROR -> {}
        }
    }

    private fun handleCustomerBooking(w: Resource<Any?>?) {
        // SUCCESS and ERROR both inflate the booking card stub; ERROR passes null so the card has
        // no point value.
        when (w!!.status) {
            ResultStatus.LOADING -> {}

            ResultStatus.SUCCESS -> binding!!.vsCustomerBooking.inflateStub { stubBinding: CardSelectionBinding ->
                stubBinding.setSelectedIndex((w.data as CustomerModel?)?.bookingPoint)
            }

            ResultStatus.ERROR -> binding!!.vsCustomerBooking.inflateStub { stubBinding: CardSelectionBinding ->
                stubBinding.setSelectedIndex(null)
            }
        }
    }

    /**
     * Handles one page of search results: stops indicators, places user rows, weaves in
     * recommendations, then appends the second part of the split.
     */
    private fun handleIxtetiaState(it: Resource<Any?>) {
        when (it.status) {
            ResultStatus.LOADING -> {
                // The spinner is reshown only for the initial load, not during pull-to-refresh.
                if (isEmptyStateVisible && !binding!!.refreshLayout.isRefreshing) {
                    ViewUtils.setEmptyStateVisibility(binding!!.emptyView.id, rootView, true)
                }
            }
            ResultStatus.SUCCESS -> {
                binding!!.refreshLayout.isRefreshing = false
                setLoadingVisible(true)
                ViewUtils.setEmptyStateVisibility(binding!!.emptyView.id, rootView, false)
                val homeNailists = it.data as HomeIxtetia?
                val hasNailists: Boolean = (homeNailists?.users?.isNotEmpty())!!
                // A page with neither users nor recommendations ends paging when rows exist,
                // otherwise shows the list's empty view.
                if (!hasNailists && homeNailists!!.recommendations.isEmpty()) {
                    // Nothing returned: show empty state only if the list is currently empty.
                    if (!isEmptyStateVisible) {
                        resetLoadingFlag()
                        removeLoadMoreFooter()
                    } else {
                        binding!!.listBinding.root.visibility = View.VISIBLE
                    }
                    return
                }

                val value = mViewModel.sortType.value
                // RANKING keeps all users in first and leaves second empty; other tabs split users
                // through splitByAvailability, and second is added after recommendations.
                val nailists =
                    if ((value == ListTab.RANKING.ordinal)) Pair<ArrayList<TopIxtetia>, ArrayList<TopIxtetia>>(homeNailists!!.users, ArrayList<TopIxtetia>())
                    else splitByAvailability(homeNailists!!.users)
                // Replaces rows on the initial load and appends them on later pages.
                if (isEmptyStateVisible) {
                    replaceItems(nailists.first)
                } else {
                    appendItems(nailists.first)
                }
                binding!!.listBinding.root.visibility = View.GONE

                // Recommendations are woven only for the RECOMMEND and UPCOMING tabs.
                if (value == ListTab.RECOMMEND.ordinal || value == ListTab.UPCOMING.ordinal) {
                    if (!homeNailists.recommendations.isEmpty()) {
                        mViewModel.topNailists.addAll(homeNailists.recommendations)
                        mViewModel.recommendationStep = homeNailists.recommendationStep
                        // Fewer than 20 waiting after this page marks the server as exhausted, so
                        // loadNailists stops requesting recommendations.
                        if (mViewModel.topNailists.size < 20) {
                            mViewModel.isRecommendationEnded = true
                        }
                    }
                    // おすすめネイリストを一定間隔でリストに差し込む
                    val usedNailists: MutableList<TopIxtetia> = ArrayList<TopIxtetia>()
                    // With fewer rows than one step, all waiting recommendations are appended at
                    // the end.
                    if (items.size < mViewModel.recommendationStep) {
                        items.addAll(mViewModel.topNailists)
                        usedNailists.addAll(mViewModel.topNailists)
                    } else {
                        for (item in mViewModel.topNailists) {
                            // Slots fall every recommendationStep rows. Example: step 5, index 0,
                            // 12 rows: insert at 4 (index 5), insert at 9 (index 10), then 14 < 14
                            // fails, so the rest wait in topNailists for the next page.
                            val targetIndex = mViewModel.recommendationIndex + mViewModel.recommendationStep - 1
                            if (targetIndex < items.size) {
                                items.add(targetIndex,item)
                                usedNailists.add(item)
                                mViewModel.recommendationIndex = mViewModel.recommendationIndex + mViewModel.recommendationStep
                            }
                        }
                    }
                    // Used recommendations are removed after the loop, because removing them from
                    // topNailists while iterating over it would break the iteration.
                    for (item in usedNailists) {
                        mViewModel.topNailists.remove(item)
                    }
                    // A short page (under 20 users) is treated as the last, so any recommendations
                    // still waiting are appended at the end.
                    if (homeNailists.users.size < 20) {
                        if (!mViewModel.topNailists.isEmpty()) {
                            items.addAll(mViewModel.topNailists)
                            mViewModel.topNailists.clear()
                        }
                    }
                }

                // The availability tail goes last, after woven recommendations, and the whole
                // adapter is redrawn.
                items.addAll(nailists.second)
                adapter!!.notifyDataSetChanged()
            }

            // Stops both indicators, shows the error without closing the screen and installs a
            // retry action.
            ResultStatus.ERROR -> {
                binding!!.refreshLayout.isRefreshing = false
                setLoadingVisible(true)
                ViewUtils.setEmptyStateVisibility(binding!!.emptyView.id, rootView, false)
                showErrorOptional(it.exception, false)

                // Retry hides the error and loading views and restarts from loadRegions, keeping
                // the current loadState.
                ViewUtils.setLoadingState(rootView, true) { v: View? ->
                    ViewUtils.setErrorVisible(rootView, false)
                    ViewUtils.setLoadingState(rootView, false, null)
                    loadRegions()
                }
            }
        }
    }

    /**
     * Fetches page of 9 posts for one ixtetia row; success rebinds only that row with the posts as
     * payload, failure shows an error.
     */
    fun observeSearchResults(ixtetiaId: String, index: Int, page: Int) {
        val homeAdapter = adapter as IxtetiaListAdapter
        val viewModel = mViewModel
        val ixtetiaPosts = loadResource(viewModel) {
            viewModel.postRepository.fetchPosts(ixtetiaId, page, 9)
        }
        ixtetiaPosts.observe(viewLifecycleOwner) { w ->
            when (w.status) {
                ResultStatus.ERROR -> showError(w.exception)
                ResultStatus.SUCCESS -> homeAdapter.notifyItemChanged(index, w.data)
                else -> {}
            }
        }
    }

    /**
     * Recomputes search labels first so the header matches the settings the refresh searches with.
     */
    fun reloadAll() {
        mViewModel.updateSearchLabels()
        refreshList(false)
    }

    /**
     * On an OK result for request code 1 the list reloads, and a reservation reload flag in the
     * extras is forwarded as a fragment result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1 -> if (resultCode == Activity.RESULT_OK) {
                reloadAll()
                if (data != null) {
                    val dataExtras = data.getExtras()
                    if (dataExtras != null && dataExtras.getBoolean("extra_reload_reservation")) {
                        setFragmentResult(
                            "extra_reload_reservation_from_home",
                            bundleOf()
                        )
                    }
                }
            }
        }
    }

    /**
     * Order matters: binding and listeners first, then observers, then the adapter. sortType.value
     * must be non-null for the adapter constructor.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentHomeSearchBinding.inflate(inflater, container, false)
        binding!!.searchState = mViewModel
        binding!!.lifecycleOwner = viewLifecycleOwner
        // Pull-to-refresh shows the header and reloads without the full-screen spinner.
        binding!!.refreshLayout.setOnRefreshListener {
            setLoadingVisible(false)
            refreshList(false)
        }
        binding!!.appBar.addOnOffsetChangedListener(offsetChangedListener)
        binding!!.searchBinding.rightIcon.setOnClickListener({ v -> onClearFilter(v) })
        binding!!.subtitleText.setOnClickListener({ v -> onSearchClick(v) })
        binding!!.listBinding.actionButton.setOnClickListener({ v -> onOpenDrawer(v) })

        // The search tutorial is scheduled through SearchTutorialDelay once resumed; otherwise its
        // text is hidden.
        if ((activity as MainActivity).isShowSearchTutorialNew) {
            lifecycleScope.launchWhenResumed { SearchTutorialDelay(this@HomeFragment2)() }
        } else {
            binding!!.tutorialText.visibility = View.GONE
        }

        binding!!.pager.addOnPageChangeListener(PageScrollListener(binding!!, this))
        // rootView is the container the ViewUtils empty, error and loading helpers work on.
        rootView = binding!!.root as ViewGroup

        with(mViewModel) {
            // View-lifecycle observers receive values only once the view is started, after this
            // method has assigned the adapter, so the initial sortType value triggers the first
            // refreshList(true) here.
            sortType.observe(viewLifecycleOwner) { value ->
                with(adapter as IxtetiaListAdapter) {
                    mode = value
                    refreshList(true)
                }
                sortLabel.value = when (value) {
                    ListTab.RECOMMEND.ordinal -> this.context.getString(R.string.label_list_recommend)
                    ListTab.UPCOMING.ordinal -> this.context.getString(R.string.txt_list_upcoming)
                    ListTab.RANKING.ordinal -> this.context.getString(R.string.label_list_ranking)
                    else -> ""
                }
                // The chosen tab is saved under HOME_SEARCH_SORT_WITH on every change, including
                // the first delivery.
                AppPreferences.getEditor().putInt("HOME_SEARCH_SORT_WITH", value).apply()
            }
            // Opens the search screen for a result, hides the tutorial and records it as shown so
            // it isn't scheduled again.
            upcomingClicks.observe(viewLifecycleOwner) { _ ->
                AnalyticsTracker.getInstance(requireContext())
                    .trackSearchIconTap(ParseUser.getCurrentUser())
                CustomActivity.startScreenForResult(this@HomeFragment2, CustomActivity.ScreenType.SEARCH_IXTETIA, Bundle())
                binding!!.tutorialText.visibility = View.GONE
                (this@HomeFragment2.activity as MainActivity).isShowSearchTutorialNew = false
                AppPreferences.putBoolean2("setting_show_tutorial_search_bar_second_time", true)
                binding!!.motionContent.transitionToStart()
            }
            recommendClicks.observe(viewLifecycleOwner) { _ ->
                CustomActivity.startScreen(
                    this@HomeFragment2.activity, CustomActivity.ScreenType.SEARCH_IXTETIA_BY_CURRENT_LOCATION, Bundle()
                )
            }
            // searchHint carries the grey tint computed in offsetChangedListener and is used for
            // both text and hint color.
            searchHint.observe(viewLifecycleOwner) { hint ->
                binding!!.searchBinding.titleText.setTextColor(hint)
                binding!!.searchBinding.titleText.setHintTextColor(hint)
            }
            iconColor.observe(viewLifecycleOwner) { binding!!.searchBinding.leftIcon.setColorFilter(it) }

            reservationClicks.observeClicks(viewLifecycleOwner) {
                CustomActivity.startScreenForResult(
                    this@HomeFragment2, CustomActivity.ScreenType.CUSTOMER_RESERVATION, Bundle()
                )
            }
            // Does nothing until customer data exists; a null bookingPoint is shown as 0 points.
            bookingPointsClicks.observeClicks(viewLifecycleOwner) { _ ->
                val customer = this.customer ?: return@observeClicks
                val model = ReceivedRewardPointModel(customer.bookingPoint ?: 0)
                val expireDate = customer.bookingPointExpireDate
                val fragmentManager = this@HomeFragment2.childFragmentManager
                CurrentPointDialog().apply {
                    isCancelable = false
                    rewardPoint = model
                    expiredDate = expireDate
                    show(fragmentManager, CurrentPointDialog::class.java.getSimpleName())
                }
            }
            viewingHistoryClicks.observeClicks(viewLifecycleOwner) {
                CustomActivity.startScreenForResult(
                    this@HomeFragment2,
                    CustomActivity.ScreenType.HISTORY_CUSTOMER_VIEWING_IXTETIA,
                    bundleOf("EXTRA_SHOW_MAP_PIN_ICON" to false)
                )
            }
        }

        // The reservation screen can ask for a list reload through this result key.
        parentFragmentManager.setFragmentResultListener(
            "extra_search_nailis_from_reservation",
            viewLifecycleOwner
        ) { _, bundle ->
            val shouldRefresh = bundle.getBoolean("extra_search_nailis_from_reservation_should_reload")
            if (shouldRefresh) reloadAll()
        }

        // The base RecyclerView setup runs before the adapter is built, since the adapter takes
        // layoutManager.
        setupRecyclerView()
        items?.clear()
        // sortType must already hold a value here, because the adapter is created with a non-null
        // mode.
        val ixtetiaAdapter = IxtetiaListAdapter(
            baseActivity, items,
            layoutManager, adapterListener, mViewModel.sortType.value!!
        )
        // Row-level post paging is routed back through IxtetiaSelectAdapterListener to this
        // fragment.
        ixtetiaAdapter.pagingListener = IxtetiaSelectAdapterListener(this@HomeFragment2)
        adapter = ixtetiaAdapter
        with(binding!!.recyclerview) {
            adapter = this@HomeFragment2.adapter
            // Item animations are off; the list is redrawn with notifyDataSetChanged after each
            // page.
            itemAnimator = null
            addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                    ContextCompat.getColor(context, R.color.lightBlueGrey).let {
                        setDrawable(ColorDrawable(it))
                    }
                }
            )
            addItemDecoration(
                GridSpacingDecoration2(
                    resources.getDimensionPixelOffset(R.dimen.activity_margin_15dp),
                    false, ContextCompat.getColor(context, R.color.gray_efefef)
                )
            )
            addOnScrollListener(scrollListener3)
        }
        mViewModel.updateSearchLabels()
        return binding!!.root
    }

    /**
     * Row callbacks open a profile or record analytics; positions are reported one-based.
     */
    private val adapterListener = object : IxtetiaListAdapter.IxtetiaCallback {
        override fun onIxtetiaClick(item : TopIxtetia) {
            openIxtetiaProfile(activity, item, "home")
            // The tab name comes from the sortType ordinal, using tab 0 when unset.
            AnalyticsTracker.getInstance(context).trackViewIxtetia(
                ListTab.values()[mViewModel.sortType.value ?: 0].toString(),
                item.objectId
            )
        }

        override fun onPostClick(post: PostDetail, position: Int) {
            AnalyticsTracker.getInstance(context)
                .trackSelectPostEntry(position + 1, "home")
        }

        override fun onSlotClick(slot: SlotDay, position: Int) {
            AnalyticsTracker.getInstance(context)
                .trackSelectScheduleEntry(position + 1, "home")
        }
    }


    /**
     * After this point every binding!! throws; observers tied to viewLifecycleOwner are removed
     * with the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // A refresh deferred while the screen was away runs on return; the screen view is tracked
        // with the remote sort type.
        if (pendingAction) refreshList(true)

        AnalyticsTracker.getInstance(context).trackScreenTransitionWithTest(
            "000001",
            String.format("%s_%s", "new_sort_ixtetia_type", RemoteConfigManager.getInstance().sortIxtetiaType)
        )
    }

    /**
     * Deep link handling runs when the fragment becomes visible and clears from_deep_link so it
     * happens once.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            val arguments = getArguments()
            if (arguments != null) {
                val fromDeepLink = arguments.getBoolean("from_deep_link", false)
                val mainTabName = arguments.getString("extra_main_tab_name")
                if (fromDeepLink && mainTabName == "TAB_HOME") {
                    arguments.putBoolean("from_deep_link", false)
                    val tagList = arguments.getStringArrayList("sub_screen_list")
                    // sub_screen_list is joined and compared case-insensitively with "NEARBY-MAP";
                    // a missing list gives null, which doesn't match.
                    val test =
                        if (tagList != null) ViewUtils.joinStrings(tagList) else null
                    if (test.equals("NEARBY-MAP", true)) {
                        // The nearby map opens after 500 ms on the main thread.
                        Handler(Looper.getMainLooper()).postDelayed(
                            { openNearbyMap() }, 500
                        )
                    }
                }
            }
        }
    }
    private fun openNearbyMap() {
        // baseActivity can be null if the fragment detached during the delay, in which case
        // nothing opens.
        if (baseActivity != null) {
            CustomActivity.startScreen(
                baseActivity, CustomActivity.ScreenType.SEARCH_IXTETIA_BY_CURRENT_LOCATION, Bundle()
            )
        }
    }

    /**
     * Returns the root view's id, so binding must already exist when the base class asks.
     */
    override fun getLayoutRes() = binding!!.root.id

    /**
     * Disables the footer and reports removal at itemCount, the position the footer occupied.
     */
    override fun removeLoadMoreFooter() {
        if (adapter != null) {
            adapter!!.setLoadMoreEnabled(false)
            adapter!!.notifyItemRemoved(adapter!!.itemCount)
        }
    }

    override fun showLoadMoreFooter() {
        if (adapter != null) {
            adapter!!.setLoadMoreEnabled(true)
        }
    }

    override fun onItemClick(view: View) {
    }

    /**
     * i is 0 fully expanded and negative when collapsing. fraction = -i/range: 0 expanded, 1
     * collapsed. Pull-to-refresh works only at 0, and the filter transition only at full collapse.
     */
    @JvmField val offsetChangedListener = AppBarLayout.OnOffsetChangedListener { appbar, i ->
            binding!!.refreshLayout.isEnabled = i == 0
            val offsetPx = -i.toFloat()
            val range = appbar.totalScrollRange.toFloat()
            val fraction = offsetPx / range
            binding!!.motionRoot.setProgress(fraction)
            binding!!.motionContent.getTransition(R.id.filterSectionTransition)
                .setEnabled(fraction == 1f)

            if (totalScrollRange == -1) {
                totalScrollRange = binding!!.appBar.totalScrollRange
            }

            // progressFactor runs the other way: 1 expanded, 0 collapsed. Example range 200, i
            // -50: fraction 0.25, progressFactor 150/200 = 0.75. Full collapse is set to 0
            // directly, which also covers a zero range.
            val progressFactor: Float = if (totalScrollRange + i == 0) {
                0f
            } else {
                (totalScrollRange + i).toFloat() / totalScrollRange
            }

            // Only notify the ViewModel when the change exceeds the threshold
            if (Math.abs(progressFactor - lastOffsetFraction) > 0.01) {
                val viewModel = mViewModel

                viewModel.scrollOffset.value = progressFactor

                // Update icon and hint tints
                val progressInt = (255 * progressFactor).toInt()
                val tint = Color.rgb(progressInt, progressInt, progressInt)
                viewModel.iconColor.value = tint
                viewModel.searchHint.value = tint

                val pinkRed = ContextCompat.getColor(viewModel.context, R.color.pink_red_two)
                val r = (Color.red(pinkRed) * progressFactor).toInt()
                val g = (Color.green(pinkRed) * progressFactor).toInt()
                val b = (Color.blue(pinkRed) * progressFactor).toInt()
                viewModel.accentColor.value = Color.rgb(r, g, b)

                lastOffsetFraction = progressFactor
            }
        }

    /**
     * Collapses or expands the filter section once scrolling stops, based on distance and last
     * direction.
     */
    private val scrollListener3 = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            lastScrollDy = dy
            totalScrollY += dy
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val offset = Math.abs(totalScrollY)
                // Only moves past the subtitle's height count: a downward scroll (dy > 0) ends the
                // transition, an upward one returns to start; the total resets either way.
                if (offset > binding!!.subtitleText.height) {
                    if (lastScrollDy > 0) binding!!.motionContent.transitionToEnd()
                    else binding!!.motionContent.transitionToStart()
                }
                totalScrollY = 0
            }
        }
    }

    companion object {
        // Called by IxtetiaSelectAdapterListener when a row asks for its next page of posts.
        @JvmStatic
        fun observeSearchResults(fragment: HomeFragment2, ixtetiaId: String, index: Int, page: Int) =
            fragment.observeSearchResults(ixtetiaId, index, page)

        /**
         * Each invoke creates a new AppComponent and builds the factory from its repositories and
         * the RemoteConfigManager instance.
         */
        private object ViewModelFactoryProvider : () -> CustomerReservationViewModelFactory {
            override fun invoke(): CustomerReservationViewModelFactory {
                val locator = AppComponent.create() as AppComponent
                return CustomerReservationViewModelFactory(
                    locator.userRepository.get(),
                    locator.phoneAuthRepository.get(),
                    RemoteConfigManager.getInstance(),
                    locator.postRepository.get()
                )
            }
        }
    }

    /**
     * Clears saved search settings and selected dates, then reloads with the default areas.
     */
    private fun onClearFilter(v: View?) {
        AppPreferences.clearSearchSettings(false)
        AppPreferences.clearSelectedDates()
        reloadAll()
    }

    /**
     * SortTabListener lets the picker write its choice into the view model, where the sortType
     * observer refreshes the list.
     */
    private fun onSearchClick(s: View) {
        DialogUtils.showSearchPicker(
            requireContext(), SortTabListener(mViewModel)
        )
    }

    /**
     * タブを切り替える
     */
    private fun onOpenDrawer(v: View?) {
        // Switches the main activity to tab 1 when its tab layout exists.
        val activity = activity as MainActivity
        if (activity.tabLayout != null) {
            activity.selectTab(1)
        }
    }

}
