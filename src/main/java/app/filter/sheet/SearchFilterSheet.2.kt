/*
 * Builds a bottom-sheet filter whose panels depend on filterType: PRICE shows only the price range
 * bar, MENU shows category chips, and AREA or NONE let the user pick wards (region, then
 * prefecture, then ward) or stations (line, then station) in one shared RecyclerView. The
 * selection lives in AreaSearchViewModel: areas holds wards, and savedAreas, areasByPrefecture and
 * selectedStation hold stations. The list adapters and the observed view-model events update it,
 * and setupBinding refills it from the FilterModel saved in AppPreferences. Regions and menu
 * categories are fetched once through CloudApi and cached on the application instance before any
 * list is built. Applying writes the choice into filterModel, saves it and reports through the
 * static filterListener, while sheetCallback moves the container as the host sheet changes size.
 */
package app.filter.sheet

import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.adroitandroid.chipcloud.ChipCloud
import com.adroitandroid.chipcloud.ChipListener
import com.adroitandroid.chipcloud.FlowLayout
import com.google.gson.Gson
import com.parse.FunctionCallback
import com.parse.ParseException
import app.booking.data.AnalyticsEvent
import app.booking.data.CloudApi
import app.booking.data.ResourceLists
import app.data.model.BindingFragment
import app.di.AppComponent
import app.data.model.Resource
import app.data.model.ResultStatus as Status
import app.dialog.MessageDialogFragment
import app.ui.binding2.FragmentFilterPostLocationBinding
import app.account.AppBaseActivity
import app.util2.AnalyticsTracker
import app.util2.AppPreferences
import app.util2.AppUtils
import app.util2.ViewUtils
import java.util.Locale
import jp.co.calralix.sybetix.SybetixApplication
import jp.co.calralix.sybetix.adapter.PrefectureAdapter
import jp.co.calralix.sybetix.adapter.RegionAdapter
import jp.co.calralix.sybetix.adapter.SearchAreaAdapter
import jp.co.calralix.sybetix.model.gson.Area
import jp.co.calralix.sybetix.model.gson.FilterModel
import jp.co.calralix.sybetix.model.gson.MenuCategory
import jp.co.calralix.sybetix.model.gson.Prefecture
import jp.co.calralix.sybetix.model.gson.Region
import jp.co.calralix.sybetix.model.gson.StationModel
import jp.sybetix.app.android.R

/**
 * onClickDeleteMenu and onClickDeleteWhere are open, so a subclass can change what the two clear
 * actions do.
 */
open class SearchFilterSheet : BindingFragment<FragmentFilterPostLocationBinding>() {
    /**
     * Set in onCreateOptionsMenu. It stays null until the menu is built, and updateClearMenuItem
     * does nothing while it is null.
     */
    private var clearMenuItem: MenuItem? = null
    private var priceRangeRoot: View? = null
    /**
     * These three are read from integer resources in onBindingCreated. minPrice and maxPrice are
     * the ends of the range that count as no price limit when analytics picks between menu-only
     * and full events. defaultMaxPrice is reported in place of maxPrice.
     */
    private var defaultMaxPrice = 0
    private var minPrice = 0
    private var maxPrice = 0
    /**
     * Holds PRICE, MENU, AREA or NONE from the extra_filter_item argument. It is NONE when the
     * arguments lack the key, and null when the fragment has no arguments at all. A null value
     * matches no when branch and fails every equality test.
     */
    private var filterType: String? = null
    /**
     * This is the working filter. onCreate loads it, or makes a fresh FilterModel, so the !!
     * dereferences elsewhere rely on onCreate having run.
     */
    private var filterModel: FilterModel? = null
    /**
     * showPrefectures, showRegions and showAreas cache these. searchAreaAdapter is nulled by
     * onClickDeleteWhere, and setupBinding uses its null state to tell that no ward list has been
     * built.
     */
    private var prefectureAdapter: PrefectureAdapter? = null
    private var regionAdapter: RegionAdapter? = null
    private var searchAreaAdapter: SearchAreaAdapter? = null
    /**
     * Created lazily through a factory that holds the region repository. All selection state lives
     * in this view model, which is scoped to the fragment.
     */
    private val filterViewModel: Lazy<AreaSearchViewModel> =
        viewModels { AreaSearchViewModelFactory(AppComponent.create().regionRepository.get()) }

    /**
     * The host implements this. onFilterApplied gets the fragment tag after each save, and
     * onDismiss follows an apply everywhere except the NONE path of onApplyClicked.
     */
    interface FilterListener {
        fun onFilterApplied(tag: String?, applied: Boolean, extras: Bundle?)
        fun onDismiss()
    }

    /**
     * onFinishListener is told through this when the view model's searchEvent fires.
     */
    interface DismissListener {
        fun onDismissed()
    }

    /**
     * The first expansion in onAreaToggle is not logged; every later expansion is.
     */
    private var firstOpen = true
    /**
     * showPrefectures appends each non-null list it receives.
     */
    private val selectedPrefectures: ArrayList<Prefecture> = arrayListOf()

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> FragmentFilterPostLocationBinding {
        return FragmentFilterPostLocationBinding::inflate
    }

    /**
     * Forwards the error to the host activity's handleError. It returns quietly once the fragment
     * is detached, which matters because the CloudApi callbacks can arrive late.
     */
    override fun showError(e: Exception?) {

        if (activity == null) return
        (activity as AppBaseActivity?)!!.handleError(e, true, null)

    }

    /**
     * Enables the clear item only while the ward selection (areas) is non-empty. Station ids in
     * savedAreas do not enable it.
     */
    fun refreshClearMenu() {
        if (filterViewModel.value.areas != null && filterViewModel.value.areas!!.isNotEmpty()) {
            updateClearMenuItem(true)
        } else {
            updateClearMenuItem(false)
        }
    }

    /**
     * Binds the view model, routes its events to handlers, decorates the list, and then sets up
     * the panels for filterType. Each branch ends by registering sheetCallback with
     * FilterBottomSheetFragment.
     */
    override fun onBindingCreated(binding: FragmentFilterPostLocationBinding) {

        binding.setFilter(filterViewModel.value)

        minPrice = resources.getInteger(R.integer.min_price)
        defaultMaxPrice = resources.getInteger(R.integer.default_max_price)
        maxPrice = resources.getInteger(R.integer.max_price)
        with(filterViewModel.value) {

            // Every event is observed with viewLifecycleOwner, so the observers go away with the
            // view. searchEvent only forwards to onFinishListener.
            searchEvent.observe(viewLifecycleOwner) {
                notifyDismiss(it)
            }
            // stationBackEvent runs onNavigateBack, which steps the list back one level.
            stationBackEvent.observe(viewLifecycleOwner) {
                onNavigateBack(this@SearchFilterSheet, it)
            }
            // prefectureNextEvent runs onApplyClicked, which saves and dismisses for every type
            // except NONE.
            prefectureNextEvent.observe(viewLifecycleOwner) {
                onApplyClicked(this@SearchFilterSheet, it)
            }
            // regionBackEvent clears the whole area or station selection and the saved filter.
            regionBackEvent.observe(viewLifecycleOwner) {
                onClearWhereClicked(this@SearchFilterSheet, it)
            }
            // areaNextEvent runs onApplyFilter, the path that writes the ward or station selection
            // into filterModel and dismisses.
            areaNextEvent.observe(viewLifecycleOwner) {
                onApplyFilter(this@SearchFilterSheet, it)
            }
            // regionNextEvent rebuilds the list level through refreshListState.
            regionNextEvent.observe(viewLifecycleOwner) {
                onRefreshClicked(this@SearchFilterSheet, it)
            }
            // stationNextEvent runs the menu clear action.
            stationNextEvent.observe(viewLifecycleOwner) {
                onClearMenuClicked(this@SearchFilterSheet, it)
            }
            // areaConfirmEvent hides the progress view and shows the station-line list.
            areaConfirmEvent.observe(viewLifecycleOwner) {
                onRetryClicked(this@SearchFilterSheet, it)
            }
            // prefectureBackEvent runs onAreaRefresh, which needs a non-null selectedPrefecture
            // because it dereferences it with !!.
            prefectureBackEvent.observe(viewLifecycleOwner) {
                onAreaRefresh(this@SearchFilterSheet, it)
            }
        }

        // Add line divider for recycler view
        val drawableDivider = ContextCompat.getDrawable(requireContext(), R.drawable.drawable_devider_gray)
        // A vertical and a horizontal divider are both added, so the two-column region and
        // prefecture grids get lines between rows and between columns. The same decorations stay
        // in place for the linear lists.
        val dividerItemDecoration = DividerItemDecoration(
            requireContext(),
            DividerItemDecoration.VERTICAL
        )
        val dividerItemDecoration2 = DividerItemDecoration(
            requireContext(),
            DividerItemDecoration.HORIZONTAL
        )
        // If the drawable is missing, both decorations keep their default divider.
        if (drawableDivider != null) dividerItemDecoration.setDrawable(drawableDivider)
        if (drawableDivider != null) dividerItemDecoration2.setDrawable(drawableDivider)
        binding.recyclerView.apply {
            // Tells RecyclerView that its own size does not depend on adapter contents, so content
            // changes do not relayout the list view itself.
            setHasFixedSize(true)
            addItemDecoration(dividerItemDecoration)
            addItemDecoration(dividerItemDecoration2)
        }

        // Only the combined NONE sheet shows the header. A null filterType hides it, because the
        // nullable equals returns false for null.
        if (filterType.equals("NONE")) {
            binding.apply {
                headerText.visibility = View.VISIBLE
            }
        } else {
            binding.apply {
                headerText.visibility = View.GONE
            }
        }

        // PRICE, MENU and AREA each return early. Any other value, NONE included, falls through to
        // the combined setup at the end.
        when (filterType) {
            "PRICE" -> {
                binding.apply {

                    stateLayout.visibility = View.GONE
                    areaLayout.visibility = View.GONE
                    chipCloud.visibility = View.GONE
                    // In PRICE mode the bar is usable at once. In NONE it stays disabled until a
                    // menu category is chosen.
                    priceRangeBar.isEnabled = true
                    priceRangeBar.setChoosed(true)
                    // Places the pins from the saved filter, treating a zero price as the bar's
                    // end.
                    updatePriceRange()
                    countText.text = getString(R.string.label_choose_fee)
                    resetText.visibility = View.VISIBLE
                    resetText.isEnabled = true
                }
                // This mode loads no regions or categories, so the loading indicator is hidden
                // here.
                ViewUtils.setVisibilityById(R.id.pb_loading, null, false)
                // callbacks is a static field on FilterBottomSheetFragment, so the sheet bound
                // most recently receives the size events.
                FilterBottomSheetFragment.callbacks = sheetCallback
                return
            }

            "MENU" -> {
                binding.apply {

                    stateLayout.visibility = View.GONE
                    areaLayout.visibility = View.GONE
                    priceRangeBar.visibility = View.GONE
                    countText.text = getString(R.string.label_menu_without_price)
                    // Either starts the category fetch or builds the chips from the cache.
                    loadMenuCategories()
                }
                FilterBottomSheetFragment.callbacks = sheetCallback
                return
            }

            "AREA" -> {
                // typeLayout gets new LinearLayout params that keep only its width and height and
                // add this bottom margin. Other settings of the old params are not carried over.
                val bottomMargin = resources
                    .getDimensionPixelSize(R.dimen.bottom_sheet_area_margin_bottom)
                binding.apply {
                    val params = LinearLayout.LayoutParams(
                        typeLayout.layoutParams.width,
                        typeLayout.layoutParams.height
                    )
                    params.bottomMargin = bottomMargin
                    typeLayout.layoutParams = params

                    resetText.visibility = View.GONE
                    sortLayout.visibility = View.GONE
                    AppUtils.applyAppTypeface(resetText)
                }
                // Both paths of loadRegions end in setupBinding, which restores the saved area
                // state.
                loadRegions()
                FilterBottomSheetFragment.callbacks = sheetCallback
                return
            }
        }
        // NONE, or a null type, ends here: menu label, regions loaded, and menu chips loaded at
        // the end of setupBinding.
        binding.countText.text = getString(R.string.label_menu)
        AppUtils.applyAppTypeface(binding.resetText)
        loadRegions()
        FilterBottomSheetFragment.callbacks = sheetCallback
    }


    /**
     * Acts on the panel's state. A hidden type panel is expanded, and the apply controls stay
     * disabled until something is selected. A visible panel collapses to the summary only when a
     * selection exists; otherwise nothing happens.
     */
    fun onAreaToggle() {
        if (binding!!.typeLayout.visibility == View.GONE) {
            expandAreaPanel()
            setApplyEnabled(false)
            if (!firstOpen) {
                AnalyticsTracker.getInstance(context)
                    .logEvent(AnalyticsEvent.DesignFilterExpandArea)
            }
            firstOpen = false
        } else if (filterViewModel.value.hasSelectedAreas()) {
            showCollapsedArea()
            updateApplyButtons()
            AnalyticsTracker.getInstance(context)
                .logEvent(AnalyticsEvent.DesignFilterCollapseArea)
        }
    }

    /**
     * Drops ward and station selections together. areas is cleared in place rather than nulled, so
     * refreshClearMenu sees an empty list and disables the clear item.
     */
    fun clearAreaSelection() {

        filterViewModel.value.apply {
            areas?.clear()
            savedAreas.clear()
            areasByPrefecture.clear()
        }
        binding!!.apply {
            emptyText.text = ""
            searchIcon.visibility = View.GONE
            resetText.visibility = View.GONE
        }
        updateApplyButtons()
    }

    /**
     * Runs on every ward check change and from expandAreaPanel. It returns at once when no ward
     * list exists, then rebuilds the selection from the adapter's checked rows.
     */
    fun onSearchAreaChanged() {
        if (searchAreaAdapter == null) return
        binding!!.apply {
            resetText.isEnabled = searchAreaAdapter!!.getCheckedAreas().isNotEmpty()
            resetText.visibility = View.VISIBLE
            searchIcon.visibility = View.GONE
            emptyText.text = ""
        }


        // The station selection is discarded first because areas and savedAreas are alternatives.
        // areas is set to null, and the branches below decide whether it gets the checked list.
        filterViewModel.value.apply {
            areas = null
            savedAreas.clear()
            areasByPrefecture.clear()
        }
        // Row 0 is the prefecture-wide row that showAreas inserts. When it is checked, the summary
        // shows only that row's wards text instead of listing each ward, while areas still takes
        // every checked row from getCheckedAreas. getItem(0) needs a non-empty list.
        if ((searchAreaAdapter!!.getItem(0) as Area).isCheck) {
            binding!!.emptyText.text = (searchAreaAdapter!!.getItem(0) as Area).wards
            filterViewModel.value.areas = searchAreaAdapter!!.getCheckedAreas()
            binding!!.resetText.isEnabled = true
            binding!!.apply {
                searchIcon.visibility = View.VISIBLE
                searchIcon.setImageResource(R.drawable.ic_collapse_area)
            }
            showAreaSection()
        } else {
            // Without the prefecture-wide row, the summary joins the names of all checked wards
            // through updateAreaText.
            if (searchAreaAdapter!!.getCheckedAreas().isNotEmpty()) {
                updateAreaText()

                filterViewModel.value.areas = searchAreaAdapter!!.getCheckedAreas()
                binding!!.resetText.isEnabled = true

                binding!!.apply {
                    searchIcon.visibility = View.VISIBLE
                    searchIcon.setImageResource(R.drawable.ic_collapse_area)

                }
                showAreaSection()
            } else {
                // Nothing is checked, so areas stays null and refreshClearMenu below disables the
                // clear item.
                binding!!.resetText.visibility = View.GONE
            }
        }
        refreshClearMenu()
    }

    /**
     * Keeps areasByPrefecture (line id to station names, used for the summary text) and savedAreas
     * (station ids, used for the filter) in step with the row the user toggled.
     */
    @JvmName("toggleStation")
    private fun onStationToggled(
        fragment: SearchFilterSheet,
        station: StationModel,
    ) {
        // The header is reset first and rebuilt at the end from savedAreas, so the reset text
        // always reflects the final selection.
        with(fragment.binding!!) {
            searchIcon.visibility = View.GONE
            resetText.visibility = View.VISIBLE
            emptyText.text = ""
            resetText.isEnabled = false
        }

        // A station toggle discards any ward selection, leaving only the station fields set.
        fragment.getFilterViewModel().areas = null
        with(fragment.getFilterViewModel()) {
            // Names are keyed by the objectId of the line currently shown. Nothing is recorded
            // when no line is selected. The entry is replaced with the names of the adapter's
            // selectedStations.
            selectedStation?.objectId?.let { lineId ->
                areasByPrefecture[lineId] =
                    ArrayList(fragment.getSearchStationAdapter().selectedStations.map { it.getNameLocal() })
                val names = areasByPrefecture[lineId]
                // If the adapter's selection came back empty but the toggled row is now selected
                // and has an id, the row is added by hand to both the name list and the adapter's
                // selection.
                if (names != null && names.isEmpty() && station.isSelected && !station.objectId.isNullOrEmpty()) {
                    areasByPrefecture[lineId] = arrayListOf(station.getNameLocal())
                    fragment.getSearchStationAdapter().selectedStations.add(station)
                }
                val remaining = areasByPrefecture[lineId]
                // Lines left with no names are removed, so updateAreaText and the saved station
                // names only cover lines that have a selection.
                if (remaining != null && remaining.isEmpty())
                    areasByPrefecture.remove(lineId)
            }

            // The first row stands for all stations of the line
            if (fragment.getSearchStationAdapter().currentList[0].getNameLocal() == station.getNameLocal()) {
                // Row 0 is matched by name. Toggling it copies every real row's isSelected into
                // savedAreas, adding missing ids without duplicates and removing unselected ones.
                // For example, rows A (selected) and B (not selected) with savedAreas [B] go to
                // [B, A], then end as [A].
                fragment.getSearchStationAdapter().currentList.filter { !it.objectId.isNullOrEmpty() }
                    .forEach {
                        if (it.isSelected) {
                            if (!savedAreas.contains(it.objectId))
                                savedAreas.add(it.objectId)
                        } else {
                            savedAreas.remove(it.objectId)
                        }
                    }
            } else if (savedAreas.contains(station.objectId)) {
                savedAreas.remove(station.objectId)
            } else {
                savedAreas.add(station.objectId)
            }
        }

        // The final savedAreas decides the header. When it is empty, the reset text is hidden.
        // When it holds any id, the reset text is enabled and the collapse icon is shown.
        with(fragment.binding!!) {
            val icon = searchIcon
            val savedAreas = fragment.getFilterViewModel().savedAreas
            when {
                savedAreas.isEmpty() -> {
                    resetText.visibility = View.GONE
                }
                else -> {
                    resetText.isEnabled = true
                    icon.visibility = View.VISIBLE
                    icon.setImageResource(R.drawable.ic_collapse_area)
                }
            }
        }
        // Rebuilds the summary text, from areasByPrefecture when the ward adapter is not showing.
        fragment.updateAreaText()
    }

    /**
     * Opens the type panel and hides the summary and done text. It then refreshes the header from
     * whichever selection exists: station ids through updateAreaText, or otherwise the ward
     * adapter through onSearchAreaChanged.
     */
    fun expandAreaPanel() {
        with(binding!!) {
            typeLayout.visibility = View.VISIBLE
            areaSummary.visibility = View.GONE
            doneText.visibility = View.GONE
            // Applies the same header rules as the end of onStationToggled, here to station ids
            // restored from the saved filter.
            if (filterViewModel.value.savedAreas.isNotEmpty()) {
                searchIcon.visibility = View.GONE
                resetText.visibility = View.VISIBLE
                emptyText.text = ""
                resetText.isEnabled = false
                val icon = searchIcon
                if (filterViewModel.value.savedAreas.isEmpty()) {
                    resetText.visibility = View.GONE
                } else {
                    resetText.isEnabled = true
                    icon.visibility = View.VISIBLE
                    icon.setImageResource(R.drawable.ic_collapse_area)
                }
                updateAreaText()
            } else {
                // With no station ids, this rebuilds areas from the ward adapter, or does nothing
                // if no ward list has been built.
                onSearchAreaChanged()
            }
            // When something is selected, NONE shows the collapse icon so the user can fold the
            // panel back.
            if (filterViewModel.value.hasSelectedAreas()) {
                if (filterType == "NONE") {
                    searchIcon.setImageResource(R.drawable.ic_collapse_area)
                }
                resetText.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Shows the station-line list in the first adapter. Tapping a line stores it as
     * selectedStation and loads that line's stations into the second adapter.
     */
    private fun showAreaPanel() {
        with(binding!!) {
            searchIcon.isEnabled = true
            recyclerView.layoutManager = LinearLayoutManager(requireActivity())
            getStationAdapter().apply {
                onStationSelected = { station ->
                    getFilterViewModel().selectedStation = station
                    showStations(this@SearchFilterSheet, station)
                }
            }.also(recyclerView::setAdapter)
            with(getFilterViewModel()) {
                // submit stations to list
                if (!stations.isNullOrEmpty() && !hasPrefectureChosen) {
                    getStationAdapter().submitList(stations)
                } else {
                    // Load the lines of the selected prefecture
                    getStationAdapter().submitList(null)
                    // Each call observes a new LiveData from the repository. An empty code is sent
                    // when no prefecture is selected.
                    repository.getStationsByPrefectures(selectedPrefecture?.prefectureCode ?: "")
                        .observe(viewLifecycleOwner) {
                            onStationsResult(this@SearchFilterSheet, it)
                        }
                }
            }
        }

    }

    /**
     * LOADING shows the divider view, which acts as the progress indicator. ERROR hides it and
     * reports the error. SUCCESS caches the lines and clears hasPrefectureChosen, so the next
     * showAreaPanel reuses them.
     */
    private fun onStationsResult(
        fragment: SearchFilterSheet,
        result: Resource<List<StationModel>>,
    ) {
        with(fragment) {
            when (result.status) {
                Status.LOADING -> {
                    binding!!.divider.visibility = View.VISIBLE
                }

                Status.ERROR -> {
                    binding!!.divider.visibility = View.GONE
                    showError(result.exception)
                }

                Status.SUCCESS -> {
                    binding!!.divider.visibility = View.GONE
                    with(getFilterViewModel()) {
                        stations = result.data
                        hasPrefectureChosen = false
                    }
                    // notifyDataSetChanged redraws the current rows at once, and submitList then
                    // diffs in the new data.
                    getStationAdapter().notifyDataSetChanged()
                    getStationAdapter().submitList(result.data)
                }
            }
        }
    }

    /**
     * Builds the two-column prefecture grid and enables the search icon. A new adapter is made
     * whenever a list is passed. A null list reuses the previous adapter, or builds one with no
     * items if none exists.
     */
    private fun showPrefectures(items: ArrayList<Prefecture>?) {
        binding!!.searchIcon.isEnabled = true
        if (items != null) {
            selectedPrefectures.addAll(items)
        }
        // The layout manager is created with one span and then set to two. The adapter is also
        // given 2 columns and half the screen width per cell.
        val manager = GridLayoutManager(activity, 1).apply {
            spanCount = 2
        }

        if (prefectureAdapter == null || items != null) {
            prefectureAdapter = PrefectureAdapter(
                requireContext(),
                items,
                manager, 2, ResourceLists.screenWidth / 2
            )
            prefectureAdapter!!.apply {
                setLoadMoreEnabled(false)
                // The click handler captures this call's list, so onPrefectureClicked deselects
                // only within the prefectures now shown.
                itemClickListener = View.OnClickListener { v -> onPrefectureClicked(items, this@SearchFilterSheet, v) }
            }
        }
        with(binding!!) {
            recyclerView.apply {
                layoutManager = manager
                adapter = prefectureAdapter
            }
        }
    }

    /**
     * Only prefectures with salons can be chosen, and only one at a time. The progress view covers
     * the list until onAreaRefresh, run right after, hides it and lists the prefecture's wards.
     */
    private fun onPrefectureClicked(
        items: ArrayList<Prefecture>?,
        fragment: SearchFilterSheet,
        v: View,
    ) {
        // Each cell's tag must hold its Prefecture, or the cast throws.
        val prefecture =
            v.tag as Prefecture
        if (prefecture.numOfSalons > 0) {
            prefecture.let {
                // Clears the flag on every prefecture in the list before marking the tapped one,
                // which keeps a single selection.
                items!!.forEach { pref ->
                    pref.isSelected = false
                }
                it.isSelected = true
                with(fragment.getFilterViewModel()) {
                    selectedPrefecture = it
                    // Makes showAreaPanel reload the station lines for the newly chosen prefecture
                    // instead of reusing the cached ones.
                    hasPrefectureChosen = true
                }
                fragment.setListProgressVisible(true)
                onAreaRefresh(fragment, Unit)
            }
        } else {
            // A prefecture without salons only gets an information dialog, and the current
            // selection stays as it was.
            MessageDialogFragment.newInstance(
                getString(R.string.area_available_soon),
                getString(R.string.until_a_ixtetia_is_in_this_area_please_wait_for_a_while),
                true
            )
                .show(
                    fragment.childFragmentManager,
                    MessageDialogFragment::class.java.simpleName
                )
        }
    }

    /**
     * Builds the region grid. Unlike showPrefectures, the adapter is built only once, so later
     * calls keep the first list even if a different one is passed. The search icon and done text
     * are turned off at this first level.
     */
    private fun showRegions(items: ArrayList<Region>) {
        binding!!.doneText.visibility = View.GONE
        binding!!.searchIcon.isEnabled = false
        val manager = GridLayoutManager(activity, 1).apply {
            spanCount = 2
        }
        if (regionAdapter == null) {
            regionAdapter = RegionAdapter(
                requireContext(),
                items,
                manager, 2, ResourceLists.screenWidth / 2
            )
            regionAdapter!!.apply {
                setLoadMoreEnabled(false)
                // The handler captures the list from the first call, because the adapter is never
                // rebuilt.
                itemClickListener = View.OnClickListener { v -> onRegionClicked(items, this@SearchFilterSheet, v) }
            }
        }
        binding!!.recyclerView.apply {
            layoutManager = manager
            adapter = regionAdapter
        }
    }

    private fun onRegionClicked(regions: ArrayList<Region>, fragment: SearchFilterSheet, v: View) {
        val region = v.tag as Region
        // Only regions with salons open their prefectures. The region stays marked as selected,
        // and onNavigateBack uses that mark to find the prefectures to return to.
        if (region.numOfSalons > 0) {
            region.let {
                regions.forEach { r ->
                    r.isSelected = false
                }
                it.isSelected = true
            }
            fragment.showPrefectures(region.prefectures)
        } else {
            MessageDialogFragment.newInstance(
                getString(R.string.area_available_soon), getString(
                    R.string
                        .until_a_ixtetia_is_in_this_area_please_wait_for_a_while
                ), true
            )
                .show(
                    fragment.childFragmentManager,
                    MessageDialogFragment::class.java.simpleName
                )
        }
    }

    /**
     * The divider view doubles as the progress indicator: while it is visible the list is hidden.
     * onNavigateBack checks its visibility to tell that a load is in progress.
     */
    private fun setListProgressVisible(visible: Boolean) {
        if (visible) {
            binding!!.apply {
                divider.visibility = View.VISIBLE
                recyclerView.visibility = View.GONE
            }
        } else {
            binding!!.apply {
                divider.visibility = View.GONE
                recyclerView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Switches the list to the second adapter for one line, empties it, then loads that line's
     * stations. The optional callback runs once the final list has been committed.
     */
    private fun showStations(
        fragment: SearchFilterSheet,
        selectedRoute: StationModel?,
        callback: (() -> Unit)? = null,
    ) {

        with(fragment.binding!!) {
            recyclerView.layoutManager =
                LinearLayoutManager(fragment.requireActivity())
            fragment.getSearchStationAdapter().apply {
                // Every row toggle goes through onStationToggled, which keeps savedAreas and
                // areasByPrefecture in step.
                onItemClickListener = { station -> onStationToggled(fragment, station) }
            }.also {
                recyclerView.adapter = it
            }
            fragment.getSearchStationAdapter().submitList(null)
            with(fragment.getFilterViewModel()) {
                // Empty strings are sent when no prefecture or line is set.
                repository.getStationsByLine(
                    selectedPrefecture?.prefectureCode
                        ?: "", selectedRoute?.objectId ?: ""
                )
                    .observe(fragment.viewLifecycleOwner) {
                        onStationsLoaded(fragment, selectedRoute, callback, it)
                    }
            }
        }

    }

    private fun onStationsLoaded(
        fragment: SearchFilterSheet,
        selectedRoute: StationModel?,
        callback: (() -> Unit)?,
        resource: Resource<List<StationModel>>,
    ) {
        with(fragment) {
            when (resource.status) {
                Status.LOADING -> {
                    binding!!.divider.visibility = View.VISIBLE
                }

                Status.ERROR -> {
                    binding!!.divider.visibility = View.GONE
                    showError(resource.exception)
                }

                Status.SUCCESS -> {
                    binding!!.divider.visibility = View.GONE
                    // Only stations with at least one ixtetia count toward the first row's checked
                    // state. For example, a line with 8 stations, 6 of them with nailists and all
                    // 6 ids saved, gives 6 == 6, so the row starts checked. A line where no
                    // station has a ixtetia gives 0 == 0 and also starts checked.
                    val stationIds = resource.data?.filter { (it.numOfIxtetia ?: 0) > 0 }?.map { it.objectId }
                    val selectedStations =
                        getFilterViewModel().savedAreas.filter { (stationIds ?: arrayListOf()).contains(it) }
                    val isSelectedAllAreas = stationIds != null && selectedStations.size == stationIds.size
                    // Rows whose ids are already saved are marked selected, so the adapter shows
                    // them checked.
                    resource.data?.filter { station -> getFilterViewModel().savedAreas.contains(station.objectId) }?.forEach {
                        it.isSelected = true
                    }
                    // Restore the stations already selected
                    getSearchStationAdapter().selectedStations =
                        ArrayList(resource.data?.filter { getFilterViewModel().savedAreas.contains(it.objectId) } ?: arrayListOf())
                    // The synthetic first row carries numOfIxtetia = 1, which passes the same
                    // count > 0 test used for real stations above.
                    val allStation = StationModel(
                        name = selectedRoute?.name,
                        isSelected = isSelectedAllAreas,
                        numOfIxtetia = 1
                    )
                    // First row selects all stations of the line
                    val selectedStationList = ArrayList(resource.data!!).apply {
                        add(0, allStation)
                    }
                    // Redraws the old rows before the diff, as in onStationsResult.
                    getSearchStationAdapter().notifyDataSetChanged()
                    getSearchStationAdapter().submitList(
                        selectedStationList
                    ) {
                        // The callback is invoked from submitList's commit callback, so it runs
                        // after the new rows are in place.
                        callback?.invoke()
                    }
                }
            }
        }
    }

    /**
     * Folds the type panel into the summary and hides the icon and reset text. The done text is
     * shown only when a selection exists.
     */
    private fun showCollapsedArea() {
        with(binding!!) {
            typeLayout.visibility = View.GONE
            areaSummary.visibility = View.VISIBLE
            searchIcon.visibility = View.GONE
            if (filterViewModel.value.hasSelectedAreas())
                doneText.visibility = View.VISIBLE
            else
                doneText.visibility = View.GONE
            resetText.visibility = View.GONE
        }
    }

    /**
     * NONE keeps the summary as it is and offers the collapse icon. Other types show the summary.
     * Both hide the area picker layout.
     */
    private fun showAreaSection() {
        if (filterType == "NONE") {
            binding!!.searchIcon.visibility = View.VISIBLE
            binding!!.searchIcon.setImageResource(R.drawable.ic_collapse_area)
        } else {
            binding!!.areaSummary.visibility = View.VISIBLE
        }
        binding!!.areaLayout.visibility = View.GONE
    }

    /**
     * Restores the panels from the saved FilterModel. A non-empty header means a selection was
     * saved: the view model is refilled and the panel shown collapsed. Otherwise the picker opens
     * at regions, or at the saved wards for NONE. It runs only once regions are cached, from
     * loadRegions or onRegionsLoaded.
     */
    fun setupBinding() {
        val model = AppPreferences.getFilterModel()
        // Picks the header from the saved model. For example, areaName "X" wins over any
        // stationName. A blank areaName falls back to stationName. No saved model gives an empty
        // header, which takes the else branch.
        val newHeader: String? =
            if (model == null) "" else if (!model.areaName.isBlank() && model.areaName.length > 0
            ) model.areaName else model.stationName
        var hasArea = false
        if (!TextUtils.isEmpty(newHeader)) {
            with(binding!!) {
                areaSummary.visibility = View.VISIBLE
                areaLayout.visibility = View.VISIBLE
                searchIcon.visibility = View.GONE
                if (filterType == "AREA") {
                    resetText.visibility = View.VISIBLE
                    resetText.isEnabled = true
                } else if (filterType == "NONE") {
                    doneText.visibility = View.VISIBLE
                    doneText.isEnabled = true
                }
                emptyText.text = newHeader
            }

            // Whether the saved filter contains a checked area
            regionLoop@ for (region in AppPreferences.getFilterModel().regions) {
                if (region.isSelected) {
                    for (prefecture in region.prefectures) {
                        // A prefecture counts only if it is selected, has salons, and has a
                        // checked entry in its areas list.
                        if (prefecture.isSelected && prefecture.numOfSalons > 0
                            && prefecture.areas.any { area -> area.isCheck }
                        ) {
                            hasArea = true
                            break@regionLoop
                        }
                    }
                }
            }

            with(filterViewModel.value) {
                // The area path rebuilds areas from areasHasIxtetia; the station path restores the
                // line, station ids and names instead. Only one of the two is restored.
                if (hasArea) {
                    regions = AppPreferences.getFilterModel().regions
                    if (regions!!.isNotEmpty()) {
                        val region = regions!!.firstOrNull { it.isSelected }
                        if (region != null) {
                            val prefecture = region.prefectures.firstOrNull { it.isSelected }
                            if (prefecture != null) {
                                selectPrefecture(region.id, prefecture)
                                // Checked wards are taken from areasHasIxtetia, the list that
                                // showAreas displays. areas is created only when the first checked
                                // ward is found, so it stays null if none is checked.
                                prefecture.areasHasIxtetia.forEach { area ->
                                    if (area.isCheck) {
                                        if (areas == null)
                                            areas = arrayListOf()
                                        areas!!.add(area)
                                    }
                                }
                            }
                        }
                    }
                } else {
                    regions = AppPreferences.getFilterModel().regions
                    if (regions != null && regions!!.isNotEmpty()) {
                        val region = regions!!.firstOrNull { it.isSelected }
                        if (region != null) {
                            val prefecture = region.prefectures.firstOrNull { it.isSelected }
                            if (prefecture != null) {
                                selectPrefecture(region.id, prefecture)
                            }
                        }
                    }
                    // The station path restores the line, a copy of the saved station ids (so
                    // later toggles change only the copy), and the stored name map as it is.
                    selectedStation = AppPreferences.getFilterModel().selectedLine
                    savedAreas =
                        ArrayList(AppPreferences.getFilterModel().selectedStationsId)

                    areasByPrefecture =
                        AppPreferences.getFilterModel().selectedStationsName
                }
                findSelectedPrefecture()
            }
            showAreaSection()
            // A restored selection starts collapsed.
            if (filterViewModel.value.hasSelectedAreas()) {
                showCollapsedArea()
            }
        } else {
            if (filterType == "NONE") {
                // The picker is built only when no ward adapter exists and the list is not already
                // showing regions or prefectures. This way a repeat call keeps the user's current
                // level.
                if (searchAreaAdapter == null && binding!!.recyclerView.adapter !is RegionAdapter && binding!!.recyclerView.adapter !is PrefectureAdapter) {
                    if (filterViewModel.value.hasSelectedAreas()) {
                        if (filterType == "NONE") {
                            binding!!.searchIcon.visibility = View.VISIBLE
                            binding!!.areaSummary.visibility = View.GONE
                        } else {
                            binding!!.searchIcon.visibility = View.GONE
                        }
                        binding!!.areaLayout.visibility = View.GONE
                        binding!!.doneText.visibility = View.GONE
                        // Reopens the ward list of the saved prefecture, if one can be found.
                        filterViewModel.value.findSelectedPrefecture()?.let {
                            showAreas(it, it.areasHasIxtetia)
                        }
                    } else {
                        binding!!.searchIcon.visibility = View.GONE
                        // Regions must already be cached; the !! throws otherwise, and loadRegions
                        // only reaches this point after caching them.
                        showRegions(SybetixApplication.getInstance().regions!!)
                    }
                    ViewUtils.hideKeyboard(activity)
                }
                // Expands the type panel, or collapses it when it is open and something is
                // selected.
                onAreaToggle()
            } else {
                if (searchAreaAdapter == null && binding!!.recyclerView.adapter !is RegionAdapter && binding!!.recyclerView.adapter !is PrefectureAdapter) {
                    binding!!.searchIcon.visibility = View.GONE
                    showRegions(SybetixApplication.getInstance().regions!!)
                    ViewUtils.hideKeyboard(activity)
                }
                onAreaToggle()
            }
            refreshListState()
        }
        // In NONE the chips load last, so the updateApplyButtons call inside setupMenuChips sees
        // the area state restored above.
        if (filterType == "NONE") loadMenuCategories()
    }

    /**
     * The number of categories in the stored filter decides whether to save. If there were any,
     * the prices are zeroed, the model is saved and the host is told. NONE first resets the chips
     * and price bar through resetFilters.
     */
    open fun onClickDeleteMenu() {
        AnalyticsTracker.getInstance(context)
            .logEvent(AnalyticsEvent.DesignFilterClearMenu)
        // Counts the categories in the model AppPreferences returns now, falling back to an empty
        // model.
        val clearMenu = (AppPreferences.getFilterModel()
            ?: FilterModel()).menuCategorySelecteds.size

        if (filterType == "NONE")
            resetFilters(true)
        if (clearMenu > 0) {
            filterModel!!.minPrice = 0
            filterModel!!.maxPrice = 0
            filterModel!!.save()
            filterListener!!.onFilterApplied(tag, true, null)
        }
        binding!!.clearIcon.visibility = View.GONE
    }

    /**
     * Sends the area picker back to the region list, drops all ward and station selections, clears
     * and saves the filter, and reports it applied.
     */
    open fun onClickDeleteWhere() {
        AnalyticsTracker.getInstance(context)
            .logEvent(AnalyticsEvent.DesignFilterClearArea)
        binding!!.areaSummary.visibility = View.GONE
        binding!!.areaLayout.visibility = View.GONE
        if (filterType == "NONE") {
            binding!!.searchIcon.visibility = View.VISIBLE
            binding!!.searchIcon.setImageResource(R.drawable.ic_expand_area)
        }
        binding!!.typeLayout.visibility = View.VISIBLE
        binding!!.doneText.visibility = View.GONE
        binding!!.resetText.visibility = View.GONE
        binding!!.emptyText.text = ""
        // Nulling the ward adapter makes onSearchAreaChanged return early and lets setupBinding
        // build the picker again.
        searchAreaAdapter = null

        filterViewModel.value.apply {
            areas = null
            savedAreas.clear()
            areasByPrefecture.clear()
        }

        // Show all regions to choose again
        showRegions(SybetixApplication.getInstance().regions!!)
        updateApplyButtons()
        refreshClearMenu()

        // For NONE this already runs onClickDeleteMenu, so the clear menu item does not run that
        // step again.
        if (filterType == "NONE") {
            filterModel!!.clearFilter()
            onClickDeleteMenu()
        }
        // The host is told after the save, so it reads the cleared filter.
        filterModel!!.clearFilter()
        filterModel!!.save()
        filterListener!!.onFilterApplied(this@SearchFilterSheet.tag, true, null)
    }

    /**
     * Marks each ward as checked when its objectId matches an entry in areas. It then puts a
     * prefecture-wide row at the front, whose wards text is the province suffix, unless row 0
     * already has that text. items is changed in place.
     */
    private fun showAreas(
        prefecture: Prefecture?,
        items: ArrayList<Area>
    ) {
        binding!!.searchIcon.apply {
            isEnabled = true
        }
        items.forEach { item ->
            item.isCheck = false
            filterViewModel.value.areas?.forEach { selectedArea ->
                if (TextUtils.equals(item.objectId, selectedArea.objectId)) item.isCheck = true
            }
        }

        // items must be non-empty and prefecture non-null, or items[0] and the !! throw. Because
        // the test compares wards text, calling again on the same list adds nothing. For example,
        // [W1, W2] with suffix S becomes [S, W1, W2] and then stays that way.
        if (!TextUtils.equals(items[0].wards, prefecture!!.provinceSuffix)) {
            items.add(0, Area().apply {
                wards = prefecture.provinceSuffix
            })
        }

        val manager = LinearLayoutManager(activity)
        searchAreaAdapter = SearchAreaAdapter(requireContext(), items, manager).apply {
            setLoadMoreEnabled(false)
            // Each check change runs onSearchAreaChanged, which rebuilds areas from the adapter.
            listener = SearchAreaAdapter.OnAreaSelectedListener { onSearchAreaChanged() }
        }

        binding!!.apply {
            recyclerView.layoutManager = manager
            recyclerView.adapter = searchAreaAdapter
        }
    }

    /**
     * With no adapter yet, it picks the first level to show. Saved stations reopen their line,
     * saved wards reopen the prefecture's ward list, and no selection opens regions. It then
     * expands or collapses the panel as onAreaToggle does, without analytics.
     */
    fun refreshListState() {
        with(binding!!) {
            if (recyclerView.adapter == null) {
                if (filterViewModel.value.hasSelectedAreas()) {
                    searchIcon.visibility = View.VISIBLE
                    areaSummary.visibility = View.GONE
                    if (filterViewModel.value.savedAreas.isNotEmpty()) {
                        showStations(this@SearchFilterSheet, filterViewModel.value.selectedStation)
                    } else {
                        filterViewModel.value.findSelectedPrefecture()?.let {
                            showAreas(it, it.areasHasIxtetia)
                        }
                    }
                    doneText.visibility = View.GONE
                } else {
                    searchIcon.visibility = View.GONE
                    showRegions(SybetixApplication.getInstance().regions!!)
                }
                ViewUtils.hideKeyboard(requireActivity())
            } else if (recyclerView.adapter is StationListAdapter) {
                // With the line list showing, a folded panel and saved station ids, it reopens the
                // saved line's stations.
                if (filterViewModel.value.savedAreas.isNotEmpty() && typeLayout.visibility == View.GONE) {
                    showStations(this@SearchFilterSheet, filterViewModel.value.selectedStation)
                }
            }
        }
        if (binding!!.typeLayout.visibility == View.GONE) {
            expandAreaPanel()
            setApplyEnabled(false)
        } else if (filterViewModel.value.hasSelectedAreas()) {
            showCollapsedArea()
            updateApplyButtons()
        }
    }

    /**
     * Writes the price into filterModel and logs analytics. Without categories, the prices are
     * zeroed and only the area count is sent. areas must be non-null here, and non-empty when
     * selectAllArea is set.
     */
    private fun applyPriceFilter() {
        val model = filterModel!!
        val areas = filterViewModel.value.areas
        if (model.menuCategorySelecteds.isEmpty()) {
            model.minPrice = 0
            model.maxPrice = 0
            // With select-all and an id-less first row, that row is the prefecture-wide entry and
            // is not counted. For example, 5 rows report 4.
            if (model.selectAllArea && TextUtils.isEmpty(areas!![0].id)) {
                AnalyticsTracker.getInstance(context).trackFilterApplyArea(areas.size - 1)
                return
            }
            AnalyticsTracker.getInstance(context).trackFilterApplyArea(areas!!.size)
        } else {
            model.minPrice = binding!!.priceRangeBar.leftPinValue.toInt()
            model.maxPrice = binding!!.priceRangeBar.rightPinValue.toInt()
            val areaCount =
                if (model.selectAllArea && TextUtils.isEmpty(areas!![0].id)) areas.size - 1 else areas!!.size
            // Pins at minPrice and at or above maxPrice count as no price limit, so only menu
            // analytics are sent.
            if (model.minPrice == minPrice && model.maxPrice >= maxPrice) {
                AnalyticsTracker.getInstance(context)
                    .trackFilterApplyMenu(areaCount, model.menuCategorySelecteds.size)
                return
            }
            // A maximum pin equal to maxPrice is reported as defaultMaxPrice.
            AnalyticsTracker.getInstance(context).trackFilterApplyAll(
                areaCount,
                model.menuCategorySelecteds.size,
                model.minPrice,
                if (model.maxPrice == maxPrice) defaultMaxPrice else model.maxPrice
            )
        }
    }

    /**
     * With reset set to true, it also clears the chip selection and/or moves the pins back to the
     * full range. With false, used when the last category is removed, it only disables the bar and
     * drops the categories. PRICE never clears categories, and MENU never touches the bar.
     */
    private fun resetFilters(reset: Boolean) {
        with(binding!!) {
            if (reset) {
                if (filterType == "MENU") {
                    chipCloud.deselectAll()
                } else if (filterType == "NONE") {
                    chipCloud.deselectAll()
                    priceRangeBar.setRangePinsByValue(priceRangeBar.tickStart, priceRangeBar.tickEnd)
                } else {
                    priceRangeBar.setRangePinsByValue(priceRangeBar.tickStart, priceRangeBar.tickEnd)
                }
            }
            if (filterType == "NONE" || filterType == "PRICE") {
                priceRangeBar.setChoosed(false)
                priceRangeBar.isEnabled = false
            }
            if (filterType == "NONE" || filterType == "MENU") {
                filterModel!!.menuCategorySelecteds.clear()
            }
            clearIcon.visibility = View.GONE
        }
    }

    fun updateApplyButtons() {
        // The apply controls follow hasSelectedAreas.
        setApplyEnabled(filterViewModel.value.hasSelectedAreas())
    }

    /**
     * The sort controls and chips follow enabled. The price bar is always made visible, but is
     * enabled only when a category is also chosen.
     */
    private fun setApplyEnabled(enabled: Boolean) {
        AppUtils.setEnabledRecursive(binding!!.sortLayout, enabled)
        binding!!.chipCloud.isEnabled = enabled
        binding!!.priceRangeBar.visibility = View.VISIBLE
        binding!!.priceRangeBar.isEnabled =
            enabled && filterModel!!.menuCategorySelecteds.isNotEmpty()
    }

    /**
     * Sets the container's top so it sits peekHeight above the bottom of the screen. For example,
     * a 2000 px screen with a 600 px peek gives a 1400 px top margin. New RelativeLayout params
     * replace the old ones and keep only width and height.
     */
    private fun updateSheetTop(peekHeight: Int) {
        val params = binding!!.container.layoutParams
        val params1 = RelativeLayout.LayoutParams(params.width, params.height)
        params1.topMargin = ResourceLists.screenHeight - peekHeight
        binding!!.container.layoutParams = params1
    }

    /**
     * Shows the enabled state by tinting the whole title span teal when enabled or gray when
     * disabled.
     */
    private fun updateClearMenuItem(enable: Boolean) {
        if (clearMenuItem != null) {
            clearMenuItem!!.isEnabled = enable
            val s = SpannableString(clearMenuItem!!.title)
            val color = ContextCompat.getColor(
                requireContext(),
                if (enable) R.color.green_teal else R.color.gray
            )
            s.setSpan(ForegroundColorSpan(color), 0, s.length, 0)
            clearMenuItem!!.title = s
        }
    }

    /**
     * When the ward list is showing, the checked wards are joined with the separator string.
     * Otherwise all station names in areasByPrefecture are joined in the map's iteration order,
     * with the separator only between names. For example, {L1: [A, B], L2: [C]} gives A, B and C
     * with two separators.
     */
    fun updateAreaText() {
        val builder = StringBuilder()
        if (binding!!.recyclerView.adapter is SearchAreaAdapter) {
            searchAreaAdapter?.getCheckedAreas()?.forEachIndexed { index, area ->
                if (index < searchAreaAdapter!!.getCheckedAreas().size - 1) {
                    builder.append(area.wards)
                    builder.append(getString(R.string.text_split_dot))
                } else {
                    builder.append(area.wards)
                }
            }
        } else {
            for ((_, names) in filterViewModel.value.areasByPrefecture) {
                for (name in names) {
                    if (builder.isNotEmpty()) {
                        builder.append(getString(R.string.text_split_dot))
                        builder.append(name)
                    } else {
                        builder.append(name)
                    }
                }
            }
        }
        binding!!.emptyText.text = builder.toString()
    }

    /**
     * Handles the host sheet's events. When ready, the container is shown at the collapsed offset
     * (style A for NONE, B otherwise). State changes pass their int value to updateSheetTop as the
     * height. Dismissal hides the container.
     */
    private val sheetCallback: FilterBottomSheetFragment.FilterSheetCallbacks =
        object : FilterBottomSheetFragment.FilterSheetCallbacks {
            override fun onSheetReady() {
                with(binding!!.container) {
                    visibility = View.VISIBLE
                }
                updateSheetTop(
                    if (filterType == "NONE") resources.getDimensionPixelSize(R.dimen.bottom_sheet_margin_top_collapsed_style_A) else {
                        resources
                            .getDimensionPixelSize(R.dimen.bottom_sheet_margin_top_collapsed_style_B)
                    }
                )
            }

            override fun onSheetStateChanged(state: Int) {
                updateSheetTop(state)
                with(binding!!.container) {
                    visibility = View.VISIBLE
                }
            }

            override fun onSheetDismissed() {
                with(binding!!.container) {
                    visibility = View.GONE
                }
            }
        }

    /**
     * Builds one chip per cached category, in cache order. The name is English when the language
     * code starts with en, and categoryJA otherwise. Chips are then reselected for categories
     * already in filterModel. The chip index equals the position in menuCategories, which the add
     * and remove handlers rely on.
     */
    private fun setupMenuChips() {
        if (filterModel!!.menuCategorySelecteds.size > 0) {
            binding!!.clearIcon.visibility = View.VISIBLE
        }
        // menuIds runs in parallel with the chips, so indexOf below turns a saved category into
        // its chip index.
        val menuNames: MutableList<String> = ArrayList()
        val menuIds: MutableList<String> = ArrayList()
        SybetixApplication.getInstance().menuCategories!!.forEach { category ->
            if (Locale.getDefault().language.startsWith("en")) {
                menuNames.add(category.category)
            } else {
                menuNames.add(category.categoryJA)
            }
            menuIds.add(category.objectId)
        }
        val selectedFontColor = ContextCompat.getColor(requireContext(), R.color.green_teal)
        val deselectedFontColor = ContextCompat.getColor(requireContext(), R.color.gray_626262)
        val selectTransitionMS =
            requireContext().resources.getInteger(R.integer.duration_menu_filter)
        val deselectTransitionMS =
            requireContext().resources.getInteger(R.integer.duration_menu_filter)
        val chips = menuNames.toTypedArray()
        val mode = ChipCloud.Mode.MULTI
        val textAllCaps = false
        val gravity = FlowLayout.Gravity.LEFT
        val fontSize = resources.getDimensionPixelSize(R.dimen.default_textsize)
        val verticalSpacing = resources.getDimensionPixelSize(R.dimen.vertical_spacing)
        val horizontalSpacing =
            resources.getDimensionPixelSize(R.dimen.min_horizontal_spacing)
        val chipListener: ChipListener = object : ChipListener {
            override fun chipSelected(index: Int) {
                onMenuCategoryAdded(this@SearchFilterSheet, index)
            }

            override fun chipDeselected(index: Int) {
                onMenuCategoryRemoved(this@SearchFilterSheet, index)
            }
        }
        binding!!.chipCloud.apply {
            // Reset the chips and add new items
            removeAllViews()
            setMode(mode)
            setGravity(gravity)
            if (fontSize != -1) {
                setTextSize(fontSize)
            }
            setAllCaps(textAllCaps)
            if (selectedFontColor != -1) {
                setSelectedFontColor(selectedFontColor)
            }
            if (deselectedFontColor != -1) {
                setUnselectedFontColor(deselectedFontColor)
            }
            if (selectTransitionMS != -1) {
                setSelectTransitionMS(selectTransitionMS)
            }
            if (deselectTransitionMS != -1) {
                setDeselectTransitionMS(deselectTransitionMS)
            }
            if (horizontalSpacing != -1) {
                setMinimumHorizontalSpacing(horizontalSpacing)
            }
            if (verticalSpacing != -1) {
                setVerticalSpacing(verticalSpacing)
            }
            setChipListener(chipListener)
            addChips(chips)
        }
        if (filterType == "NONE") {
            // In NONE the bar's enabled state and pins must follow the categories and saved prices
            // once the chips exist.
            updateApplyButtons()
            updatePriceRange()
        }
        for (menuCategory in filterModel!!.menuCategorySelecteds) {
            val index = menuIds.indexOf(menuCategory.objectId)
            // Categories that are no longer listed have no chip
            if (index >= 0)
                binding!!.chipCloud.setSelectedChip(index)
        }
    }

    /**
     * A saved price of zero means unset, and that pin goes to the bar's end. For example, a saved
     * min of 0 and max of 5000 puts the pins at tickStart and 5000. Outside PRICE, the clear icon
     * shows when either pin differs from the full range.
     */
    private fun updatePriceRange() {
        val filterModel = AppPreferences.getFilterModel() ?: FilterModel()
        val minPriceValue =
            (if (filterModel.minPrice == 0) binding!!.priceRangeBar.tickStart else filterModel.minPrice.toFloat())
        val maxPriceValue =
            if (filterModel.maxPrice == 0) binding!!.priceRangeBar.tickEnd else filterModel.maxPrice.toFloat()
        if (filterType == "PRICE") {
            binding!!.clearIcon.visibility = View.GONE
        } else {
            binding!!.clearIcon.visibility =
                if ((minPriceValue != binding!!.priceRangeBar.tickStart || maxPriceValue != binding!!.priceRangeBar.tickEnd)
                ) View.VISIBLE else View.GONE
        }
        binding!!.priceRangeBar.setRangePinsByValue(
            minPriceValue,
            maxPriceValue
        )

        binding!!.priceRangeBar.visibility = View.VISIBLE
        binding!!.priceRangeBar.invalidate()
    }

    /**
     * Fetches regions only when none are cached. The callback stores them and calls setupBinding,
     * so both paths end in setupBinding with the loader hidden.
     */
    private fun loadRegions() {
        if (SybetixApplication.getInstance().regions == null) {
            CloudApi.getAllAreas(
                1,
                FunctionCallback<ArrayList<HashMap<String, Any>>> { result, e ->
                    onRegionsLoaded(this@SearchFilterSheet, result, e)
                })
        } else {
            setupBinding()
            ViewUtils.setVisibilityById(
                R.id.pb_loading,
                null,
                false
            )
        }
    }

    /**
     * Fetches categories only when none are cached. Both paths build the chips and hide the
     * loader.
     */
    private fun loadMenuCategories() {
        if (SybetixApplication.getInstance().menuCategories == null) {
            CloudApi.getNormalMenuCategories(
                FunctionCallback<ArrayList<HashMap<String, Any>>> { result, e ->
                    onMenuCategoriesLoaded(
                        this@SearchFilterSheet,
                        result,
                        e
                    )
                })
        } else {
            setupMenuChips()
            ViewUtils.setVisibilityById(
                R.id.pb_loading,
                null,
                false
            )
        }
    }

    /**
     * These accessors are for handlers that receive the fragment as a parameter. Each adapter is
     * created lazily once per fragment, and the same instance is reattached every time the list
     * switches to it.
     */
    fun getFilterViewModel() = filterViewModel.value
    fun getStationAdapter() = stationAdapter.value
    private val stationAdapter: Lazy<StationListAdapter> = lazy { StationListAdapter() }
    private val searchStationAdapter: Lazy<StationListAdapter2> = lazy { StationListAdapter2() }
    fun getSearchStationAdapter() = searchStationAdapter.value

    /**
     * Reads filterType and loads the working filterModel before the view exists, because
     * onBindingCreated and setupBinding read both.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so onCreateOptionsMenu is called and the clear item gets built.
        setHasOptionsMenu(true)
        if (arguments != null) {
            filterType = requireArguments().getString("extra_filter_item", "NONE")
        }
        filterModel = AppPreferences.getFilterModel()
        if (filterModel == null) {
            filterModel = FilterModel()
        }
    }

    /**
     * Replaces any existing items with the clear item, then syncs its enabled state and colour.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        inflater.inflate(R.menu.menu_clear, menu)
        clearMenuItem = menu.findItem(R.id.menu_clear)
        refreshClearMenu()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The clear item resets both the area and the menu. For types other than NONE, the menu
        // step runs here.
        if (item.itemId == R.id.menu_clear) {
            onClickDeleteWhere()
            if (filterType != "NONE")
                onClickDeleteMenu()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * These listeners are static, so every instance shares them and the last assignment wins.
     */
    companion object {
        @JvmField
        var filterListener: FilterListener? = null
        @JvmField
        var onFinishListener: DismissListener? = null

        // Entry for StationSelectedAction (Java), which toggles a station row from outside.
        @JvmStatic
        fun onStationToggled(sheet: SearchFilterSheet, station: StationModel) = sheet.onStationToggled(sheet, station)

        /**
         * Handles the category fetch result. If the fragment is detached, only the loader is
         * hidden. Otherwise each map becomes a MenuCategory through a Gson round trip (map to JSON
         * to object), the list is cached on the application instance, and the chips are built.
         * Errors go to showError.
         */
        private fun onMenuCategoriesLoaded(
            fragment: SearchFilterSheet,
            list: ArrayList<HashMap<String, Any>>,
            e: ParseException?
        ) {
            if (fragment.activity == null) {
                ViewUtils.setVisibilityById(
                    R.id.pb_loading,
                    fragment.priceRangeRoot,
                    false
                )
                return
            }
            if (e == null) {
                val categories: ArrayList<MenuCategory> = ArrayList()
                val converter = Gson()
                list.forEach { map ->
                    categories.add(
                        converter.fromJson(
                            converter.toJson(map),
                            MenuCategory::class.java
                        )
                    )
                }
                SybetixApplication.getInstance().menuCategories = categories
                fragment.setupMenuChips()
            } else {
                fragment.showError(e)
            }
            ViewUtils.setVisibilityById(R.id.pb_loading, fragment.priceRangeRoot, false)
        }

        /**
         * Handles the region fetch result the same way: detached means only the loader is hidden,
         * and success converts each map through Gson, caches the regions and runs setupBinding.
         * Errors go to showError, and the loader is hidden in every case.
         */
        private fun onRegionsLoaded(
            fragment: SearchFilterSheet,
            list: ArrayList<HashMap<String, Any>>,
            e: ParseException?
        ) {
            if (fragment.activity == null) {
                ViewUtils.setVisibilityById(
                    R.id.pb_loading,
                    fragment.priceRangeRoot,
                    false
                )
                return
            }
            if (e == null) {
                val converter = Gson()
                val regions: ArrayList<Region> = ArrayList()
                list.forEach { map ->
                    regions.add(
                        converter.fromJson(
                            converter.toJson(map),
                            Region::class.java
                        )
                    )
                }
                SybetixApplication.getInstance().regions = regions
                fragment.setupBinding()
            } else {
                fragment.showError(e)
            }
            ViewUtils.setVisibilityById(
                R.id.pb_loading,
                fragment.priceRangeRoot,
                false
            )
        }

        /**
         * position indexes menuCategories, matching the chip order from setupMenuChips. Only the
         * first selected entry with that objectId is removed, and the loop stops right after. When
         * the last category goes in NONE or MENU, resetFilters(false) disables the price bar.
         */
        private fun onMenuCategoryRemoved(fragment: SearchFilterSheet, position: Int) {
            val menuCategory = SybetixApplication.getInstance().menuCategories!![position]
            for (mc in fragment.filterModel!!.menuCategorySelecteds) {
                if (TextUtils.equals(menuCategory.objectId, mc.objectId)) {
                    fragment.filterModel!!.menuCategorySelecteds.remove(mc)
                    break
                }
            }
            if (fragment.filterType == "NONE" || fragment.filterType == "MENU") {
                if (fragment.filterModel!!.menuCategorySelecteds.isEmpty()) {
                    fragment.resetFilters(false)
                }
            }
            fragment.refreshClearMenu()
        }

        /**
         * Adds the category unless an entry with the same objectId is already there, so a repeated
         * selection adds no duplicate. It then enables the price bar in NONE or the reset text in
         * MENU, and shows the clear icon.
         */
        private fun onMenuCategoryAdded(fragment: SearchFilterSheet, position: Int) {
            val menuCategory = SybetixApplication.getInstance().menuCategories!![position]
            var exists = false
            for (mc in fragment.filterModel!!.menuCategorySelecteds) {
                if (TextUtils.equals(menuCategory.objectId, mc.objectId)) {
                    exists = true
                    break
                }
            }
            if (!exists)
                fragment.filterModel!!.menuCategorySelecteds.add(menuCategory)
            if (fragment.filterType == "NONE") {
                fragment.binding!!.priceRangeBar.apply {
                    isEnabled = true
                    setChoosed(true)
                }
            } else if (fragment.filterType == "MENU") {
                fragment.binding!!.apply {
                    this.resetText.visibility = View.VISIBLE
                    this.resetText.isEnabled = true
                }
            }
            fragment.binding!!.clearIcon.visibility = View.VISIBLE
            fragment.refreshClearMenu()
        }
    }

    /**
     * Hides the progress view and lists the wards of selectedPrefecture. onPrefectureClicked calls
     * it directly, and prefectureBackEvent also triggers it.
     */
    private fun onAreaRefresh(
        fragment: SearchFilterSheet,
        event: Unit
    ) {
        fragment.setListProgressVisible(false)
        fragment.showAreas(
            fragment.getFilterViewModel().selectedPrefecture,
            fragment.getFilterViewModel().selectedPrefecture!!.areasHasIxtetia
        )
    }

    private fun notifyDismiss(event: Unit) {
        onFinishListener?.onDismissed()
    }

    /**
     * Steps back one level based on what is showing. While the progress view is up, it returns to
     * the selected region's prefectures, or only hides the progress view if no region is selected.
     * The ward and line lists clear the selection and leave the progress view up. The prefecture
     * grid goes back to regions, and a line's station list goes back to the lines.
     */
    private fun onNavigateBack(
        fragment: SearchFilterSheet,
        event: Unit
    ) {
        fragment.binding!!.apply {
            if (divider.visibility == View.VISIBLE) {
                fragment.setListProgressVisible(false)
                for (region in SybetixApplication.getInstance().regions!!) {
                    if (region.isSelected) {
                        fragment.showPrefectures(region.prefectures)
                        return
                    }
                }
                return
            }
            if (recyclerView.adapter is SearchAreaAdapter) {
                fragment.setListProgressVisible(true)
                fragment.clearAreaSelection()
            } else if (recyclerView.adapter is PrefectureAdapter) {
                fragment.showRegions(SybetixApplication.getInstance().regions!!)
            } else if (recyclerView.adapter is StationListAdapter) {
                fragment.setListProgressVisible(true)
                fragment.clearAreaSelection()
            } else if (recyclerView.adapter is StationListAdapter2) {
                fragment.showAreaPanel()
            }
        }
    }

    /**
     * PRICE copies the pins, MENU only logs, and AREA logs and stores the summary text and
     * regions. NONE folds the panel once something is selected. Every type except NONE then saves
     * the model and calls onFilterApplied and onDismiss.
     */
    private fun onApplyClicked(fragment: SearchFilterSheet, event: Unit) {
        fragment.run {
            when (filterType) {
                "PRICE" -> {
                    filterModel!!.minPrice = binding!!.priceRangeBar.leftPinValue.toInt()
                    filterModel!!.maxPrice = binding!!.priceRangeBar.rightPinValue.toInt()
                }

                "MENU" -> {
                    // areaCount is zero when areas is null or empty.
                    val areaCount = if (filterViewModel.value.areas != null && filterViewModel.value.areas!!.size > 0) filterViewModel.value.areas!!.size else 0
                    if (filterModel!!.minPrice == minPrice && filterModel!!.maxPrice >= maxPrice) AnalyticsTracker.getInstance(context)
                        .trackFilterApplyMenu(areaCount, filterModel!!.menuCategorySelecteds.size) else AnalyticsTracker.getInstance(
                        context
                    ).trackFilterApplyAll(
                        areaCount,
                        filterModel!!.menuCategorySelecteds.size,
                        filterModel!!.minPrice,
                        if (filterModel!!.maxPrice == maxPrice) defaultMaxPrice else filterModel!!.maxPrice
                    )
                }

                "AREA" -> {
                    // AREA needs a non-null areas list. With selectAllArea set, the first row is
                    // not counted.
                    if (filterModel!!.selectAllArea) AnalyticsTracker.getInstance(context)
                        .trackFilterSelectArea(filterViewModel.value.areas!!.size - 1) else AnalyticsTracker.getInstance(
                        context
                    ).trackFilterSelectArea(filterViewModel.value.areas!!.size)
                    filterModel!!.areaName =
                        binding!!.emptyText.text.toString()
                    filterModel!!.regions = SybetixApplication.getInstance().regions!!
                    if (filterModel!!.selectAllArea && TextUtils.isEmpty(filterViewModel.value.areas!![0].id)) AnalyticsTracker.getInstance(context)
                        .trackFilterApplyArea(filterViewModel.value.areas!!.size - 1) else AnalyticsTracker.getInstance(
                        context
                    ).trackFilterApplyArea(filterViewModel.value.areas!!.size)
                }

                else -> {
                    // NONE with nothing selected returns without changing the panel.
                    if (!filterViewModel.value.hasSelectedAreas()) {
                        return
                    }
                    with(binding!!) {
                        resetText.visibility = View.GONE
                        searchIcon.visibility = View.GONE
                        areaSummary.visibility = View.VISIBLE
                        areaLayout.visibility = View.VISIBLE
                        typeLayout.visibility = View.GONE
                        doneText.visibility = View.VISIBLE
                        if (!filterViewModel.value.hasSelectedAreas()) doneText.visibility = View.GONE
                    }
                    updateApplyButtons()
                }
            }
            if (filterType != "NONE") {
                filterModel!!.save()
                filterListener!!.onFilterApplied(tag, true, null)
                filterListener!!.onDismiss()
            }
        }
    }

    private fun onClearWhereClicked(fragment: SearchFilterSheet, event: Unit) {
        fragment.onClickDeleteWhere()
    }

    /**
     * PRICE and MENU go to applyPriceFilter. For NONE and AREA the names are blanked first. A ward
     * selection then stores its summary and regions, a station selection stores line, ids, names
     * and summary, and no selection clears the filter. Every case then saves and tells the host to
     * apply and dismiss.
     */
    private fun onApplyFilter(
        fragment: SearchFilterSheet,
        event: Unit
    ) {
        if (fragment.filterModel != null) {
            if (fragment.filterType != "NONE" && fragment.filterType != "AREA") {
                fragment.applyPriceFilter()
            } else {
                fragment.filterModel?.let {
                    it.areaName = ""
                    it.stationName = ""
                }
                if (fragment.getFilterViewModel().areas?.isNotEmpty() == true) {
                    fragment.filterModel!!.areaName = fragment.binding!!.emptyText.text.toString()
                    fragment.filterModel!!.regions = SybetixApplication.getInstance().regions!!
                    // applyPriceFilter may return early after logging, but the save below still
                    // runs.
                    fragment.applyPriceFilter()
                } else if (fragment.getFilterViewModel().savedAreas.isNotEmpty()) {
                    with(fragment.filterModel!!) {
                        regions = SybetixApplication.getInstance().regions!!
                        stationName = fragment.binding!!.emptyText.text.toString()
                        selectedStationsId = fragment.getFilterViewModel().savedAreas
                        selectedStationsName = fragment.getFilterViewModel().areasByPrefecture
                        selectedLine = fragment.getFilterViewModel().selectedStation
                    }
                    // Prices are taken from the bar only when categories are chosen; otherwise
                    // both are zeroed.
                    fragment.filterModel?.let { model ->
                        if (model.menuCategorySelecteds.isEmpty()) {
                            model.minPrice = 0
                            model.maxPrice = 0
                        } else {
                            model.minPrice = fragment.binding!!.priceRangeBar.leftPinValue.toInt()
                            model.maxPrice = fragment.binding!!.priceRangeBar.rightPinValue.toInt()
                        }
                    }
                } else {
                    fragment.filterModel!!.clearFilter()
                }
            }
            // Uncheck the areas when no area is selected
            if (fragment.getFilterViewModel().areas.isNullOrEmpty()) {
                SybetixApplication.getInstance().regions!!.forEach { region ->
                    if (region.isSelected)
                        region.prefectures.forEach { prefecture ->
                            if (prefecture.isSelected)
                                prefecture.areas.forEach { area ->
                                    area.isCheck = false
                                }
                        }
                }
            }
            fragment.filterModel!!.save()
            filterListener!!.onFilterApplied(fragment.tag, true, null)
            filterListener!!.onDismiss()
        }
    }

    private fun onRefreshClicked(fragment: SearchFilterSheet, event: Unit) {
        fragment.refreshListState()
    }

    private fun onClearMenuClicked(fragment: SearchFilterSheet, event: Unit) {
        fragment.onClickDeleteMenu()
    }

    /**
     * Follows the state onNavigateBack leaves after clearing a selection: the progress view is
     * hidden before the line list is shown.
     */
    private fun onRetryClicked(fragment: SearchFilterSheet, event: Unit) {
        fragment.setListProgressVisible(false)
        fragment.showAreaPanel()
    }
}
