/*
 * Shows the signed-in customer's bookings as a paged list and sends each row action to the next
 * screen. onBindingCreated wires up the RecyclerView, the adapter callbacks, load-state handling
 * and swipe refresh, then starts loadData, whose Pager feeds the adapter. reload, activity results
 * and SalonEventBus events refresh that load or start it again. Rebooking runs as a chain of
 * suspended steps: bookAgain checks whether the slot is free, checkBookingPrice waits for the
 * price, and showPriceDialog opens PaymentInfoFragment. The EventBus subscription is added in
 * onStart and removed in onDestroyView.
 */
package app.customer.reservation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.recyclerview.widget.LinearLayoutManager
import com.parse.ParseException
import com.parse.ParseUser
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import app.booking.data.BookingStatus
import app.booking.data.NotificationKind as NotificationType2
import app.data.model.BindingFragment
import app.di.AppComponent
import app.event.SalonEventBus
import app.promotion.live.CouponServiceHolder
import app.promotion.live.PromotionCouponFunction
import app.promotion.live.PromotionRepositoryFactory
import app.ui.list.BookingListAdapter
import app.util.BindingAdapters
import app.util2.AnalyticsTracker
import app.util2.AppUtils
import jp.sybetix.app.android.R
import app.promotion.live.BookingPagingSource
import jp.co.calralix.sybetix.activity.BookingMenuActivity
import jp.co.calralix.sybetix.activity.CreditCardErrorActivity
import jp.co.calralix.sybetix.activity.CustomActivity
import app.ui.binding2.FragmentReservationBinding
import jp.co.calralix.sybetix.model.gson.BookingModel
import jp.co.calralix.sybetix.model.gson.RecommendPromotion
import jp.co.calralix.sybetix.model.gson.TopIxtetia
import jp.co.calralix.sybetix.view.booking.customer.SlideCustomerBookingInfoActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Lists the customer's bookings in pages, with actions to rebook, chat, view a salon or ixtetia,
 * and open deep-linked sub-screens.
 */
class ReservationFragment : BindingFragment<FragmentReservationBinding>() {

    /**
     * Booking type read from the arguments in onCreate and passed to the booking detail screen as
     * "extra_booking_status". It stays null until onCreate runs.
     */
    private var type: String? = null

    /**
     * Holds the last promotion fetched by openBookingMenu. It may be null when the fetch yields
     * none.
     */
    private var recommendPromotion: RecommendPromotion? = null

    /**
     * Request code for the booking detail screen. onActivityResult compares against it to decide
     * whether to refresh the list.
     */
    private val requestCode = 100

    /**
     * Current Pager collection. Each new load cancels it first, so only one collector submits data
     * to the adapter at a time.
     */
    private var loadJob: Job? = null

    /**
     * The factory builds the view model with a new CouponServiceHolder. openBookingMenu reads the
     * view model's repository.
     */
    private val viewModel by viewModels<ReservationViewModel> {
        AppComponent.create()
        ReservationViewModelFactory(CouponServiceHolder())
    }

    /**
     * Created on first access and kept for the life of the fragment instance, not just the view.
     */
    val adapter by lazy {
        BookingListAdapter()
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> FragmentReservationBinding {
        return FragmentReservationBinding::inflate
    }

    override fun onBindingCreated(binding: FragmentReservationBinding) {
        binding.setReservation(viewModel)
        // Every click event from the view model opens the ixtetia search screen.
        viewModel.clickEvent.observe(viewLifecycleOwner) {
            onSearchClick()
        }
        // The parent can ask for a reload under this key. A missing boolean defaults to false, so
        // no reload happens.
        setFragmentResultListener("extra_reload_reservation_from_home") { _, bundle ->
            val shouldReload = bundle.getBoolean("extra_reload_reservation_from_home_should_reload", false)
            if (shouldReload) {
                reload()
            }
        }
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
        // Row actions get the fragment and the list, and call back into the fragment through the
        // static companion functions.
        adapter.listener = BookingListCallback(this, recyclerView)
        adapter.addLoadStateListener(LoadStateHandler(binding, binding, this))
        // Cancels any collection left from an earlier view, so recreating the view does not leave
        // two collectors running.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch { loadData() }
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The swipe spinner is cleared at once instead of staying up until the refresh
            // finishes.
            binding.swipeRefreshLayout.isRefreshing = false
            adapter.refresh()
        }

        // The title is shown unless the arguments set it to false. No arguments also means it is
        // shown.
        val showTitle = arguments?.getBoolean(EXTRA_SHOW_TITLE, true) ?: true
        binding.textView.isVisible = showTitle
    }


    /**
     * Builds a new booking request from an earlier booking. The first menu booking becomes the
     * service plan and the rest become options; for example, menus [A, B, C] give servicePlanId A
     * and optionMenuIds [B, C]. It stores a BookingPlan on the host activity and observes the
     * availability check. When the slot is free, it runs the price check and opens the price
     * dialog.
     */
    private suspend fun bookAgain(bookingModel: BookingModel) {
        AnalyticsTracker.getInstance(requireContext())
            .trackBookingAgain(ParseUser.getCurrentUser(), bookingModel)
        showLoading()
        val params = CheckPriceRequest()
        // service
        params.servicePlanId = bookingModel.menuBookings.firstOrNull()?.mObjectId
        // options
        val options = bookingModel.menuBookings.drop(1).map { it.mObjectId }
        // With one menu, drop(1) is empty, so optionMenuIds is left unset rather than set to an
        // empty list.
        if (options.isNotEmpty()) {
            params.optionMenuIds = options
        }
        // slot
        val slotId = bookingModel.slot?.toString()
        // A missing slot gives a null id, and slotId is then left unset.
        if (slotId.isNullOrEmpty().not()) {
            params.slotId = slotId
        }
        params.ixtetiaId = bookingModel.ixtetia?.objectId

        // Stops when the fragment is not attached to a FragmentActivity, because the dialogs and
        // observers below need one.
        val currentActivity = activity as? FragmentActivity ?: return
        val slots = emptyList<String>()
        // The plan is built with an empty slot list. Only the request parameters come from the old
        // booking.
        val service = BookingPlan(params, slots)
        (currentActivity as? IActivityInfoView<*>)?.setCurrentBookingParam(service)

        // The observer is tied to the activity's lifecycle, not the fragment view's.
        BindingAdapters.checkAvailability(params)
            .observe(currentActivity) { bookingResult ->
                hideLoading()
                val isAvailable = bookingResult.isAvailable
                // When the slot is not free, the server's message is shown if it has one.
                // Otherwise a fixed string is shown.
                if (!isAvailable) {
                    val message = bookingResult.errorMessage
                    if (message.isNullOrEmpty().not()) {
                        AlertDialog.Builder(currentActivity)
                            .setMessage(message)
                            .setPositiveButton(
                                android.R.string.ok
                            ) { dialog, _ -> dialog.dismiss() }
                            .show()
                    } else {
                        AlertDialog.Builder(currentActivity)
                            .setMessage(R.string.m23_1_15_message)
                            .setPositiveButton(
                                R.string.button_ok
                            ) { dialog, _ -> dialog.dismiss() }
                            .show()
                    }
                } else {
                    // Loading is shown again because the availability step hid it and the price
                    // check is another round trip.
                    showLoading()
                    // Runs in the view's lifecycle scope, so it is cancelled with the view. The
                    // cursor and the restricted slot from the availability result are set on the
                    // activity before pricing, and showPriceDialog later reads that slot back.
                    viewLifecycleOwner.lifecycleScope.launch {
                        (currentActivity as? IActivityInfoView<*>?)?.setCursorId(Constant.OptionSelect)
                        (currentActivity as? IActivityInfoView<*>?)
                            ?.selectingSlot?.value = bookingResult.restrictedSlot
                        // check price
                        when (val result = checkBookingPrice(params)) {
                            is Result.Success -> {
                                hideLoading()
                                showPriceDialog(
                                    bookingModel,
                                    params,
                                    result,
                                    currentActivity
                                )
                            }
                            is Result.Error -> {
                                hideLoading()
                                // Only ParseException errors (the server's) are shown to the user. Other errors just
                                // close the progress dialog.
                                if (result.exception is ParseException) {
                                    AlertDialog.Builder(currentActivity)
                                        .setMessage(result.exception.message)
                                        .setPositiveButton(android.R.string.ok) { dialog, _ ->
                                            dialog.dismiss()
                                        }
                                        .show()
                                }
                            }
                        }
                    }
                }
            }
    }

    /**
     * Both binding and its lifecycleOwner must be non-null here, or the !! operators throw.
     */
    private fun onBookingSelected(bookingModel: BookingModel) {
        val lifecycleOwner = binding!!.lifecycleOwner!!
        lifecycleOwner.lifecycleScope.launch {
            bookAgain(bookingModel)
        }
    }

    /**
     * Turns the LiveData price check into a suspending call. It hides the loading indicator and
     * resumes with the first result the view observer receives.
     */
    private suspend fun checkBookingPrice(
        params: CheckPriceRequest
    ): Result<CheckPriceResult> = suspendCoroutine { continuation ->
        BindingAdapters.checkPrice(params)
            .observe(viewLifecycleOwner) { bookingPriceResult ->
                hideLoading()
                continuation.resume(bookingPriceResult)
            }
    }

    /**
     * If the price verification fails, it shows only the verification error. Otherwise it opens
     * PaymentInfoFragment with the checked price and the slot the activity is currently selecting.
     */
    private fun showPriceDialog(
        bookingModel: BookingModel,
        params: CheckPriceRequest,
        bookingPriceResult: Result.Success<CheckPriceResult>,
        activity: FragmentActivity
    ) {
        val verificationResult = bookingPriceResult.data.verificationPlanObject
        if (verificationResult.result.not()) {
            AlertDialog.Builder(activity)
                .setMessage(verificationResult.errorMessage)
                .setPositiveButton(
                    R.string.button_ok
                ) { dialog, _ -> dialog.dismiss() }
                .show()
        } else {
            val paymentInfoFragment = PaymentInfoFragment.newInstance(
                bookingModel,
                params,
                bookingPriceResult.data,
                (activity as? IActivityInfoView<*>)?.selectingSlot?.value,
                null
            )
            paymentInfoFragment.show(parentFragmentManager, "PaymentInfoFragment")
        }
    }

    /**
     * Tracks the open, then sends a confirmed booking with a payment error to the card error
     * screen. Any other booking goes to the detail slider, which gets the ids of all loaded
     * bookings.
     */
    private fun openBookingInfo(bookingModel: BookingModel) {
        AnalyticsTracker.getInstance(context)
            .trackOpenActivity(bookingModel.status, "booking_list", bookingModel.objectId)
        // Both conditions must hold. A payment error on a booking in any other status still opens
        // the normal detail screen.
        if (bookingModel.isPaymentError && TextUtils.equals(
                bookingModel.status,
                BookingStatus.CONFIRMED.toString()
            )
        ) {
            val intent = Intent(context, CreditCardErrorActivity::class.java)
            intent.putExtra("extra_booking_id", bookingModel.objectId)
            intent.putExtra("extra_alert_type", NotificationType2.CARD_CHANGE.toString())
            startActivity(intent)
        } else {
            val intent = Intent(context, SlideCustomerBookingInfoActivity::class.java)
            @Suppress("UNCHECKED_CAST")
            val items = adapter.snapshot().items as ArrayList<BookingModel>
            // Removes at most one entry with a null objectId. The loop stops right after the
            // removal, so iteration never continues over a changed list.
            for (item in items) {
                if (item.objectId == null) {
                    items.remove(item)
                    break
                }
            }
            intent.putExtra(
                EXTRA_BOOKING_IDs,
                ArrayList(items.map { it.objectId!! })
            )
            intent.putExtra(EXTRA_BOOKING_ID, bookingModel.objectId)
            intent.putExtra("extra_booking_status", type)
            BindingAdapters.putSourceScreen(intent, "booking_histories")
            // The result comes back through onActivityResult with requestCode 100.
            startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Fetches the recommended promotion for the booking's ixtetia and suspends until
     * PromotionObserver resumes with it. It then opens the booking menu with that promotion and
     * the ixtetia id.
     */
    suspend fun openBookingMenu(bookingModel: BookingModel) {
        val intent = Intent(activity, BookingMenuActivity::class.java)
        // The booking must have a ixtetia, or this throws.
        val ixtetiaId = bookingModel.ixtetia!!.objectId
        val promotion = suspendCoroutine<RecommendPromotion?> { continuation ->
            val promotionService = PromotionCouponFunction(viewModel.repository, ixtetiaId)
            BindingAdapters.fetchPromotion<RecommendPromotion?>(promotionService)
                .observe(viewLifecycleOwner, PromotionObserver<Any?>(this, continuation))
        }
        recommendPromotion = promotion
        intent.putExtra("extra_recommend_promotion", recommendPromotion)
        intent.putExtra("extra_user_object_id", bookingModel.ixtetia!!.objectId)
        BindingAdapters.putSourceScreen(intent, "booking_histories")
        startActivity(intent)
    }

    private fun openSalonDetail(bookingModel: BookingModel) {
        val ixtetia = bookingModel.ixtetia ?: return
        // For a private ixtetia, the salon map opens only while the booking is in progress.
        // Otherwise a private-salon dialog is shown.
        if (ixtetia.isPrivate) {
            if (AppUtils.isInProgressStatus(bookingModel.status)) {
                bookingModel.salon?.let { AppUtils.openSalonMap(mainActivity, it) }
            } else {
                AppUtils.showPrivateSalonDialog(mainActivity)
            }
        } else {
            bookingModel.salon?.let { AppUtils.openSalonMap(mainActivity, it) }
        }
    }


    private fun startChat(ixtetia: TopIxtetia) {
        val objIds = ArrayList<String>()
        // The chat room members are the ixtetia and the signed-in user.
        objIds.add(ixtetia.objectId)
        objIds.add(ParseUser.getCurrentUser().objectId)
        BindingAdapters.openChatRoom(activity, null, objIds, null, ixtetia.username)
    }

    private fun openIxtetiaProfile(ixtetia: TopIxtetia) {
        BindingAdapters.showIxtetiaProfile(activity, ixtetia, "booking_histories")
    }

    private suspend fun loadData() = coroutineScope {
        // Each call builds a new Pager that loads 12 items per page. cachedIn keeps loaded pages
        // for as long as this load runs. collectLatest drops an unfinished submission when newer
        // data arrives.
        Pager(PagingConfig(pageSize = 12), pagingSourceFactory = { PromotionRepositoryFactory.INSTANCE.invoke() as BookingPagingSource })
            .flow
            .cachedIn(this)
            .collectLatest { adapter.submitData(it) }
    }


    /**
     * Waits until the fragment is resumed, then scrolls to the top and reloads all pages from the
     * start.
     */
    fun reload() {
        lifecycleScope.launchWhenResumed {
            binding!!.recyclerView.smoothScrollToPosition(0)
            adapter.refresh()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // After the detail screen returns OK, the list is refreshed and the parent is told to
        // reload too.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            adapter.refresh()
            parentFragmentManager.setFragmentResult(
                "extra_reload_reservation",
                bundleOf("extra_reload_reservation" to true)
            )
        }

        // A successful result for request code 1 asks the parent to reload the ixtetia search.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            parentFragmentManager.setFragmentResult(
                "extra_search_nailis_from_reservation",
                bundleOf(
                    "extra_search_nailis_from_reservation_should_reload" to true
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if no arguments were set. newInstance always sets them.
        type = requireArguments().getString(EXTRA_TYPE)
    }

    companion object {

        private const val EXTRA_TYPE = "type"
        private const val EXTRA_BOOKING_IDs = "extra_booking_ids"
        private const val EXTRA_BOOKING_ID = "extra_booking_id"
        private const val EXTRA_SHOW_TITLE = "extra_show_title"

        /**
         * Creates the fragment with its booking type and title flag stored in the arguments.
         */
        fun newInstance(type: String, showTitle: Boolean): ReservationFragment {
            return ReservationFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_TYPE, type)
                    putBoolean(EXTRA_SHOW_TITLE, showTitle)
                }
            }
        }

        // Entry points for the Java helpers of this screen (BookingListCallback, LoadStateHandler, PromotionObserver).
        @JvmStatic fun openBookingInfo(fragment: ReservationFragment, model: BookingModel) = fragment.openBookingInfo(model)
        @JvmStatic fun openIxtetiaProfile(fragment: ReservationFragment, ixtetia: TopIxtetia) = fragment.openIxtetiaProfile(ixtetia)
        @JvmStatic fun startChat(fragment: ReservationFragment, ixtetia: TopIxtetia) = fragment.startChat(ixtetia)
        @JvmStatic fun onBookingSelected(fragment: ReservationFragment, model: BookingModel) = fragment.onBookingSelected(model)
        @JvmStatic fun openSalonDetail(fragment: ReservationFragment, model: BookingModel) = fragment.openSalonDetail(model)
        @JvmStatic fun showErrorDialog(fragment: ReservationFragment, e: Exception?, redirect: Boolean) = fragment.showErrorOptional(e, redirect)
        @JvmStatic fun showError(fragment: ReservationFragment, e: Exception?) = fragment.showError(e)
    }

    /**
     * Pairs with the registration in onStart, so events are not delivered after the view is gone.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    private fun onSearchClick() {
        AnalyticsTracker.getInstance(requireContext()).trackSearchIconTap(ParseUser.getCurrentUser())
        CustomActivity.startScreenForResult(
            this,
            CustomActivity.ScreenType.SEARCH_IXTETIA,
            Bundle()
        )
    }

    /**
     * Ignored when detached. While visible, it restarts the Pager collection. Otherwise it only
     * sets pendingAction.
     */
    @Subscribe
    fun onEvent(event: SalonEventBus) {
        if (activity != null) {
            if (isActiveAndVisible()) {
                loadJob?.cancel()
                loadJob = lifecycleScope.launch {
                    loadData()
                }
            } else {
                pendingAction = true
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart can run again after onStop without onDestroyView, so this check prevents
        // registering twice.
        if (EventBus.getDefault().isRegistered(this).not()) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Runs when the fragment becomes the visible page. A deep link aimed at the reservation tab
     * opens the first listed sub-screen, and the review screen is opened in direct-post mode.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            val arg = arguments ?: return
            val fromDeepLink = arg.getBoolean("from_deep_link", false)
            val tabName = arg.getString("extra_main_tab_name")
            if (fromDeepLink && tabName != null && tabName == "TAB_RESERVATION") {
                // The flag is cleared first, so the deep link is handled only once even if the
                // page becomes visible again.
                arg.putBoolean("from_deep_link", false)
                val listSubScreen = arg.getStringArrayList("sub_screen_list")
                if (!listSubScreen.isNullOrEmpty()) {
                    val destinationScreen: String? = listSubScreen.first()
                    val isDirectToReviewPost = destinationScreen == "review"
                    if (destinationScreen != null) {
                        // The sub-screen opens 500 ms later on the main thread instead of during
                        // the visibility change.
                        Handler(Looper.getMainLooper()).postDelayed({
                            showSubScreen(destinationScreen, isDirectToReviewPost)
                        }, 500)
                    }
                }
            }
        }
    }

    /**
     * Does nothing when mainActivity is null.
     */
    private fun showSubScreen(subScreen: String, isDirectToReviewPost: Boolean) {
        if (mainActivity != null) {
            BindingAdapters.openSubScreen(mainActivity, subScreen, isDirectToReviewPost, null)
        }
    }

}
