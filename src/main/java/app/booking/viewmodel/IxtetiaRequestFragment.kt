/*
 * Shows one tab of a paged booking list, with the tab chosen by the "type" argument, and fills a
 * BookingListAdapter2 with pages of 12 fetched through CloudApi. Every load starts in
 * refreshBookings, which resets to page 1 and an empty list. After an optional delay it calls
 * reload, which cancels the previous request's token, picks a sort for the tab and fetches.
 * onBookingsLoaded then either replaces the list, appends to it, shows the empty state, ends
 * paging or shows an error. Search typing, pull-to-refresh, EventBus events and results from the
 * detail screen all lead back into refreshBookings or reload. The confirmed tab also watches a
 * promotion feed for badge updates and may run a tutorial check that fetches the user and booking
 * counts.
 */
package app.booking.viewmodel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.parse.ParseException
import com.parse.ParseObject
import com.parse.ParseUser
import bolts.CancellationTokenSource
import jp.co.calralix.sybetix.SybetixApplication
import jp.co.calralix.sybetix.activity.MainActivity
import jp.co.calralix.sybetix.fragment.IxtetiaBookingHistoryFragment
import jp.co.calralix.sybetix.model.gson.BookingModel
import jp.co.calralix.sybetix.model.gson.TopIxtetia
import jp.co.calralix.sybetix.view.booking.ixtetia.SlideIxtetiaBookingInfoActivity
import jp.sybetix.app.android.R
import app.databinding.ViewIds
import app.ui.list.IxtetiaActions
import app.ui.list.BookingListAdapter2
import app.ui.decoration.VerticalSpacingDecoration
import app.di.AppComponent
import app.ui.binding2.IxtetiaRequestBinding
import app.dialog.RemindDeclineDialog
import app.dialog.ListDialogFragment
import app.booking.data.BookingStatus
import app.booking.data.AccountType
import app.booking.data.CloudApi
import app.booking.events.slide.MarkBookingReadEventBus
import app.booking.events.slide.SlideLoadMoreEventBus
import app.booking.events.slide.SlideOnLoadedMoreEventBus
import app.event.SalonEventBus
import app.event.SyncEventBus
import app.coupon.live.CouponPromotionFunction
import app.coupon.live.PromotionServiceHolder
import app.data.model.Resource
import app.util2.AnalyticsTracker
import app.util2.AppPreferences
import app.util2.ViewUtils
import app.util2.AppUtils
import app.client.android.core.ui.paging.PagedListFragment
import app.util.BindingAdapters
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class IxtetiaRequestFragment : PagedListFragment<BookingModel, IxtetiaRequestBinding>() {

    /**
     * Set when the detail screen is launched and cleared on every refresh; while it is set, each
     * appended page is broadcast so the open detail screen can extend its list of ids.
     */
    private var awaitingResult: Boolean = false
    /**
     * Read from the "type" argument in onCreate and compared with BookingStatus names to choose
     * the sort, the empty-state text and whether search is shown; a missing argument gives "",
     * which falls to the default branches.
     */
    private var bookingType: String = ""
    @JvmField var sortOrder: String = "des"
    @JvmField var sortField: String = "actionDate"
    /**
     * Replaced on every reload, and each request's callback checks the token that was current when
     * it was sent, so a response to a superseded request is dropped.
     */
    private var cancellationSource = CancellationTokenSource()
    /**
     * Sent with every reload; the search watcher sets it to the typed text, or to "" when the box
     * is cleared.
     */
    private var searchKeyword = ""
    /**
     * Kept so its observers can be removed before a new feed is attached, which stops observers
     * from piling up over repeated visibility changes.
     */
    private var promotionLiveData: LiveData<*>? = null

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> IxtetiaRequestBinding =
        IxtetiaRequestBinding::inflate

    override fun getRecyclerView(): RecyclerView = binding.recyclerview

    /**
     * Scoped to this fragment and built by ReservationViewModelFactory with a new
     * PromotionServiceHolder.
     */
    private val viewModel: IxtetiaViewModel by viewModels {
        AppComponent.create()
        ReservationViewModelFactory(PromotionServiceHolder())
    }

    /**
     * setupAdapter must run before the first refreshBookings, because refreshBookings submits to
     * the adapter and casts it to BookingListAdapter2.
     */
    override fun onBindingCreated(binding: IxtetiaRequestBinding) {
        super.onBindingCreated(binding)
        binding.setViewModel(viewModel)

        // The search bar is hidden on the requested tab
        binding.flSearch.visibility = if (bookingType != BookingStatus.REQUESTED.toString()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // RecyclerView setup
        binding.recyclerview.setHasFixedSize(true)
        // Adds a fixed vertical gap between rows, taken from the 10dp margin dimension.
        binding.recyclerview.addItemDecoration(
            VerticalSpacingDecoration(
                resources.getDimensionPixelOffset(
                    R.dimen.activity_margin_10dp
                ), false
            )
        )

        binding.refreshLayout.setOnRefreshListener { onRefresh() }
        binding.searchInput.addTextChangedListener(searchWatcher)
        // Primary clicks open the sort dialog; secondary clicks clear the search box, which
        // triggers searchWatcher and a reload.
        viewModel.primaryEvents.observeClicks(viewLifecycleOwner) {
            showSortDialog(it)
        }
        viewModel.secondaryEvents.observeClicks(viewLifecycleOwner) {
            clearSearchText(it)
        }

        setupAdapter()
        refreshBookings(showLoading = true, withDelay = 0)
    }

    /**
     * Skips a load only when rows already exist and no page is being fetched; for example, with 12
     * rows loaded and loadingMore false this returns true.
     */
    override fun shouldSkipLoad(): Boolean = adapter.itemCount > 0 && !loadingMore

    /**
     * Puts the list back to page 1 and empty before loading, so onBookingsLoaded treats the
     * response as an initial load and replaces the list rather than appending to it.
     */
    fun refreshBookings(showLoading: Boolean, withDelay: Long) {
        if (showLoading) {
            binding.root.let { ViewUtils.setLoadingVisible(it, true) }
        }
        pendingLoads += 1
        binding.imgSort.visibility = View.GONE
        binding.viewNoData.visibility = View.GONE
        awaitingResult = false
        page = 1
        adapter.submitList(ArrayList())
        ViewUtils.setEmptyState(binding.root, false, "")
        (adapter as BookingListAdapter2).clearCallbacks()
        // lifecycleScope cancels this coroutine when the fragment is destroyed, so a delayed
        // reload never runs after that. With the search delay of 1000 ms, a later keystroke's
        // reload cancels the earlier token, and any response to the earlier request that arrives
        // after that is ignored.
        lifecycleScope.launch {
            delay(withDelay)
            reload()
        }
    }

    /**
     * While paging, this retries the current page; otherwise it runs a full refresh.
     */
    override fun runPendingAction() {
        if (loadingMore) reload() else refreshBookings(showLoading = true, withDelay = 0)
    }

    /**
     * On the confirmed tab, and only when connected, each visibility change swaps in a fresh
     * promotion observer whose results go to handleLoadState; the tutorial check runs only when
     * becoming visible.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        if (visible) {
            showTutorialIfNeeded()
        }
        if (bookingType == BookingStatus.CONFIRMED.toString()) {
            if (SybetixApplication.instance.isConnected) {
                val repository = viewModel.reservationRepository
                promotionLiveData?.removeObservers(viewLifecycleOwner)
                val liveData = BindingAdapters.toLiveData<Any?>(CouponPromotionFunction(repository))
                promotionLiveData = liveData
                liveData.observe(viewLifecycleOwner) { handleLoadState(it as Resource<*>) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bookingType = arguments?.getString("type").orEmpty()

        val act = activity
        if (act != null) {
            val intent = act.intent
            if (intent != null) {
                val showRemindDeclineBooking = intent.getBooleanExtra("EXTRA_SHOW_REMIND_DECLINE_BOOKING", false)
                val tabName = intent.getStringExtra("extra_sub_tab_name")
                // The remind-decline dialog is scheduled only when all four conditions hold, and
                // it is posted 1000 ms later on the main looper.
                if (TextUtils.equals(tabName, "CANCEL") &&
                    TextUtils.equals(bookingType, BookingStatus.CONFIRMED.toString()) &&
                    showRemindDeclineBooking && AppPreferences.isRemindDeclineBookingDue()
                ) {
                    Handler(Looper.getMainLooper()).postDelayed(
                        { showRemindDeclineDialog() }, 1000L
                    )
                }
            }
        }
    }

    /**
     * Registration happens in onStart and removal only here, so events posted while the fragment
     * is stopped are still handled; a SalonEventBus event at that time sets pendingAction.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Sticky, so the most recent event of this type is also delivered when the fragment registers;
     * only events for this tab mark the booking read on the server before the row is updated.
     */
    @Subscribe(sticky = true)
    fun onEvent(event: MarkBookingReadEventBus) {
        if (event.type == bookingType) {
            CloudApi.markBookingRead(event.bookingId) { success, e ->
                markBookingRead(event, success, e)
            }
        }
    }

    /**
     * Runs a refresh that a SalonEventBus event deferred while the fragment was not active, then
     * rebinds every row.
     */
    override fun onResume() {
        super.onResume()
        if (pendingAction) {
            pendingAction = false
            refreshBookings(showLoading = true, withDelay = 0)
        }
        adapter.notifyDataSetChanged()
    }

    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // On the requested tab, rows are rebound when the fragment comes back into view.
        if (isActiveAndVisible()) {
            if (bookingType == BookingStatus.REQUESTED.toString()) {
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * On the requested tab, the adapter's callbacks are cleared whenever the fragment stops.
     */
    override fun onStop() {
        super.onStop()
        if (bookingType == BookingStatus.REQUESTED.toString()) {
            (adapter as BookingListAdapter2).clearCallbacks()
        }
    }

    /**
     * The detail screen asks for more rows through this event; the loaded page is sent back in
     * onBookingsLoaded while awaitingResult is set.
     */
    @Subscribe
    fun onEvent(event: SlideLoadMoreEventBus) {
        if (bookingType == event.type) {
            loadNextPage()
        }
    }

    /**
     * Refreshes at once when active and visible; otherwise it sets pendingAction so onResume
     * refreshes later.
     */
    @Subscribe
    fun onEvent(event: SalonEventBus) {
        if (activity == null) return
        if (isActiveAndVisible()) {
            refreshBookings(showLoading = true, withDelay = 0)
        } else pendingAction = true
    }

    @Subscribe
    fun onEvent(event: SyncEventBus) {
        if (BookingStatus.CONFIRMED.toString() == bookingType) {
            if (isActiveAndVisible()) {
                showTutorialIfNeeded()
            }
        }
    }

    /**
     * Moves to the following page (1 becomes 2) and fetches it; onBookingsLoaded appends it
     * because it is not the initial load.
     */
    override fun loadNextPage() {
        page += 1
        reload()
    }

    /**
     * Rows are bound by BookingListAdapter2, so nothing is done here.
     */
    override fun bindItem(obj: BookingModel, position: Int) {
        // no-op
    }

    /**
     * Only the confirmed tab goes ahead, and only when the stored flag is false (it defaults to
     * true), a user is logged in and that user's role is not Customer. The user is then refetched
     * before checkPaymentTutorial decides.
     */
    private fun showTutorialIfNeeded() {
        if (BookingStatus.CONFIRMED.toString() == bookingType &&
            !AppPreferences.getBooleanOrDefault("setting_show_tutorial_for_accept_booking", true) &&
            ParseUser.getCurrentUser() != null &&
            AppUtils.getUserRole(ParseUser.getCurrentUser()) != AccountType.Customer
        ) {
            if (ParseUser.getCurrentUser() != null) {
                val currentUser: ParseObject = ParseUser.getCurrentUser()
                currentUser.fetchInBackground<ParseObject> { `object`, e ->
                    checkPaymentTutorial(`object`, e)
                }
            }
        }
    }

    /**
     * Cancels the previous request first and sends a new token. The requested tab uses the sort
     * the user chose, the confirmed tab uses bookingDate "asc", and every other tab uses
     * actionDate "des".
     */
    private fun reload() {
        cancellationSource.cancel()
        cancellationSource = CancellationTokenSource()
        val sortOrderApi: String
        val sortFieldApi: String
        if (bookingType.equals(BookingStatus.REQUESTED.toString())) {
            sortOrderApi = sortOrder
            sortFieldApi = sortField
        } else if (bookingType.equals(BookingStatus.CONFIRMED.toString())) {
            sortOrderApi = "asc"
            sortFieldApi = "bookingDate"
        } else {
            sortOrderApi = "des"
            sortFieldApi = "actionDate"
        }
        // Captured in a local so the callback checks this request's token, not whichever token the
        // field holds when the response arrives.
        val source = cancellationSource
        CloudApi.getIxtetiaReservations(
            page,
            12,
            bookingType,
            sortOrderApi,
            sortFieldApi,
            searchKeyword
        ) { list, e -> if (!source.isCancellationRequested) onBookingsLoaded(list, e) }
    }

    /**
     * The adapter must be set before super.setupAdapter runs.
     */
    override fun setupAdapter() {
        setAdapter2(BookingListAdapter2(requireContext(), bookingType, bookingListener))
        super.setupAdapter()
    }

    /**
     * onBookingSelected passes the ids of every loaded row, so the detail screen can move between
     * them, and sets awaitingResult before launching it.
     */
    private val bookingListener = object : IxtetiaActions {
        override fun onBookingSelected(booking: BookingModel) {
            val bookingIds: ArrayList<String> = ViewUtils.toIdList(adapter.currentList)
            AnalyticsTracker.getInstance(requireContext()).trackOpenActivity(
                booking.status,
                "booking_list",
                booking.objectId
            )
            val intent = Intent(requireContext(), SlideIxtetiaBookingInfoActivity::class.java)
            intent.putExtra("extra_booking_id", booking.objectId)
            intent.putExtra("extra_booking_ids", bookingIds)
            intent.putExtra("extra_booking_status", bookingType)
            awaitingResult = true
            resultLauncher.launch(intent)
        }

        // Sets the role to Customer on the model itself before opening the profile.
        override fun onIxtetiaTapped(ixtetia: TopIxtetia) {
            ixtetia.role = AccountType.Customer.toString()
            BindingAdapters.openProfile(requireActivity(), ixtetia)
        }

        // Opens a chat whatever the favorite value is.
        override fun onIxtetiaStateChanged(ixtetia: TopIxtetia, favorite: Boolean) {
            viewModel.openChat(requireActivity(), ixtetia)
        }

        // Photo taps are ignored in this list.
        override fun onPhotosClicked(images: MutableList<String>, selected: Int) {}
    }

    /**
     * Ignored once detached. A non-empty initial page replaces the list, and a non-empty later
     * page is appended. An empty initial page shows the empty view with tab-specific text. An
     * empty later page ends paging, and a null list shows the error.
     */
    private fun onBookingsLoaded(list: ArrayList<BookingModel>?, e: ParseException?) {
        if (activity == null) return

        refreshing = true

        binding.root.let { ViewUtils.setLoadingVisible(it, false) }

        binding.viewNoData.visibility = View.GONE
        binding.refreshLayout.isRefreshing = false

        if (list != null) {
            binding.recyclerview.visibility = View.VISIBLE
            if (list.isNotEmpty()) {
                if (isInitialLoading()) {
                    if (TextUtils.equals(bookingType, BookingStatus.REQUESTED.toString())) {
                        // The sort icon appears only on the requested tab and only for at least
                        // two rows; a single row hides it.
                        binding.imgSort.visibility = if (list.size <= 1) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    }
                    setItems(list)
                } else {
                    appendItems(list)
                    if (awaitingResult) {
                        val ids: ArrayList<String> = ViewUtils.toIdList(list)
                        EventBus.getDefault().post(SlideOnLoadedMoreEventBus(ids))
                    }
                }
            } else if (isInitialLoading()) {
                setItems(list)
                binding.viewNoData.visibility = View.VISIBLE
                binding.viewNoData.findViewById<TextView>(ViewIds.tv_no_data_title).run {
                    if (TextUtils.equals(bookingType, BookingStatus.REQUESTED.toString())) {
                        this.text = getString(R.string.main_title_no_data_request_page)
                    } else if (TextUtils.equals(bookingType, BookingStatus.CONFIRMED.toString())) {
                        this.text = getString(R.string.main_title_no_data_confirm_page)
                    } else {
                        this.text = getString(R.string.main_title_no_data_decline_page)
                    }
                }
            } else {
                // An empty page after the first means no more pages, so the scroll trigger is
                // reset and paging stops.
                resetScrollTrigger()
                stopLoadMore()
            }
        } else {
            showErrorOptional(e, false)
        }
    }

    /**
     * Each edit cancels the request in flight, clears the rows, stores the keyword and shows the
     * back button only for non-empty text. It then refreshes after a 1000 ms delay, so fast typing
     * cancels the earlier requests.
     */
    private val searchWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            cancellationSource.cancel()
            ViewUtils.setLoadingVisible(binding.root, true)
            ViewUtils.setEmptyState(binding.root, false, "")
            binding.viewNoData.visibility = View.GONE
            cancellationSource = CancellationTokenSource()

            adapter.submitList(ArrayList())
            page = 1
            if (!TextUtils.isEmpty(s.toString())) {
                searchKeyword = s.toString()
                binding.backButton.visibility = View.VISIBLE
            } else {
                searchKeyword = ""
                binding.backButton.visibility = View.GONE
            }
            refreshing = true
            refreshBookings(showLoading = true, withDelay = 1000)
        }
    }

    /**
     * No spinner is shown because the swipe indicator already shows progress; the requested tab
     * also asks MainActivity to fetch salon info.
     */
    private fun onRefresh() {
        refreshBookings(showLoading = false, withDelay = 0)
        if (bookingType == BookingStatus.REQUESTED.toString() && activity != null) {
            (activity as MainActivity?)!!.fetchIxtetiaSalonInfo()
        }
    }

    /**
     * Finds the row by id among the loaded rows and changes it only if it is not already read; a
     * null isRead counts as unread. For example, an id at index 3 with isRead null becomes true
     * and row 3 is redrawn, while an id that has not been loaded changes nothing.
     */
    private fun markBookingRead(event: MarkBookingReadEventBus, success: Boolean, e: ParseException?) {
        if (success && e == null) {
            val currentList: MutableList<BookingModel> = adapter.currentList
            val ids: ArrayList<String> = ViewUtils.toIdList(currentList)
            val index: Int = ids.indexOf(event.bookingId)
            if (index != -1) {
                val isRead: Boolean = adapter.currentList[index].isRead ?: false
                if (!isRead) {
                    adapter.currentList[index].isRead = true
                    adapter.notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Only a result of true with a parent history fragment present resets both badges to 0; other
     * statuses are ignored.
     */
    private fun handleLoadState(res: Resource<*>) {
        val status = res.status
        val data = res.data
        val error = res.exception
        // Ordinal 1 reports an error, ordinal 2 carries the loaded result
        when (status.ordinal) {
            1 -> showError(error)
            2 -> {
                val result = data as Boolean?
                val historyFragment = parentFragment as IxtetiaBookingHistoryFragment?
                if (result == true && historyFragment != null) {
                    historyFragment.updateBadge(0)
                    (baseActivity as MainActivity).updateBookingTabBadge(0)
                }
            }
        }
    }

    /**
     * Registered as a property initializer, because the Activity Result API requires registration
     * before the fragment is started.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onActivityResult(it) }

    /**
     * Only RESULT_OK is handled; posting to the main looper runs the handling after the current
     * callback returns.
     */
    private fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            Handler(Looper.getMainLooper()).post {
                handleActivityResult(result)
            }
        }
    }

    /**
     * Tab index 1 selects the second-last tab and 3 refreshes the last tab; other values, or the
     * default 0, change no tab. The remind dialog also needs index 3, the flag, a history parent
     * and the preference to be due.
     */
    private fun handleActivityResult(result: ActivityResult) {
        val parentFragment: Fragment? = this.parentFragment

        val historyFragment: IxtetiaBookingHistoryFragment? = parentFragment as? IxtetiaBookingHistoryFragment
        historyFragment?.setupTabsInLifecycle()
        val data = result.data
        if (data != null) {
            when (data.getIntExtra("extra_tab_index", 0)) {
                1 -> historyFragment?.selectSecondLastTab()
                3 -> historyFragment?.refreshLastTab()
            }

            if (data.getBooleanExtra("EXTRA_SHOW_REMIND_DECLINE_BOOKING", false)
                && historyFragment != null && data.getIntExtra("extra_tab_index", 0) == 3
                && AppPreferences.isRemindDeclineBookingDue()
            ) {
                RemindDeclineDialog.showAfterDelay(historyFragment.childFragmentManager)
            }
        }
    }

    /**
     * Offers two choices in a fixed order, requested order and then treatment date;
     * DateSortTabListener receives the selection.
     */
    private fun showSortDialog(integer: Int?) {
        val list: ArrayList<String> = arrayListOf()
        list.add(getString(R.string.order_of_requested))
        list.add(getString(R.string.order_of_treatment_date))
        ListDialogFragment.newInstance(list).let {
            it.listener = DateSortTabListener(this)
            baseActivity.showDialogFragment(it, ListDialogFragment::class.java.simpleName, true)
        }
    }

    /**
     * Clearing the text fires searchWatcher, which resets the keyword to "" and reloads.
     */
    private fun clearSearchText(integer: Int?) {
        binding.searchInput.setText("")
    }

    /**
     * Not cancelable, so it can only be closed from inside the dialog.
     */
    private fun showRemindDeclineDialog() {
        val remindDeclineDialog: DialogFragment = RemindDeclineDialog()
        remindDeclineDialog.isCancelable = false
        baseActivity?.showDialogFragment(remindDeclineDialog, RemindDeclineDialog::class.java.simpleName, true)
    }

    /**
     * Acts only when the user fetch succeeded. Booking counts load when configOptions is missing,
     * when paymentTutorial is missing, or when paymentTutorial equals 0; any other value stops
     * here.
     */
    @Suppress("UNCHECKED_CAST")
    private fun checkPaymentTutorial(`object`: ParseObject?, e: ParseException?) {
        if (e == null) {
            if (ParseUser.getCurrentUser().get("configOptions") != null) {
                val user: MutableMap<String, Any> = ParseUser.getCurrentUser().getMap<Any>("configOptions")
                if (user.get("paymentTutorial") != null) {
                    val result = user.get("paymentTutorial") as Int?
                    if (result != null && result == 0) {
                        loadBookingCounts()
                    }
                } else {
                    loadBookingCounts()
                }
            } else {
                loadBookingCounts()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun loadBookingCounts() {
        CloudApi.countBookingByStatus { result, e -> countBookingStatuses(result, e) }
    }

    companion object {
        /** Entry of ObjectQueryCallback (Java). */
        @JvmStatic
        fun checkPaymentTutorial(fragment: IxtetiaRequestFragment, `object`: ParseObject?, e: ParseException?) =
            fragment.checkPaymentTutorial(`object`, e)

        /** Body of loadBookingCounts' callback; also the entry of ListQueryCallback (Java). */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun countBookingStatuses(result: ArrayList<*>?, e: ParseException?) {
            // Sums counts per status: for example, entries of REQUESTED 2, REQUESTED 3 and
            // CONFIRMED 1 give 5 and 1, and other statuses are skipped. On an error both totals
            // stay 0.
            var requestedCount = 0
            var confirmedCount = 0
            if (e == null) {
                for (map in result as ArrayList<HashMap<String, Any?>>) {
                    if (map["status"] == BookingStatus.REQUESTED.toString()) {
                        requestedCount += map["count"] as Int
                    } else if (map["status"] == BookingStatus.CONFIRMED.toString()) {
                        confirmedCount += map["count"] as Int
                    }
                }
            }
        }
    }
}
