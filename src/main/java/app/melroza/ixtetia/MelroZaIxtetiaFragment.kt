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
import app.data.model.MetaPageInfo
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
import jp.co.calralix.sybetix.databinding.FragmentMelroZaIxtetiaBinding
import jp.co.calralix.sybetix.model.gson.BookingModel
import jp.co.calralix.sybetix.model.gson.TopIxtetia
import jp.co.calralix.sybetix.view.booking.ixtetia.SlideIxtetiaBookingInfoActivity
import jp.sybetix.app.android.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MelroZaIxtetiaFragment : PagedListFragment<FragmentMelroZaIxtetiaBinding, BookingModel>() {

    private var openedBookingDetail = false

    private var selectedPosition = 0

    private val viewModel: RepositoryViewModel by viewModels {
        RepositoryViewModelFactory(
            BookingRepository(AppComponent.create().bookingApi())
        )
    }

    /**
     * The list opens on completed bookings; this value is also sent to the slide screen and
     * compared with its load-more requests.
     */
    private var filterStatus = ReservationState.DONE.toString()

    private val bookingListener = object : IxtetiaActions {
        override fun onBookingSelected(booking: BookingModel) {
            // Index of the tapped booking. The slide screen later moves it through
            // SlideLoadPositionEventBus, and the memo handler writes to the row at this index.
            selectedPosition = adapter.currentList.indexOf(booking)
            val bookingIds = adapter.currentList.toIdList()
            val intent = Intent(requireContext(), SlideIxtetiaBookingInfoActivity::class.java)
            intent.putExtra("extra_booking_id", booking.objectId)
            intent.putExtra("extra_booking_ids", bookingIds)
            intent.putExtra("extra_booking_status", filterStatus)
            // While this is true, each later page that gets appended is also posted as
            // SlideOnLoadedMoreEventBus, so the slide screen's id list grows with this list.
            // refreshList sets it back to false.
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
            requireActivity().openChatRoom(null, members, null, ixtetia.username)
        }

        override fun onPhotosClicked(uris: List<String>, pos: Int) {
            SalonPhotosDialog.Factory.create(this@MelroZaIxtetiaFragment, false, ArrayList(uris), pos, "5:4")
        }
    }

    override fun bindItem(obj: BookingModel, position: Int) {
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentMelroZaIxtetiaBinding {
        return FragmentMelroZaIxtetiaBinding::inflate
    }

    override fun getRecyclerView(): RecyclerView {
        return binding.recyclerview
    }

    /**
     * The page number goes up before the request, so the fetch asks for the next page. refreshList
     * resets it to 1.
     */
    override fun loadNextPage() {
        page++
        loadData()
    }

    override fun setupList() {
        setListAdapter(
            BookingListAdapter(
                requireContext(),
                bookingListener
            )
        )
        super.setupList()
    }

    private fun loadData() {
        arguments?.let { bundle ->
            lifecycleScope.launch {
                viewModel.getPastBookings(
                    page = page,
                    ixtetiaId = bundle.getString("extra_ixtetia_id") ?: "",
                    customerId = bundle.getString("extra_customer_id") ?: "",
                    getForScreen = "PAST_RESERVATIONS",
                    filter = filterStatus
                ).asFlow().collectLatest {
                    when (it.status) {
                        MetaPageInfo.State.ERROR -> {
                            showError(it.exception)
                        }
                        MetaPageInfo.State.SUCCESS -> {
                            // Hide the loading indicators shortly after the screen is resumed
                            lifecycleScope.launchWhenResumed {
                                delay(300)
                                binding.root.showLoading(false)
                                binding.refreshLayout.isRefreshing = false
                            }
                            refreshing = true
                            val data = it.data as List<BookingModel>?
                            data?.let { bookings ->
                                if (bookings.isNotEmpty()) {
                                    binding.viewNoData.visibility = View.GONE
                                    // In the loading state the page replaces the list. Otherwise
                                    // it is a further page and is appended.
                                    if (isLoadingState()) {
                                        replaceItems(ArrayList(bookings))
                                    } else {
                                        appendItems(ArrayList(bookings))
                                        if (openedBookingDetail) {
                                            val ids = bookings.toIdList()
                                            EventBus.getDefault().post(SlideOnLoadedMoreEventBus(ids))
                                        }
                                    }
                                } else {
                                    // An empty first page clears the list and shows the no-data
                                    // view.
                                    if (isLoadingState()) {
                                        replaceItems(ArrayList(bookings))
                                        binding.viewNoData.visibility = View.VISIBLE
                                    } else {
                                        // An empty further page means there are no more results,
                                        // so paging stops and the footer is hidden.
                                        resetScrollTrigger()
                                        hideFooter()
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

    override fun onBindingReady(binding: FragmentMelroZaIxtetiaBinding) {
        super.onBindingReady(binding)
        setToolbarTitle(getString(R.string.txt_past_reservations))
        binding.reservation = viewModel
        binding.refreshLayout.setOnRefreshListener {
            refreshList(true)
        }
        val recyclerView = binding.recyclerview
        val space = recyclerView.resources.getDimensionPixelOffset(R.dimen.activity_margin_10dp)
        recyclerView.addItemDecoration(GridSpacingDecoration2(space, false))
        setListAdapter(
            BookingListAdapter(
                requireContext(),
                bookingListener
            )
        )
        super.setupList()
        // This also clears the list and starts the first load through refreshList(true).
        updateFilterButton()

        viewModel.stateHolder.observeClicks(viewLifecycleOwner) {
            val b = ArrayList<String>()
            b.add(getString(R.string.label_filter_option_all))
            b.add(getString(R.string.label_filter_option_done))
            b.add(getString(R.string.label_filter_option_cancel))
            val dialog = ListDialogFragment.newInstance(b)
            dialog.listener = object : ListDialogFragment.Listener {
                override fun onListDataLoaded(items: List<String>) {
                    // Do nothing here.
                }

                override fun onListItemClick(position: Int) {
                    when (position) {
                        // The "All" option maps to HISTORY. Any unexpected position falls back to
                        // DONE.
                        0 -> filterStatus = ReservationState.HISTORY.toString()
                        1 -> filterStatus = ReservationState.DONE.toString()
                        2 -> filterStatus = ReservationState.CANCELED.toString()
                        else -> filterStatus = ReservationState.DONE.toString()
                    }
                    // Each filter change reloads the list from page 1.
                    updateFilterButton()
                }

                override fun onDataEmpty(longValue: String?) {
                    // Do nothing here.
                }
            }
            mainActivity.showDialogFragment(dialog, ListDialogFragment::class.java.simpleName, true)
        }
    }

    fun refreshList(initData: Boolean) {
        if (initData) {
            binding.root.showLoading(true)
        }
        binding.root.showStatusMessage(false, "")
        pendingLoads++
        binding.viewNoData.visibility = View.GONE
        openedBookingDetail = false
        page = 1
        replaceItems(ArrayList<BookingModel>())
        lifecycleScope.launch {
            loadData()
        }
    }

    private fun updateFilterButton() {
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
        replaceItems(ArrayList<BookingModel>())
        refreshList(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe
    fun onEvent(event: SlideLoadPositionEventBus) {
        selectedPosition = event.position
    }

    /**
     * The bus is registered in onStart but released only in onDestroy. Events therefore still
     * arrive while the slide activity covers this fragment.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    @Subscribe
    fun onEvent(event: SlideLoadMoreEventBus) {
        // The slide screen asks for more only for its own filter, so a request made under another
        // filter does not page this list.
        if (filterStatus == event.type) {
            loadNextPage()
        }
    }

    @Subscribe
    fun onEvent(event: UpdateBookingMemoEventBus) {
        // This updates, in place, the booking at the position last reported by the slide screen,
        // then redraws only that row.
        val oldBooking = adapter.currentList[selectedPosition] as BookingModel
        oldBooking.setMemoImages(event.memoBookingModel?.images ?: emptyList())
        oldBooking.setMemoDone(event.memoBookingModel?.comment)
        adapter.notifyItemChanged(selectedPosition, oldBooking)
    }
}
