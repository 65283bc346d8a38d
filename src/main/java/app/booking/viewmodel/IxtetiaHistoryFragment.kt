/*
 * Shows a searchable, paged list of bookings filtered by a status string, loaded 12 at a time from
 * CloudApi.getIxtetiaReservations in descending "actionDate" order. reload resets the page to 1,
 * clears the adapter and starts a delayed coroutine that calls fetchBookings. onBookingsLoaded
 * then either replaces or appends items, depending on isInitialLoading. Each search edit swaps the
 * CancellationTokenSource so that late first-page responses are dropped. After a booking is
 * opened, pages requested through SlideLoadMoreEventBus are re-posted as id lists, with EventBus
 * registration lasting from onStart to onDestroy.
 */
package app.booking.viewmodel

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.booking.data.AccountType
import app.booking.data.BookingStatus
import app.booking.data.CloudApi
import app.booking.events.slide.SlideLoadMoreEventBus
import app.booking.events.slide.SlideOnLoadedMoreEventBus
import app.util.BindingAdapters
import app.coupon.live.PromotionServiceHolder
import app.core.livedata.SingleEventLiveData
import app.databinding.ViewIds
import app.di.AppComponent
import app.dialog.ListDialogFragment
import app.ui.decoration.VerticalSpacingDecoration
import app.ui.list.BookingListAdapter2
import app.ui.list.IxtetiaActions
import app.client.android.core.ui.paging.PagedListFragment
import app.util2.AnalyticsTracker
import app.util2.ViewUtils
import com.parse.ParseException
import bolts.CancellationTokenSource
import app.ui.binding2.IxtetiaHistoryFragmentBinding
import jp.co.calralix.sybetix.model.gson.BookingModel
import jp.co.calralix.sybetix.model.gson.TopIxtetia
import jp.co.calralix.sybetix.view.booking.ixtetia.SlideIxtetiaBookingInfoActivity
import jp.sybetix.app.android.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class IxtetiaHistoryFragment : PagedListFragment<BookingModel, IxtetiaHistoryFragmentBinding>() {
    /**
     * Set to true when a booking detail screen is opened; while it is true, appended pages are
     * broadcast by id, and every reload clears it.
     */
    private var reloadAfterReturn = false
    @JvmField val STATUS_HISTORY = "HISTORY"
    @JvmField val STATUS_CANCELED = "CANCELED"
    @JvmField val STATUS_DONE = "DONE"
    /**
     * Sent as the status of every request, passed to the adapter, and matched against event.type
     * in onEvent; it starts as "HISTORY".
     */
    @JvmField var statusFilter = STATUS_HISTORY
    private var searchText: String? = ""
    /**
     * fetchBookings captures the current instance, so cancelling it in afterTextChanged silences
     * that request's callback only.
     */
    private var cancellationSource = CancellationTokenSource()
    /**
     * Holds the single pending delayed fetch; reload cancels it first, so five quick keystrokes
     * produce one fetch, 1000 ms after the last.
     */
    private var reloadJob: Job? = null
    /**
     * Any posted value triggers reload(false, 0), which resets the list without showing the
     * progress view.
     */
    val sortSelected = SingleEventLiveData<Int>()
    private val viewModel by viewModels<IxtetiaViewModel> {
        AppComponent.create()
        ReservationViewModelFactory(PromotionServiceHolder())
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> IxtetiaHistoryFragmentBinding =
        IxtetiaHistoryFragmentBinding::inflate

    override fun getRecyclerView(): RecyclerView =
        binding!!.recyclerview

    override fun onBindingCreated(binding: IxtetiaHistoryFragmentBinding) {
        super.onBindingCreated(binding)

        binding.setViewModel(viewModel)
        binding.refreshLayout.setOnRefreshListener {
            onPullRefresh()
        }
        binding.searchEdit.addTextChangedListener(searchWatcher)

        // init list
        val view = recyclerView!!
        view.setHasFixedSize(true)
        view.addItemDecoration(
            VerticalSpacingDecoration(
                view.resources.getDimensionPixelOffset(
                    R.dimen.activity_margin_10dp
                ), false
            )
        )

        sortSelected.observe(viewLifecycleOwner) { onReloadEvent(it) }
        viewModel.primaryEvents.observeClicks(viewLifecycleOwner) { showFilterDialog(it) }
        viewModel.secondaryEvents.observeClicks(viewLifecycleOwner) { clearSearchText(it) }

        // Must run before the initial reload, because reload calls adapter.submitList.
        setupAdapter()
        // initial load
        reload(true, 0)
    }

    private val bookingCallback = object : IxtetiaActions {
        override fun onIxtetiaStateChanged(ixtetia: TopIxtetia, newState: Boolean) {
            // newState is ignored; every call opens the chat for this ixtetia.
            viewModel.openChat(requireActivity(), ixtetia)
        }

        override fun onBookingSelected(booking: BookingModel) {
            val status = statusFilter
            // Ids of the whole list currently shown, so the detail screen can step through them.
            val bookingIds = ViewUtils.getBookingIds(adapter.currentList)
            AnalyticsTracker.getInstance(requireContext()).trackOpenActivity(booking.status, "booking_list", booking.objectId)
            val intent = Intent(requireContext(), SlideIxtetiaBookingInfoActivity::class.java).apply {
                putExtra("extra_booking_id", booking.objectId)
                putExtra("extra_booking_ids", bookingIds)
                putExtra("extra_booking_status", status)
            }
            // Set before leaving, so that pages loaded while the detail screen is on top are
            // forwarded to it.
            reloadAfterReturn = true
            startActivity(intent)
        }

        override fun onIxtetiaTapped(ixtetia: TopIxtetia) {
            val activity = requireActivity()
            // The role is forced to the customer value before the profile opens.
            ixtetia.setRole(AccountType.Customer.toString())
            BindingAdapters.openIxtetiaProfile(activity, ixtetia)
        }

        override fun onPhotosClicked(photos: MutableList<String>, selectedIndex: Int) {
            /* no-op */
        }
    }

    override fun setupAdapter() {
        adapter = BookingListAdapter2(
            requireContext(),
            statusFilter,
            bookingCallback
        )
        super.setupAdapter()
    }

    override fun loadNextPage() {
        // page is pre-incremented: right after reload sets it to 1, the first call requests page
        // 2.
        CloudApi.getIxtetiaReservations(++page, 12, statusFilter, "des", "actionDate",
            searchText) { bookings: ArrayList<BookingModel>?, e: ParseException? ->
            onBookingsLoaded( bookings, e) }
    }

    private fun fetchBookings() {
        val source = cancellationSource
        // Unlike loadNextPage, this uses page unchanged (1 after a reload) and drops the result if
        // its captured source has been cancelled.
        CloudApi.getIxtetiaReservations(page, 12, statusFilter, "des", "actionDate",
            searchText) { bookings: ArrayList<BookingModel>?, e: ParseException? -> if (!source.isCancellationRequested) onBookingsLoaded(bookings, e) }
    }

    private fun onBookingsLoaded(bookings: ArrayList<BookingModel>?, e: ParseException?) {
        // Returns early when the fragment is detached, so that binding and getString are not
        // touched.
        if (activity == null) return
        refreshing = true
        ViewUtils.showProgress(binding!!.root, false)
        binding!!.viewNoData.visibility = View.GONE
        binding!!.refreshLayout.isRefreshing = false
        if (bookings != null) {
            recyclerView!!.visibility = View.VISIBLE
            if (!bookings.isEmpty()) {
                // The filter bar appears only when statusFilter equals BookingStatus.REQUESTED,
                // and only on a first page.
                if (isInitialLoading()) {
                    // Show filter bar here
                    if (TextUtils.equals(statusFilter, BookingStatus.REQUESTED.toString())) {
                        binding!!.filterBar.visibility = View.VISIBLE
                    }
                    setItems(bookings)
                } else {
                    appendItems(bookings)
                    // Sends only the ids of this new page, not the whole list, to the listening
                    // detail screen.
                    if (reloadAfterReturn) {
                        val ids: ArrayList<String?> = ViewUtils.getBookingIds(bookings)
                        EventBus.getDefault().post(SlideOnLoadedMoreEventBus(ids))
                    }
                }
            } else {
                // An empty first page shows the no-data view; an empty later page means the end of
                // the list, so load-more is stopped.
                if (isInitialLoading()) {
                    setItems(bookings)
                    binding!!.viewNoData.visibility = View.VISIBLE
                    val emptyText =
                        binding!!.viewNoData.findViewById<TextView>(ViewIds.tv_no_data_title)
                    emptyText.text = getString(R.string.main_title_no_data_history_page)
                } else {
                    resetScrollTrigger()
                    stopLoadMore()
                }
            }
        } else {
            // A null list means the request failed, and e is shown instead.
            showErrorOptional(e, false)
        }
    }

    override fun bindItem(item: BookingModel, position: Int) {}
    private fun onPullRefresh() {
        reload(true, 0)
    }

    private fun onReloadEvent(event: Int?) {
        reload(false, 0)
    }

    private fun showFilterDialog(event: Int?) {
        // The option order is all, done, cancel; SortTabListener receives this fragment to apply
        // the choice.
        val tabs = ArrayList<String>()
        tabs.add(getString(R.string.label_filter_option_all))
        tabs.add(getString(R.string.label_filter_option_done))
        tabs.add(getString(R.string.label_filter_option_cancel))
        val dialog = ListDialogFragment.newInstance(tabs)
        dialog.listener = SortTabListener(this)
        mainActivity!!.showDialogFragment(dialog, ListDialogFragment::class.java.simpleName, true)
    }

    private fun clearSearchText(event: Int?) {
        binding!!.searchEdit.setText("")
    }

    /**
     * Maps statusFilter to its button label; an unknown value keeps the old label but still
     * reloads.
     */
    fun refreshFilterLabel() {
        if (TextUtils.equals(statusFilter, STATUS_HISTORY)) {
            binding!!.emptyText.setText(R.string.label_filter_button_all)
        } else if (TextUtils.equals(statusFilter, STATUS_DONE)) {
            binding!!.emptyText.setText(R.string.label_filter_button_done)
        } else if (TextUtils.equals(statusFilter, STATUS_CANCELED)) {
            binding!!.emptyText.setText(R.string.label_filter_button_cancel)
        }
        // Refresh list
        reload(true, 0)
    }

    private val searchWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(editable: Editable) {
            // The old source is cancelled before it is replaced, so a response to an earlier query
            // cannot overwrite the new one.
            cancellationSource.cancel()
            binding!!.viewNoData.visibility = View.GONE
            cancellationSource = CancellationTokenSource()
            // Blank text is stored as "" and hides the clear button; any other text is sent as the
            // search term.
            if (!TextUtils.isEmpty(editable.toString())) {
                searchText = editable.toString()
                binding!!.clearButton.visibility = View.VISIBLE
            } else {
                searchText = ""
                binding!!.clearButton.visibility = View.GONE
            }
            // Waits 1000 ms so that typing is debounced through reloadJob.
            reload(true, 1000)
        }
    }

    /**
     * createNew controls whether the progress view is shown; delay is the wait in milliseconds
     * before fetchBookings runs.
     */
    private fun reload(createNew: Boolean, delay: Long) {
        if (createNew) ViewUtils.showProgress(binding!!.root, true)
        ViewUtils.showMessageView(binding!!.root, false, "")
        // Counts this reload as an outstanding load.
        pendingLoads++
        binding!!.viewNoData.visibility = View.GONE
        reloadAfterReturn = false
        page = 1
        // The list is emptied at once, so stale rows never mix with the new first page.
        adapter.submitList(ArrayList())
        reloadJob?.cancel()
        reloadJob = lifecycleScope.launch {
            delay(delay)
            fetchBookings()
        }
    }

    override fun onStart() {
        super.onStart()
        // Guarded because onStart can run many times while registration lasts until onDestroy; a
        // second register call would fail.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    /**
     * Loads the next page when the event targets the current status filter.
     */
    @Subscribe
    fun onEvent(event: SlideLoadMoreEventBus) {
        // Only the fragment whose filter matches the requested type loads more.
        if (statusFilter == event.type) {
            loadNextPage()
        }
    }
}
