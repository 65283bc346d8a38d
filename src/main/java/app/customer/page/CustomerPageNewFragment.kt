package app.customer.page

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.booking.data.AnalyticsEvent
import app.booking.data.BookingStatus
import app.booking.data.CloudApi
import app.customer.design.SharedTransitionHelper
import app.data.model.Resource
import app.data.model.ResultCallback
import app.data.model.ResultLiveData
import app.data.model.ResultStatus
import app.data.model.ViewModelResultSink
import app.designs.list.card.PostListAdapter
import app.designs.list.card.PostListEvent
import app.designs.list.card.TopIxtetiaAdapter
import app.di.AppComponent
import app.dialog.ConfirmDialogFragment
import app.dialog.CurrentPointDialog
import app.ui.binding2.CardItemBinding2
import app.ui.binding2.CustomerPageBinding
import app.util.BindingAdapters
import app.util2.AnalyticsTracker
import app.util2.DesignRepository
import com.parse.FunctionCallback
import com.parse.ParseUser
import jp.co.calralix.sybetix.activity.BookingMenuActivity
import jp.co.calralix.sybetix.activity.CouponListActivity
import jp.co.calralix.sybetix.activity.CustomActivity
import jp.co.calralix.sybetix.fragment.dialog.CustomerMenuBottomSheetDialogFragment
import jp.co.calralix.sybetix.model.gson.BookingModel
import jp.co.calralix.sybetix.model.gson.BookmarkResult
import jp.co.calralix.sybetix.model.gson.CustomerModel
import jp.co.calralix.sybetix.model.gson.NotificationCountModel
import jp.co.calralix.sybetix.model.gson.PostDetail
import jp.co.calralix.sybetix.model.gson.ReceivedRewardPointModel
import jp.co.calralix.sybetix.model.gson.SalonModel
import jp.co.calralix.sybetix.model.gson.TopIxtetia
import jp.sybetix.app.android.R
import kotlinx.coroutines.launch

/**
 * The customer's profile page ("my page"): header with avatar, points and rank, the most recent
 * reservation, favorite and recently viewed nailists, favorite and recently viewed designs. A guest
 * (no ParseUser) sees the guest card in the stub instead of the signed-in sections.
 *
 * Arguments: "extra_user_object_id" (the customer shown) and "extra_is_my_customer_page".
 */
class CustomerPageNewFragment : HiltFragmentBase<CustomerPageBinding>() {

    val viewModel: CustomerPageViewModel by viewModels { AppComponent.getInstance().customerViewModelFactory() }

    val customerViewModel: CustomerPageViewModel
        get() = viewModel

    var isMyCustomerPage = false

    var favoriteNailistsAdapter: TopIxtetiaAdapter? = null
    var recentNailistsAdapter: TopIxtetiaAdapter? = null
    var favoriteDesignsAdapter: PostListAdapter? = null
    var recentDesignsAdapter: PostListAdapter? = null

    /** Return transitions for posts opened from the favorite and the recent designs rows. */
    val photoResultHandler = SharedTransitionHelper(this, FavoriteDesignsTransitionCallback(this))
    val galleryResultHandler = SharedTransitionHelper(this, RecentDesignsTransitionCallback(this))

    /** Opens a post; on return the armed handler scrolls back to the post's position. */
    val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            photoResultHandler.handleResult(result, Activity.RESULT_OK)
            galleryResultHandler.handleResult(result, Activity.RESULT_OK)
        }

    @Suppress("UNCHECKED_CAST")
    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> CustomerPageBinding =
        BindingInflaterFunction.INSTANCE as (LayoutInflater, ViewGroup, Boolean) -> CustomerPageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isMyCustomerPage = arguments?.getBoolean("extra_is_my_customer_page") ?: false
        viewModel.customerId = arguments?.getString("extra_user_object_id")
            ?: ParseUser.getCurrentUser()?.objectId ?: ""
    }

    override fun onBindingCreated(binding: CustomerPageBinding) {
        binding.setViewModel(viewModel)
        binding.setEnabled(isMyCustomerPage)

        favoriteNailistsAdapter = TopIxtetiaAdapter().also { setupNailists(binding.recyclerTwo, it) }
        recentNailistsAdapter = TopIxtetiaAdapter().also { setupNailists(binding.recyclerFour, it) }
        favoriteDesignsAdapter = PostListAdapter().also {
            it.listener = FavoriteDesignClickListener(binding.recyclerOne, this)
            setupDesigns(binding.recyclerOne, it)
        }
        recentDesignsAdapter = PostListAdapter().also {
            it.listener = RecentDesignClickListener(binding.recyclerThree, this)
            setupDesigns(binding.recyclerThree, it)
        }
        binding.recentReservationView.onClickListener = ReservationActionListener(this)
        binding.refreshLayout.setOnRefreshListener { runRefresh(this) }

        observeClicks()
        // Each list reloads when the view model signals that it changed elsewhere.
        viewLifecycleOwner.lifecycleScope.launch { ObserveEventsCoroutine2() }
        viewLifecycleOwner.lifecycleScope.launch { ObserveEventsCoroutine3() }
        viewLifecycleOwner.lifecycleScope.launch { ObserveEventsCoroutine4() }
        viewLifecycleOwner.lifecycleScope.launch { ObserveEventsCoroutine5() }
        viewLifecycleOwner.lifecycleScope.launch { ObserveEventsCoroutine6() }

        loadPage()
    }

    override fun onDestroyView() {
        favoriteNailistsAdapter = null
        recentNailistsAdapter = null
        favoriteDesignsAdapter = null
        recentDesignsAdapter = null
        super.onDestroyView()
    }

    private fun setupNailists(recyclerView: RecyclerView, adapter: TopIxtetiaAdapter) {
        adapter.listener = TopIxtetiaAdapter.TopIxtetiaClickListener { ixtetia ->
            BindingAdapters.openIxtetiaProfile(activity, ixtetia, "customer_page")
        }
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = adapter
    }

    private fun setupDesigns(recyclerView: RecyclerView, adapter: PostListAdapter) {
        adapter.showFavorite = true
        adapter.favoriteEnabled = true
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = adapter
    }

    private fun observeClicks() {
        val owner = viewLifecycleOwner
        viewModel.nailistsEventLive.observe(owner) { startScreen(CustomActivity.ScreenType.CUSTOMER_FAVORITE_NAILISTS) }
        viewModel.designsEventLive.observe(owner) { startScreen(CustomActivity.ScreenType.CUSTOMER_FAVORITE_DESIGNS) }
        viewModel.reservationsEventLive.observe(owner) { startScreen(CustomActivity.ScreenType.CUSTOMER_RESERVATION) }
        viewModel.historyEventLive.observe(owner) { startScreen(CustomActivity.ScreenType.HISTORY_CUSTOMER_VIEWING_IXTETIA) }
        viewModel.ownProfileEventLive.observe(owner) { startScreen(CustomActivity.ScreenType.EDIT_PROFILE_CUSTOMER) }
        viewModel.favoritesEventLive.observe(owner) { startScreen(CustomActivity.ScreenType.LIST_FOLLOWING) }
        viewModel.settingsEventLive.observe(owner) { showMenu() }
        viewModel.pointsEventLive.observe(owner) { showCurrentPoint() }
    }

    private fun startScreen(type: CustomActivity.ScreenType) {
        val extras = Bundle()
        extras.putString("extra_user_object_id", viewModel.customerId)
        CustomActivity.startScreen(context, type, extras)
    }

    /** The settings control's menu sheet, as on CustomerPageFragment: each entry opens its screen, log-out asks first. */
    private fun showMenu() {
        val sheet = CustomerMenuBottomSheetDialogFragment()
        sheet.menuListener = object : CustomerMenuBottomSheetDialogFragment.MenuActionListener {
            override fun onLogOut() = confirmLogout()
            override fun onListCard() = CustomActivity.startScreen(context, CustomActivity.ScreenType.LIST_CARD, Bundle())
            override fun onOthers() = CustomActivity.startScreen(context, CustomActivity.ScreenType.OTHER,
                Bundle().apply { putInt("extra_customer_point", viewModel.customer?.bookingPoint ?: 0) })
            override fun onGuide() {
                val tracker = AnalyticsTracker.getInstance(context)
                tracker.analytics.logEvent(AnalyticsEvent.TappingGuideFromSettings.toString(),
                    Bundle().apply { putInt("role", tracker.getRoleCode(ParseUser.getCurrentUser())) })
                CustomActivity.startScreen(context, CustomActivity.ScreenType.GUIDE, Bundle())
            }
            override fun onIssueCode() = CouponListActivity.startFromFragment(this@CustomerPageNewFragment, viewModel.customer?.couponlist ?: ArrayList())
            override fun onEditProfile() = startScreen(CustomActivity.ScreenType.EDIT_PROFILE_CUSTOMER)
            override fun onInviteFriend() = startScreen(CustomActivity.ScreenType.INVITE_FRIEND)
        }
        sheet.show(childFragmentManager, CustomerMenuBottomSheetDialogFragment::class.java.simpleName)
    }

    private fun confirmLogout() {
        val dialog = ConfirmDialogFragment.newInstance(getString(R.string.log_out_confirm), "")
        dialog.listener = CustomerLogoutListener(this)
        dialog.show(childFragmentManager, ConfirmDialogFragment::class.java.simpleName)
    }

    /** Points of the customer, or the guest points from the notification counts. */
    private fun showCurrentPoint() {
        val reward = ReceivedRewardPointModel()
        val customer = viewModel.customer
        reward.point = customer?.bookingPoint ?: viewModel.notificationCount?.guestPoint ?: 0
        val dialog = CurrentPointDialog()
        dialog.isCancelable = false
        dialog.rewardPoint = reward
        dialog.expiredDate = customer?.bookingPointExpireDate
        dialog.show(childFragmentManager, CurrentPointDialog::class.java.simpleName)
    }

    /** Signed in: header and every section. Guest: the guest card only. */
    private fun loadPage() {
        val binding = binding ?: return
        val loggedIn = ParseUser.getCurrentUser() != null
        viewModel.isLoggedIn = loggedIn
        if (!loggedIn) {
            viewModel.customer = null
            binding.setCustomer(null)
            BindingAdapters.showStub<CardItemBinding2>(binding.stubProxy) { GuestReadyFunction(this).invoke(it) }
            binding.refreshLayout.isRefreshing = false
            return
        }
        BindingAdapters.hideStub(binding.stubProxy)
        loadCustomer()
        reloadRecentReservation()
        reloadFavoriteNailists()
        reloadFavoriteDesigns()
        reloadRecentlyViewedNailists()
        reloadRecentlyViewedDesigns()
    }

    private fun loadCustomer() {
        binding?.bottomDivider?.isVisible = viewModel.customer == null
        CloudApi.getUserInformation(viewModel.customerId, FunctionCallback<CustomerModel> { customer, e ->
            val binding = binding ?: return@FunctionCallback
            binding.bottomDivider.isVisible = false
            binding.refreshLayout.isRefreshing = false
            viewModel.isSessionLoaded = true
            if (e != null) {
                showError(e)
                return@FunctionCallback
            }
            viewModel.customer = customer
            binding.setCustomer(customer)
            binding.textFour.isVisible = customer?.rankName == null
            binding.rankPointsView.isVisible = customer?.rankName != null
            if (customer?.rankName != null) binding.rankPointsView.setRank(customer)
        })
        CloudApi.getCustomerNotificationCount(viewModel.customerId, FunctionCallback<NotificationCountModel> { count, e ->
            if (e == null) viewModel.notificationCount = count
        })
    }

    /** Runs the fetch with a ResultLiveData as its callback and hands each state to onResult. */
    private fun <T> load(fetch: suspend (ResultCallback<T>) -> Unit, onResult: (Resource<out T>) -> Unit) {
        val data = ResultLiveData<T>()
        data.observe(viewLifecycleOwner) { onResult(it) }
        viewLifecycleOwner.lifecycleScope.launch { fetch(data) }
    }

    private fun showList(
        resource: Resource<out List<*>>, adapter: androidx.recyclerview.widget.ListAdapter<*, *>?,
        list: View, empty: View
    ) {
        when (resource.status) {
            ResultStatus.SUCCESS -> {
                val items = resource.data ?: emptyList<Any>()
                @Suppress("UNCHECKED_CAST")
                (adapter as androidx.recyclerview.widget.ListAdapter<Any, *>?)?.submitList(ArrayList<Any>(items.filterNotNull()))
                list.isVisible = items.isNotEmpty()
                empty.isVisible = items.isEmpty()
            }
            ResultStatus.ERROR -> showError(resource.exception)
            else -> Unit
        }
    }

    fun reloadFavoriteNailists() {
        load<List<TopIxtetia>>({ FavoriteNailistsFetcher(viewModel).fetch(it) }) { res ->
            binding?.let { showList(res, favoriteNailistsAdapter, it.recyclerTwo, it.textOne) }
        }
    }

    fun reloadRecentlyViewedNailists() {
        load<List<TopIxtetia>>({ RecentlyViewedNailistsFetcher(viewModel).fetch(it) }) { res ->
            binding?.let { showList(res, recentNailistsAdapter, it.recyclerFour, it.textSeven) }
            // The list scrolls back to its start once the new items are laid out.
            if (res.status == ResultStatus.SUCCESS) RecentNailistsCoroutine(this, null).invokeSuspend(Unit)
        }
    }

    fun reloadFavoriteDesigns() {
        load<List<PostDetail>>({ FavoritePostsFetcher(viewModel).fetch(it) }) { res ->
            binding?.let { showList(res, favoriteDesignsAdapter, it.recyclerOne, it.textEight) }
        }
    }

    fun reloadRecentlyViewedDesigns() {
        load<List<PostDetail>>({ RecentlyViewedPostsFetcher(viewModel).fetch(it) }) { res ->
            binding?.let { showList(res, recentDesignsAdapter, it.recyclerThree, it.textFive) }
        }
    }

    fun reloadRecentReservation() {
        load<BookingModel>({ RecentReservationFetcher(viewModel).fetch(it) }) { res ->
            val binding = binding ?: return@load
            binding.headerDivider.isVisible = res.status == ResultStatus.LOADING
            when (res.status) {
                ResultStatus.SUCCESS -> {
                    val booking = res.data
                    binding.recentReservationView.booking = booking
                    binding.cardView.isVisible = booking != null
                    binding.textSix.isVisible = booking == null
                }
                ResultStatus.ERROR -> showError(res.exception)
                else -> Unit
            }
        }
    }

    /** Bookmarks (like) or unbookmarks a post and updates the row it was tapped in. */
    private fun toggleBookmark(post: PostDetail, position: Int, event: PostListEvent, bookmark: Boolean) {
        val sink = ViewModelResultSink<BookmarkResult>(viewModel)
        sink.observe(viewLifecycleOwner) { res ->
            when (res.status) {
                ResultStatus.SUCCESS -> res.data?.let { result ->
                    val adapter = if (event is PostListEvent.BookmarkEvent) favoriteDesignsAdapter else recentDesignsAdapter
                    adapter?.notifyItemChanged(position, result.status)
                    if (bookmark) showBookmarkResult(result)
                    // The favorite list changes with every bookmark, wherever it was made.
                    viewModel.refreshFavoriteDesignsList()
                }
                ResultStatus.ERROR -> showError(res.exception)
                else -> Unit
            }
        }
        viewModel.viewModelScope.launch {
            if (bookmark) sink.LikePostCoroutine(viewModel, post.objectId)
            else sink.UnlikePostCoroutine(viewModel, post.objectId)
        }
    }

    companion object {

        @JvmStatic
        fun getCustomerViewModel(fragment: CustomerPageNewFragment): CustomerPageViewModel = fragment.viewModel

        /** While the logout runs only the customer section shows its loading state. */
        @JvmStatic
        fun refreshCustomerSection(fragment: CustomerPageNewFragment) {
            fragment.binding?.bottomDivider?.isVisible = true
        }

        /** Reloads the whole page (pull to refresh, or after the user signed out). */
        @JvmStatic
        fun runRefresh(fragment: CustomerPageNewFragment) {
            fragment.viewModel.refreshing.set(true)
            fragment.binding?.bottomDivider?.isVisible = false
            fragment.loadPage()
            fragment.viewModel.refreshing.set(false)
        }

        @JvmStatic
        fun onReservationClicked(fragment: CustomerPageNewFragment, model: BookingModel) {
            val extras = Bundle()
            extras.putString("extra_booking_id", model.objectId)
            extras.putString("extra_booking_status", model.status ?: BookingStatus.CONFIRMED.toString())
            CustomActivity.startScreen(fragment.context, CustomActivity.ScreenType.CUSTOMER_RESERVATION, extras)
        }

        /** Books the same nailist again from their menu. */
        @JvmStatic
        fun onBookAgainClicked(fragment: CustomerPageNewFragment, model: BookingModel) {
            val ixtetia = model.ixtetia ?: return
            val intent = Intent(fragment.activity, BookingMenuActivity::class.java)
            intent.putExtra("extra_user_object_id", ixtetia.objectId)
            BindingAdapters.putSourceScreen(intent, "customer_page")
            fragment.startActivity(intent)
        }

        @JvmStatic
        fun openSalonDetail(fragment: CustomerPageNewFragment, salon: SalonModel?) {
            val activity = fragment.activity as? AppCompatActivity ?: return
            if (salon != null) DesignRepository.openSalonMap(activity, salon)
        }

        @JvmStatic
        fun getHostNavigator(fragment: CustomerPageNewFragment) = fragment.mainActivity

        /** Guest card: shows the guest points. */
        @JvmStatic
        fun handleBindingGuestReady(fragment: CustomerPageNewFragment, binding: CardItemBinding2) {
            binding.cardModel = fragment.viewModel
            binding.setCount(fragment.viewModel.notificationCount?.guestPoint ?: 0)
        }

        @JvmStatic
        fun handleBookmarkToggle(
            fragment: CustomerPageNewFragment, post: PostDetail, position: Int, event: PostListEvent, bookmark: Boolean
        ) = fragment.toggleBookmark(post, position, event, true)

        @JvmStatic
        fun onUnlikePost(fragment: CustomerPageNewFragment, post: PostDetail, position: Int, event: PostListEvent) =
            fragment.toggleBookmark(post, position, event, false)
    }
}
