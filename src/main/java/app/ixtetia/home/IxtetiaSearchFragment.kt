/*
 * Shows search results as a paged list, using filters passed in the fragment arguments and a sort
 * tab held by the view model. A change of `_tabSelection` resets all paging state and calls
 * `requestPage`. Each response goes through `handleListState`, which replaces or appends rows. On
 * the Recommend and Upcoming tabs it also spreads recommendation pools through the rows and
 * through a geo-filtered map list, which is saved to preferences. Each row pages its own posts
 * through `IxtetiaPageCallback`, the companion function and `loadIxtetiaPosts`, which sends each
 * fetched page to the adapter as a change payload.
 */
package app.ixtetia.home

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import app.util.loadResource
import app.util.openIxtetiaProfile
import jp.co.calralix.sybetix.SybetixApplication
import jp.co.calralix.sybetix.model.gson.HomeIxtetia
import jp.co.calralix.sybetix.model.gson.PostDetail
import jp.co.calralix.sybetix.model.gson.SlotDay
import jp.co.calralix.sybetix.model.gson.TopIxtetia
import jp.sybetix.app.android.R
import app.ui.booking.BaseListFragment
import app.booking.data.AnalyticsEvent
import app.type.ListTab
import app.data.model.Resource
import app.data.model.ResultStatus
import app.util2.AnalyticsTracker
import app.util2.AppPreferences
import app.util2.RemoteConfigManager
import app.util2.ViewUtils
import app.util2.DialogUtils
import app.ui.list.IxtetiaListAdapter
import app.ui.decoration.GridSpacingDecoration2
import app.di.AppComponent
import app.ui.binding2.TextFieldBinding
import app.ui.binding2.ListSearchIxtetiaFragmentBinding
import java.util.ArrayList
import java.util.Arrays

/**
 * ixtetia search result
 */
class IxtetiaSearchFragment : BaseListFragment<TopIxtetia>() {

    /**
     * Assigned in `onCreateView`; `getLayoutRes`, `createLayoutManager`, `onLoadMore` and
     * `handleListState` all read it, so they rely on that having run first.
     */
    private lateinit var binding: ListSearchIxtetiaFragmentBinding
    /**
     * Header binding whose root is shown only when a first page returns neither users nor
     * recommendations, and hidden again once rows arrive.
     */
    private lateinit var bindingNoData: TextFieldBinding
    /**
     * Row callbacks that only open profiles and log analytics; they never change the list.
     */
    private val listener = object : IxtetiaListAdapter.IxtetiaCallback {
        override fun onIxtetiaClick(ixtetia: TopIxtetia) {
            openIxtetiaProfile(activity, ixtetia, "search_list")
            // A null _tabSelection is tracked as the first tab.
            AnalyticsTracker.getInstance(context).trackViewIxtetia(ListTab.values()[viewModel._tabSelection.value ?: 0].toString(), ixtetia.objectId)
        }

        override fun onSlotClick(slot: SlotDay, position: Int) {
            // Positions are logged 1-based, e.g. adapter position 2 is tracked as entry 3.
            AnalyticsTracker.getInstance(context).trackSelectScheduleEntry(position + 1, "advance_search_result")
        }

        override fun onPostClick(post: PostDetail, position: Int) {
            AnalyticsTracker.getInstance(context).trackSelectPostEntry(position + 1, "advance_search_result")
        }
    }
    // below this many recommendations a further recommendation page is requested
    private val minRecommendations=4

    /**
     * The view model comes from the `AppComponent` factory and is created lazily on the first
     * `viewModel` read.
     */
    private val viewModelLazy = viewModels<IxtetiaListViewModel2> {
        AppComponent.create().ixtetiaViewModelFactory()
    }

    private val viewModel: IxtetiaListViewModel2
        get() = viewModelLazy.value

    override fun getLayoutRes(): Int = binding.root.id

    /**
     * While the empty view is showing, scrolling requests nothing. Otherwise `loadState` is the
     * page index sent to `fetchNailists` and logged as "position": after a sort change it is 1, so
     * the first scroll to the end requests and logs 2.
     */
    override fun onLoadMore() {
        if (binding.emptyView.visibility == View.VISIBLE) {
            return
        }
        loadState++
        requestPage()
        val tracker = AnalyticsTracker.getInstance(context)
        val bundle = Bundle()
        bundle.putInt("position", loadState)
        tracker.analytics.logEvent(AnalyticsEvent.ScrollingSearchFeature.toString(), bundle)
    }

    /**
     * The literal 20 also appears in `requestPage`, `handleListState` and `mergeNailists` as the
     * full-page size, and each copy must be changed on its own.
     */
    override fun getPageSize(): Int = 20

    /**
     * Reuses the layout manager already set on the inflated RecyclerView; `!!` throws if the
     * layout declares none.
     */
    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return binding.recyclerview.layoutManager!!
    }

    override fun onItemClick(view: View) {
    }




    /**
     * Before fetching, this asks for one more recommendation page whenever fewer than
     * `minRecommendations` are pooled and `isLoading` is false. For example, right after a sort
     * change `pageSize` goes from 0 to 1 and `initialLoad` is true. Every call observes the
     * returned data with `viewLifecycleOwner`.
     */
    fun requestPage(){

        val initialLoad= if (viewModel.recommendedNailists.size<minRecommendations && !viewModel.isLoading){
            viewModel.pageSize++
            true
        }else
            false


        // A null tab value is sent as tab 0.
        viewModel.fetchNailists(initialLoad,viewModel.pageSize, 20, loadState, 20, viewModel.selectedAreas!!,viewModel.selectedStations!!,
            viewModel.selectedOptionsA,viewModel.selectedOptionsB, viewModel.selectedOptionsC, viewModel._tabSelection.value ?: 0,
            viewModel.searchKeyword,viewModel.minPrice,viewModel.maxPrice,viewModel.isSoldaDex,true)
            .observe(viewLifecycleOwner) { response->
                handleListState(response)
            }

    }

    private fun handleListState(response: Resource<*>) {
        when(response.status){

            ResultStatus.SUCCESS->{
                ViewUtils.setProgressVisible(binding.emptyView.id,rootView,false)
                val data=response.data as HomeIxtetia?
                val hasUsers = data?.users?.isNotEmpty()
                // With neither users nor recommendations: if rows already exist, paging has ended,
                // so the loading flag is reset and the footer removed; if the list is empty, the
                // no-data header shows and the saved map list is overwritten with an empty one.
                if (!hasUsers!! && data!!.recommendations.isEmpty()){


                    if (!isEmptyStateVisible()){
                        resetLoadingFlag()
                        removeLoadMoreFooter()
                    }else{
                        bindingNoData.root.visibility=View.VISIBLE
                        AppPreferences.saveSearchNails(arrayListOf<TopIxtetia>())
                    }

                }else{

                    // The Ranking tab keeps all users in one list with an empty second half. Other
                    // tabs split the users; the first half goes in now and the second is added
                    // only at the end, after recommendations are merged.
                    val splittedLists=if (viewModel._tabSelection.value!=ListTab.RANKING.ordinal)
                        splitByAvailability(data!!.users)
                        else
                        Pair(data!!.users, arrayListOf<TopIxtetia>())

                    // Read before `replaceItems` or `appendItems` changes the list, so it means
                    // the list had no rows yet; it also decides whether the map list starts empty
                    // or from the saved one.
                    val firstPage = isEmptyStateVisible()

                    if(firstPage){

                        replaceItems(splittedLists.first as ArrayList<TopIxtetia>)

                    }else{

                        appendItems(splittedLists.first as ArrayList<TopIxtetia>)


                    }
                    bindingNoData.root.visibility=View.GONE

                    if (viewModel._tabSelection.value == ListTab.RECOMMEND.ordinal ||
                                    viewModel._tabSelection.value == ListTab.UPCOMING.ordinal){

                        // The same recommendations go into both pools, and each pool is used up on
                        // its own by one of the two merges below. `recommendationStep` from the
                        // response sets the spacing for both.
                        if (data.recommendations.isNotEmpty()){
                            viewModel.recommendedNailists.addAll(data.recommendations)
                            viewModel.upcomingNailists.addAll(data.recommendations)
                            viewModel.recommendationStep= data.recommendationStep
                            // disable load more items if we reached the end of the recommended list
                            if (viewModel.recommendedNailists.size<20) viewModel.isLoading=true
                        }

                        // nailists already shown on the map, restored from the saved search list
                        val listMapView =
                            if (firstPage) ArrayList<TopIxtetia>() else {
                                // Reads the saved list from the "search_nails" key, splits it on
                                // the separator literal and parses each piece as `TopIxtetia` JSON
                                // with Gson. A missing key yields an empty string, which
                                // `TextUtils.split` turns into no entries.
                                val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(
                                    SybetixApplication.getAppContext()
                                )
                                val gson = Gson()
                                val savedNails = ArrayList(Arrays.asList(*TextUtils.split(
                                    defaultSharedPreferences.getString("search_nails", ""), "\u201a\u2017\u201a")))
                                val restored = ArrayList<TopIxtetia>()
                                for (json in savedNails) {
                                    restored.add(gson.fromJson(json, TopIxtetia::class.java))
                                }
                                restored
                            }


                        // The new page's users follow the restored ones, and only entries with
                        // `geo` set stay in the map list.
                        listMapView.addAll(data.users)

                        val listWithGeo = ArrayList(listMapView.filter { it.geo != null })

                        // The Upcoming pool is spread through the map list at the `rankingType`
                        // offset, and the Recommend pool through the visible rows at the `offset`
                        // offset.
                        mergeNailists(data.users,
                            listWithGeo, viewModel.upcomingNailists, viewModel.rankingType, true)

                        mergeNailists(data.users,
                            items, viewModel.recommendedNailists, viewModel.offset, false)

                        // Saved so that the next non-first page restores this list before adding
                        // its own users.
                        AppPreferences.saveSearchNails(listWithGeo)

                    }

                    // The second half of the split goes after the merged rows, and a full refresh
                    // then redraws the list.
                    items.addAll(splittedLists.second as ArrayList<TopIxtetia>)
                    adapter.notifyDataSetChanged()
                }
            }
            // On error the progress is hidden and a retry is shown; retrying shows loading, hides
            // the retry and calls `requestPage` again with the same `loadState`.
            ResultStatus.ERROR->{ ViewUtils.setProgressVisible(binding.emptyView.id,rootView,false)
                showErrorOptional(response.exception, false)

                ViewUtils.setRetryVisible(rootView, true) {
                    ViewUtils.setLoadingVisible(rootView, true)
                    ViewUtils.setRetryVisible(rootView, false, null)
                    requestPage()
                }}

            // The loading progress shows only while the list has no rows.
            ResultStatus.LOADING->if (isEmptyStateVisible()) ViewUtils.setProgressVisible(binding.emptyView.id,rootView,true)
        }
    }
    /**
     * Turns off the load-more footer and reports a removal at the adapter's `itemCount` read after
     * that change.
     */
    override fun removeLoadMoreFooter() {
        adapter?.apply {
            setLoadMoreEnabled(false)
            notifyItemRemoved(itemCount)
        }
    }
    override fun showLoadMoreFooter() {
        adapter?.setLoadMoreEnabled(true)
    }



    /**
     * Inserts pool entries into `merge` every `recommendationStep` places, starting from `offSet`.
     * Example with step 3, offSet 0, `merge` size 10 and pool [A, B, C]: A goes in at 2, B at 5
     * and C at 8, leaving `offsetIndex` at 9. If `merge` is shorter than the step, the whole pool
     * is added at the end and the offset does not move.
     */
    fun mergeNailists(
        originalList: ArrayList<TopIxtetia>,
        merge: ArrayList<TopIxtetia>,
        fragList: ArrayList<TopIxtetia>,
        offSet: Int,
        fromAvailable: Boolean
    ) {

        val helperList                 = arrayListOf<TopIxtetia>()

        var offsetIndex=offSet
        if (merge.size<viewModel.recommendationStep){
            merge.addAll(fragList)
            helperList.addAll(fragList)
        }else {
            fragList.forEach {
                // Stops placing entries once the next index passes the end of `merge`; those
                // entries stay in the pool for a later page.
                if (viewModel.recommendationStep+offsetIndex-1<merge.size) {
                    merge.add(viewModel.recommendationStep+offsetIndex-1,it)
                    helperList.add(it)
                    offsetIndex+=viewModel.recommendationStep
                }
            }
        }




        // Placed entries are removed after the loop, because removing from `fragList` inside its
        // own `forEach` would throw `ConcurrentModificationException`. `remove` drops the first
        // equal entry.
        helperList.forEach{
            fragList.remove(it)
        }



        // on a short (last) page, append the remaining recommendations at the end
        if (originalList.size<20 && fragList.isNotEmpty()){
            merge.addAll(fragList)
            fragList.clear()
        }





        // The advanced offset is stored per target list. The map list uses rankingType and items
        // uses offset, so the next page continues the spacing.
        if (fromAvailable)
            viewModel.rankingType=offsetIndex
        else
            viewModel.offset=offsetIndex

    }


    /**
     * Fetches page `page` of 9 posts for one row and passes the result to `notifyItemChanged` as a
     * payload for that row's position; errors go to `showError`.
     */
    private fun loadIxtetiaPosts(ixtetiaId: String, position: Int, page: Int) {
        val ixtetiaAdapter = adapter as IxtetiaListAdapter
        loadResource(viewModel) { viewModel.postRepository.fetchPosts(ixtetiaId, page, 9) }
            .observe(viewLifecycleOwner) { response ->
                when (response.status) {
                    ResultStatus.ERROR -> showError(response.exception)
                    ResultStatus.SUCCESS -> {
                        val pageLog = "load page: $page response ${(response.data as List<*>?)?.size}"
                        ixtetiaAdapter.notifyItemChanged(position, response.data)
                    }
                    else -> {}
                }
            }
    }

    /**
     * The tab observer is added before the adapter exists. LiveData only delivers once the view
     * lifecycle is started, so `onSortChanged`, which casts `adapter`, runs after the assignment
     * below and makes the first request.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ListSearchIxtetiaFragmentBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner=viewLifecycleOwner

        // The empty text opens the sort picker; the header text ends the activity with
        // `RESULT_OK`.
        binding.emptyText.setOnClickListener(this::onFilterClick)
        val viewNoData = binding.headerBinding
        bindingNoData = viewNoData
        viewNoData.textView.setOnClickListener(this::onBackClick)
        this.binding = binding

        // selectedAreas and selectedStations are dereferenced with !! in requestPage, so these
        // arguments must be present.
        viewModel.selectedAreas = requireArguments().getStringArrayList("extra_ward_ids")
        viewModel.selectedStations = requireArguments().getStringArrayList("extra_station_ids")
        viewModel.selectedOptionsA = requireArguments().getStringArrayList("extra_dates")
        viewModel.selectedOptionsB = requireArguments().getStringArrayList("extra_salon_types")
        viewModel.searchKeyword = requireArguments().getString("extra_menu_category_id")
        viewModel.minPrice = requireArguments().getInt("extra_min_price")
        viewModel.maxPrice = requireArguments().getInt("extra_max_price")
        viewModel.isSoldaDex = requireArguments().getBoolean("EXTRA_IS_DIRECT_BOOKING")
        viewModel.selectedOptionsC = requireArguments().getStringArrayList("extra_system_salon_types")
        // A sort handed in (the search screen's sort picker) replaces the starting one.
        viewModel._tabSelection.value = requireArguments().getInt("extra_search_ixtetia_sort_with", viewModel._tabSelection.value!!)

        // `ViewUtils` progress and retry calls look up their views under `rootView`.
        rootView=this.binding.root as ViewGroup

        viewModel._tabSelection.observe(viewLifecycleOwner){it->
            onSortChanged(it)
        }


        setupRecyclerView()


        // The list is cleared before the adapter is built. The adapter starts in the current tab's
        // mode, and its paging listener leads to `loadIxtetiaPosts`.
        items?.clear()
        adapter= IxtetiaListAdapter(
            baseActivity, items,
            layoutManager,
            listener, viewModel._tabSelection.value!!).also {item->
            item.pagingListener= IxtetiaPageCallback(this@IxtetiaSearchFragment)
        }

        this.binding.recyclerview.apply {
            adapter=this@IxtetiaSearchFragment.adapter
            itemAnimator = null
            // A divider in `lightBlueGrey` goes between rows, then a spacing decoration using the
            // 15dp margin and gray.
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                ).apply {
                    setDrawable(
                        ColorDrawable(
                            ContextCompat.getColor(
                                context,
                                R.color.lightBlueGrey
                            )
                        )
                    )
                })

            addItemDecoration(GridSpacingDecoration2(resources.getDimensionPixelOffset(R.dimen.activity_margin_15dp),false,
                ContextCompat.getColor(context,R.color.gray_efefef)))
        }


        return this.binding.root
    }



    private fun onBackClick(view: View) {
        requireActivity().setResult(Activity.RESULT_OK)
        requireActivity().finish()
    }

    /**
     * Logs the screen name with a label made of the sort type from remote config, as
     * "new_sort_ixtetia_type_" followed by that value.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance(context).trackScreenTransitionWithTest("000001_search",
            String.format("%s_%s", "new_sort_ixtetia_type", RemoteConfigManager.getInstance().sortIxtetiaType))
    }

    /**
     * The picker's listener is handed the view model.
     */
    private fun onFilterClick(view: View) {
        DialogUtils.showSearchPicker(requireContext(), IxtetiaTabListener(viewModel))
    }

    /**
     * The sort is written back into the arguments, so the read in `onCreateView` restores it when
     * the view is built again. All paging counters, offsets and pools are then reset, so the new
     * request starts at page 1 with no recommendations.
     */
    private fun onSortChanged(sort: Int) {
        val args = arguments
        args?.putInt("extra_search_ixtetia_sort_with", sort)
        arguments= args
        (adapter as IxtetiaListAdapter).mode = sort
        ViewUtils.setProgressVisible(binding.emptyView.id,rootView,true)
        hasMore = false
        loadState = 1
        viewModel.pageSize=0
        viewModel.offset=0
        viewModel.rankingType=0
        viewModel.upcomingNailists.clear()
        viewModel.recommendedNailists.clear()
        viewModel.isLoading=false
        items.clear()
        adapter?.notifyDataSetChanged()
        viewModel.recommendedNailists.clear()
        requestPage()


        // Sets `_errorMessage` to the tab's label for the three known tabs, and to an empty string
        // for any other value.
        viewModel._errorMessage.value = when(sort){
            ListTab.RECOMMEND.ordinal->viewModel.context.getString(R.string.label_list_recommend)
            ListTab.UPCOMING.ordinal->viewModel.context.getString(R.string.txt_list_upcoming)
            ListTab.RANKING.ordinal->viewModel.context.getString(R.string.label_list_ranking)
            else -> ""
        }



    }


    companion object {
        // Called by IxtetiaPageCallback when a row asks for its next page of posts.
        @JvmStatic
        fun loadIxtetiaSearch(fragment: IxtetiaSearchFragment, ixtetiaId: String, position: Int, page: Int) =
            fragment.loadIxtetiaPosts(ixtetiaId, position, page)
    }
}
