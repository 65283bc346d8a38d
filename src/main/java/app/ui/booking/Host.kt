/*
 * Shows the signed-in user's profile page and keeps it in step with server state. reloadMenus
 * feeds an IxtetiaPageFetcher result into onPageModelState, which stores pageModel and hands it to
 * bindPageModel. bindPageModel fills the header, banner, reviews and insight views, then runs the
 * arrow guide when mainViewModel.abGroup is "A" or updateTutorialState when it is "B".
 * Activity-result launchers, EventBus events (registered from onStart to onDestroy) and visibility
 * changes write back into mainViewModel or trigger another reload. onBindingCreated must fill
 * settingItems before onViewCreated builds the settings adapter from it.
 */
package app.ui.booking

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Annotation
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.parse.FunctionCallback
import com.parse.GetCallback
import com.parse.ParseConfig
import com.parse.ParseException
import com.parse.ParseFile
import com.parse.ParseInstallation
import com.parse.ParseUser
import com.parse.SaveCallback
import bolts.Task
import jp.co.calralix.sybetix.SybetixApplication
import jp.co.calralix.sybetix.activity.BankInfoActivity
import jp.co.calralix.sybetix.activity.CustomActivity
import jp.co.calralix.sybetix.activity.EditIxtetiaProfileActivity
import jp.co.calralix.sybetix.activity.MainActivity
import jp.co.calralix.sybetix.activity.IxtetiaDesignActivity
import jp.co.calralix.sybetix.activity.IxtetiaMenuActivity
import jp.co.calralix.sybetix.activity.IxtetiaPageNewActivity
import jp.co.calralix.sybetix.activity.IxtetiaReviewActivity
import jp.co.calralix.sybetix.activity.IxtetiaSalonActivity
import jp.co.calralix.sybetix.activity.IxtetiaShareMyPageActivity
import jp.co.calralix.sybetix.activity.PhotoPickerActivity
import jp.co.calralix.sybetix.activity.SearchPeopleActivity
import jp.co.calralix.sybetix.activity.TransparentActivity
import jp.co.calralix.sybetix.adapter.ixtetia.page.MyIxtetiaSettingAdapter
import jp.co.calralix.sybetix.model.gson.IxtetiaPageModel
import jp.co.calralix.sybetix.model.gson.NotificationCountModel
import jp.co.calralix.sybetix.model.gson.QuestionnaireModel
import jp.co.calralix.sybetix.view.activity.GalleryMultiSelectActivity
import jp.co.calralix.sybetix.view.fragment.other.contact.us.ContactUsProcessor
import jp.co.calralix.sybetix.view.insight.InsightActivity
import jp.sybetix.app.android.R
import app.core.livedata.SingleEventLiveData
import app.account.AppBaseActivity
import app.booking.data.AccountType
import app.booking.data.AnalyticsEvent
import app.booking.data.CloudApi
import app.booking.data.SalonSetupStep
import app.event.BackEventBus
import app.event.ErrorEventBus
import app.event.FlagEventBus
import app.event.HistoryEventBus
import app.event.MessageEventBus
import app.booking.data.event.UpdateBankInfoEventBus
import app.parse.model.Image
import app.common.ReviewsCallback
import app.util.BindingAdapters
import app.common.ShareQrCallback
import app.data.model.Resource
import app.data.model.ResultStatus
import app.ui.binding2.ItemMenuCategoryBinding
import app.ui.binding2.IxtetiaMyPageBinding
import app.ui.binding2.ToggleOptionsBinding
import app.menu.viewmodel.IxtetiaPageViewModel
import app.ixtetia.menu.dialog.EmptyReason
import app.ixtetia.menu.dialog.TutorialCongratulationsDialog
import app.station.info.StationInfoTutorialDialog
import app.ixtetia.filter.SettingModel
import app.repository.HadMenuFetcher
import app.repository.IxtetiaPageFetcher
import app.repository.TutorialFlagUpdater
import app.dialog.ConfirmDialogFragment
import app.dialog.LocationGuideListener
import app.dialog.IxtetiaSettingDialog
import app.dialog.QuestionnaireDialog
import app.util2.AnalyticsTracker
import app.util2.AppPreferences
import app.util2.AppUtils
import app.util2.StyledTypefaceSpan
import app.util2.ViewUtils
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Profile page of the signed-in ixtetia. It loads the page model and settings list, runs the group
 * A arrow guide or the group B initial-settings tutorial, and opens deep-link sub screens.
 */
class Host : InjectableScreenFragment<IxtetiaMyPageBinding>(), View.OnClickListener {

    /**
     * Java-callable bridges; each takes the Host explicitly and forwards to the matching instance
     * member, so callbacks holding only a Host reference can reach private logic.
     */
    companion object {
        /**
         * Request codes for the two screens started with the older startActivityForResult call;
         * onActivityResult acts only on REQUEST_CODE_USER_IMAGE and passes everything else to
         * super.
         */
        private const val REQUEST_CODE_EDIT_PROFILE = 500
        private const val REQUEST_CODE_USER_IMAGE = 600

        // Entry points for the first-commit Java callbacks (BookingConfigCallback, BindingInitHandler,
        // BindingPostInitialHandler, IxtetiaSetting*Listener, NotificationCountCallback2, FragmentResultHandler).
        @JvmStatic
        fun onConfigLoaded(host: Host, config: ParseConfig?, e: ParseException?) = host.onConfigLoaded(config, e)

        @JvmStatic
        fun initBinding(host: Host, bindingTutorial: ToggleOptionsBinding) = host.bindTutorialObservers(bindingTutorial)

        @JvmStatic
        fun setupPostBinding(host: Host, bindingPostInitial: ItemMenuCategoryBinding) = host.bindPostInitialObservers(bindingPostInitial)

        @JvmStatic
        fun handleSettingTitle(host: Host, title: String) = host.onMenuItemSelected(title)

        /**
         * Same rule as the instance onNotificationCount: on success with zero posts it clears the
         * hasPostedDesign preference that bindTutorialGuide reads. On success, model is
         * dereferenced with !!, so a success callback must carry a model.
         */
        @JvmStatic
        fun onNotificationCountLoaded(model: NotificationCountModel?, e: ParseException?) {
            if (e == null && model!!.countPost == 0) {
                AppPreferences.setHasPostedDesign(false)
            }
        }

        /**
         * Gives external callbacks the same view model instance this fragment observes.
         */
        @JvmStatic
        fun getResultHolder(host: Host): IxtetiaPageViewModel = host.mainViewModel
    }

    /**
     * Public accessor for the same view model that getResultHolder returns.
     */
    fun getViewModel(): IxtetiaPageViewModel = mainViewModel

    /**
     * Set in onViewCreated; bindTutorialGuide reads the styled versions, so it must not run before
     * the view is created.
     */
    private lateinit var tutorialPostText: String
    private lateinit var tutorialScheduleText: String
    private lateinit var tutorialPostScheduleText: String
    /**
     * The styled copies carry the bold typeface span across their full length and are what
     * tvTutorialGuide displays.
     */
    private lateinit var styledTutorialPost: SpannableString
    private lateinit var styledTutorialSchedule: SpannableString
    private lateinit var styledTutorialPostSchedule: SpannableString
    /**
     * Null until the first successful page load. canGoBack, openMenuList, openPostList and several
     * click branches do nothing, or pass null, while it is null.
     */
    private var pageModel: IxtetiaPageModel? = null
    /**
     * Built in onBindingCreated and handed to MyIxtetiaSettingAdapter in onViewCreated.
     */
    private var settingItems: ArrayList<SettingModel>? = null
    /**
     * True when CloudApi.isBankInfoCompleted reports that bank info is not registered. It drives
     * the adapter badge and is forwarded to the setting dialog and the sales screen.
     */
    private var showNumberUpdateBankInfo: Boolean = false
    private var settingAdapter: MyIxtetiaSettingAdapter? = null
    /**
     * Comes from ParseConfig via AppUtils.canSearchPeople in onConfigLoaded and is passed to the
     * setting dialog; it stays false until the config loads.
     */
    private var allowSearchPeople: Boolean = false
    /**
     * Copied from model.tutorial on each bind; bindTutorialGuide dereferences it with !!, and
     * openScheduleSettings reads showedSchedule from it.
     */
    private var tutorialConfig: IxtetiaPageModel.TutorialConfig? = null
    /**
     * Set when the banner could not be shown yet: a permission request is pending, or a false
     * FlagEventBus arrived. setUserVisibleHint consumes it once the fragment is visible, and
     * onLoadingDialogToggle clears it.
     */
    private var pendingTutorialCheck = false
    /**
     * Set on each bind: true when the user has not joined a salon. It gates the station guide, the
     * questionnaire cancel button and the sales screen's edit mode.
     */
    private var allowEdit: Boolean = false
    /**
     * Loaded from assets in onViewCreated and captured by both tutorial spans.
     */
    private var typeface: Typeface? = null
    /**
     * Reset per binding; onPostsReady uses it so that a deep-linked "POSTS" opens the post list at
     * most once, even though postsSignalReloaded fires after every load.
     */
    private var isTutorialShown = false

    /**
     * onResume runs its refresh only when getAndSet(true) returns true. The add-menu and gallery
     * launchers set it false on RESULT_OK, so exactly the next resume skips the refresh, and the
     * flag is true again afterwards.
     */
    private val isFirstResume: AtomicBoolean = AtomicBoolean(true)

    /**
     * Emits each time the fragment becomes visible; its observer reloads the page and may show the
     * banner popup.
     */
    private val visibleSignal = SingleEventLiveData<Unit>()
    /**
     * Receives true or false after every successful page load; the deep-link "POSTS" path observes
     * it when pageModel is still null.
     */
    private val postsSignalReloaded = SingleEventLiveData<Boolean>()

    /**
     * Built through the app component's factory; bindTutorialObservers and
     * bindPostInitialObservers also pass this instance into the stub bindings.
     */
    private val mainViewModel: IxtetiaPageViewModel by viewModels { app.di.AppComponent.getInstance().menuViewModelFactory() }
    private val contactUsViewModel: ContactUsProcessor by viewModels()

    /**
     * Started from the group B add-menu tutorial. On RESULT_OK it skips the next resume refresh,
     * drops the transition animation and goes straight to the menu list.
     */
    private val addMenuLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            isFirstResume.set(false)
            activity?.overridePendingTransition(0, 0)
            openMenuList()
        }
    }

    /**
     * Used only in group B. isNavigating tells the next updateTutorialState to take slot state
     * from ScheduleFragment.hasAvailableSlotsFlag alone. Because setSettingFlag receives the
     * no-slots flag elsewhere, false here clears the missing-slots state at once.
     */
    private val scheduleLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            mainViewModel.isNavigating.set(true)
            mainViewModel.setSettingFlag(false)
        }
    }

    /**
     * Started from the group B add-post tutorial. On RESULT_OK it skips the next resume refresh,
     * suppresses the animation and opens the post list.
     */
    private val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            isFirstResume.set(false)
            activity?.overridePendingTransition(0, 0)
            openPostList()
        }
    }

    /**
     * Used by openMenuList in group B, so the menu screen can report back whether any menu exists.
     */
    private val menuLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                // A missing extra reads as false and marks the ixtetia as having no menu; a null
                // intent leaves the state unchanged.
                val hasMenu = data.getBooleanExtra("extra_has_menu", false)
                mainViewModel.noMenu.value = !hasMenu
                mainViewModel.hasActiveMenu = hasMenu
            }
        }
    }

    /**
     * Used by openPostList in group B, so the design screen can report back whether any post
     * exists.
     */
    private val designLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                // A missing extra reads as false and marks the ixtetia as having no post; a null
                // intent leaves the state unchanged.
                val hasDesignPost = data.getBooleanExtra("extra_has_design_post", false)
                mainViewModel.noPost.value = !hasDesignPost
                mainViewModel.hasPost = hasDesignPost
            }
        }
    }

    /**
     * Handed to the base class through getBindingInflater to inflate the page layout.
     */
    private val inflateBinding: Function3<LayoutInflater, ViewGroup, Boolean, IxtetiaMyPageBinding> =
        IxtetiaMyPageBinding::inflate

    /**
     * Non-null accessor to the binding; it is valid only while the view exists, because binding!!
     * throws when the binding is null.
     */
    private val myPage: IxtetiaMyPageBinding
        get() = binding!!

    override fun getBindingInflater(): Function3<LayoutInflater, ViewGroup, Boolean, IxtetiaMyPageBinding> = inflateBinding

    /**
     * Back navigation is allowed only once a page model has loaded.
     */
    override fun canGoBack(): Boolean = pageModel != null

    /**
     * Always reports back as not handled here.
     */
    fun isBackHandled(): Boolean = false

    /**
     * Runs once per new view binding. It prepares the setting items and wires listeners and
     * view-model observers, all tied to viewLifecycleOwner so they end with the view.
     */
    override fun onBindingCreated(binding: IxtetiaMyPageBinding) {
        // Three fixed entries; their titles are the same strings onMenuItemSelected compares
        // against.
        settingItems = arrayListOf(
            SettingModel(R.drawable.ic_menu_setting_account, getString(R.string.label_direct_booking_setting)),
            SettingModel(R.drawable.ic_menu_setting_sales_yen, getString(R.string.sales_management)),
            SettingModel(R.drawable.ic_menu_share_invitation_code, getString(R.string.label_send_invitation_coupons)),
        )
        // Reset per binding so a deep-linked "POSTS" can open the list again after the view is
        // recreated.
        isTutorialShown = false

        binding.swipeRefresh.setOnRefreshListener { onPullRefresh() }
        BindingAdapters.setOnInflateListener(binding.vsIxtetiaInitialTutorial, InitialTutorialInflateListener(this))
        BindingAdapters.setOnInflateListener(binding.vsIxtetiaPostInitialTutorial, PostInitialTutorialInflateListener(this))
        // A swipe refresh can start only while the motion header's progress is 0; any other
        // progress reports the child as scrollable up.
        binding.swipeRefresh.setOnChildScrollUpCallback { _, _ -> onChildScrollUp(binding) }

        // Every clickable view below is dispatched by identity in onClick.
        binding.ivAvatar.setOnClickListener(this)
        binding.tvReviewCount.setOnClickListener(this)
        binding.btnDesigns.setOnClickListener(this)
        binding.btnMenus.setOnClickListener(this)
        binding.btnSchedule.setOnClickListener(this)
        binding.ivSalon.setOnClickListener(this)
        binding.tvFollower.setOnClickListener(this)
        binding.tvFollowing.setOnClickListener(this)
        binding.tvReview.setOnClickListener(this)
        binding.ivSetting.setOnClickListener(this)
        binding.ivBanner.setOnClickListener(this)
        binding.tvCoronaQuestions.setOnClickListener(this)
        binding.tvInsight.setOnClickListener(this)
        binding.layoutBankWarning.setOnClickListener(this)
        binding.ivInsight.setOnClickListener(this)

        // The observers below turn one-off view-model events into navigation or stub visibility
        // changes for this view.
        val viewModel = mainViewModel
        viewModel.visibleEvent.observe(viewLifecycleOwner) { show -> onLoadingDialogToggle(show) }
        viewModel.initialTutorialVisible.observe(viewLifecycleOwner) { show -> onInitialTutorialToggle(show) }
        viewModel.postInitialBanner.observe(viewLifecycleOwner) { show -> onPostTutorialToggle(show) }
        viewModel.addMenuEvent.observe(viewLifecycleOwner) { onAddMenuTutorialClick() }
        viewModel.scheduleEvent.observe(viewLifecycleOwner) { onScheduleTutorialClick() }
        viewModel.addPostEvent.observe(viewLifecycleOwner) { openGalleryForPost() }
        viewModel.hadMenuEvent.observe(viewLifecycleOwner) { onHadMenuRequested() }
        viewModel.tutorialReload.observe(viewLifecycleOwner) { onTutorialFlagRequested() }
        viewModel.bannerHidden.observe(viewLifecycleOwner) { onBannerHidden() }
        // Each time the fragment becomes visible, onTutorialRefresh reloads the page.
        visibleSignal.observe(viewLifecycleOwner) { onTutorialRefresh() }
        // Reacts when the reservation schedule tab reports that it was opened; the handling lives
        // in ScheduleTabResultListener.
        setFragmentResultListener("extra_tab_reservation_schedule_opened", ScheduleTabResultListener(this))
    }

    /**
     * Public entry that triggers the same reload as a pull-to-refresh, without the banner check or
     * bank-info lookup.
     */
    fun refreshData() {
        reloadMenus()
    }

    /**
     * Each call builds a fresh LiveData from IxtetiaPageFetcher and observes it with the view
     * lifecycle. It also starts a ParseConfig fetch in parallel, and the two results may arrive in
     * either order.
     */
    private fun reloadMenus() {
        BindingAdapters.liveResource<Any?>(IxtetiaPageFetcher(mainViewModel.repository))
            .observe(viewLifecycleOwner) { resource -> onPageModelState(resource) }
        ParseConfig.getInBackground { config, e -> onConfigLoaded(config, e) }
    }

    /**
     * Runs only for a logged-in user whose account type is Ixtetia. On a failed call, or once the
     * fragment is detached, the badge state is left unchanged.
     */
    private fun loadUserSettings() {
        if (ParseUser.getCurrentUser() != null && AppUtils.getAccountType(ParseUser.getCurrentUser()) == AccountType.Ixtetia) {
            CloudApi.isBankInfoCompleted(FunctionCallback<Boolean> { registered, e ->
                if (activity != null && isAdded && e == null) {
                    showNumberUpdateBankInfo = !registered
                    settingAdapter?.showBadge = showNumberUpdateBankInfo
                    settingAdapter?.notifyDataSetChanged()
                }
            })
        }
    }

    /**
     * Handles only the avatar picker. It shows progress, wraps the returned file as a ParseFile
     * inside a new AVATAR Image and saves it in the background; onAvatarUploaded continues the
     * chain.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_USER_IMAGE && resultCode == Activity.RESULT_OK) {
            ViewUtils.showProgress(view, true)
            val file = data?.getSerializableExtra("extra_file") as File
            val image = Image()
            image.put("type", "AVATAR")
            val parseFile = ParseFile(file)
            image.put("data", parseFile)
            image.saveInBackground(SaveCallback { e -> onAvatarUploaded(image, e) })
        }
    }

    /**
     * Branches are matched by view identity against the current binding, so a view that is not
     * listed falls through and does nothing.
     */
    override fun onClick(view: View?) {
        when {
            view == myPage.ivAvatar -> {
                val intent = Intent(activity, PhotoPickerActivity::class.java)
                intent.putExtra("TYPE_SCREEN_PHOTO_PICKER", PhotoPickerActivity.PhotoPickerScreen.USER_IMAGE)
                startActivityForResult(intent, REQUEST_CODE_USER_IMAGE)
            }
            view == myPage.tvReviewCount -> {
                IxtetiaReviewActivity.launchWithIxtetia(baseActivity, pageModel?.user, false, false, null, null)
            }
            view == myPage.btnDesigns -> openPostList()
            view == myPage.btnMenus -> {
                // ViewUtils.isClickAllowed gates repeated taps on the menus button; a rejected tap
                // returns early.
                if (!ViewUtils.isClickAllowed(myPage.btnMenus, 300)) {
                    return
                }
                openMenuList()
            }
            // Only emits scheduleClickEvent on the view model; this branch opens nothing itself.
            view == myPage.btnSchedule -> mainViewModel.scheduleClickEvent.value = Unit
            view == myPage.ivSalon -> {
                AnalyticsTracker.getInstance(requireContext()).logEvent(AnalyticsEvent.IxtetiaProfileSalon)
                val intent = Intent(activity, IxtetiaSalonActivity::class.java)
                    .putExtra("extra_salon", pageModel?.salon)
                    .putExtra("extra_user_object_id", ParseUser.getCurrentUser().objectId)
                startActivity(intent)
            }
            // Both counters share one branch; the view id picks the following list or the follower
            // list, and the profile id comes from pageModel.
            view == myPage.tvFollower || view == myPage.tvFollowing -> {
                val args = Bundle()
                args.putString("extra_user_object_id", pageModel?.user?.objectId)
                CustomActivity.startScreen(
                    baseActivity,
                    if (view?.id == R.id.tvFollowing) CustomActivity.ScreenType.LIST_FOLLOWING else CustomActivity.ScreenType.LIST_FOLLOWER,
                    args,
                )
            }
            // Opens the user's page screen on tab index 0; it does nothing until pageModel has a
            // user id.
            view == myPage.tvReview -> pageModel?.user?.objectId?.let { IxtetiaPageNewActivity.startWithTab(baseActivity, it, 0, null) }
            // The bank-info badge flag and the search permission are passed as dialog arguments.
            // commitAllowingStateLoss lets the add go through even after the activity has saved
            // its state.
            view == myPage.ivSetting -> {
                if (ViewUtils.isClickAllowed(myPage.ivSetting, 300)) {
                    val settingDialog = IxtetiaSettingDialog()
                    val args = Bundle()
                    args.putBoolean("extra_show_number_update_bank_info", showNumberUpdateBankInfo)
                    args.putBoolean("extra_allow_search_people", allowSearchPeople)
                    settingDialog.arguments = args
                    settingDialog.listener = CouponDialogCallback(this, settingDialog)
                    childFragmentManager.beginTransaction()
                        .add(settingDialog, IxtetiaSettingDialog::class.java.simpleName)
                        .commitAllowingStateLoss()
                }
            }
            // The banner is made visible only when bannerInfo has at least one entry, so index 0
            // exists whenever the banner can be tapped.
            view == myPage.ivBanner -> BindingAdapters.openLink(requireContext(), pageModel?.user?.bannerInfo?.get(0)?.linkTo, false)
            // Does nothing when the loaded user has no questionnaire.
            view == myPage.tvCoronaQuestions -> {
                pageModel?.user?.questionnaire?.let { questionnaire ->
                    val fragmentManager = baseActivity.supportFragmentManager
                    val canEdit = allowEdit
                    // Only ixtetia accounts open the questionnaire; editing follows allowEdit.
                    if (AppUtils.getAccountType(ParseUser.getCurrentUser()) == AccountType.Ixtetia) {
                        val dialog = QuestionnaireDialog()
                        dialog.sourceQuestionnaire = questionnaire
                        // Deep copy so that edits in the dialog do not touch the loaded model
                        val gson = Gson()
                        dialog.questionnaire = gson.fromJson(gson.toJson(questionnaire), QuestionnaireModel::class.java)
                        dialog.readOnly = false
                        dialog.showCancel = canEdit
                        dialog.show(fragmentManager, QuestionnaireDialog.QuestionnaireDialogFactory::class.java.name)
                    }
                }
            }
            // The text and the icon both open the insight screen.
            view == myPage.tvInsight || view == myPage.ivInsight -> startActivity(Intent(baseActivity, InsightActivity::class.java))
            view == myPage.layoutBankWarning -> startActivity(Intent(baseActivity, BankInfoActivity::class.java))
        }
    }

    /**
     * Uses the isFirstResume flag: a normal resume re-applies the visibility hint and refreshes
     * the notification count, while a resume right after an add-menu or gallery result skips both
     * once.
     */
    override fun onResume() {
        super.onResume()
        if (isFirstResume.getAndSet(true)) {
            // Assigning the current value re-runs setUserVisibleHint, which, when visible, emits
            // visibleSignal and so reloads the page.
            userVisibleHint = userVisibleHint
            if (ParseUser.getCurrentUser() != null) {
                CloudApi.getIxtetiaNotificationCount(
                    ParseUser.getCurrentUser().objectId,
                    FunctionCallback<NotificationCountModel> { model, e -> onNotificationCount(model, e) },
                )
            }
        }
    }

    /**
     * Registration spans onStart to onDestroy, so events still arrive while the fragment is
     * stopped.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * The isRegistered check avoids registering twice when onStart runs again without an onDestroy
     * in between.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Builds the styled tutorial texts and the settings list; it must run after onBindingCreated,
     * which creates settingItems.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bold font is shared by both spans through the captured typeface field.
        typeface = Typeface.createFromAsset(requireContext().assets, "fonts/Poppins-Bold.ttf")
        // One span instance is applied to both the post and schedule texts; it sets the bold
        // typeface and the 13sp default size.
        val hyperLinkSpan = object : StyledTypefaceSpan("", typeface) {
            override fun updateDrawState(ds: TextPaint) {
                StyledTypefaceSpan.applyTypefaceStyle(ds, typeface)
                ds.textSize = this@Host.resources.getDimension(R.dimen.text_size_default_13sp)
            }
        }
        tutorialPostText = resources.getString(R.string.label_tutorial_post_mypage)
        styledTutorialPost = SpannableString(tutorialPostText)
        tutorialScheduleText = resources.getString(R.string.label_tutorial_schedule_mypage)
        styledTutorialSchedule = SpannableString(tutorialScheduleText)
        styledTutorialPost.setSpan(hyperLinkSpan, 0, tutorialPostText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        styledTutorialSchedule.setSpan(hyperLinkSpan, 0, tutorialScheduleText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tutorialPostScheduleText = resources.getString(R.string.label_tutorial_post_schedule_mypage)
        styledTutorialPostSchedule = SpannableString(tutorialPostScheduleText)
        // The combined post-and-schedule text uses the same typeface at the smaller 11 size.
        val span = object : StyledTypefaceSpan("", typeface) {
            override fun updateDrawState(ds: TextPaint) {
                StyledTypefaceSpan.applyTypefaceStyle(ds, typeface)
                ds.textSize = this@Host.resources.getDimension(R.dimen.text_size_11)
            }
        }
        styledTutorialPostSchedule.setSpan(span, 0, tutorialPostScheduleText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val layoutManager = LinearLayoutManager(baseActivity)
        myPage.rvSettings.layoutManager = layoutManager
        // Nested scrolling is off so the settings list scrolls with the page instead of on its
        // own.
        myPage.rvSettings.isNestedScrollingEnabled = false
        // settingItems!! requires onBindingCreated to have run for this view. The adapter starts
        // with the badge state known so far, and later loads update it in place.
        settingAdapter = MyIxtetiaSettingAdapter(settingItems!!)
        settingAdapter!!.listener = SettingItemClickListener(this)
        settingAdapter!!.showBadge = showNumberUpdateBankInfo
        myPage.rvSettings.adapter = settingAdapter
        myPage.rvSettings.isFocusable = false
    }

    /**
     * The full-screen progress appears on LOADING only before the first model exists; later
     * reloads show just the swipe indicator. Both ERROR and SUCCESS stop the indicator and hide
     * the progress.
     */
    private fun onPageModelState(resource: Resource<*>) {
        when (resource.status) {
            ResultStatus.LOADING -> if (pageModel == null) ViewUtils.showProgress(view, true)
            ResultStatus.ERROR -> {
                myPage.swipeRefresh.isRefreshing = false
                ViewUtils.showProgress(view, false)
                showError(resource.exception)
            }
            ResultStatus.SUCCESS -> {
                myPage.swipeRefresh.isRefreshing = false
                ViewUtils.showProgress(view, false)
                // A successful load may still carry null data. In that case postsSignalReloaded
                // receives false and the views keep their last values.
                pageModel = resource.data as IxtetiaPageModel?
                postsSignalReloaded.value = pageModel != null
                val model = pageModel
                if (model != null) {
                    bindPageModel(model)
                }
            }
        }
    }

    /**
     * Fills the page from one model. The group A guide, the station guide and the group B tutorial
     * run last, because they read allowEdit and tutorialConfig, which are set earlier in this
     * method.
     */
    private fun bindPageModel(model: IxtetiaPageModel) {
        myPage.viewPlaceholder.visibility = View.GONE
        val user = model.user
        val salon = model.salon
        val reviews = model.reviews
        if (user != null) {
            AppUtils.loadImage(context, user.avatar, myPage.ivAvatar)
            myPage.tvUsername.text = user.username
            // Joining a salon turns off editing and shows the salon name; a user without a salon
            // can edit and sees no salon name.
            if (user.hasJoinedSalon()) {
                allowEdit = false
                myPage.tvSalonName.visibility = View.VISIBLE
                myPage.tvSalonName.text = salon?.salonName
            } else {
                allowEdit = true
                myPage.tvSalonName.visibility = View.GONE
            }
            // A count above 1 picks the plural string; for example, 1 uses follower_number and 2
            // uses follower_more_number.
            myPage.tvFollower.text = getString(
                if (model.user!!.followeeCount > 1L) R.string.follower_more_number else R.string.follower_number,
                model.user!!.followeeCount,
            )
            myPage.tvFollowing.text = getString(
                if (model.user!!.followerCount > 1L) R.string.following_more_number else R.string.following_number,
                model.user!!.followerCount,
            )
            if (user.isMark()) {
                myPage.tvUsername.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check, 0)
            } else {
                myPage.tvUsername.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
            val soldaDexUser = model.user
            // The response-rate view is shown only when the user is not marked SoldaDex.
            if (!soldaDexUser?.isSoldaDex()!!) {
                myPage.responseRateView.setData(soldaDexUser)
                myPage.responseRateView.visibility = View.VISIBLE
            } else {
                myPage.responseRateView.visibility = View.GONE
            }
            // The banner gate reads tutorialProcess from the current ParseUser, not from the
            // loaded model.
            val tutorialProcess = ParseUser.getCurrentUser().getString("tutorialProcess")
            // Salon-group users see the banner from tutorial step index 3 and count it as shown
            // only when they also have a questionnaire. Others need step index 4, so step 3 shows
            // the banner only in the salon group.
            if (mainViewModel.isSalonGroup()) {
                val bannerImage = user.bannerInfo.firstOrNull()?.bannerImage
                if (!bannerImage.isNullOrEmpty() && !user.shownX10PointMyPage && !mainViewModel.bannerDismissed.get()) {
                    if (AppUtils.tutorialStepIndex(tutorialProcess) >= 3) {
                        myPage.ivBanner.visibility = View.VISIBLE
                        AppUtils.loadImage(bannerImage, myPage.ivBanner)
                        if (hasIxtetiaRole() && user.questionnaire != null) {
                            mainViewModel.onBannerShown()
                        }
                    } else {
                        myPage.ivBanner.visibility = View.GONE
                    }
                } else {
                    myPage.ivBanner.visibility = View.GONE
                }
            } else {
                if (user.bannerInfo.isNotEmpty()) {
                    if (AppUtils.tutorialStepIndex(tutorialProcess) >= 4 && !user.shownX10PointMyPage && !mainViewModel.bannerDismissed.get()) {
                        myPage.ivBanner.visibility = View.VISIBLE
                        val bannerImage = user.bannerInfo[0].bannerImage
                        AppUtils.loadImage(bannerImage, myPage.ivBanner)
                        if (hasIxtetiaRole()) {
                            mainViewModel.onBannerShown()
                        }
                    } else {
                        myPage.ivBanner.visibility = View.GONE
                    }
                } else {
                    myPage.ivBanner.visibility = View.GONE
                }
            }
        }
        // The rating text is hidden when the average is 0, but the bar still receives the value.
        if (reviews != null) {
            if (reviews.statistics.totalAverage > 0.0f) {
                myPage.tvRating.visibility = View.VISIBLE
                myPage.tvRating.text = model.reviews!!.statistics.totalAverage.toString()
            } else {
                myPage.tvRating.visibility = View.GONE
            }
            myPage.ratingBar.rating = reviews.statistics.totalAverage
            myPage.tvReviewCount.text = String.format(getString(R.string.format_num_review_mypage), reviews.statistics.countReview)
        }
        if (salon != null) {
            myPage.tvSalonArea.text = salon.salonArea
        }
        // Page-view and people-view figures appear only from tutorial step index 4; below that the
        // insight block is hidden.
        if (AppUtils.tutorialStepIndex(model.user?.tutorialProcess) >= 4) {
            model.user?.let { viewsUser ->
                myPage.setPageViews(viewsUser.last90DaysPageViews)
                myPage.setPeopleViews(viewsUser.last90DaysPeopleViews)
            }
        } else {
            myPage.layoutInsight.visibility = View.GONE
        }
        tutorialConfig = model.tutorial
        // Any tutorial state other than FINISHED posts a MessageEventBus on every bind.
        if (model.user?.tutorialProcess != SalonSetupStep.FINISHED.toString()) {
            EventBus.getDefault().post(MessageEventBus())
        }
        // Group A gets the arrow guide, group B the stub-based tutorial further down.
        if (mainViewModel.abGroup == "A") {
            bindTutorialGuide()
        }
        // The station guide is offered only when editing is allowed, that is, when the user has
        // not joined a salon.
        if (allowEdit) {
            showStationGuideIfNeeded(model)
        }
        myPage.tvCoronaQuestions.visibility = if (model.user?.questionnaire != null) View.VISIBLE else View.GONE
        if (mainViewModel.abGroup == "B") {
            // Stores the server's available-day flag before updateTutorialState reads it back.
            ScheduleFragment.hasAvailableSlotsFlag = model.user?.hasAvailableDay ?: false
            updateTutorialState(model)
        }
    }

    /**
     * Acts only at the FINISHED or HAD_MENU steps. If the schedule was already shown, only the
     * post arrow may remain. Otherwise, when the post is also pending, a combined arrow with icon
     * and text is used; when it is not, only the schedule arrow shows.
     */
    private fun bindTutorialGuide() {
        val tutorialProcess = pageModel?.user?.tutorialProcess
        if (TextUtils.equals(tutorialProcess, SalonSetupStep.FINISHED.toString()) ||
            TextUtils.equals(tutorialProcess, SalonSetupStep.HAD_MENU.toString())
        ) {
            // tutorialConfig is dereferenced with !!, so the model must carry a tutorial block at
            // these steps.
            if (tutorialConfig!!.showedSchedule == 1) {
                myPage.ivTutorialScheduleArrow.visibility = View.GONE
                myPage.ivTutorialPostScheduleArrow.visibility = View.GONE
                myPage.ivTutorialPostScheduleIcon.visibility = View.GONE
                // For example, showedSchedule 1 with showedPost 0 and no local post flag shows the
                // post arrow and text; showedPost 1 hides both.
                if (tutorialConfig!!.showedPost != 1 && !AppPreferences.hasPostedDesign()) {
                    myPage.tvTutorialGuide.visibility = View.VISIBLE
                    myPage.ivTutorialPostArrow.visibility = View.VISIBLE
                    myPage.tvTutorialGuide.text = styledTutorialPost
                } else {
                    myPage.tvTutorialGuide.visibility = View.GONE
                    myPage.ivTutorialPostArrow.visibility = View.GONE
                }
            } else {
                myPage.ivTutorialPostArrow.visibility = View.GONE
                myPage.tvTutorialGuide.visibility = View.VISIBLE
                if (tutorialConfig!!.showedPost != 1 && !AppPreferences.hasPostedDesign()) {
                    myPage.ivTutorialPostScheduleArrow.visibility = View.VISIBLE
                    myPage.ivTutorialPostScheduleIcon.visibility = View.VISIBLE
                    myPage.ivTutorialScheduleArrow.visibility = View.GONE
                    myPage.tvTutorialGuide.text = styledTutorialPostSchedule
                } else {
                    myPage.ivTutorialScheduleArrow.visibility = View.VISIBLE
                    myPage.ivTutorialPostScheduleArrow.visibility = View.GONE
                    myPage.ivTutorialPostScheduleIcon.visibility = View.GONE
                    myPage.tvTutorialGuide.text = styledTutorialSchedule
                }
            }
        }
    }

    /**
     * Shows the guide when the salon has no station id, the view model has no shown record and the
     * application flag is unset, and only at the FINISHED step. The application flag is set before
     * showing, so the guide appears at most once per process.
     */
    private fun showStationGuideIfNeeded(model: IxtetiaPageModel) {
        val stationId = model.salon?.salonStationId
        val stationGuideShown = mainViewModel.getStationTutorialShown()
        if (stationId.isNullOrEmpty() && stationGuideShown != true && !SybetixApplication.instance.stationGuideShown) {
            if (model.user?.tutorialProcess == SalonSetupStep.FINISHED.toString()) {
                SybetixApplication.instance.stationGuideShown = true
                val fragmentManager = childFragmentManager
                val listener = object : LocationGuideListener {
                    // Only a checked confirm records the guide as shown and opens the salon screen
                    // scrolled to its station section; an unchecked confirm records nothing.
                    override fun onConfirm(tag: String?, isChecked: Boolean, extras: Bundle?) {
                        if (isChecked) {
                            mainViewModel.setStationTutorialShown(true)
                            val intent = Intent(activity, IxtetiaSalonActivity::class.java)
                            intent.putExtra("extra_salon", pageModel?.salon)
                            intent.putExtra("extra_user_object_id", ParseUser.getCurrentUser().objectId)
                            intent.putExtra("extra_scroll_to_station_section", true)
                            startActivity(intent)
                        }
                    }

                    // Skipping also records the guide as shown, so it won't come back once that
                    // stored flag is read.
                    override fun onSkip(tag: String?) {
                        mainViewModel.setStationTutorialShown(true)
                    }
                }
                val dialog = StationInfoTutorialDialog()
                // Not cancelable, so only the listener's confirm or skip closes the guide.
                dialog.isCancelable = false
                dialog.listener = listener
                dialog.show(fragmentManager, StationInfoTutorialDialog::class.java.simpleName)
            }
        }
    }

    // Updates the initial-settings tutorial (pattern B) from the loaded page model
    private fun updateTutorialState(model: IxtetiaPageModel) {
        // Returns early without a user. MainActivity.tutorialProcess is updated before any flag is
        // computed.
        val viewModel = mainViewModel
        val user = model.user ?: return
        MainActivity.tutorialProcess = user.tutorialProcess
        // The server flag and the local flag set by menuLauncher both count, so a result just
        // returned from the menu screen is honoured.
        val hasMenu = user.hasActiveMenu || viewModel.hasActiveMenu
        // getAndSet(false) consumes the flag set by the schedule launcher, so only the first
        // update after returning takes the slot state from ScheduleFragment.hasAvailableSlotsFlag alone.
        val hasSlots = if (viewModel.isNavigating.getAndSet(false)) {
            ScheduleFragment.hasAvailableSlotsFlag
        } else {
            user.hasAvailableDay || ScheduleFragment.hasAvailableSlotsFlag
        }
        // Likewise merges the server post flag with the local flag set by designLauncher.
        val hasPost = user.hasPost || viewModel.hasPost
        val isFinished = user.tutorialProcess == SalonSetupStep.FINISHED.toString()
        // Basic settings count as done when the tutorial is FINISHED and
        // showedBasicInitialSettings is 1, or when the user belongs to a regular salon.
        val basicSettingsDone = (isFinished && model.tutorial?.showedBasicInitialSettings == 1) ||
            (user.hasJoinedSalon() && model.salon?.isRegularSalon() == true)
        // While basic settings are not done, the initial tutorial is shown and each step flag is
        // published; once they are done, the post-initial stub shows the first missing item
        // instead.
        if (!basicSettingsDone) {
            viewModel.showInitialTutorial.value = true
            viewModel.showPostInitialTutorial.value = false
            val noMenu = !hasMenu
            viewModel.noMenu.value = noMenu
            val noSlots = !hasSlots
            viewModel.setSettingFlag(noSlots)
            val noPost = !hasPost
            viewModel.noPost.value = noPost
            // When all three steps are done, a tutorial that had been active reports completion
            // and hides itself. tutorialCompleted fires unless the tutorial is FINISHED and
            // already showed the basic settings.
            if (hasMenu && hasSlots && hasPost) {
                if (viewModel.wasTutorialActive) {
                    viewModel.completedEvent.value = true
                    viewModel.showInitialTutorial.value = false
                }
                viewModel.wasTutorialActive = false
                if (isFinished) {
                    if (model.tutorial?.showedBasicInitialSettings != 1) {
                        viewModel.tutorialCompleted.value = Unit
                    }
                } else {
                    viewModel.tutorialCompleted.value = Unit
                }
            } else if (hasSlots && user.tutorialProcess != SalonSetupStep.HAD_MENU.toString()) {
                if (AppUtils.tutorialStepIndex(user.tutorialProcess) >= 3) {
                    viewModel.slotsReadyEvent.value = Unit
                }
            }
            if (!(hasMenu && hasSlots && hasPost)) {
                viewModel.wasTutorialActive = true
            }
            // Counts the steps still missing; for example, no menu, slots present and no post give
            // 2.
            viewModel.remainingStepCount.value = listOf(noMenu, noSlots, noPost).filter { it }.size
        } else {
            viewModel.showInitialTutorial.value = false
            if (viewModel.wasTutorialActive && !user.hasJoinedSalon()) {
                viewModel.completedEvent.value = true
            }
            viewModel.wasTutorialActive = false
            // Priority is menus, then posts, then slots. A missing menu is ignored only for
            // regular-salon members, and missing slots only for users in a salon.
            val reason = if (!hasMenu && (!user.hasJoinedSalon() || model.salon?.isRegularSalon() != true)) {
                EmptyReason.NO_MENUS
            } else if (!hasPost) {
                EmptyReason.NO_POSTS
            } else if (!hasSlots && !user.hasJoinedSalon()) {
                EmptyReason.NO_SLOTS
            } else {
                EmptyReason.COMPLETE
            }
            // Any reason other than COMPLETE shows the post-initial stub.
            viewModel.showPostInitialTutorial.value = reason != EmptyReason.COMPLETE
            viewModel.emptyReason.value = reason
        }
        // Users without a salon and without a questionnaire get the banner; everyone else has the
        // questionnaire request cleared.
        if (user.questionnaire == null && !user.hasJoinedSalon()) {
            viewModel.showBanner()
        } else {
            viewModel.questionnaireRequest.value = false
        }
    }

    /**
     * Ignored once the fragment is detached. The search permission is read only for a logged-in
     * user, and the adapter is refreshed on any successful config.
     */
    private fun onConfigLoaded(config: ParseConfig?, e: ParseException?) {
        if (baseActivity != null && isAdded) {
            ViewUtils.showProgress(view, false)
            if (e == null) {
                if (ParseUser.getCurrentUser() != null) {
                    allowSearchPeople = AppUtils.canSearchPeople(config)
                }
                settingAdapter?.notifyDataSetChanged()
            } else {
                showError(e)
            }
        }
    }

    /**
     * Maps an uppercased deep-link tab name to a screen. Unknown names do nothing, and most
     * branches also require BindingAdapters.isLoggedIn.
     */
    private fun openSubScreenForTab(tab: String, args: Bundle, subScreens: ArrayList<String>?) {
        if (baseActivity == null) return
        when (tab) {
            "FRIEND-INVITE" -> BindingAdapters.openFriendInvite(baseActivity, null)
            "INSIGHT" -> {
                // The remaining sub-screen list is passed on so the insight screen can continue
                // the deep link.
                args.putStringArrayList("sub_screen_list", subScreens)
                val context = baseActivity
                if (BindingAdapters.isLoggedIn()) {
                    val intent = Intent(context, InsightActivity::class.java)
                    intent.putExtras(args)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    context.startActivity(intent)
                }
            }
            "SHARING-QR" -> {
                val activity = baseActivity
                if (BindingAdapters.isLoggedIn()) {
                    CloudApi.getDeepLinkToShare(ParseUser.getCurrentUser().objectId, ShareQrCallback(activity, null))
                }
            }
            "POSTS" -> {
                // Before the first load, it waits for postsSignalReloaded; onPostsReady then opens
                // the list at most once per binding.
                if (pageModel == null) {
                    postsSignalReloaded.observe(viewLifecycleOwner) { onPostsReady() }
                } else {
                    openPostList()
                }
            }
            "REVIEWS" -> {
                val activity = baseActivity
                if (BindingAdapters.isLoggedIn()) {
                    CloudApi.getReviews(ParseUser.getCurrentUser().objectId, ReviewsCallback(activity, null))
                }
            }
            "RESERVATION-SETTING" -> {
                args.putStringArrayList("sub_screen_list", subScreens)
                val context = baseActivity
                if (BindingAdapters.isLoggedIn()) {
                    val intent = Intent(context, CustomActivity::class.java)
                    intent.putExtra("TYPE_SCREEN_TRANSPARENT", CustomActivity.ScreenType.MENU_SETTING_DIRECT_BOOKING)
                    intent.putExtras(args)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    context.startActivity(intent)
                }
            }
        }
    }

    /**
     * openPostList still does nothing if the loaded model has no user id.
     */
    private fun onPostsReady() {
        if (!isTutorialShown) {
            isTutorialShown = true
            openPostList()
        }
    }

    /**
     * Compares the selected title with localized resource strings; a title that matches none does
     * nothing.
     */
    internal fun onMenuItemSelected(title: String) {
        when {
            getString(R.string.title_edit_profile) == title -> {
                startActivityForResult(Intent(baseActivity, EditIxtetiaProfileActivity::class.java), REQUEST_CODE_EDIT_PROFILE)
            }
            getString(R.string.label_direct_booking_setting) == title -> {
                val intent = Intent(baseActivity, CustomActivity::class.java)
                intent.putExtra("TYPE_SCREEN_TRANSPARENT", CustomActivity.ScreenType.MENU_SETTING_DIRECT_BOOKING)
                startActivity(intent)
            }
            getString(R.string.sales_management) == title -> {
                val intent = Intent(activity, CustomActivity::class.java)
                intent.putExtra("extra_show_number_update_bank_info", showNumberUpdateBankInfo)
                intent.putExtra("TYPE_SCREEN_TRANSPARENT", CustomActivity.ScreenType.SALES)
                intent.putExtra("extra_allow_edit", allowEdit)
                startActivity(intent)
            }
            // Shows loading while the share link is fetched for the loaded user's id;
            // onShareUrlResult hides it.
            getString(R.string.export_url) == title -> {
                showLoading()
                CloudApi.getDeepLinkToShare(pageModel?.user?.objectId, FunctionCallback<String> { url, e -> onShareUrlResult(url, e) })
            }
            getString(R.string.label_send_invitation_coupons) == title -> {
                val context = requireContext()
                val intent = Intent(context, CustomActivity::class.java)
                intent.putExtra("TYPE_SCREEN_TRANSPARENT", CustomActivity.ScreenType.INVITE_FRIEND)
                context.startActivity(intent)
            }
            getString(R.string.label_likes_design) == title -> {
                val args = Bundle()
                args.putString("extra_user_object_id", ParseUser.getCurrentUser().objectId)
                args.putBoolean("has_change_column_menu", true)
                CustomActivity.startScreen(context, CustomActivity.ScreenType.MENU_SETTING_LIKES_DESIGN, args)
            }
            getString(R.string.label_notification_setting) == title -> {
                val intent = Intent(baseActivity, CustomActivity::class.java)
                intent.putExtra("TYPE_SCREEN_TRANSPARENT", CustomActivity.ScreenType.MENU_SETTING_NOTIFICATION)
                startActivity(intent)
            }
            getString(R.string.title_search_people) == title -> {
                startActivity(Intent(activity, SearchPeopleActivity::class.java))
            }
            // The contact URL is prepared by ContactUsProcessor, and onContactUsResult opens it in
            // a viewer.
            getString(R.string.contact_us_guide) == title -> {
                contactUsViewModel.prepareUrl().observe(viewLifecycleOwner) { resource -> onContactUsResult(resource) }
            }
            getString(R.string.other) == title -> {
                CustomActivity.startScreen(baseActivity, CustomActivity.ScreenType.OTHER, Bundle())
            }
            // Confirms before logging out; the confirm handling lives in LogoutCallback.
            getString(R.string.common_log_out) == title -> {
                val logoutDialog = ConfirmDialogFragment.newInstance(getString(R.string.log_out_confirm), "")
                logoutDialog.listener = LogoutCallback(this)
                logoutDialog.show(childFragmentManager, ConfirmDialogFragment::class.java.simpleName)
            }
        }
    }

    /**
     * Removes the user field from this device's Parse installation and saves in the background
     * without a callback, so a failure goes unreported.
     */
    internal fun clearInstallationUser() {
        val installation = ParseInstallation.getCurrentInstallation()
        installation.remove("user")
        installation.saveInBackground()
    }

    /**
     * Loading is hidden in both outcomes. On success the url is dereferenced with !!, so a success
     * must carry a url.
     */
    private fun onShareUrlResult(url: String?, e: ParseException?) {
        hideLoading()
        if (e == null) {
            IxtetiaShareMyPageActivity.start(baseActivity, url!!)
        } else {
            showError(e)
        }
    }

    /**
     * Opens the prepared URL with ACTION_VIEW once it succeeds, and shows the error otherwise.
     */
    private fun onContactUsResult(resource: Resource<*>) {
        when (resource.status) {
            ResultStatus.LOADING -> ViewUtils.showProgress(view, true)
            ResultStatus.ERROR -> {
                ViewUtils.showProgress(view, false)
                showError(resource.exception)
            }
            ResultStatus.SUCCESS -> {
                ViewUtils.showProgress(view, false)
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = resource.data as Uri?
                startActivity(intent)
            }
        }
    }

    /**
     * Handles a deep link when this tab becomes the visible menu. Removing from_deep_link makes it
     * fire only once per arguments bundle.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            val args = arguments
            if (args != null) {
                val fromDeepLink = args.getBoolean("from_deep_link")
                val tab = args.getString("extra_main_tab_name")
                // Requires a logged-in user and the tab name TAB_PROFILE.
                if (fromDeepLink && ParseUser.getCurrentUser() != null && tab != null && tab == "TAB_PROFILE") {
                    args.remove("from_deep_link")
                    val subScreens = args.getStringArrayList("sub_screen_list")
                    // Only the first sub-screen name is used, uppercased; for example, "posts"
                    // becomes "POSTS".
                    val targetTab = subScreens?.firstOrNull()?.uppercase()
                    if (targetTab != null) {
                        // Delay so that the tab is in place before the sub screen opens
                        Handler(Looper.getMainLooper()).postDelayed({ openSubScreenForTab(targetTab, args, subScreens) }, 500L)
                    }
                }
            }
        }
    }

    /**
     * When the fragment becomes visible, a pending banner check runs if no permission request is
     * open. The flag is cleared only when the user has no salon, and visibleSignal always triggers
     * a reload.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            if (pendingTutorialCheck && baseActivity != null && !baseActivity.isPendingPermission) {
                val needTutorial = pageModel?.user?.hasJoinedSalon() == false
                if (needTutorial) {
                    mainViewModel.showBanner()
                    pendingTutorialCheck = false
                }
            }
            visibleSignal.value = Unit
        }
    }

    /**
     * A false flag marks the banner check as pending, clears the shared slots flag and refetches
     * the current user, then reloads the page on success.
     */
    @Subscribe
    fun onEvent(event: FlagEventBus) {
        if (!event.flag) {
            pendingTutorialCheck = true
            ScheduleFragment.hasAvailableSlotsFlag = false
            ParseUser.getCurrentUser().fetchInBackground(
                GetCallback<ParseUser> { parseUser, e -> onSalonRefresh(parseUser, e) },
            )
        }
    }

    /**
     * Refreshes the bank warning banner and the activity's hasBankWarning from the presence of a
     * "warning" key, then re-checks bank registration for the badge.
     */
    @Subscribe
    fun onEvent(updateBankInfoEventBus: UpdateBankInfoEventBus) {
        CloudApi.checkBankWarning(FunctionCallback<HashMap<String, Any>> { result, e ->
            if (baseActivity == null) {
                return@FunctionCallback
            }
            if (e == null) {
                if (result["warning"] != null) {
                    myPage.layoutBankWarning.visibility = View.VISIBLE
                } else {
                    myPage.layoutBankWarning.visibility = View.GONE
                }
                baseActivity.hasBankWarning = result["warning"] != null
            }
        })
        loadUserSettings()
    }

    /**
     * Group A opens the welcome tutorial screen without animation; in other groups, a user without
     * a salon gets the banner.
     */
    @Subscribe
    fun onEvent(event: HistoryEventBus) {
        if (mainViewModel.abGroup == "A") {
            val intent = Intent(context, TransparentActivity::class.java)
            intent.putExtra("TYPE_SCREEN_TRANSPARENT", TransparentActivity.ScreenType.TUTORIAL_MENU_WELCOME)
            startActivity(intent)
            requireActivity().overridePendingTransition(0, 0)
        } else if (pageModel?.user?.hasJoinedSalon() == false) {
            mainViewModel.showBanner()
        }
    }

    /**
     * Refetches the current user, and onReviewRefresh then decides whether to show the banner now
     * or defer it.
     */
    @Subscribe
    fun onEvent(event: ErrorEventBus) {
        ParseUser.getCurrentUser().fetchInBackground(
            GetCallback<ParseUser> { parseUser, e -> onReviewRefresh(parseUser, e) },
        )
    }

    /**
     * Only the salon group reloads the page when this event arrives.
     */
    @Subscribe
    fun onEvent(event: BackEventBus) {
        if (mainViewModel.isSalonGroup()) {
            reloadMenus()
        }
    }

    /**
     * Shows loading while the HadMenuFetcher resource is loading and hides it on any other status.
     */
    private fun onHadMenuRequested() {
        BindingAdapters.liveResource<Any?>(HadMenuFetcher(mainViewModel.repository))
            .observe(viewLifecycleOwner) { resource -> onHadMenuResult(resource) }
    }

    /**
     * Runs TutorialFlagUpdater with the same loading display and no further result handling.
     */
    private fun onTutorialFlagRequested() {
        BindingAdapters.liveResource<Any?>(TutorialFlagUpdater(mainViewModel.repository))
            .observe(viewLifecycleOwner) { resource -> onLoadingStateChanged(resource) }
    }

    /**
     * Opens the add-menu screen flagged as coming from the tutorial, through addMenuLauncher so
     * the result returns here.
     */
    private fun onAddMenuTutorialClick() {
        val intent = Intent(activity, CustomActivity::class.java)
        intent.putExtra("TYPE_SCREEN_TRANSPARENT", CustomActivity.ScreenType.ADD_MENU)
        intent.putExtra("extra_from_tutorial_menu", true)
        addMenuLauncher.launch(intent)
    }

    private fun onScheduleTutorialClick() {
        openScheduleSettings()
    }

    /**
     * Runs on every visibility signal; the banner popup check is limited to Ixtetia accounts.
     */
    private fun onTutorialRefresh() {
        reloadMenus()
        if (hasIxtetiaRole()) {
            mainViewModel.checkBannerPopup(pageModel)
        }
    }

    /**
     * A true value shows the congratulations dialog through the base activity; false does nothing.
     */
    private fun onTutorialFinished(finished: Boolean) {
        if (finished) {
            val dialog = TutorialCongratulationsDialog()
            baseActivity?.showDialogFragment(dialog, TutorialCongratulationsDialog.TAG, false)
        }
    }

    /**
     * Called once the initial-tutorial stub is inflated. It binds the view model into the stub
     * layout and mirrors its step flags and remaining count onto the stub's views.
     */
    internal fun bindTutorialObservers(bindingTutorial: ToggleOptionsBinding) {
        bindingTutorial.setItem(mainViewModel)
        val viewModel = mainViewModel
        viewModel.noMenu.observe(viewLifecycleOwner) { state -> bindingTutorial.setExpandedFlag(state) }
        viewModel.tutorialEventB.observe(viewLifecycleOwner) { state -> bindingTutorial.setSelectedFlag(state) }
        viewModel.tutorialEventC.observe(viewLifecycleOwner) { state -> bindingTutorial.setEnabledFlag(state) }
        viewModel.tutorialPending.observe(viewLifecycleOwner) { steps -> onRemainingSteps(bindingTutorial, steps) }
        viewModel.tutorialDone.observe(viewLifecycleOwner) { finished -> onTutorialFinished(finished) }
    }

    /**
     * Called once the post-initial stub is inflated. Its action button follows postInitialEvent,
     * and its texts follow postInitialState.
     */
    internal fun bindPostInitialObservers(bindingPostInitial: ItemMenuCategoryBinding) {
        bindingPostInitial.setCategory(mainViewModel)
        val viewModel = mainViewModel
        viewModel.postInitialEvent.observe(viewLifecycleOwner) { onPostInitialAction() }
        viewModel.postInitialState.observe(viewLifecycleOwner) { reason -> onPostInitialState(bindingPostInitial, reason) }
    }

    /**
     * The tutorial extras are added only when the schedule was never shown and the user has no
     * salon. Group B goes through scheduleLauncher to get a result; group A starts the screen
     * directly.
     */
    private fun openScheduleSettings() {
        val intent = Intent(activity, CustomActivity::class.java)
        intent.putExtra("TYPE_SCREEN_TRANSPARENT", CustomActivity.ScreenType.NAIL_LIST_SCHEDULE)
        if (tutorialConfig?.showedSchedule == 0) {
            if (pageModel?.user?.hasJoinedSalon() == false) {
                intent.putExtra("extra_from_tutorial_schedule", true)
                intent.putExtra("extra_show_pop_up_schedule_setting", true)
            }
        }
        if (mainViewModel.abGroup == "B") {
            scheduleLauncher.launch(intent)
        } else {
            startActivity(intent)
        }
    }

    /**
     * Asks the picker for multi-select post creation with a maximum of 10 images, starting from 0
     * already-picked files.
     */
    private fun openGalleryForPost() {
        val intent = Intent(activity, GalleryMultiSelectActivity::class.java)
        intent.putExtras(
            bundleOf(
                "EXTRA_INIT_FILE_NUMBER" to 0,
                "EXTRA_MAX_SELECT_IMAGE_NUMBER" to 10,
                "EXTRA_FORCE_SELECT_MULTIPLE_IMAGES" to true,
                "TYPE_SCREEN_PHOTO_PICKER" to PhotoPickerActivity.PhotoPickerScreen.NAIL_PHOTO,
                "EXTRA_IS_CREATE_POST" to true,
            ),
        )
        galleryLauncher.launch(intent)
    }

    /**
     * Needs the loaded user; group B uses menuLauncher so the has-menu result flows back into the
     * view model.
     */
    private fun openMenuList() {
        pageModel?.user?.let { ixtetia ->
            if (mainViewModel.abGroup == "B") {
                val intent = Intent(activity, IxtetiaMenuActivity::class.java)
                intent.putExtra("extra_ixtetia", ixtetia)
                menuLauncher.launch(intent)
            } else {
                IxtetiaMenuActivity.launch(baseActivity, ixtetia, null, false, false)
            }
        }
    }

    /**
     * Needs the loaded user's id; group B uses designLauncher so the has-post result flows back.
     */
    private fun openPostList() {
        pageModel?.user?.objectId?.let { id ->
            if (mainViewModel.abGroup == "B") {
                val intent = Intent(context, IxtetiaDesignActivity::class.java)
                intent.putExtra("extra_user_object_id", id)
                designLauncher.launch(intent)
            } else {
                IxtetiaDesignActivity.launch(baseActivity, id, false, false, false, null, null, null)
            }
        }
    }

    private fun hasIxtetiaRole(): Boolean =
        AppUtils.getAccountType(ParseUser.getCurrentUser()) == AccountType.Ixtetia

    /**
     * Hides the banner when the view model reports it hidden, regardless of its earlier
     * visibility.
     */
    private fun onBannerHidden() {
        myPage.ivBanner.visibility = View.GONE
    }

    /**
     * LOADING shows the loading dialog; any other status, success or error, hides it.
     */
    private fun onHadMenuResult(resource: Resource<*>) {
        if (resource.status == ResultStatus.LOADING) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    private fun onLoadingStateChanged(resource: Resource<*>) {
        if (resource.status == ResultStatus.LOADING) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    /**
     * Example: for steps 2, the plural text has "%d" (two characters) replaced with "2", and any
     * annotation whose value is textSize gets the xxlarge size. The title is set only inside that
     * loop, so text without such an annotation leaves the title unchanged.
     */
    private fun onRemainingSteps(bindingTutorial: ToggleOptionsBinding, steps: Int) {
        val quantityText = resources.getQuantityText(R.plurals.txt_ixtetia_tutorial_pattern_b_remaining_steps, steps)
        val spannableStr = SpannableStringBuilder(quantityText)
        val replaceIndex = spannableStr.indexOf("%d").takeIf { it >= 0 }
        if (replaceIndex != null) {
            spannableStr.replace(replaceIndex, replaceIndex + 2, steps.toString())
        }
        val spans = spannableStr.getSpans(0, spannableStr.length, Annotation::class.java)
        for (annotation in spans) {
            if (annotation.value == "textSize") {
                val start = spannableStr.getSpanStart(annotation)
                val end = spannableStr.getSpanEnd(annotation)
                val textSize = requireContext().resources.getDimensionPixelSize(R.dimen.text_size_xxlarge)
                spannableStr.setSpan(AbsoluteSizeSpan(textSize), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                bindingTutorial.titleText.setText(spannableStr, TextView.BufferType.SPANNABLE)
            }
        }
    }

    /**
     * Routes the post-initial button to the screen for the current reason; COMPLETE or null does
     * nothing.
     */
    private fun onPostInitialAction() {
        when (mainViewModel.postInitialState.value) {
            EmptyReason.NO_MENUS -> openMenuList()
            EmptyReason.NO_POSTS -> openGalleryForPost()
            EmptyReason.NO_SLOTS -> openScheduleSettings()
            else -> return
        }
    }

    /**
     * Each missing item shows the stub with its own title and summary; COMPLETE hides it, and null
     * leaves it as is.
     */
    private fun onPostInitialState(bindingPostInitial: ItemMenuCategoryBinding, reason: EmptyReason?) {
        when (reason) {
            EmptyReason.NO_MENUS -> {
                BindingAdapters.showStub(myPage.vsIxtetiaPostInitialTutorial)
                bindingPostInitial.textName.setText(R.string.txt_ixtetia_post_initial_settings_unpublished)
                bindingPostInitial.textSummary.setText(R.string.txt_ixtetia_post_initial_settings_create_or_show_menus)
            }
            EmptyReason.NO_POSTS -> {
                BindingAdapters.showStub(myPage.vsIxtetiaPostInitialTutorial)
                bindingPostInitial.textName.setText(R.string.txt_ixtetia_post_initial_settings_unpublished)
                bindingPostInitial.textSummary.setText(R.string.txt_ixtetia_post_initial_settings_post_design)
            }
            EmptyReason.NO_SLOTS -> {
                BindingAdapters.showStub(myPage.vsIxtetiaPostInitialTutorial)
                bindingPostInitial.textName.setText(R.string.txt_ixtetia_post_initial_settings_reservation_suspended)
                bindingPostInitial.textSummary.setText(R.string.txt_ixtetia_post_initial_settings_no_available_slots)
            }
            EmptyReason.COMPLETE -> BindingAdapters.hideStub(myPage.vsIxtetiaPostInitialTutorial)
            else -> {}
        }
    }

    /**
     * A pull checks the banner popup against the current model before reloading, then refreshes
     * the bank badge for logged-in users.
     */
    private fun onPullRefresh() {
        mainViewModel.checkBannerPopup(pageModel)
        reloadMenus()
        if (ParseUser.getCurrentUser() != null) loadUserSettings()
    }

    private fun onChildScrollUp(binding: IxtetiaMyPageBinding): Boolean {
        return binding.motionHeader.progress > 0f
    }

    /**
     * A shown tutorial stub gets the small bottom padding and hides the review link; a hidden stub
     * restores the larger padding and shows the link.
     */
    private fun onInitialTutorialToggle(show: Boolean) {
        val bottomPaddingRes: Int
        if (show) {
            BindingAdapters.showStub(myPage.vsIxtetiaInitialTutorial)
            bottomPaddingRes = R.dimen.activity_margin_4dp
        } else {
            BindingAdapters.hideStub(myPage.vsIxtetiaInitialTutorial)
            bottomPaddingRes = R.dimen.activity_margin_56dp
        }
        val scrollContent = myPage.vScrollContent
        val bottomPadding = resources.getDimensionPixelSize(bottomPaddingRes)
        scrollContent.setPaddingRelative(scrollContent.paddingStart, scrollContent.paddingTop, scrollContent.paddingEnd, bottomPadding)
        myPage.tvReview.visibility = if (!show) View.VISIBLE else View.GONE
    }

    private fun onPostTutorialToggle(show: Boolean) {
        when {
            show -> BindingAdapters.showStub(myPage.vsIxtetiaPostInitialTutorial)
            else -> BindingAdapters.hideStub(myPage.vsIxtetiaPostInitialTutorial)
        }
    }

    /**
     * On show, Ixtetia accounts fetch the questionnaire without forcing, observed against the
     * activity's lifecycle, and any pending banner check is cleared. On hide, only a
     * QuestionnaireDialog tagged with its simple class name is dismissed.
     */
    private fun onLoadingDialogToggle(show: Boolean) {
        if (show) {
            val activity: AppBaseActivity = baseActivity
            if (AppUtils.getAccountType(ParseUser.getCurrentUser()) == AccountType.Ixtetia) {
                val params = CloudApi.buildBaseParams()
                params["isForceGet"] = false
                BindingAdapters.liveResource<Any?> { emitter -> CloudApi.fetchQuestionnaireByRole(params, emitter) }
                    .observe(activity) { result -> QuestionnaireDialog.QuestionnaireDialogFactory.onQuestionnaireLoaded(activity, null, result) }
            }
            pendingTutorialCheck = false
        } else {
            val fragment = activity?.supportFragmentManager
                ?.findFragmentByTag(QuestionnaireDialog::class.java.simpleName)
            if (fragment is QuestionnaireDialog) {
                fragment.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Progress is hidden before the avatar pointer is updated; a save error stops the chain and is
     * shown.
     */
    private fun onAvatarUploaded(image: Image, e: ParseException?) {
        ViewUtils.showProgress(view, false)
        if (e == null) {
            CloudApi.updateAvatar(image) { task -> onUserImageUpdated(image, task) }
        } else {
            showError(e)
        }
    }

    /**
     * A true result loads the new avatar, and false shows the task error. A map result joins its
     * values with a newline after each; for example, values x and y give "x\ny\n". Returns null as
     * the continuation's Void.
     */
    private fun onUserImageUpdated(image: Image, task: Task<Any?>): Void? {
        if (task.isCompleted && task.error == null) {
            if (task.result is Boolean) {
                if (task.result as Boolean) {
                    AppUtils.loadUserImage(context, image, myPage.ivAvatar, null)
                } else {
                    hideLoading()
                    showError(task.error)
                }
            } else if (task.result is HashMap<*, *>) {
                hideLoading()
                @Suppress("UNCHECKED_CAST")
                val errors = task.result as HashMap<String, String>
                var message = ""
                for (key in errors.keys) {
                    message = message + errors[key] + '\n'
                }
                showMessage(message)
            }
        } else {
            showError(task.error)
        }
        return null
    }

    /**
     * On success, a user without a salon gets the banner now, or pendingTutorialCheck is set while
     * a permission request is open.
     */
    private fun onReviewRefresh(parseUser: ParseUser?, e: ParseException?) {
        if (e == null) {
            if (pageModel?.user?.hasJoinedSalon() == false) {
                if (!(requireActivity() as AppBaseActivity).isPendingPermission) {
                    mainViewModel.showBanner()
                } else {
                    pendingTutorialCheck = true
                }
            }
        } else {
            showError(e)
        }
    }

    /**
     * Reloads the page after the user refetch triggered by a false FlagEventBus succeeds.
     */
    private fun onSalonRefresh(parseUser: ParseUser?, e: ParseException?) {
        if (e == null) {
            reloadMenus()
        } else {
            showError(e)
        }
    }

    /**
     * Instance form of onNotificationCountLoaded: on success, zero posts clears the
     * hasPostedDesign preference, and model is assumed non-null.
     */
    private fun onNotificationCount(model: NotificationCountModel?, e: ParseException?) {
        if (e == null && model!!.countPost == 0) {
            AppPreferences.setHasPostedDesign(false)
        }
    }
}
