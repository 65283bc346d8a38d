/*
 * Shows a paged list of one party's past bookings and lets the user filter it by status, open a
 * booking in a sliding detail screen, open a profile or a chat, and see memo edits. Pages come
 * from RecentBookingsContinuation through the view model, and loadData either replaces or appends
 * list items depending on whether it is the first page. refreshList and updateFilterButton restart
 * paging from page 1. While the detail screen is open, the two screens stay in step through
 * EventBus: the detail screen asks for more pages and reports its position, this fragment posts
 * the ids of each new page, and memo updates patch the selected row in place.
 */
package app.melroza.ixtetia

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.parse.ParseUser
import app.client.android.core.ui.paging.PagedListFragment
import app.booking.adapter.BookingListAdapter
import app.booking.data.AccountType
import app.booking.events.slide.SlideLoadMoreEventBus
import app.booking.events.slide.SlideLoadPositionEventBus
import app.booking.events.slide.SlideOnLoadedMoreEventBus
import app.data.model.ResultStatus
import app.di.AppComponent
import app.dialog.ListDialogFragment
import app.event.UpdateBookingMemoEventBus
import app.util.navigateIxtetiaProfile
import app.util.openChatRoom
import app.repository.BookingRepository
import app.salon.photo.SalonPhotosDialog
import app.type.ReservationState
import app.ui.decoration.GridSpacingDecoration2
import app.ui.list.IxtetiaActions
import app.util.showLoading
import app.util.showStatusMessage
import app.util.toIdList
import app.sybetix.viewmodel.coroutines.RepositoryViewModel
import app.sybetix.viewmodel.coroutines.RepositoryViewModelFactory
import app.ui.binding2.MelroZaIxtetiaBinding as FragmentMelroZaIxtetiaBinding
import app.dialog.LocationGuideListener
import app.sybetix.viewmodel.coroutines.RecentBookingsContinuation
import app.util.resourceLiveData
import android.os.Bundle
import jp.co.calralix.sybetix.model.gson.BookingModel
import jp.co.calralix.sybetix.model.gson.TopIxtetia
import jp.co.calralix.sybetix.view.booking.ixtetia.SlideIxtetiaBookingInfoActivity
import jp.sybetix.app.android.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MelroZaIxtetiaFragment : PagedListFragment<BookingModel, FragmentMelroZaIxtetiaBinding>() {

    /**
     * Set when a booking detail is opened and cleared by refreshList. While it is true, appended
     * pages are also posted as SlideOnLoadedMoreEventBus.
     */
    private var openedBookingDetail = false

    /**
     * Index into adapter.currentList of the row whose memo is updated by
     * UpdateBookingMemoEventBus. It starts from the tapped row and follows
     * SlideLoadPositionEventBus afterwards.
     */
    private var selectedPosition = 0

    /**
     * Built lazily on first access. The factory wraps a BookingRepository over the booking API
     * taken from a new AppComponent.
     */
    private val viewModel: RepositoryViewModel by viewModels {
        RepositoryViewModelFactory(
            BookingRepository(AppComponent.create().bookingApi())
        )
    }

    /**
     * This value is sent with every page request and matched against SlideLoadMoreEventBus.type.
     * It is public, so it can be set before the first load; otherwise it defaults to DONE.
     */
    @JvmField var filterStatus = ReservationState.DONE.toString()

    private val bookingListener = object : IxtetiaActions {
        override fun onBookingSelected(booking: BookingModel) {
            // The detail screen receives the ids of every loaded row plus the tapped id and the
            // current filter. With these it can page through the same list and request more pages
            // for that filter.
            selectedPosition = adapter.currentList.indexOf(booking)
            val bookingIds = adapter.currentList.toIdList()
            val intent = Intent(requireContext(), SlideIxtetiaBookingInfoActivity::class.java)
            intent.putExtra("extra_booking_id", booking.objectId)
            intent.putExtra("extra_booking_ids", bookingIds)
            intent.putExtra("extra_booking_status", filterStatus)
            openedBookingDetail = true
            startActivity(intent)
        }

        override fun onIxtetiaTapped(ixtetia: TopIxtetia) {
            val activity = requireActivity()
            // This changes the passed TopIxtetia object itself before navigating.
            ixtetia.role = AccountType.Customer.toString()
            activity.navigateIxtetiaProfile(ixtetia)
        }

        override fun onIxtetiaStateChanged(ixtetia: TopIxtetia, extended: Boolean) {
            val members = ArrayList<String>()
            members.add(ixtetia.objectId)
            // The chat room members are the ixtetia and the signed-in user, so a current Parse
            // user is required here.
            members.add(ParseUser.getCurrentUser().objectId)
            // The first and third arguments are passed as null; only the member list and the
            // ixtetia username identify the room.
            requireActivity().openChatRoom(null, members, null, ixtetia.username)
        }

        override fun onPhotosClicked(uris: List<String>, pos: Int) {
            SalonPhotosDialog.newInstance(this@MelroZaIxtetiaFragment, false, ArrayList(uris), pos, "5:4")
        }
    }

    override fun bindItem(booking: BookingModel, position: Int) {
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentMelroZaIxtetiaBinding {
        return FragmentMelroZaIxtetiaBinding::inflate
    }

    override fun getRecyclerView(): RecyclerView {
        return binding.reservationList
    }

    /**
     * The page number is increased before loading, so page 1 becomes page 2. The same path serves
     * scrolling and the detail screen's load-more events.
     */
    override fun loadNextPage() {
        page++
        loadData()
    }

    override fun setupAdapter() {
        setAdapter2(
            BookingListAdapter(
                requireContext(),
                bookingListener
            )
        )
        super.setupAdapter()
    }

    /**
     * Does nothing when the fragment has no arguments. A missing ixtetia or customer id is sent as
     * an empty string rather than skipping the request. Each call asks for 12 bookings of the
     * current page and filter.
     */
    private fun loadData() {
        arguments?.let { bundle ->
            lifecycleScope.launch {
                resourceLiveData<List<BookingModel>>(viewModel) { RecentBookingsContinuation(viewModel,
                    page, 12,
                    bundle.getString("extra_ixtetia_id") ?: "",
                    bundle.getString("extra_customer_id") ?: "",
                    "PAST_RESERVATIONS",
                    filterStatus
                ).invoke(it) }.asFlow().collectLatest {
                    when (it.status) {
                        ResultStatus.ERROR -> {
                            showError(it.exception)
                        }
                        ResultStatus.SUCCESS -> {
                            // Hide the loading indicators shortly after the screen is resumed
                            lifecycleScope.launchWhenResumed {
                                delay(300)
                                binding.root.showLoading(false)
                                binding.refreshLayout.isRefreshing = false
                            }
                            // The refreshing flag is set whether or not the page is empty.
                            refreshing = true
                            val data = it.data as List<BookingModel>?
                            data?.let { bookings ->
                                if (bookings.isNotEmpty()) {
                                    binding.emptyView.visibility = View.GONE
                                    // The first page replaces the list. Later pages are appended,
                                    // and if the detail screen is open, their ids are posted so it
                                    // can extend its own list.
                                    if (isInitialLoading()) {
                                        setItems(ArrayList(bookings))
                                    } else {
                                        appendItems(ArrayList(bookings))
                                        if (openedBookingDetail) {
                                            val ids = bookings.toIdList()
                                            EventBus.getDefault().post(SlideOnLoadedMoreEventBus(ids))
                                        }
                                    }
                                } else {
                                    // An empty first page shows the empty view. An empty later
                                    // page resets the scroll trigger and stops load-more, which
                                    // ends paging until the next refresh.
                                    if (isInitialLoading()) {
                                        setItems(ArrayList(bookings))
                                        binding.emptyView.visibility = View.VISIBLE
                                    } else {
                                        resetScrollTrigger()
                                        stopLoadMore()
                                    }
                                }
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets up the title, pull-to-refresh, grid spacing and adapter. It then calls
     * updateFilterButton, which starts the first load.
     */
    override fun onBindingCreated(binding: FragmentMelroZaIxtetiaBinding) {
        super.onBindingCreated(binding)
        setToolbarTitle(getString(R.string.txt_past_reservations))
        binding.setReservation(viewModel)
        binding.refreshLayout.setOnRefreshListener {
            refreshList(true)
        }
        val recyclerView = binding.reservationList
        val space = recyclerView.resources.getDimensionPixelOffset(R.dimen.activity_margin_10dp)
        recyclerView.addItemDecoration(GridSpacingDecoration2(space, false))
        setAdapter2(
            BookingListAdapter(
                requireContext(),
                bookingListener
            )
        )
        super.setupAdapter()
        updateFilterButton()

        // Each click from stateHolder opens a three-option dialog whose order fixes the mapping in
        // onListItemClick.
        viewModel.stateHolder.observeClicks(viewLifecycleOwner) {
            val b = ArrayList<String>()
            b.add(getString(R.string.label_filter_option_all))
            b.add(getString(R.string.label_filter_option_done))
            b.add(getString(R.string.label_filter_option_cancel))
            val dialog = ListDialogFragment.newInstance(b)
            dialog.listener = object : LocationGuideListener {
                // A result without a position bundle counts as position 0, so it selects the
                // all-history filter.
                override fun onConfirm(tag: String?, permissionGranted: Boolean, data: Bundle?) = onListItemClick(data?.getInt("position") ?: 0)

                override fun onSkip(tag: String?) {}

                fun onListDataLoaded(items: List<String>) {
                    // Do nothing here.
                }

                // For example, picking the third option (position 2) sets CANCELED, then
                // updateFilterButton relabels the empty text and reloads from page 1. Any
                // out-of-range position falls back to DONE.
                fun onListItemClick(position: Int) {
                    when (position) {
                        0 -> filterStatus = ReservationState.HISTORY.toString()
                        1 -> filterStatus = ReservationState.DONE.toString()
                        2 -> filterStatus = ReservationState.CANCELED.toString()
                        else -> filterStatus = ReservationState.DONE.toString()
                    }
                    updateFilterButton()
                }

                fun onDataEmpty(longValue: String?) {
                    // Do nothing here.
                }
            }
            // This throws if the fragment is not attached to a mainActivity.
            mainActivity!!.showDialogFragment(dialog, ListDialogFragment::class.java.simpleName, true)
        }
    }

    /**
     * When initData is false, the loading overlay is not shown, for example on pull-to-refresh,
     * where the refresh spinner is already visible. openedBookingDetail is cleared so that pages
     * loaded after the reset are not posted to a detail screen that holds the old list.
     */
    fun refreshList(initData: Boolean) {
        if (initData) {
            binding.root.showLoading(true)
        }
        binding.root.showStatusMessage(false, "")
        // Counts one more load in progress for the paging base class.
        pendingLoads++
        binding.emptyView.visibility = View.GONE
        openedBookingDetail = false
        page = 1
        setItems(ArrayList<BookingModel>())
        lifecycleScope.launch {
            loadData()
        }
    }

    /**
     * A filter value that matches none of the three states leaves the empty text unchanged but
     * still reloads. Every call restarts paging, so the first load and every filter change both go
     * through here.
     */
    fun updateFilterButton() {
        when {
            TextUtils.equals(filterStatus, ReservationState.HISTORY.toString()) -> {
                binding.emptyText.setText(R.string.label_filter_button_all)
            }
            TextUtils.equals(filterStatus, ReservationState.DONE.toString()) -> {
                binding.emptyText.setText(R.string.label_filter_button_done)
            }
            TextUtils.equals(filterStatus, ReservationState.CANCELED.toString()) -> {
                binding.emptyText.setText(R.string.label_filter_button_cancel)
            }
        }
        setItems(ArrayList<BookingModel>())
        refreshList(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering is guarded because registration happens in onStart, which may not have
        // run.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Keeps the memo target in step with the booking the detail screen is currently showing.
     */
    @Subscribe
    fun onEvent(event: SlideLoadPositionEventBus) {
        selectedPosition = event.position
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the fragment becomes visible, but unregistering only happens in
        // onDestroy, so the check avoids registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    @Subscribe
    fun onEvent(event: SlideLoadMoreEventBus) {
        // Only a request for the current filter loads a page. For example, with filter DONE, an
        // event of type CANCELED is ignored.
        if (filterStatus == event.type) {
            loadNextPage()
        }
    }

    @Subscribe
    fun onEvent(event: UpdateBookingMemoEventBus) {
        // The booking object in the list is changed in place. A null memo model clears the images
        // to an empty list and sets the memo text to null, then the row is redrawn with that
        // booking as its payload.
        val oldBooking = adapter.currentList[selectedPosition] as BookingModel
        oldBooking.memoImages = event.memoBookingModel?.images ?: emptyList()
        oldBooking.memoDone = event.memoBookingModel?.comment
        adapter.notifyItemChanged(selectedPosition, oldBooking)
    }
}
