/*
 * Shows one profile's menus, grouped by category, in a drag-and-drop list. Guests, customers and
 * preview viewers can start a booking from it, and the owner gets actions to reorder, activate,
 * deactivate, delete, edit and add menus. onCreate reads the intent extras. onViewCreated then
 * either fetches the page model first (owner outside preview), which sets canEditMenus and calls
 * loadMenus, or calls loadMenus directly. onMenusLoaded flattens the categories into the shared
 * menuList, adding header and placeholder entries, and setupRecyclerView rebuilds the adapter
 * chain around it. Each remote call reports through a fresh MutableLiveData observed with the view
 * lifecycle, and list changes write extra_has_menu into the host activity's result.
 */
package jp.co.calralix.sybetix.fragment.ixtetia.page

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.NinePatchDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.ui.binding2.FragmentTabIxtetiaMenuBinding
import androidx.databinding.ViewDataBinding as LayoutCreateMenuSuggestionBinding
import app.di.AppComponent
import app.booking.data.AccountType
import app.booking.data.AnalyticsEvent
import app.booking.data.MenuItemAdapter
import app.event.CalendarEventBus
import app.event.MapEventBus
import app.parse.model.Menu2 as MenuState
import app.repository.IxtetiaRepository
import app.data.model.Resource
import app.data.model.ResultStatus
import app.dialog.ConfirmDialogFragment
import app.dialog.LocationGuideListener
import app.ui.ixtetia.BaseSwipeRefreshFragment
import app.util2.AnalyticsTracker
import app.util2.AppUtils
import app.util2.RemoteConfigManager
import app.util2.ScrollPositionChecker as ScrollHelper
import app.databinding.ViewIds
import android.widget.TextView
import app.util2.ViewUtils
import app.viewmodel.coupon.CouponViewModel
import app.ixtetia.menu.booking.MenuDetailViewModelFactory
import app.ixtetia.menu.booking.MenuViewModel
import butterknife.BindView
import com.parse.FunctionCallback
import com.parse.ParseUser
import bolts.CancellationToken
import bolts.CancellationTokenSource
import app.util.BindingAdapters
import jp.co.calralix.sybetix.activity.AddRecommendMenuActivity
import jp.co.calralix.sybetix.activity.BookingMenuActivity
import jp.co.calralix.sybetix.activity.CustomActivity
import jp.co.calralix.sybetix.activity.TransparentActivity
import jp.co.calralix.sybetix.adapter.MenuNalistPageAdapter
import jp.co.calralix.sybetix.model.gson.MenuCategory
import jp.co.calralix.sybetix.model.gson.IxtetiaPageModel
import jp.co.calralix.sybetix.model.gson.RecommendPromotion
import jp.co.calralix.sybetix.model.gson.TempMenu
import jp.co.calralix.sybetix.model.gson.TopIxtetia
import jp.co.calralix.sybetix.model.gson.ixtetia.StaffSettings
import jp.sybetix.app.android.R
import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager
import org.greenrobot.eventbus.EventBus
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils

class TabIxtetiaMenuFragment : BaseSwipeRefreshFragment(), ScrollHelper.ScrollableViewProvider {
    /**
     * Profile whose menus are shown. It comes from the intent and is replaced by the fetched page
     * user in onIxtetiaLoaded.
     */
    private var ixtetia: TopIxtetia? = null
    /**
     * These view getters look the view up through rootView!! on every access, so they only work
     * while the fragment's view exists.
     */
    private val viewNoDataIxtetia: View get() = rootView!!.findViewById(ViewIds.viewNoDataIxtetia)
    private val btnAddMenu: View get() = rootView!!.findViewById(ViewIds.btnAddMenu)
    private val tv_no_data_title: TextView get() = rootView!!.findViewById(ViewIds.tv_no_data_title)
    private val tv_no_data_sub_title: TextView get() = rootView!!.findViewById(ViewIds.tv_no_data_sub_title)
    /**
     * The repository from this view model is also used directly by loadMenus, onViewCreated and
     * onMenuMoved to reach repository.api.
     */
    private val menuViewModel: MenuViewModel by viewModels {
        MenuDetailViewModelFactory((AppComponent.create() as AppComponent).ixtetiaRepository.get())
    }
    /**
     * Read only in onCreate, where its menuStyle becomes menuCount for customers.
     */
    private val couponViewModel: CouponViewModel by viewModels {
        (AppComponent.create() as AppComponent).createPushNotifier()
    }
    private var menuAdapter: MenuNalistPageAdapter? = null
    /**
     * Drag-and-drop wrapper around menuAdapter. This, not menuAdapter, is what gets set on the
     * RecyclerView, and it must be released with WrapperAdapterUtils before being dropped.
     */
    private var wrappedAdapter: RecyclerView.Adapter<*>? = null
    private var touchHelper: RecyclerViewDragDropManager? = null
    /**
     * Last menu found in a RECOMMEND category. Activate and deactivate compare ids against it to
     * decide whether the recommend slot at index 1 must change.
     */
    private var recommendMenu: TempMenu? = null

    @JvmField
    @BindView(R.id.recyclerView)
    var recyclerView: RecyclerView? = null

    /**
     * When true, onViewCreated launches the tutorial screen through resultLauncher.
     */
    private var showTutorial = false

    /**
     * menu ids passed from the salon page, highlighted in the list
     */
    var salonMenuIds: ArrayList<String>? = null

    /**
     * Stays false unless onIxtetiaLoaded grants it. So outside the owner's non-preview path, the
     * more actions, the add button flow and the create-menu tooltip all stay off.
     */
    private var canEditMenus = false
    /**
     * Passed to the adapter and to the onResume tracking. It is non-zero only when the current
     * user is a Customer.
     */
    private var menuCount = 0
    /**
     * Overwritten in onCreate from remote config. Only the value "B" can show the create-menu
     * suggestion in onMenusLoaded.
     */
    private var variant = "A"
    private var recommendPromotion: RecommendPromotion? = null
    private var binding: FragmentTabIxtetiaMenuBinding? = null
    /**
     * Defaults to true here, but onCreate replaces it with the intent extra, whose own default is
     * false.
     */
    private var previewMode = true
    /**
     * Request codes 100, 200 and 300 all lead onActivityResult to reload menus on RESULT_OK.
     */
    private val addMenuRequestCode = 200
    private val editMenuRequestCode = 300
    /**
     * Replaced after every cancel, because a cancelled source cannot be reused for the next
     * position update.
     */
    private var cancellationSource: CancellationTokenSource = CancellationTokenSource()
    /**
     * Counts entries that have a non-empty object id, are ACTIVE and are not option menus. For
     * example, a list whose only active menus are options returns false, and so do headers and
     * placeholders with an empty id.
     */
    private fun hasActiveMenus(): Boolean {
        var count = 0
        for (menu: TempMenu in menuList) {
            if (!TextUtils.isEmpty(menu.getObjectId()) && menu.getState() == MenuState.Availability.ACTIVE.toString() && !menu.ismIsMenuOption()) {
                count++
            }
        }
        return count > 0
    }

    /**
     * Tears down any previous drag manager, adapter and wrapper, then builds new ones over the
     * current menuList. It runs on every successful load, so it must leave no old manager
     * attached.
     */
    private fun setupRecyclerView() {
        // Without this guard, requireContext below would throw after the fragment is detached.
        if (!isAdded) return
        // The old manager and wrapper are released before new ones are created, so two managers
        // are never attached to the same RecyclerView.
        touchHelper?.release()
        recyclerView?.adapter = null
        wrappedAdapter?.let { WrapperAdapterUtils.releaseAll(it) }
        // Drags start only on a long press. setInitiateOnMove(false) keeps ordinary scrolling from
        // starting one.
        touchHelper = RecyclerViewDragDropManager()
        (touchHelper as RecyclerViewDragDropManager).setDraggingItemShadowDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.material_shadow_z3) as NinePatchDrawable)
        (touchHelper as RecyclerViewDragDropManager).setOnItemDragEventListener(object : RecyclerViewDragDropManager.OnItemDragEventListener {
            override fun onItemDragPositionChanged(first: Int, second: Int) {}
            override fun onItemDragStarted(position: Int) {}
            override fun onItemDragMoveDistanceUpdated(first: Int, second: Int) {}
            override fun onItemDragFinished(first: Int, second: Int, result: Boolean) {}
        })
        (touchHelper as RecyclerViewDragDropManager).setInitiateOnLongPress(true)
        (touchHelper as RecyclerViewDragDropManager).setInitiateOnMove(false)
        // Built with menuCount and recommendPromotion. showMenuInfo and showBadge are set right
        // after, and showMore stays at the adapter's default unless the owner check below passes.
        menuAdapter = MenuNalistPageAdapter(context, MenuItemAdapter(menuList), menuCount, recommendPromotion)
        (menuAdapter as MenuNalistPageAdapter).menuClickListener = MenuNalistPageAdapter.MenuItemClickListener { view, menu -> onMenuBookingClick(view, menu) }
        (menuAdapter as MenuNalistPageAdapter).addRecommendListener = MenuNalistPageAdapter.RecommendAddListener { onAddMenuRequested() }
        (menuAdapter as MenuNalistPageAdapter).showMenuInfo = canBookMenu()
        (menuAdapter as MenuNalistPageAdapter).showBadge = ixtetia!!.isAvailableBooking
        // More actions show only when the logged-in owner views their own page with the Ixtetia
        // role outside preview, and only if editing is allowed.
        if (ParseUser.getCurrentUser() != null && !previewMode) {

            // only the ixtetia viewing the own page can edit menus
            val accountType: AccountType = AppUtils.getUserRole(ParseUser.getCurrentUser())!!
            if (TextUtils.equals(accountType.toString(), AccountType.Ixtetia.toString())) {
                // check id
                if (TextUtils.equals(ParseUser.getCurrentUser().getObjectId(), ixtetia!!.getObjectId())) {
                    menuAdapter!!.showMore = canEditMenus
                }
            }
        }
        // The local copy lets the null check narrow touchHelper, which is a var property.
        val helper = touchHelper
        if (helper != null) {
            wrappedAdapter = helper.createWrappedAdapter(menuAdapter!!)
            helper.setCheckCanDropEnabled(false)
        }
        // Change animations are turned off, so the notifyDataSetChanged calls after edits do not
        // cross-fade rows.
        val animator: SimpleItemAnimator = DraggableItemAnimator()
        animator.supportsChangeAnimations = false
        recyclerView?.adapter = wrappedAdapter
        recyclerView?.itemAnimator = animator
        recyclerView?.setHasFixedSize(false)

        // attach
        touchHelper!!.attachRecyclerView(recyclerView!!)
    }

    /**
     * Exposes the list to ScrollHelper. It returns null before ButterKnife has bound the view.
     */
    override fun getScrollableView(): View? {
        return recyclerView
    }

    /**
     * guests, customers and the preview page of a ixtetia can book menus
     *
     * @return can book menu
     */
    private fun canBookMenu(): Boolean {
        // A null user short-circuits before getUserRole is called, so guests never reach the role
        // lookup.
        return ParseUser.getCurrentUser() == null || AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Customer || previewMode
    }

    /**
     * Starts the profile check (for non-owners) and the menu request. Both are asynchronous, and
     * their results arrive in onIxtetiaLoadResult and onMenusLoaded.
     */
    fun loadMenus() {
        // Empty views from an earlier result are hidden first, so a reload that succeeds with data
        // does not leave them showing.
        ViewUtils.showEmptyView(rootView, false, "")
        viewNoDataIxtetia.visibility = View.GONE

        // load the ixtetia detail as well when viewing another ixtetia's page
        var isLoadingDetail = true
        // Guests always load the detail. A logged-in user loads it only for someone else's page
        // and only without the Ixtetia role.
        if (ParseUser.getCurrentUser() != null) {
            // For example, a Customer on another profile gets true, because the ids differ and the
            // role is not Ixtetia. The owner viewing their own page gets false.
            isLoadingDetail = !TextUtils.equals(ParseUser.getCurrentUser().getObjectId(), ixtetia!!.getObjectId()) && AppUtils.getUserRole(ParseUser.getCurrentUser()) != AccountType.Ixtetia
        }
        if (isLoadingDetail) {
            val currentIxtetia = ixtetia
            if (currentIxtetia != null) {
                val ixtetiaId: String = currentIxtetia.getObjectId()
                val repository: IxtetiaRepository = menuViewModel.repository
                val data = MutableLiveData<Resource<HashMap<String, Any>>>()
                data.value = Resource(ResultStatus.LOADING, null, null, 0)
                // Only an error outcome of this booking check is acted on. A successful result is
                // not used here.
                repository.api.checkIxtetiaCanBook(ixtetiaId, false)
                        .runCallback(FunctionCallback<HashMap<String, Any>> { result, e -> IxtetiaRepository.postMap(data, result, e) })
                // The value is set to LOADING before observe is called, so the observer first
                // receives LOADING, then whatever IxtetiaRepository.postMap delivers.
                data.observe(viewLifecycleOwner, Observer { resource -> onIxtetiaLoadResult(resource) })
            }
        }
        val currentIxtetia = ixtetia
        if (currentIxtetia != null) {
            val userId: String = currentIxtetia.getObjectId()
            val repository: IxtetiaRepository = menuViewModel.repository
            val data = MutableLiveData<Resource<ArrayList<MenuCategory>>>()
            data.value = Resource(ResultStatus.LOADING, null, null, 0)
            // Menus are requested in English only for an English locale. Every other locale gets
            // "ja".
            val language = if (AppUtils.isEnglishLocale()) "en" else "ja"
            repository.api.getMenusByUser(userId, previewMode, language)
                    .runCallback(FunctionCallback<ArrayList<MenuCategory>> { result, e -> IxtetiaRepository.postList(data, result, e) })
            data.observe(viewLifecycleOwner, Observer { resource -> onMenusLoaded(resource) })
        }
    }

    /**
     * Each call reloads the menus, whatever the value of show.
     */
    override fun showLoading(show: Boolean) {
        super.showLoading(show)
        loadMenus()
    }

    /**
     * Add (200), edit (300) and recommend (100) screens only cause a reload when they finish with
     * RESULT_OK. A cancel leaves the list untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == recommendRequestCode || requestCode == addMenuRequestCode || requestCode == editMenuRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                loadMenus()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // All extras are optional. A missing ixtetia stays null and fails later at the !! uses.
        ixtetia = requireActivity().intent.getSerializableExtra("extra_ixtetia") as TopIxtetia?
        previewMode = requireActivity().intent.getBooleanExtra("extra_preview_mode", false)
        showTutorial = requireActivity().intent.getBooleanExtra("extra_is_show_tutorial", false)
        salonMenuIds = requireActivity().intent.getStringArrayListExtra("EXTRA_LIST_MENU_FROM_SALON")
        variant = RemoteConfigManager.getInstance().ixtetiaInitialSettings
        // Calls getUserRole even when there is no current user. Only a Customer result reads
        // menuStyle from couponViewModel.
        menuCount = if (AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Customer) couponViewModel.menuStyle else 0
        recommendPromotion = activity?.intent?.getSerializableExtra("extra_recommend_promotion") as RecommendPromotion?
    }

    /**
     * Releases in this order: the drag manager, the RecyclerView's animator and adapter, then the
     * wrapper chain. The view is gone after this, and every reference into it is cleared.
     */
    override fun onDestroyView() {
        val helper = touchHelper
        if (helper != null) {
            // release the drag and drop manager
            helper.release()
        }
        val list = recyclerView
        if (list != null) {
            list.itemAnimator = null
            list.adapter = null
        }
        val adapter = wrappedAdapter
        if (adapter != null) {
            WrapperAdapterUtils.releaseAll(adapter)
            wrappedAdapter = null
        }
        menuAdapter = null
        // Registration lasts from onStart until here rather than until onStop, which is why
        // onStart checks isRegistered first.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Cleared so that binding, which onViewReady creates, does not outlive the view.
        binding = null
        super.onDestroyView()
    }

    /**
     * Any MapEventBus post while registered triggers a full menu reload.
     */
    @org.greenrobot.eventbus.Subscribe
    fun onEvent(e: MapEventBus) {
        loadMenus()
    }

    /**
     * Cancels a drag that is in progress so it does not carry on after the fragment leaves the
     * foreground.
     */
    override fun onPause() {
        touchHelper?.cancelDrag()
        super.onPause()
    }

    /**
     * Customers record their menu style every time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        if (AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Customer) {
            AnalyticsTracker.getInstance(requireContext()).trackMenuStyle("000011", menuCount)
        }
    }

    /**
     * onStart can run again while this object is still registered, so registering without the
     * check could fail.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Sets up the first load. A non-preview owner waits for the page model, and every other viewer
     * loads menus at once.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (ParseUser.getCurrentUser() != null) {
            val id = ixtetia!!.getObjectId()
            val currentId = ParseUser.getCurrentUser().getObjectId()
            TextUtils.equals(id, currentId)
        }
        // If the tutorial screen is cancelled, onCustomActivityResult finishes the host activity.
        if (showTutorial) {
            resultLauncher.launch(TransparentActivity.createIntent(context, TransparentActivity.ScreenType.TUTORIAL_ADD_MENU, Bundle()))
        }
        // Progress stays visible until onMenusLoaded receives a result. If onIxtetiaLoaded gets an
        // error, loadMenus is never called from there.
        ViewUtils.showProgress(rootView, true)
        // The owner, outside preview, fetches the page model first to learn edit permission.
        // loadMenus then runs from onIxtetiaLoaded, so the return skips the direct load.
        if (ParseUser.getCurrentUser() != null && !previewMode) {
            val id = ParseUser.getCurrentUser().getObjectId()
            if (TextUtils.equals(id, ixtetia?.getObjectId())) {
                val userId = ParseUser.getCurrentUser().getObjectId()
                val repository: IxtetiaRepository = menuViewModel.repository
                val data = MutableLiveData<Resource<IxtetiaPageModel>>()
                data.value = Resource(ResultStatus.LOADING, null, null, 0)
                // An empty id is sent as null.
                repository.api.getIxtetiaPage(if (!TextUtils.isEmpty(userId)) userId else null)
                        .runCallback(FunctionCallback<IxtetiaPageModel> { result, e -> IxtetiaRepository.postIxtetiaPage(data, result, e) })
                data.observe(viewLifecycleOwner, Observer { resource -> onIxtetiaLoaded(resource) })
                return
            }
        }
        loadMenus()
    }

    /**
     * Binds the generated layout binding to rootView. onMenusLoaded uses it through binding!! for
     * the tooltip stub, so it must run before that result arrives.
     */
    override fun onViewReady() {
        super.onViewReady()
        binding = FragmentTabIxtetiaMenuBinding.bind(rootView!!)
    }

    @org.greenrobot.eventbus.Subscribe
    fun onEvent(calendarEventBus: CalendarEventBus) {
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    /**
     * Layout that BaseSwipeRefreshFragment inflates for this tab.
     */
    override fun getLayoutResId(): Int {
        return R.layout.fragment_tab_ixtetia_menu
    }

    /**
     * Sends the ACTIVE state for this menu through loadMenu. The result updates the local entry
     * rather than reloading the list.
     */
    private fun activateMenu(menu: TempMenu) {
        menuViewModel.loadMenu(menu.mObjectId, MenuState.Availability.ACTIVE)
                .observe(viewLifecycleOwner, Observer { resource -> onActivateResult(menu, resource) })
    }

    /**
     * On success, marks the menu ACTIVE in place. If it is the recommended menu, the recommend
     * slot is filled with it. The host result then gets a fresh extra_has_menu.
     */
    private fun onActivateResult(menu: TempMenu, resource: Resource<*>) {
        when (resource.status) {
            ResultStatus.SUCCESS -> {
                hideLoading()
                menu.setState(MenuState.Availability.ACTIVE.toString())
                // The recommend slot is swapped only when the activated menu has the same id as
                // recommendMenu.
                if (TextUtils.equals(menu.mObjectId, recommendMenu?.mObjectId)) {
                    val pom: TempMenu? = recommendMenu
                    if (pom != null) {
                        pom.setState(MenuState.Availability.ACTIVE.toString())
                        // find object
                        menuList.add(1, pom)
                        // Inserting at 1 and then removing at 2 replaces whatever was at index 1,
                        // usually the NORECOMMEND placeholder. It needs at least two entries
                        // already in menuList.
                        menuList.removeAt(2)
                        val adapter = menuAdapter
                        if (adapter != null) {
                            // The adapter gets a new MenuItemAdapter over menuList, so it sees the
                            // swapped entry.
                            adapter.menuList = MenuItemAdapter(menuList)
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
                menuAdapter?.notifyDataSetChanged()
                // The caller learns whether any non-option active menu remains, using the updated
                // states.
                activity?.setResult(Activity.RESULT_OK, Intent().putExtra("extra_has_menu", hasActiveMenus()))
            }
            // No spinner is shown here. LOADING only hides the keyboard.
            ResultStatus.LOADING -> dismissKeyboard()
            ResultStatus.ERROR -> {
                hideLoading()
                showError(resource.exception)
            }
        }
    }

    /**
     * Same as activateMenu, with the INACTIVE state.
     */
    private fun deactivateMenu(menu: TempMenu) {
        menuViewModel.loadMenu(menu.mObjectId, MenuState.Availability.INACTIVE)
                .observe(viewLifecycleOwner, Observer { resource -> onDeactivateResult(menu, resource) })
    }

    /**
     * Mirror of onActivateResult. Deactivating the recommended menu puts the placeholder back in
     * the recommend slot.
     */
    private fun onDeactivateResult(menu: TempMenu, resource: Resource<*>) {
        when (resource.status) {
            ResultStatus.SUCCESS -> {
                hideLoading()
                menu.setState(MenuState.Availability.INACTIVE.toString())
                if (TextUtils.equals(menu.mObjectId, recommendMenu?.mObjectId)) {
                    // A new TempMenu with the NORECOMMEND title takes index 1 and replaces the
                    // entry that was there. For example, [header, recommended, ...] becomes
                    // [header, NORECOMMEND, ...].
                    val pom = TempMenu()
                    // append empty record
                    pom.mTitle = "NORECOMMEND"
                    menuList.add(1, pom)
                    menuList.removeAt(2)
                    val adapter = menuAdapter
                    if (adapter != null) {
                        adapter.menuList = MenuItemAdapter(menuList)
                        adapter.notifyDataSetChanged()
                    }
                }
                menuAdapter?.notifyDataSetChanged()
                activity?.setResult(Activity.RESULT_OK, Intent().putExtra("extra_has_menu", hasActiveMenus()))
            }
            ResultStatus.LOADING -> dismissKeyboard()
            ResultStatus.ERROR -> {
                hideLoading()
                showError(resource.exception)
            }
        }
    }

    /**
     * Deletion is sent as the DELETED state through the same loadMenu call.
     */
    private fun deleteMenu(menu: TempMenu) {
        menuViewModel.loadMenu(menu.mObjectId, MenuState.Availability.DELETED)
                .observe(viewLifecycleOwner, Observer { resource -> onDeleteResult(resource) })
    }

    /**
     * After a delete, the whole list is fetched again instead of removing the entry locally, so
     * headers and the recommend slot are rebuilt.
     */
    private fun onDeleteResult(resource: Resource<*>) {
        when (resource.status) {
            ResultStatus.SUCCESS -> {
                hideLoading()
                loadMenus()
            }
            ResultStatus.LOADING -> dismissKeyboard()
            ResultStatus.ERROR -> {
                hideLoading()
                showError(resource.exception)
            }
        }
    }

    /**
     * Attached in onMenusLoaded only when the list has at least two entries. It routes row actions
     * to the state changes above or to other screens.
     */
    private val menuAdapterListener: MenuNalistPageAdapter.MenuActionListener = object : MenuNalistPageAdapter.MenuActionListener {
        override fun onDeleteMenu(menu: TempMenu) {
            // Deletion waits for confirmation. A skip, or a confirm with allows false, changes
            // nothing.
            val dialog: ConfirmDialogFragment = ConfirmDialogFragment.newInstance(getString(R.string.do_you_want_to_delete_this_menu), "")
            dialog.listener = object : LocationGuideListener {
                override fun onConfirm(requestTag: String, allows: Boolean, data: Bundle?) {
                    if (allows) {
                        deleteMenu(menu)
                    }
                }

                override fun onSkip(requestTag: String) {}
            }
            dialog.show(childFragmentManager, ConfirmDialogFragment::class.java.simpleName)
        }

        override fun onActivateMenu(menu: TempMenu) {
            activateMenu(menu)
        }

        override fun onDeactivateMenu(menu: TempMenu) {
            deactivateMenu(menu)
        }

        // Opens the edit screen for this menu id. A RESULT_OK reply reloads the list through
        // onActivityResult.
        override fun onEditMenu(menu: TempMenu) {
            val intent = Intent(activity, CustomActivity::class.java)
            intent.putExtra("TYPE_SCREEN_TRANSPARENT", CustomActivity.ScreenType.EDIT_MENU)
            intent.putExtra("MENU_ID", menu.mObjectId)
            startActivityForResult(intent, editMenuRequestCode)
        }

        // Opens the same recommend screen as onAddMenuRequested, with the same request code, but
        // passes true instead of false.
        override fun onChange() {
            AddRecommendMenuActivity.startForResult(this@TabIxtetiaMenuFragment, recommendMenus, true, recommendRequestCode)
        }
    }
    /**
     * Set on the adapter together with menuAdapterListener. It reports a drag as a start index and
     * a target index.
     */
    private val moveListener: MenuNalistPageAdapter.ItemMoveListener =
            MenuNalistPageAdapter.ItemMoveListener { draggedAddress, swappedObjectId -> onMenuMoved(draggedAddress, swappedObjectId) }
    /**
     * Moves the dragged entry inside menuList by adjacent swaps and redraws. It then sends the new
     * order of every menu in the dragged item's category.
     */
    private fun onMenuMoved(draggedAddress: Int, swappedObjectId: Int) {
        val addressDragged: Int = draggedAddress
        val urlAddressswappedObjectId: Int = swappedObjectId
        // Captured before the swaps, so the category used below belongs to the dragged menu and
        // not to whatever ends up at its old index.
        val pomMenu: TempMenu = menuList[addressDragged]
        val pom = ArrayList<TempMenu>()
        // For a drag from 2 to 5, the swaps are (2,3), (3,4) and (4,5). The menu ends at 5, and
        // the entries that were at 3 to 5 each move up one. Equal indices do nothing.
        if (addressDragged < urlAddressswappedObjectId) {
            var i = addressDragged
            while (i < urlAddressswappedObjectId) {
                java.util.Collections.swap(menuList, i, i + 1)
                i++
            }
        } else if (addressDragged > urlAddressswappedObjectId) {
            var i = addressDragged
            while (i > urlAddressswappedObjectId) {
                java.util.Collections.swap(menuList, i, i - 1)
                i--
            }
        }

        // notify adapter items change
        menuAdapter!!.notifyDataSetChanged()

        // create array and request update order
        for (item: TempMenu in menuList) {
            // Only entries whose parent category matches the dragged menu's are sent. Their order
            // is their new order in menuList.
            if (TextUtils.equals(pomMenu.mParentCategory, item.mParentCategory)) {
                pom.add(item)
            }
        }
        val objectIds: ArrayList<String> = ArrayList<String>()
        for (items: TempMenu in pom) {
            objectIds.add(items.mObjectId)
        }

        // cancel the previous order update before sending a new one
        cancellationSource.cancel()
        cancellationSource = CancellationTokenSource()
        val repository: IxtetiaRepository = menuViewModel.repository
        val parentCategory: String = pomMenu.mParentCategory
        val token: CancellationToken = cancellationSource.token
        val data = MutableLiveData<Resource<Any>>()
        data.value = Resource(ResultStatus.LOADING, null, null, 0)
        // Only the newest position update carries a live token, because the previous source was
        // cancelled just above.
        repository.api.updatePositionMenus(parentCategory, objectIds).continueWith2({ IxtetiaRepository.postTaskResult(data, it) }, token)
        data.observe(viewLifecycleOwner, Observer { resource -> onMoveResult(resource) })
    }

    /**
     * The list has already been reordered locally, so success needs no action. An error only shows
     * a message and does not undo the move.
     */
    private fun onMoveResult(resource: Resource<*>) {
        if (resource.status == ResultStatus.ERROR) {
            showError(resource.exception)
        }
    }

    /**
     * Handles the owner's page model. It works out edit rights, shows or hides the add button, and
     * only then loads menus, so the first list build sees the right canEditMenus.
     */
    private fun onIxtetiaLoaded(resource: Resource<IxtetiaPageModel>) {
        when (resource.status) {
            ResultStatus.SUCCESS -> {
                val pom: IxtetiaPageModel? = resource.data
                if (pom != null) {
                    val user: TopIxtetia? = pom.user
                    if (user != null) {
                        // Replaces the intent's ixtetia with the freshly fetched user before menus
                        // load.
                        ixtetia = user
                        // nailists who joined a salon need the salon's permission to edit menus
                        var canEdit = true
                        // Members of a salon can edit only if their staff settings allow it.
                        // Missing settings count as not allowed, and anyone not in a salon can
                        // edit.
                        if (user.hasJoinedSalon()) {
                            val staffSettings: StaffSettings? = user.staffSettings
                            canEdit = staffSettings?.canEditMenus() ?: false
                        }
                        canEditMenus = canEdit

                        // set can edit menu
                        if (!canEditMenus) {
                            // With edit rights the button is shown and opens the add screen.
                            // Without them it is hidden and no click listener is set.
                            btnAddMenu.visibility = View.GONE
                        } else {
                            btnAddMenu.visibility = View.VISIBLE
                            btnAddMenu.setOnClickListener { view -> openAddMenu(view) }
                        }
                        // Menus load only when both the model and its user are present. Any other
                        // success leaves the progress showing.
                        loadMenus()
                    }
                }
            }
            // The error is shown, and menus are not loaded from this path.
            ResultStatus.ERROR -> showError(resource.exception)
            else -> {}
        }
    }

    /**
     * Result of the booking check started in loadMenus. Only errors are shown to the user.
     */
    private fun onIxtetiaLoadResult(resource: Resource<*>) {
        if (resource.status == ResultStatus.ERROR) {
            showError(resource.exception)
        }
    }

    /**
     * Rebuilds menuList from the categories. Each category contributes an optional header entry
     * followed by its menus. The owner outside preview also gets a recommend header and slot, and
     * then the list, empty state, host result and tooltip are refreshed.
     */
    private fun onMenusLoaded(resource: Resource<ArrayList<MenuCategory>>) {
        when (resource.status) {
            ResultStatus.SUCCESS -> {
                val pom: ArrayList<MenuCategory>? = resource.data
                if (pom != null) {
                    ViewUtils.showProgress(rootView, false)
                    swipeRefreshLayout.setRefreshing(false)
                    // The list is rebuilt from scratch on every successful load, so the earlier
                    // local swaps and state changes are replaced by the server's data.
                    menuList.clear()
                    if (ParseUser.getCurrentUser() != null) {
                        // Owner outside preview, with at least one category: index 0 becomes the
                        // recommend header and index 1 a NORECOMMEND placeholder.
                        if (TextUtils.equals(ParseUser.getCurrentUser().getObjectId(), ixtetia?.getObjectId())
                                && !previewMode && !pom.isEmpty()) {
                            val menu = TempMenu()
                            menu.mHeader = context?.resources?.getString(R.string.top_recommend)
                            menuList.add(menu)
                            val recommedTemp = TempMenu()
                            // append
                            recommedTemp.mTitle = "NORECOMMEND"
                            menuList.add(recommedTemp)
                        }
                    }
                    // A category with an empty title gets no header entry, and its menus follow
                    // the previous entries directly.
                    for (item: MenuCategory in pom) {
                        val menuHeader = TempMenu()
                        if (!TextUtils.isEmpty(item.getTitle())) {
                            menuHeader.mHeader = item.getTitle()
                            menuList.add(menuHeader)
                        }
                        for (it: TempMenu in item.getMenus()) {
                            // Menus in a RECOMMEND category are tagged RECOMMEND, not with a
                            // category id. The last one seen becomes recommendMenu, even if it is
                            // inactive.
                            if (TextUtils.equals(item.getType(), "RECOMMEND")) {
                                it.setmParentCategory("RECOMMEND")

                                // save recommend menu from other category
                                recommendMenu = it
                                // Inactive recommend menus, and any met while menuList has one
                                // entry or none, are skipped and not listed.
                                if (!TextUtils.equals(it.getState(), MenuState.Availability.ACTIVE.toString()) || menuList.size <= 1) {
                                    continue
                                }
                                // An active recommend menu removes the entry at index 1 and is
                                // then appended. For example, an untitled RECOMMEND category turns
                                // [header, NORECOMMEND] into [header, recommended].
                                menuList.removeAt(1)
                            } else {
                                // check if recommend
                                if (TextUtils.equals(it.mObjectId, recommendMenu?.mObjectId)) {
                                    // The check only sees a recommendMenu met earlier in this loop
                                    // or kept from an earlier load, because the field is not reset
                                    // here.
                                    it.mIsChecked = true
                                }
                                // The category object id becomes the parent used by onMenuMoved to
                                // group menus for the position update.
                                it.setmParentCategory(item.getObjectId())
                            }

                            // highlight menus passed from the salon page
                            val ids = salonMenuIds
                            // A menu is highlighted when its id is in salonMenuIds. A null or
                            // empty list highlights nothing.
                            val highlight: Boolean = ids != null && !ids.isEmpty() && ids.contains(it.getObjectId())
                            it.setHighlight(highlight)
                            // Each menu takes the option flag from its category. hasActiveMenus
                            // uses that flag to leave option menus out.
                            it.setmIsMenuOption(item.isOptionMenu)
                            menuList.add(it)
                        }
                    }
                    // Cleared after the first successful load, so later reloads no longer
                    // highlight the salon's menus.
                    salonMenuIds?.clear()
                    // A copy of menuList, so removals here do not touch the displayed list. It is
                    // what the recommend screens receive.
                    recommendMenus = ArrayList<TempMenu>(menuList)
                    if (recommendMenus.size > 2) {
                        // drop the recommend header and its item
                        recommendMenus.removeAt(0)
                        recommendMenus.removeAt(0)
                    }
                    // Fewer than two entries means nothing bookable can be listed, for example
                    // when no categories came back. The adapter is still rebuilt, but row
                    // listeners are not attached.
                    if (menuList.size < 2) {
                        setupRecyclerView()
                        if (ParseUser.getCurrentUser() != null) {
                            if (AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Ixtetia) {
                                if (TextUtils.equals(ParseUser.getCurrentUser().getObjectId(), ixtetia!!.getObjectId())) {
                                    // The owner with the Ixtetia role gets a dedicated empty view
                                    // whose texts depend on canEditMenus. Everyone else gets the
                                    // generic empty message.
                                    val viewEmpty: View = viewNoDataIxtetia!!
                                    viewEmpty.visibility = View.VISIBLE
                                    AppUtils.applyAppTypeface(tv_no_data_title)
                                    tv_no_data_title.text = if (!canEditMenus) getString(R.string.label_no_menu_item_salon_title) else getString(R.string.no_data_let_create_menu)
                                    tv_no_data_sub_title.text = if (!canEditMenus) getString(R.string.label_no_menu_item_salon_content) else getString(R.string.no_data_tap_plus_icon_below_and_create_menu)
                                } else {
                                    ViewUtils.showEmptyView(rootView, true, getString(R.string.tab_menu_no_data_msg))
                                }
                            } else {
                                ViewUtils.showEmptyView(rootView, true, getString(R.string.tab_menu_no_data_msg))
                            }
                        } else {
                            ViewUtils.showEmptyView(rootView, true, getString(R.string.tab_menu_no_data_msg))
                        }
                    } else {
                        // Row actions and drag moves are wired up only when there is a list to act
                        // on.
                        setupRecyclerView()
                        menuAdapter?.menuActionListener = menuAdapterListener
                        menuAdapter?.moveListener = moveListener
                    }
                    // Updates the host result after every successful load, not only after edits.
                    activity?.setResult(Activity.RESULT_OK, Intent().putExtra("extra_has_menu", hasActiveMenus()))
                    val menus = ArrayList<TempMenu>()
                    for (menu in recommendMenus) {
                        // check empty object
                        if (!TextUtils.isEmpty(menu.getObjectId())) {
                            menus.add(menu)
                        }
                    }
                    // Counts recommendMenus entries that have an object id, so headers and
                    // placeholders are left out. For example, two real menus plus a header give 2.
                    val size = menus.size
                    // The suggestion shows only for one or two real menus, when variant is "B" and
                    // editing is allowed. In every other case the stub is hidden.
                    if ((size in 1..2) && variant == "B" && canEditMenus) {
                        BindingAdapters.showStub(binding!!.vsCreateMenuSuggestion) { bindingTooltip: LayoutCreateMenuSuggestionBinding ->
                            bindingTooltip.root.setOnClickListener { view -> performTooltipClick(view) }
                        }
                    } else {
                        BindingAdapters.hideStub(binding!!.vsCreateMenuSuggestion)
                    }
                }
            }
            // No action is needed here, because the progress was already shown by onViewCreated.
            ResultStatus.LOADING -> {}
            // On an error, the progress and the refresh indicator are stopped before the message
            // is shown, so neither keeps spinning.
            ResultStatus.ERROR -> {
                ViewUtils.showProgress(rootView, false)
                swipeRefreshLayout.setRefreshing(false)
                showError(resource.exception)
            }
        }
    }

    /**
     * A click on the suggestion tooltip is forwarded to titleText.
     */
    private fun performTooltipClick(view: View) {
        binding!!.titleText.performClick()
    }

    /**
     * Opens booking only when canBookMenu allows it. Otherwise a tap does nothing.
     */
    private fun onMenuBookingClick(view: View, menu: TempMenu) {
        val objectId = menu.getObjectId()
        if (canBookMenu()) {
            val tracker: AnalyticsTracker = AnalyticsTracker.getInstance(context)
            val bundle = Bundle()
            tracker.analytics.logEvent(AnalyticsEvent.TappingRevervationFromIxtetiaPage.toString(), bundle)

            // analytics for starting a request booking from the ixtetia page
            val startActivity = activity
            // The navigation path is read from the host activity. It is null if the fragment is
            // detached.
            AnalyticsTracker.getInstance(activity)
                    .trackStartRequest("menu", ixtetia!!.isSoldaDex, ixtetia!!.getObjectId(), if (startActivity == null) null else BindingAdapters.getPathNavigatorFrom(startActivity))
            val intent = Intent(context, BookingMenuActivity::class.java)
            if (!TextUtils.isEmpty(objectId)) {
                intent.putExtra("extra_menu_normal_object_id", objectId)
            }
            // The booking screen gets isSoldaDex as its request-booking flag, together with the
            // profile id and promotion. The menu id is added only when it is not empty.
            intent.putExtra("extra_is_request_booking", ixtetia!!.isSoldaDex)
            intent.putExtra("extra_user_object_id", ixtetia!!.getObjectId())
            intent.putExtra("extra_recommend_promotion", recommendPromotion)
            // path navigation
            val pathActivity = activity
            BindingAdapters.setPathNavigatorFor(intent, if (pathActivity != null) BindingAdapters.getPathNavigatorFrom(pathActivity) else null)
            startActivity(intent)
        }
    }

    /**
     * Opens the add-menu screen. A RESULT_OK reply reloads the list through onActivityResult.
     */
    private fun openAddMenu(view: View) {
        // log
        val tracker: AnalyticsTracker = AnalyticsTracker.getInstance(requireContext())
        tracker.logEvent(AnalyticsEvent.IxtetiaMenuAddStart)
        val intent = Intent(activity, CustomActivity::class.java)
        intent.putExtra("TYPE_SCREEN_TRANSPARENT", CustomActivity.ScreenType.ADD_MENU)
        startActivityForResult(intent, addMenuRequestCode)
    }

    /**
     * Registered as a property initializer, so the registration happens while the fragment is
     * constructed, before it is created, as the Activity Result API requires.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> onCustomActivityResult(result) }
    private fun onCustomActivityResult(result: ActivityResult) {
        // Cancelling the tutorial closes the host activity with RESULT_CANCELED and no transition
        // animation. Any other result leaves the screen open.
        if (result.resultCode == Activity.RESULT_CANCELED) {
            activity?.overridePendingTransition(0, 0)
            activity?.setResult(Activity.RESULT_CANCELED)
            activity?.finish()
        }
    }

    /**
     * Shows a warning instead of the recommend screen when edit rights were not granted.
     */
    private fun onAddMenuRequested() {
        if (!canEditMenus) {
            showMessageRes(R.string.warn_cannot_change_data_joined_salon)
        } else {

            // request add menus
            AddRecommendMenuActivity.startForResult(this, recommendMenus, false, recommendRequestCode)
        }
    }

    /**
     * Shared flat list of header, placeholder and menu entries. onMenusLoaded fills it, and moves,
     * activations and deactivations change it in place before notifying menuAdapter.
     */
    private val menuList = ArrayList<TempMenu>()
    /**
     * Built from menuList in onMenusLoaded and passed to AddRecommendMenuActivity.
     */
    private var recommendMenus = ArrayList<TempMenu>()
    private val recommendRequestCode = 100
}
