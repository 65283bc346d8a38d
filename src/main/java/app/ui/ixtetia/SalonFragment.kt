/*
 * Shows one ixtetia's profile page and drives booking, chat, follow and sharing from it. onRefresh
 * and showLoading fetch an IxtetiaPageModel through CloudApi. onIxtetiaPageLoaded stores it in
 * ixtetiaPage, and bindIxtetiaPage fills the header, booking buttons, recommended menu, post grid,
 * menu list, salon section, reviews and slot days from that one object. onViewCreated relies on
 * onViewReady having set binding first, then wires the toolbar, tabs, banner pager and
 * salonSection and binds either at once or after a promotion result. While the page scrolls,
 * onScrollChange compares scrollY with view positions to animate the bottom booking button, tab
 * bar and collapsed title, and selects the tab whose offset method is also that tab's scroll
 * target. Most members reach views through binding!!, so they assume a live view between
 * onViewReady and onDestroyView.
 */
package app.ui.ixtetia

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.parse.FunctionCallback
import com.parse.ParseException
import com.parse.ParseUser
import jp.co.calralix.sybetix.activity.BookingMenuActivity
import jp.co.calralix.sybetix.activity.CustomActivity
import jp.co.calralix.sybetix.activity.ListPostDetailActivity
import jp.co.calralix.sybetix.activity.IxtetiaDesignActivity
import jp.co.calralix.sybetix.activity.IxtetiaMenuActivity
import jp.co.calralix.sybetix.activity.IxtetiaReviewActivity
import jp.co.calralix.sybetix.adapter.MenuNalistPageAdapter
import jp.co.calralix.sybetix.model.gson.ABstyle
import jp.co.calralix.sybetix.model.gson.IxtetiaPageModel
import jp.co.calralix.sybetix.model.gson.PostDetail
import jp.co.calralix.sybetix.model.gson.RecommendPromotion
import jp.co.calralix.sybetix.model.gson.ReviewIxtetiaModel
import jp.co.calralix.sybetix.model.gson.SalonModel
import jp.co.calralix.sybetix.model.gson.SalonType
import jp.co.calralix.sybetix.model.gson.SlotDay
import jp.co.calralix.sybetix.model.gson.TempMenu
import jp.co.calralix.sybetix.model.gson.TopIxtetia
import jp.co.calralix.sybetix.model.gson.insight.IxtetiaReview
import jp.co.calralix.sybetix.model.gson.insight.IxtetiaStarPercentage
import jp.co.calralix.sybetix.view.insight.InsightActivity
import jp.co.calralix.sybetix.viewholder.MenuBaseViewHolder
import jp.sybetix.app.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util.addPaymentFirebaseType
import app.util.addPaymentParams
import app.util.analyticsScreenName
import app.util.openChat
import app.util.toResultLiveData
import app.util2.AppUtils
import app.util2.AnalyticsTracker
import app.util2.CountdownTimer
import app.util2.DialogUtils
import app.util2.RemoteConfigManager
import app.util2.ViewUtils
import app.databinding.ViewIds
import app.booking.data.AccountType
import app.booking.data.AnalyticsEvent
import app.booking.data.CloudApi
import app.booking.data.RecordData
import app.booking.data.ResourceLists
import app.dialog.CleanVirusDialog
import app.data.model.ResultLiveData
import app.data.model.ResultStatus as Status
import app.menu.viewmodel.followUserCoroutine
import app.menu.viewmodel.IxtetiaPageViewModel
import app.menu.viewmodel.touchScreenCoroutine
import app.menu.viewmodel.unfollowUserCoroutine
import app.ixtetia.filter.MenuAdapter2
import app.ixtetia.filter.IxtetiaReviewAdapter
import app.ixtetia.filter.PostAdapter2
import app.salon.result.ActivityResultHandler
import app.text.span.IndentSpan
import app.ui.binding2.ConstraintLayoutBinding
import app.ui.binding2.IntegerValueBinding
import app.ui.binding2.MaterialCardBinding
import app.ui.binding2.IxtetiaTopBinding
import app.ui.binding2.RatingItemBinding
import app.ui.decoration.GridSpacingDecoration2
import app.ui.list.BaseListAdapter
import app.ui.list.SalonPhotoAdapter
import app.ui.list.SlotDayAdapter
import app.customer.design.SharedTransitionHelper
import app.viewmodel.coupon.CouponPromotionLoader
import app.viewmodel.coupon.CouponViewModel

/**
 * Ixtetia page: profile header, posts, menus, salon, reviews and available dates. The scroll
 * position keeps the tab bar, the collapsed toolbar and the two booking buttons in step.
 */
class SalonFragment : BaseSwipeRefreshFragment(), View.OnClickListener, NestedScrollView.OnScrollChangeListener, ActivityResultHandler {

    /**
     * Only read in onPageScrollStateChanged. Pager drags and settles switch pull-to-refresh off
     * only while this value is 0; any other value leaves swipeRefreshLayout as it is.
     */
    var pageScrollState: Int = 0

    /**
     * Assigned in onViewCreated after binding exists. bindIxtetiaPage reads it in its salon block,
     * so a bind that reaches that block before the assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var salonSection: SalonSectionController

    /**
     * Layout handed to the base fragment. onViewReady binds IxtetiaTopBinding onto the root
     * inflated from it, so the two must match.
     */
    override fun getLayoutResId(): Int
        = R.layout.fragment_tab_ixtetia_top

    /**
     * Set in onViewReady and cleared in onDestroyView. Nearly every member dereferences it with
     * !!, so callbacks that can outlive the view must check the view first, as onIxtetiaPageLoaded
     * does.
     */
    @JvmField
    internal var binding: IxtetiaTopBinding? = null

    /**
     * Object id of the ixtetia being shown. It is the key for the page fetch, the deep link and
     * follow calls, the owner check against the logged-in user's objectId, analytics bundles and
     * the second chat participant.
     */
    var ixtetiaId: String = ""

    /**
     * Recomputed from ixtetiaPage on every read, so it is null until a fetch succeeds. Several
     * callers apply !! to its fields and therefore need a loaded page.
     */
    val currentIxtetia: TopIxtetia?
        get() = ixtetiaPage?.user


    /**
     * Read from couponViewModel in onViewCreated. Values 0, 1 and 2 pick the ViewStub for the
     * recommended menu card; the value also goes to MenuAdapter2, gates the promotion fetch
     * (non-zero only) and is reported in onResume.
     */
    var menuStyle: Int = 0
    /**
     * Last page returned without error. A failed fetch, or one that finishes after the view is
     * gone, leaves the previous value in place.
     */
    var ixtetiaPage: IxtetiaPageModel? = null
    /**
     * Filled only by a successful promotion load, otherwise null. It feeds the discounted price in
     * bindContainedMenu, MenuAdapter2, the booking intent extra and IxtetiaMenuActivity.
     */
    var recommendPromotion: RecommendPromotion? = null

    /**
     * Built on first use, after the fragment exists, so DesignSharedElementCallback can hold this
     * fragment.
     */
    private val transitionHelper: SharedTransitionHelper by lazy {
        val callback = DesignSharedElementCallback(this)
        SharedTransitionHelper(this, callback)
    }

    /**
     * Registered as a field initializer, which is during construction, as AndroidX requires
     * registerForActivityResult to run before the fragment is created. Each result from the post
     * detail screen goes to transitionHelper along with 100.
     */
    private val postDetailLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            transitionHelper.handleResult(result, 100)
        }


    /**
     * Replaced on every startBannerAutoScroll call. onDestroy cancels it with !!, so it must have
     * been started, which onViewCreated does.
     */
    private var bannerTimer: CountdownTimer? = null

    /**
     * True while the hasFollowed check or a follow or unfollow request is running. onFollowClicked
     * returns at once while it is set, so taps cannot stack requests.
     */
    var isFollowPending = false

    /**
     * Deep link cached after the first successful fetch in shareIxtetia. Later shares reuse it
     * without another network call.
     */
    var shareUrl: String? = null

    /**
     * When false, onScrollChange leaves the selected tab alone. A tab tap clears it for 300 ms so
     * the smooth scroll does not reselect other tabs as it passes their sections.
     */
    private var scrollSyncEnabled = true

    /**
     * Scoped to this fragment. The factory is whatever PushNotifierProducer.invoke() returns, cast
     * to ViewModelProvider.Factory, so a result of another type throws ClassCastException on first
     * access.
     */
    private val couponViewModel: CouponViewModel by viewModels { PushNotifierProducer.invoke() as androidx.lifecycle.ViewModelProvider.Factory }
    /**
     * Scoped to the host activity, so other fragments of that activity share this instance, its
     * pageIndex and followState data and its followJob.
     */
    private val ixtetiaPageViewModel: IxtetiaPageViewModel by activityViewModels { ReviewRepoProducer.invoke() as androidx.lifecycle.ViewModelProvider.Factory }

    /**
     * Pushes a view below the status bar by using its height as top margin. Views whose params are
     * not ConstraintLayout.LayoutParams are left unchanged, and the params are reassigned so the
     * new margin takes effect.
     */
    private fun applyStatusBarMargin(view: View) {
        val params = view.layoutParams as? ConstraintLayout.LayoutParams
        if (params != null) {
            params.topMargin = DialogUtils.getStatusBarHeight(context)
            view.layoutParams = params
        }
    }

    /**
     * Pull-to-refresh and showLoading share the same fetch. Both end in onIxtetiaPageLoaded.
     */
    fun onRefresh() {
        // Calls the base showLoading directly, because this class's override would start a second
        // fetch on top of the one below.
        super.showLoading(true)
        CloudApi.getMyPageSideCustomer(ixtetiaId, true, FunctionCallback<IxtetiaPageModel> { pageModel, e ->
            onIxtetiaPageLoaded(pageModel, e)
        })
    }

    /**
     * Whatever show is, this turns the base indicator on or off and then starts the same fetch as
     * onRefresh.
     */
    override fun showLoading(show: Boolean) {
        super.showLoading(show)
        CloudApi.getMyPageSideCustomer(ixtetiaId, true, FunctionCallback<IxtetiaPageModel> { pageModel, e ->
            onIxtetiaPageLoaded(pageModel, e)
        })
    }

    /**
     * Callback from ActivityResultHandler. Only data is used, to restore the shared-element return
     * into the post grid; resultCode is ignored.
     */
    override fun handleResult(resultCode: Int, data: Intent?) {
        transitionHelper.onActivityReenter(data)
    }

    /**
     * Binds one TempMenu into an inflated recommended-menu card. It fills the views through
     * MenuBaseViewHolder, caps the description at 2 lines and the title at 1, indents the title
     * past the menu-type badge, sets the price variable, and for MaterialCardBinding tightens
     * margins. bindIxtetiaPage calls it both from a stub's inflate listener and on rebinds of an
     * already inflated stub.
     */
    private fun bindContainedMenu(binding: ViewDataBinding, ixtetiaMenu: TempMenu) {
        val holder = MenuBaseViewHolder(binding.root)
        holder.bindMenu(ixtetiaMenu)
        holder.bindMenuType(ixtetiaMenu.menuType)
        holder.tvMenuDescription?.apply {
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
        }
        holder.tvTitle?.apply {
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
        }

        // Both views are asserted non-null, so each card layout passed here must contain a title
        // and a menu-type badge.
        val titleView = holder.tvTitle!!
        val badge = holder.tvMenuTypeBadge!!

        // The badge is measured here rather than read from layout, and a badge that is not VISIBLE
        // counts as 0 by 0 so the title gets no indent.
        badge.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val badgeBoundWidth = if (badge.visibility == View.VISIBLE) badge.measuredWidth else 0
        val badgeBoundHeight = if (badge.visibility == View.VISIBLE) badge.measuredHeight else 0

        val spannableString = SpannableString(titleView.text)
        // An empty title gives -1 and skips the span. A title of 12 characters gives 11, so the
        // span covers indices 0 to 10.
        val endPos = spannableString.length - 1

        if (endPos >= 0) {
            // Number of whole title lines the badge covers, truncated. A badge 50 px high with a
            // fontSpacing of 20 px gives 2.5, so 2 lines are indented.
            val lines = (badgeBoundHeight / titleView.paint.fontSpacing).toInt()
            // Gap between badge and title text, only when the badge is shown.
            val margin = if (badge.visibility == View.VISIBLE) {
                titleView.context.resources.getDimensionPixelOffset(R.dimen.activity_margin_8dp)
            } else {
                0
            }

            // Indent the title so it starts after the menu type badge
            spannableString.setSpan(
                IndentSpan(lines, badgeBoundWidth, margin, 0),
                0,
                endPos,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The spanned copy replaces the text that MenuBaseViewHolder set, so the indent
            // applies to the current title only.
            titleView.text = spannableString
        }

        // Data binding variable id of the menu price
        binding.setVariable(15, AppUtils.calculateDiscountedPrice(ixtetiaMenu, recommendPromotion))

        // Only the MaterialCardBinding layout is adjusted: title, subtitle and price get a 4dp top
        // margin, and the price also keeps 4dp through goneTopMargin when the view it is
        // constrained to is GONE. Other card types keep their layout margins.
        when (binding) {
            is MaterialCardBinding -> {
                val margin = resources.getDimensionPixelOffset(R.dimen.activity_margin_4dp)
                (binding.titleText.layoutParams as? ConstraintLayout.LayoutParams)?.topMargin = margin
                (binding.subtitleText.layoutParams as? ConstraintLayout.LayoutParams)?.topMargin = margin
                (binding.priceText.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    topMargin = margin
                    goneTopMargin = margin
                }
            }
        }
    }


    /**
     * Does nothing once the fragment is detached. Otherwise it hides the spinner, records the
     * state in ixtetiaPage, and marks ratingIcon selected; showOtherMenu reads that selection to
     * choose the Follow or Unfollow title.
     */
    private fun updateFollowState(follow: Boolean) {
        if (activity != null && isAdded) {
            binding!!.progressBar.visibility = View.INVISIBLE
            ixtetiaPage?.isFollowing = follow
            binding!!.ratingIcon.isSelected = follow
            binding!!.ratingIcon.visibility = View.VISIBLE
        }
    }

    /**
     * True once any fetch has succeeded, even if a later refresh failed.
     */
    fun isDataLoaded(): Boolean {
        return ixtetiaPage != null
    }

    /**
     * False when nobody is logged in; otherwise true only when the logged-in user's objectId
     * equals ixtetiaId.
     */
    fun isOwnProfile(): Boolean {
        return ParseUser.getCurrentUser() != null &&
                TextUtils.equals(ParseUser.getCurrentUser().objectId, ixtetiaId)
    }

    private fun onIxtetiaPageLoaded(pageModel: IxtetiaPageModel?, e: ParseException?) {
        // A response that arrives after the view is gone is dropped entirely. ixtetiaPage is not
        // updated either.
        if (view == null) return
        // Both indicators stop for success and failure alike, before the result is examined.
        swipeRefreshLayout.isRefreshing = false
        ViewUtils.setLoadingVisible(view, false)
        // On failure the previous page stays bound and only the error is shown.
        if (e == null) {
            ixtetiaPage = pageModel
            bindIxtetiaPage()
        } else {
            showError(e)
        }
    }

    /**
     * Pushes ixtetiaPage into every section. It runs after each fetch, after each promotion result
     * and once at the end of onViewCreated, when the page may still be null, so each step rebuilds
     * adapters and guards additions such as item decorations against repeating. With a null page
     * only the tab-index check at the end runs.
     */
    private fun bindIxtetiaPage() {
        val page = ixtetiaPage
        if (page != null) {
            val ixtetia: TopIxtetia? = page.user
            val salon: SalonModel? = page.salon
            val reviews: ReviewIxtetiaModel? = page.reviews

            // onClick tells these views apart by identity against binding, so any view wired here
            // needs a branch there.
            binding!!.bookingTopBtn.setOnClickListener(this)
            binding!!.bookingBtn.setOnClickListener(this)
            binding!!.footerText.setOnClickListener(this)
            binding!!.footerRow.setOnClickListener(this)
            binding!!.avatar.setOnClickListener(this)
            binding!!.icon.setOnClickListener(this)
            binding!!.ratingIcon.setOnClickListener(this)
            binding!!.salonNameText.setOnClickListener(this)

            // The owner's statsIcon and salonImage are hidden in onViewCreated, so their clicks
            // are wired only for other viewers.
            if (!isOwnProfile()) {
                binding!!.statsIcon.setOnClickListener(this)
                binding!!.salonImage.setOnClickListener(this)
            }

            if (ixtetia != null) {
                // Same condition openBookingMenu uses to pass EXTRA_MARK_ICON_URL, so the title
                // badge and the booking screen agree.
                if (ixtetia.markIconUrl.isNullOrEmpty().not() && ixtetia.isX10Point) {
                    binding!!.titleText.visibility = View.VISIBLE
                } else {
                    binding!!.titleText.visibility = View.INVISIBLE
                }

                val salonImages = ixtetia.salonImages
                // With photos the pager shows them and the cover view is hidden; with none the
                // cover view in badge is shown instead.
                if (salonImages.isNotEmpty()) {
                    val adapter = SalonPhotoAdapter(requireContext(), salonImages)
                    binding!!.pager.visibility = View.VISIBLE
                    binding!!.badge.visibility = View.INVISIBLE
                    binding!!.pager.adapter = adapter
                } else {
                    binding!!.pager.visibility = View.INVISIBLE
                    binding!!.badge.visibility = View.VISIBLE
                }

                // Determine if booking is allowed for current customer
                if (canInteract()) {
                    // Direct booking shows "book", and otherwise a booking request. An unavailable
                    // ixtetia gets a disabled button with the not-available label.
                    if (currentIxtetia?.isAvailableBooking!!) {
                        // currentIxtetia reads ixtetiaPage.user, which is the non-null ixtetia
                        // checked above, so these !! assertions rely on the flags themselves being
                        // set.
                        if (currentIxtetia?.isSoldaDex!!) {
                            binding!!.bookingBtn.setText(R.string.label_book)
                        } else {
                            binding!!.bookingBtn.setText(R.string.label_booking_request)
                        }
                    } else {
                        binding!!.bookingBtn.setText(R.string.label_booking_not_available)
                    }
                    // Enabled state follows the same flag that picked the label, so a
                    // not-available button cannot be tapped.
                    binding!!.bookingBtn.isEnabled = currentIxtetia?.isAvailableBooking!!
                } else {
                    binding!!.bookingBtn.visibility = View.GONE
                }

                // The top button copies enabled state and text from the activity's view with id
                // ViewIds.bookingBtn. The result is used without a null check, so the host
                // activity must contain that view, and this must run after the bottom button is
                // configured above.
                binding!!.bookingTopBtn.isEnabled =
                    baseActivity.findViewById<AppCompatButton>(ViewIds.bookingBtn).isEnabled
                binding!!.bookingTopBtn.text =
                    baseActivity.findViewById<AppCompatButton>(ViewIds.bookingBtn).text

                if (canInteract()) {
                    binding!!.bookingTopBtn.visibility = View.VISIBLE
                    if (currentIxtetia != null) {
                        val configManager = RemoteConfigManager.getInstance()
                        // Remote config key "style" is parsed as ABstyle JSON on each bind. A null
                        // result or a null bookingButton skips styling, while malformed JSON makes
                        // Gson throw JsonSyntaxException.
                        val abStyle = Gson().fromJson(configManager.remoteConfig.getString("style"), ABstyle::class.java)
                        if (abStyle != null) {
                            val bookingButton = abStyle.bookingButton
                            if (bookingButton != null) {
                                bookingButton.setBookingStyleIxtetiaPage(
                                    binding!!.bookingTopBtn,
                                    binding!!.bookingBtn,
                                    currentIxtetia!!.isAvailableBooking
                                )
                            }
                        }
                    }
                } else {
                    binding!!.bookingTopBtn.visibility = View.GONE
                }

                // The cover image is loaded into badge whether or not the photo pager is shown,
                // with the default banner as placeholder.
                AppUtils.loadImage(ixtetia.coverImage, binding!!.badge, R.drawable.sybetix_default_banner)

                // Data-binding variable; layout expressions read the profile fields from it.
                binding!!.ixtetia = ixtetia

                // Tapping salonNameText opens CleanVirusDialog with these same choices, so it is
                // only shown when there is something to list.
                if (ixtetia.cleanChoices.isNotEmpty()) {
                    binding!!.salonNameText.visibility = View.VISIBLE
                } else {
                    binding!!.salonNameText.visibility = View.GONE
                }

                if (TextUtils.isEmpty(ixtetia.introduction)) {
                    binding!!.bio.visibility = View.GONE
                } else {
                    binding!!.bio.visibility = View.VISIBLE
                    binding!!.bio.setReadMore(true)
                    binding!!.bio.text = ixtetia.introduction
                }

                binding!!.responseRate.setData(ixtetia)
                // The help icon inside the response-rate view is hidden on this page.
                binding!!.responseRate.findViewById<ImageView>(ViewIds.responseHelpImg).visibility = View.GONE
            }

            if (salon != null) {
                binding!!.salon = salon
            }

            if (reviews != null) {
                binding!!.statistics = reviews.statistics
                // statistics is used without a null check, so a reviews object must carry it.
                binding!!.ratingBar.rating = reviews.statistics.totalAverage
            }

            val recommendMenu = page.recommendMenu
            if (recommendMenu != null) {
                // A recommended menu with an empty objectId hides the whole card; a null
                // recommendMenu leaves the card's visibility as it was.
                if (recommendMenu.objectId.isEmpty()) {
                    binding!!.statsSection.container.visibility = View.GONE
                } else {
                    binding!!.statsSection.container.visibility = View.VISIBLE

                    // Allow booking now if is current user or has permission
                    if (canInteract()) {
                        // The card gets this fragment as click listener here, and onClick opens
                        // booking with the menu's mObjectId.
                        val ixtetiaForMenu = currentIxtetia
                        // The recommend card is clickable only for viewers allowed to interact and
                        // only while the ixtetia accepts bookings.
                        if (ixtetiaForMenu != null && ixtetiaForMenu.isAvailableBooking) {
                            binding!!.statsSection.container.setOnClickListener(this)
                        }
                    }

                    when (menuStyle) {
                        // Inside apply, binding, isInflated and viewStub belong to the stub proxy,
                        // so binding here is the inflated card's binding, not the fragment's
                        // field. The listener is set before inflate so the first inflation binds
                        // through it; once inflated, later rebinds use the existing binding if it
                        // has the expected type. A menuStyle other than 0, 1 or 2 leaves the card
                        // visible with no content.
                        0 -> binding!!.statsSection.errorStub.apply {
                            setOnInflateListener { _, inflated ->
                                val menuBinding = DataBindingUtil.bind<ConstraintLayoutBinding>(inflated)
                                if (menuBinding != null) {
                                    bindContainedMenu(menuBinding, recommendMenu)
                                }
                            }
                            if (!isInflated) {
                                // viewStub is null once the stub has been inflated, hence the safe
                                // call.
                                viewStub?.inflate()
                            } else {
                                val vb = binding
                                if (vb is ConstraintLayoutBinding) {
                                    bindContainedMenu(vb, recommendMenu)
                                }
                            }
                        }
                        1 -> binding!!.statsSection.searchStub.apply {
                            setOnInflateListener { _, inflated ->
                                val menuBinding = DataBindingUtil.bind<MaterialCardBinding>(inflated)
                                if (menuBinding != null) {
                                    bindContainedMenu(menuBinding, recommendMenu)
                                }
                            }
                            if (!isInflated) {
                                viewStub?.inflate()
                            } else {
                                val vb = binding
                                if (vb is MaterialCardBinding) {
                                    bindContainedMenu(vb, recommendMenu)
                                }
                            }
                        }
                        2 -> binding!!.statsSection.emptyStub.apply {
                            setOnInflateListener { _, inflated ->
                                val menuBinding = DataBindingUtil.bind<RatingItemBinding>(inflated)
                                if (menuBinding != null) {
                                    bindContainedMenu(menuBinding, recommendMenu)
                                }
                            }
                            if (!isInflated) {
                                viewStub?.inflate()
                            } else {
                                val vb = binding
                                if (vb is RatingItemBinding) {
                                    bindContainedMenu(vb, recommendMenu)
                                }
                            }
                        }
                    }
                }
            }

            // Posts
            val posts: ArrayList<PostDetail> = page.posts

            // bindIxtetiaPage runs on every refresh and promotion result. Adding the decoration
            // only once keeps the spacing from stacking.
            if (binding!!.designRecyclerView.itemDecorationCount == 0) {
                // 8dp spacing between post cells, without edge spacing.
                val spacing =
                    resources.getDimensionPixelOffset(R.dimen.activity_margin_8dp)
                binding!!.designRecyclerView.addItemDecoration(
                    GridSpacingDecoration2(
                        spacing,
                        false
                    )
                )
            }

            // posts is page.posts itself, so this adds the empty placeholder to ixtetiaPage as
            // well and later binds see a one-item list.
            if (posts.isEmpty()) {
                posts.add(PostDetail())
            }

            // Built with 1 span and set to 3 at once, giving a three-column grid. A fresh manager
            // is set on every bind.
            val layoutManager = GridLayoutManager(activity, 1)
            layoutManager.spanCount = 3
            binding!!.designRecyclerView.layoutManager = layoutManager
            // The copy is what gets truncated to 9. ixtetiaPage.posts keeps every post for the
            // position lookup and the list passed to ListPostDetailActivity.
            val mutablePosts = ArrayList(posts)
            // The adapter holds the same list object as mutablePosts, so the truncation below
            // reaches the adapter.
            val postAdapter =
                PostAdapter2(mutablePosts)
            // Only the first 9 posts are shown
            if (mutablePosts.size > 9) {
                // Removes from the end down to index 9, leaving indices 0 to 8. With 12 posts,
                // indices 11, 10 and 9 go and 9 remain.
                for (index in mutablePosts.size - 1 downTo 9) {
                    mutablePosts.removeAt(index)
                }
            }
            // Set to the same 9 that caps the list.
            postAdapter.footerCount = 9
            // Three outcomes by position, taken from the cell's tag, which the adapter must set to
            // an Int: the last adapter position opens the full design list, the owner gets a hint
            // message, and anyone else opens the post detail unless a shared-element transition is
            // still pending.
            postAdapter.itemClickListener = View.OnClickListener { itemView ->
                val position = itemView.tag as Int
                // Compared with the adapter's item count, not the post count, so with 9 posts the
                // last cell sits at position itemCount - 1.
                if (position == (binding!!.designRecyclerView.adapter?.itemCount ?: 0) - 1) {
                    val ixtetiaForDesign = currentIxtetia
                    if (ixtetiaForDesign != null) {
                        IxtetiaDesignActivity.launch(
                            baseActivity,
                            ixtetiaForDesign.objectId,
                            isOwnProfile(),
                            ixtetiaForDesign.isSoldaDex,
                            ixtetiaForDesign.isAvailableBooking,
                            binding!!.bookingBtn.text.toString(),
                            ixtetiaForDesign.markIconUrl,
                            analyticsScreenName
                        )
                    }
                } else if (isOwnProfile()) {
                    showMessage(getString(R.string.customer_will_see_post_detail))
                } else if (!transitionHelper.isPending()) {
                    // Looked up in the untruncated list, and getOrNull returns null instead of
                    // throwing when position is past its end.
                    val mPost =
                        ixtetiaPage?.posts?.getOrNull(position)
                    if (mPost != null) {
                        AnalyticsTracker.getInstance(context)
                            .trackViewPost(ixtetiaId, mPost.objectId, "ixtetia_page")
                    }

                    val tracker =
                        AnalyticsTracker.getInstance(context)
                    tracker.logEvent(AnalyticsEvent.ViewPostFromIxtetiaPage)

                    val intent = Intent(activity, ListPostDetailActivity::class.java)
                    // The detail screen receives every post, not just the nine shown.
                    intent.putParcelableArrayListExtra(
                        "extra_list_post",
                        ixtetiaPage?.posts
                    )
                    intent.putExtra("extra_reference_type", "ixtetia_page")
                    // selected is true only when the full list holds exactly 12 posts; position is
                    // the tapped cell and title is ixtetiaId.
                    val data =
                        RecordData()
                    data.imageUrl = "USER"
                    data.position = position
                    data.level = 1
                    data.title = ixtetiaId
                    data.selected = ixtetiaPage?.posts?.size == 12
                    intent.putExtra("extra_infinity_post_param", data)
                    intent.addPaymentParams(analyticsScreenName)
                    // Recorded before launching so the return transition and handleResult can find
                    // this cell.
                    transitionHelper.setPendingPosition(position)
                    val holder =
                        binding!!.designRecyclerView.findViewHolderForAdapterPosition(position) as? PostAdapter2.PostViewHolder
                    if (holder != null) {
                        val hostActivity = requireActivity()
                        val views = arrayOf<View>(holder.binding.roundedImageView)
                        // Each shared view is paired with its own transitionName so the detail
                        // screen can match it.
                        val transitionItems = views.map { Pair(it, it.transitionName) }
                        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                            hostActivity,
                            *(transitionItems.toTypedArray())
                        )
                        postDetailLauncher.launch(intent, options)
                    } else {
                        postDetailLauncher.launch(intent)
                    }
                }
            }

            binding!!.designRecyclerView.adapter = postAdapter
            if (mutablePosts.isEmpty()) {
                binding!!.nameLabel.visibility = View.VISIBLE
            } else {
                binding!!.nameLabel.visibility = View.GONE
            }

            // Menu list setup needs the ixtetia, since its isAvailableBooking controls whether
            // menu details are shown.
            if (ixtetia != null) {
                val allowBooking = ixtetia.isAvailableBooking
                val menuList = ArrayList(page.menus)
                // The adapter receives a copy of page.menus, and the loop below truncates that
                // copy, so page.menus keeps every menu for later binds.
                val adapter = MenuAdapter2(menuList, menuStyle)
                // Prices are not shown in this list.
                adapter.showPrice = false
                adapter.showDetails = allowBooking
                adapter.promotion = recommendPromotion
                // A booking tap on a menu row opens BookingMenuActivity preselected with that
                // menu, tracked as "mypage_menu".
                adapter.bookingClickListener =
                    MenuNalistPageAdapter.MenuItemClickListener { _, m ->
                        openBookingMenu(m.objectId, "mypage_menu")
                    }

                // Only the first 3 menus are shown
                if (menuList.size > 3) {
                    // Keeps indices 0 to 2. With 5 menus, indices 4 and 3 are removed, and
                    // salonCard appears so the full list can be opened through IxtetiaMenuActivity
                    // in onClick.
                    for (index in menuList.size - 1 downTo 3) {
                        menuList.removeAt(index)
                    }
                    binding!!.salonCard.visibility = View.VISIBLE
                    binding!!.salonCard.setOnClickListener(this)
                } else {
                    binding!!.salonCard.visibility = View.GONE
                }

                // Added only once for the same reason as the post grid: 16dp spacing with edges
                // included.
                if (binding!!.menuRecyclerView.itemDecorationCount == 0) {
                    binding!!.menuRecyclerView.addItemDecoration(
                        GridSpacingDecoration2(
                            resources.getDimensionPixelOffset(
                                R.dimen.activity_margin_16dp
                            ), true
                        )
                    )
                }
                binding!!.menuRecyclerView.adapter = adapter

                // Message shown when page.menus is empty.
                if (menuList.isEmpty()) {
                    binding!!.statsText.visibility = View.VISIBLE
                } else {
                    binding!!.statsText.visibility = View.GONE
                }
            }

            // Nail salon
            val pageSalon = page.salon
            // Fills salonSection only when the page has a salon; without one the section keeps
            // what an earlier bind put there.
            if (pageSalon != null) {
                val section = salonSection
                section.binding.salon = pageSalon
                // Applies the binding expressions now instead of on the next frame, before the
                // direct text and visibility edits below.
                section.binding.executePendingBindings()
                section.salon = pageSalon
                section.binding.reviewText.text = pageSalon.salonName
                if (TextUtils.isEmpty(pageSalon.salonName)) {
                    section.binding.reviewLayout.visibility = View.GONE
                } else {
                    section.binding.reviewLayout.visibility = View.VISIBLE
                }
                section.binding.nameText.text = pageSalon.getAddressHasDes()
                // The salon object rides on the address view's tag.
                section.binding.nameText.tag = pageSalon
                if (TextUtils.isEmpty(pageSalon.salonDescription)) {
                    (section.binding.descriptionText.parent as View).visibility = View.GONE
                } else {
                    section.binding.descriptionText.setReadMore(true)
                    (section.binding.descriptionText.parent as View).visibility = View.VISIBLE
                    section.binding.descriptionText.text = pageSalon.salonDescription
                }
                (section.binding.menuList.adapter as BaseListAdapter<SalonType>).clearItems()
                (section.binding.menuList.adapter as BaseListAdapter<SalonType>).items = pageSalon.salonTypes
                (section.binding.menuList.adapter as BaseListAdapter<SalonType>).notifyDataSetChanged()
                // The adapter must be a BaseListAdapter of SalonType, since the casts above are
                // unchecked; tagLayout shows only when salonTypes produced items.
                if ((section.binding.menuList.adapter as BaseListAdapter<SalonType>).itemCount == 0) {
                    section.binding.tagLayout.visibility = View.GONE
                } else {
                    section.binding.tagLayout.visibility = View.VISIBLE
                }
                // A private salon hides ratingCard and hoursLayout and shows priceLayout only with
                // a station name. A public one shows ratingCard, priceLayout when there is a
                // station name and hoursLayout when there are station directions.
                if (pageSalon.isPrivate) {
                    section.binding.ratingCard.visibility = View.GONE
                    val hasStation = !TextUtils.isEmpty(pageSalon.salonStationName)
                    if (hasStation) {
                        section.binding.priceLayout.visibility = if (hasStation) View.VISIBLE else View.GONE
                        section.binding.hoursLayout.visibility = View.GONE
                    } else {
                        section.binding.priceLayout.visibility = View.GONE
                        section.binding.hoursLayout.visibility = View.GONE
                    }
                } else {
                    section.binding.ratingCard.visibility = View.VISIBLE
                    val hasStation = !TextUtils.isEmpty(pageSalon.salonStationName)
                    val hasNavigation = !TextUtils.isEmpty(pageSalon.salonStationNavigation)
                    section.binding.priceLayout.visibility = if (hasStation) View.VISIBLE else View.GONE
                    section.binding.hoursLayout.visibility = if (hasNavigation) View.VISIBLE else View.GONE
                }
                // Without walking minutes the station name is shown as is. With them, a trailing
                // text_salon_station string is stripped from the name before name and minutes go
                // into text_salon_minute_walk_from_station.
                val walkingMinutes = pageSalon.salonStationWalkingMinutes
                if (walkingMinutes == null) {
                    section.binding.addressText.text = pageSalon.salonStationName
                } else {
                    val stationTxt = section.binding.addressText
                    val stationName = pageSalon.salonStationName?.removeSuffix(
                        stationTxt.context.getString(R.string.text_salon_station)
                    )
                    stationTxt.text = stationTxt.context.getString(
                        R.string.text_salon_minute_walk_from_station,
                        stationName,
                        walkingMinutes
                    )
                }
                val mapFragment = section.mapFragment
                // The callback runs once the map is ready. It is registered again on every bind,
                // and there is no map when mapFragment is null.
                mapFragment?.getMapAsync { map ->
                    SalonSectionController.onMapReady(pageSalon, section, map)
                }
                // All three slots are cleared and hidden first so photos from an earlier bind do
                // not linger. With 2 photos, photoOne and photoTwo are shown and photoThree stays
                // INVISIBLE; indices from 3 up map to a null view.
                if (pageSalon.salonPhotos != null && !pageSalon.salonPhotos.isEmpty()) {
                    section.binding.salonCard.visibility = View.VISIBLE
                    section.binding.photoOne.setImageDrawable(null)
                    section.binding.photoTwo.setImageDrawable(null)
                    section.binding.photoThree.setImageDrawable(null)
                    section.binding.photoOne.visibility = View.INVISIBLE
                    section.binding.photoTwo.visibility = View.INVISIBLE
                    section.binding.photoThree.visibility = View.INVISIBLE
                    val size = pageSalon.salonPhotos.size
                    for (index in 0 until size) {
                        val photoView: ImageView? = when (index) {
                            0 -> section.binding.photoOne
                            1 -> section.binding.photoTwo
                            2 -> section.binding.photoThree
                            else -> null
                        }
                        photoView?.visibility = View.VISIBLE
                        AppUtils.loadRoundedImage(
                            pageSalon.salonPhotos[index],
                            photoView,
                            R.drawable.bg_menu_no_image,
                            R.dimen.salon_image_radius
                        )
                    }
                } else {
                    section.binding.salonCard.visibility = View.GONE
                }
            }

            val pageReviews = page.reviews
            // Needs both the reviews and the ixtetia, which the adapter and responseRate view
            // take.
            if (pageReviews != null && ixtetia != null) {
                // Reviews
                binding!!.reviewResponseRate.setData(ixtetia)
                val statistics = pageReviews.statistics
                binding!!.setReview(IxtetiaReview(
                    statistics.totalAverage,
                    statistics.countReview,
                    statistics.averageSkillRating,
                    statistics.averageServiceRating,
                    statistics.averagePriceRating,
                    statistics.starPercentage ?: IxtetiaStarPercentage()
                ))

                // Copy of the review list so the cut below leaves page.reviews whole.
                val reviewList = ArrayList(pageReviews.reviews)
                // Constructed with the copy, so the removals below reach the adapter.
                val adapter = IxtetiaReviewAdapter(reviewList, ixtetia)
                // Only the first 5 reviews are shown
                if (reviewList.size > 5) {
                    // The same truncation of a copy as for menus, keeping 5 reviews. reviewCard
                    // then leads to the full review screen.
                    for (index in reviewList.size - 1 downTo 5) {
                        // With 8 reviews, indices 7, 6 and 5 go and 5 remain.
                        reviewList.removeAt(index)
                    }
                    binding!!.reviewCard.visibility = View.VISIBLE
                    binding!!.reviewCard.setOnClickListener(this)
                } else {
                    binding!!.reviewCard.visibility = View.GONE
                }

                binding!!.reviewList.adapter = adapter
                // The empty check uses the full list; when there are no reviews responseTimeText
                // replaces reviewRow.
                if (pageReviews.reviews.isEmpty()) {
                    binding!!.responseTimeText.visibility = View.VISIBLE
                    binding!!.reviewRow.visibility = View.GONE
                } else {
                    binding!!.responseTimeText.visibility = View.GONE
                    binding!!.reviewRow.visibility = View.VISIBLE
                }
                // The cast is unchecked, so reviewRow must sit in a ConstraintLayout. Viewers who
                // can interact get review_seemore_margin_bot, others 16dp.
                val params = binding!!.reviewRow.layoutParams as ConstraintLayout.LayoutParams
                if (canInteract()) {
                    params.bottomMargin = resources.getDimensionPixelOffset(R.dimen.review_seemore_margin_bot)
                } else {
                    params.bottomMargin = resources.getDimensionPixelOffset(R.dimen.activity_margin_16dp)
                }
                binding!!.reviewRow.layoutParams = params
            }

            if (activity != null) {
                val ixtetiaId = this.ixtetiaId
                // Skipped on the owner's own page. A logged-out viewer still asks hasFollowed.
                if (ParseUser.getCurrentUser() == null || !TextUtils.equals(ParseUser.getCurrentUser().objectId, ixtetiaId)) {
                    isFollowPending = true
                    // follow is asserted non-null when there is no error, and the result is
                    // applied only if the fragment still has an activity.
                    CloudApi.hasFollowed(ixtetiaId, FunctionCallback<Boolean> { follow, parseException ->
                        isFollowPending = false
                        if (activity != null && parseException == null) {
                            updateFollowState(follow!!)
                        }
                    })
                }
            }

            // A new SlotDayAdapter is built each bind from the list's existing layout manager,
            // which must already be set, with load-more disabled.
            val recommendSlots = page.recommendSlots
            val availableDateSection = binding!!.salonSection
            val context = requireContext()
            val slotLayoutManager = availableDateSection.list.layoutManager!!
            val slotAdapter: BaseListAdapter<SlotDay> =
                SlotDayAdapter(context, recommendSlots, slotLayoutManager, false, true)
            slotAdapter.setLoadMoreEnabled(false)
            availableDateSection.list.adapter = slotAdapter

            // A non-null, non-zero view count is pushed into pageIndexEvent unless the view
            // model's isTouchEnabled is set.
            if (ixtetia != null) {
                val ixtetiaLast24hViews = ixtetia.ixtetiaLast24hViews
                if (ixtetiaLast24hViews != null && ixtetiaLast24hViews != 0) {
                    val viewModel = ixtetiaPageViewModel
                    val pv = ixtetiaLast24hViews.toInt()
                    if (!viewModel.isTouchEnabled) {
                        viewModel.pageIndexEvent.value = pv
                    }
                }
            }
        }

        // An extra_tab_index of 4, the review tab in TAB_TITLES, hands off to
        // scrollAndOpenReviewScreen and leaves scrollContainer's visibility unchanged here.
        // Otherwise the hidden container is shown. This runs even when no page is loaded.
        if (baseActivity.intent.getIntExtra("extra_tab_index", -1) == 4) {
            lifecycleScope.launch { scrollAndOpenReviewScreen(this@SalonFragment) }
        } else {
            binding!!.scrollContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Creates binding from rootView and registers two observers tied to viewLifecycleOwner, so
     * they end with the view. It then sizes the card either now or after the first layout pass.
     */
    override fun onViewReady() {
        binding = IxtetiaTopBinding.bind(rootView!!)

        val viewModel = ixtetiaPageViewModel
        // The inflate listener is replaced on each value. The first value inflates the stub with a
        // fade-in; later values update the bound number and show the root again.
        viewModel.pageIndex.observe(viewLifecycleOwner) { pageViewIndex ->
            val stub = binding!!.stub
            stub.setOnInflateListener { _, inflated ->
                val valueBinding = DataBindingUtil.bind<IntegerValueBinding>(inflated)
                valueBinding?.value = pageViewIndex
                if (isOwnProfile()) {
                    inflated.setOnClickListener {
                        startActivity(Intent(context, InsightActivity::class.java))
                    }
                }

                // Unless touch is enabled, a previous followJob is cancelled before
                // touchScreenCoroutine starts on IO, so only one runs at a time.
                val pageViewModel = ixtetiaPageViewModel
                if (!pageViewModel.isTouchEnabled) {
                    pageViewModel.followJob?.cancel()
                    pageViewModel.followJob = pageViewModel.viewModelScope.launch(
                        Dispatchers.IO,
                        block = { pageViewModel.touchScreenCoroutine() }
                    )
                }
            }
            // viewStub is null after inflation, so the inflate result is null-checked before
            // fading in.
            if (!stub.isInflated) {
                val inflatedView = stub.viewStub?.inflate()
                if (inflatedView != null) {
                    fadeView(inflatedView, View.VISIBLE)
                }
            } else {
                stub.root?.visibility = View.VISIBLE
                (stub.binding as? IntegerValueBinding)?.value = pageViewIndex
            }
        }

        // Any followState value fades the inflated value view out; before inflation nothing
        // happens.
        viewModel.followState.observe(viewLifecycleOwner) { _ ->
            val stub = binding!!.stub
            if (stub.isInflated) {
                val root = stub.root
                if (root != null) {
                    fadeView(root, View.GONE)
                }
            }
        }

        // Square card that follows the screen width
        val root = binding!!.root
        // If the root is already laid out, the card is sized now; otherwise a one-shot listener
        // removes itself and sizes it after the first layout. Height is width plus 30dp: a
        // screenWidth of 1080 px at density 3 gives 1080 + 90 = 1170 px.
        if (ViewCompat.isLaidOut(root) && !root.isLayoutRequested) {
            val layoutParams = binding!!.card.layoutParams
            layoutParams.width = ResourceLists.screenWidth
            layoutParams.height = resources.getDimensionPixelOffset(R.dimen.activity_margin_30dp) + layoutParams.width
            binding!!.card.layoutParams = layoutParams
        } else {
            // Removing itself first keeps later layout passes from resizing the card again.
            root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    val layoutParams = binding!!.card.layoutParams
                    layoutParams.width = ResourceLists.screenWidth
                    layoutParams.height = resources.getDimensionPixelOffset(R.dimen.activity_margin_30dp) + layoutParams.width
                    binding!!.card.layoutParams = layoutParams
                }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // binding is read right after this, so onViewReady must already have run by this point.
        super.onViewCreated(view, savedInstanceState)
        // menuStyle must be read before any bindIxtetiaPage call, which picks the recommend stub
        // from it.
        menuStyle = couponViewModel.getMenuStyle()
        // This fragment's onScrollChange drives the booking button, tab bar, title and tab
        // selection.
        binding!!.scrollContainer.setOnScrollChangeListener(this)
        // The expanded toolbar becomes the action bar with an empty title and a white back arrow;
        // the collapsed toolbar handles back on its own.
        baseActivity.setSupportActionBar(binding!!.toolbar)
        val supportActionBar = baseActivity.supportActionBar
        if (supportActionBar != null) {
            supportActionBar.title = ""
            supportActionBar.setDisplayHomeAsUpEnabled(true)
            supportActionBar.setHomeAsUpIndicator(
                AppUtils.getDrawableCompat(context, R.drawable.ic_arrow_back_white_24dp)
            )
        }
        binding!!.toolbarCollapse.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        // Both toolbars are moved below the status bar.
        applyStatusBarMargin(binding!!.toolbar)
        applyStatusBarMargin(binding!!.toolbarCollapse)

        // Chat and stats icons are hidden only for logged-in nailists viewing another ixtetia. The
        // owner gets the exit-preview button instead of stats and share.
        if (!canInteract() && !isOwnProfile()) {
            // For the owner, messageText is shown and its click leaves the page through
            // onBackPressed in onClick. For other viewers who can interact, statsIcon starts
            // INVISIBLE so updateToolbarTitle can fade it in.
            binding!!.icon.visibility = View.GONE
            binding!!.statsIcon.visibility = View.GONE
        } else {
            binding!!.icon.visibility = View.VISIBLE
            if (isOwnProfile()) {
                binding!!.reviewSection.messageText.setOnClickListener(this)
                binding!!.reviewSection.messageText.visibility = View.VISIBLE
                applyStatusBarMargin(binding!!.ratingRow)
                binding!!.salonImage.visibility = View.GONE
                binding!!.statsIcon.visibility = View.GONE
                binding!!.topSpacer.visibility = View.INVISIBLE
            } else {
                binding!!.statsIcon.visibility = View.INVISIBLE
                binding!!.topSpacer.visibility = View.GONE
            }
        }

        // The icon matches what onClick does with salonImage: share for logged-out viewers, the
        // popup menu for logged-in ones.
        if (ParseUser.getCurrentUser() == null) {
            binding!!.salonImage.setImageResource(R.drawable.share_button_white)
        } else {
            binding!!.salonImage.setImageResource(R.drawable.ic_more_white)
        }

        // One custom tab per TAB_TITLES entry. The index of each entry is the tab position used by
        // the click handler below and by onScrollChange.
        for (index in TAB_TITLES.indices) {
            val tab = binding!!.tabs.newTab()
            val customIcon = layoutInflater.inflate(R.layout.tab_custom_icon, null)
            customIcon.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            (customIcon.findViewById<View>(R.id.tab_label) as TextView).setText(TAB_TITLES[index])
            // Tab 0 scrolls to the top, tabs 1, 2 and 4 to their offset methods and tab 3 through
            // scrollToSalon, the same target as footerText.
            customIcon.setOnClickListener {
                when (index) {
                    0 -> {
                        binding!!.scrollContainer.fling(0)
                        binding!!.scrollContainer.smoothScrollTo(0, 0)
                    }
                    1 -> {
                        val y = designScrollOffset().toInt()
                        binding!!.scrollContainer.fling(y)
                        binding!!.scrollContainer.smoothScrollTo(0, y)
                    }
                    2 -> {
                        val y = menuScrollOffset().toInt()
                        binding!!.scrollContainer.fling(y)
                        binding!!.scrollContainer.smoothScrollTo(0, y)
                    }
                    3 -> scrollToSalon()
                    4 -> {
                        val y = reviewScrollOffset().toInt()
                        binding!!.scrollContainer.fling(y)
                        binding!!.scrollContainer.smoothScrollTo(0, y)
                    }
                }
                // Selected explicitly because the scroll listener is paused next and would not
                // select it.
                binding!!.tabs.getTabAt(index)?.select()
                // Keep the scroll listener from changing the tab while scrolling to it
                scrollSyncEnabled = false
                // Posted on the main looper, so sync comes back 300 ms after the tap, even if the
                // scroll has not ended.
                Handler(Looper.getMainLooper()).postDelayed({ scrollSyncEnabled = true }, 300L)
            }
            tab.customView = customIcon
            binding!!.tabs.addTab(tab)
        }

        // While pageScrollState is 0, swiping the pager turns pull-to-refresh off and idle turns
        // it back on. Each page change restarts the 5-second timer, manual or automatic.
        binding!!.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                if (pageScrollState == 0) {
                    when (state) {
                        ViewPager.SCROLL_STATE_DRAGGING -> swipeRefreshLayout.isEnabled = false
                        ViewPager.SCROLL_STATE_SETTLING -> swipeRefreshLayout.isEnabled = false
                        else -> swipeRefreshLayout.isEnabled = true
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                startBannerAutoScroll()
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }
        })
        // First auto-advance starts now, whether or not the pager has an adapter yet.
        startBannerAutoScroll()

        // Created before the bindIxtetiaPage calls below, which read salonSection.
        salonSection = SalonSectionController(this, binding!!.menuSection)
        // Hidden until bindIxtetiaPage shows it, so a half-bound page is never visible.
        binding!!.scrollContainer.visibility = View.INVISIBLE

        // Logged only when ixtetiaId is non-empty, with reference_page added only when a screen
        // name exists.
        val screenName = analyticsScreenName
        val tracker = AnalyticsTracker.getInstance(requireContext())
        val objectId = ixtetiaId
        if (!TextUtils.isEmpty(objectId)) {
            val bundle = Bundle()
            bundle.putString("ixtetia_id", objectId)
            if (screenName != null) {
                bundle.putString("reference_page", screenName)
            }
            tracker.analytics.logEvent(AnalyticsEvent.IxtetiaDetail.toString(), bundle)
        }

        // Only customers with a non-zero menuStyle load a promotion first: loading shows a dialog,
        // an error is shown and the page binds without a promotion, success stores it and binds.
        // All others bind at once with no promotion.
        if (AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Customer && menuStyle != 0) {
            val repository = couponViewModel.repository
            toResultLiveData<RecommendPromotion>(CouponPromotionLoader(repository, ixtetiaId))
                .observe(viewLifecycleOwner) { resource ->
                    when (resource.status) {
                        Status.LOADING -> showLoadingDialog(null)
                        Status.ERROR -> {
                            dismissProgress()
                            showError(resource.exception)
                            bindIxtetiaPage()
                        }
                        Status.SUCCESS -> {
                            dismissProgress()
                            recommendPromotion = resource.data as RecommendPromotion?
                            bindIxtetiaPage()
                        }
                    }
                }
        } else {
            recommendPromotion = null
            bindIxtetiaPage()
        }
    }

    /**
     * Each branch matches one view wired in bindIxtetiaPage or onViewCreated by identity, so
     * binding must still exist.
     */
    override fun onClick(view: View) {
        if (view === binding!!.salonCard) {
            val ixtetia = currentIxtetia
            if (ixtetia != null) {
                IxtetiaMenuActivity.launch(
                    baseActivity,
                    ixtetia,
                    null,
                    isOwnProfile(),
                    false,
                    recommendPromotion,
                    analyticsScreenName
                )
            }
        } else if (view === binding!!.footerRow || view === binding!!.reviewCard) {
            // Open ixtetia review screen
            val ixtetia = currentIxtetia
            if (ixtetia != null) {
                IxtetiaReviewActivity.launchWithIxtetia(
                    baseActivity,
                    ixtetia,
                    isOwnProfile(),
                    ixtetia.isAvailableBooking,
                    binding!!.bookingBtn.text.toString(),
                    analyticsScreenName
                )
            }
        } else if (view === binding!!.footerText) {
            // Scroll to salon section
            scrollToSalon()
        } else if (view === binding!!.statsSection.container) {
            // A recommended menu without mObjectId makes the tap do nothing.
            val mObjectId = ixtetiaPage?.recommendMenu?.mObjectId
            if (mObjectId != null) {
                openBookingMenu(mObjectId, "mypage_recommend_menu")
            }
        } else if (view === binding!!.bookingTopBtn) {
            // Booking top button
            openBookingMenu(null, "mypage_top")
        } else if (view === binding!!.bookingBtn) {
            // Book now button
            openBookingMenu(null, "mypage_bottom")
        } else if (view === binding!!.icon || view === binding!!.statsIcon) {
            // chat
            if (ParseUser.getCurrentUser() == null) {
                // Logged-out viewers are sent to login; the owner gets a message instead of a chat
                // with themselves.
                baseActivity.redirectToLogin(null)
            } else if (isOwnProfile()) {
                showMessageRes(R.string.msg_customer_can_sent_msg_for_you)
            } else {
                // The chat opens with the logged-in user and the ixtetia as participants and the
                // ixtetia's username.
                AnalyticsTracker.getInstance(context).trackMessageIconTap("ixtetia_page")

                val participants = ArrayList<String>()
                participants.add(ParseUser.getCurrentUser().objectId)
                participants.add(ixtetiaId)
                openChat(activity, null, participants, null, currentIxtetia?.username)
            }
        } else if (view === binding!!.salonImage) {
            // Share button
            if (ParseUser.getCurrentUser() == null) {
                // Logged-out viewers share directly; logged-in ones get the popup with follow,
                // report and share.
                shareIxtetia()
            } else {
                showOtherMenu(view)
            }
        } else if (view === binding!!.ratingIcon) {
            onFollowClicked()
        } else if (view === binding!!.reviewSection.messageText) {
            baseActivity.onBackPressed()
        } else if (view === binding!!.salonNameText) {
            val cleanChoices = currentIxtetia?.cleanChoices
            if (cleanChoices != null) {
                val dialog = CleanVirusDialog()
                dialog.contentLines = cleanChoices
                dialog.show(childFragmentManager, CleanVirusDialog::class.java.name)
            }
        }
    }

    /**
     * Booking taps, the booking button animation, chat and stats icon visibility and review
     * margins all depend on this check.
     */
    private fun canInteract(): Boolean {
        // True for logged-out users, customers, and a ixtetia viewing their own page. Any other
        // ixtetia cannot book or chat.
        return ParseUser.getCurrentUser() == null ||
                AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Customer ||
                (AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Ixtetia && TextUtils.equals(
                    ParseUser.getCurrentUser().objectId,
                    ixtetiaId
                ))

    }

    /**
     * Opens BookingMenuActivity, preselecting a menu when menuObjectId is non-empty.
     * clickIxtetiaId is a source label such as "mypage_top" that goes to analytics and the
     * firebase-type extra. For non-owners the tracking call asserts currentIxtetia non-null, so
     * this must only run after a page has loaded.
     */
    fun openBookingMenu(menuObjectId: String?, clickIxtetiaId: String) {
        if (!canInteract()) {
            return
        }
        val tracker =
            AnalyticsTracker.getInstance(activity)
        tracker.analytics.logEvent(
            AnalyticsEvent.TappingRevervationFromIxtetiaPage.toString(),
            Bundle()
        )

        // Only track homepage click through of customer
        if (!isOwnProfile()) {
            // Only viewers other than the owner are tracked as start requests.
            AnalyticsTracker.getInstance(activity)
                .trackStartRequest(
                    clickIxtetiaId,
                    currentIxtetia?.isSoldaDex!!,
                    currentIxtetia!!.objectId,
                    activity?.analyticsScreenName
                )
        }
        // A null or empty menuObjectId opens booking with no menu chosen.
        val intent = Intent(activity, BookingMenuActivity::class.java)
        if (!TextUtils.isEmpty(menuObjectId)) {
            intent.putExtra("extra_menu_normal_object_id", menuObjectId)
        }

        // Same condition that shows titleText in bindIxtetiaPage.
        if (ixtetiaPage?.user?.markIconUrl.isNullOrEmpty().not() &&
            ixtetiaPage?.user?.isX10Point == true) {
            intent.putExtra("EXTRA_MARK_ICON_URL", ixtetiaPage?.user?.markIconUrl)
        }


        intent.putExtra("extra_recommend_promotion", recommendPromotion)
        // A request booking exactly when isSoldaDex is false, matching the label_booking_request
        // text set on the button.
        intent.putExtra("extra_is_request_booking", !currentIxtetia?.isSoldaDex!!)
        intent.putExtra("extra_firebase_type", clickIxtetiaId)
        intent.putExtra("extra_user_object_id", ixtetiaId)
        intent.addPaymentParams(activity?.analyticsScreenName)
        intent.addPaymentFirebaseType(clickIxtetiaId)
        startActivity(intent)
    }

    /**
     * The owner gets a message, and a running request makes the tap a no-op. Otherwise it
     * unfollows or follows depending on ixtetiaPage.isFollowing, which needs a loaded page.
     * Without a network, nothing happens.
     */
    fun onFollowClicked() {
        if (isOwnProfile()) {
            showMessageRes(R.string.customer_can_follow_you_from_here)
            return
        }

        if (isFollowPending) {
            // A follow request is still running
            return
        }

        // Read from the page model, which updateFollowState keeps current after each change.
        val following = ixtetiaPage!!.isFollowing
        if (following) {
            if (AppUtils.isNetworkAvailable(context)) {
                val userId = ixtetiaId
                val viewModel = ixtetiaPageViewModel
                val result = ResultLiveData<Any>()
                result.onLoading(0)
                viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = { viewModel.unfollowUserCoroutine(userId, result) }
                )
                // Loading marks the request pending and swaps the icon for a spinner. An error
                // clears pending and shows it, leaving the spinner up. Success clears pending,
                // lowers followeeCount by 1, for example 10 to 9, and restores the icon
                // unselected.
                result.observe(viewLifecycleOwner) { resource ->
                    when (resource.status) {
                        Status.LOADING -> {
                            isFollowPending = true
                            binding!!.progressBar.visibility = View.VISIBLE
                            binding!!.ratingIcon.visibility = View.INVISIBLE
                        }

                        Status.ERROR -> {
                            isFollowPending = false
                            showError(resource.exception)
                        }

                        Status.SUCCESS -> {
                            isFollowPending = false

                            val ixtetia = currentIxtetia
                            if (ixtetia != null) {
                                ixtetia.followeeCount = currentIxtetia?.followeeCount!! - 1L
                            }
                            updateFollowState(false)
                        }
                    }
                }
            }
        } else {
            if (AppUtils.isNetworkAvailable(context)) {
                val userId = ixtetiaId
                val viewModel = ixtetiaPageViewModel
                val result = ResultLiveData<Any>()
                result.onLoading(0)
                viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = { viewModel.followUserCoroutine(userId, result) }
                )
                // Same states as the unfollow branch, except success raises followeeCount by 1 and
                // then asks the activity to handle the notification prompt.
                result.observe(viewLifecycleOwner) { resource ->
                    when (resource.status) {
                        Status.LOADING -> {
                            isFollowPending = true
                            binding!!.progressBar.visibility = View.VISIBLE
                            binding!!.ratingIcon.visibility = View.INVISIBLE
                        }

                        Status.ERROR -> {
                            isFollowPending = false
                            showError(resource.exception)
                        }

                        Status.SUCCESS -> {
                            isFollowPending = false

                            val ixtetia = currentIxtetia
                            if (ixtetia != null) {
                                ixtetia.followeeCount = currentIxtetia?.followeeCount!! + 1L
                            }
                            updateFollowState(true)

                            // Ask for notification
                            baseActivity.handleNotificationPrompt()
                        }
                    }
                }
            }
        }
    }

    /**
     * Scroll target for the design tab: tagRow.y plus headerLayout.y, minus its full top margin,
     * minus toolbarOffset. With 600, 400, a 32 margin and a 250 offset that gives 718.
     */
    fun designScrollOffset(): Float {
        return binding!!.tagRow.y + binding!!.headerLayout.y -
                ((binding!!.headerLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) -
                toolbarOffset()
    }

    /**
     * Menu target from salonCard, subtracting only half its top margin, rounded down by integer
     * division: 33 gives 16.
     */
    fun menuScrollOffset(): Float {
        return binding!!.tagRow.y + binding!!.salonCard.y -
                ((binding!!.salonCard.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) / 2 -
                toolbarOffset()
    }

    /**
     * Salon target from reviewFooter, with the full top margin subtracted.
     */
    fun salonScrollOffset(): Float {
        return binding!!.tagRow.y + binding!!.reviewFooter.y -
                ((binding!!.reviewFooter.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) -
                toolbarOffset()
    }

    /**
     * Review target from reviewLayout, with half the top margin subtracted.
     */
    fun reviewScrollOffset(): Float {
        return binding!!.tagRow.y + binding!!.reviewLayout.y -
                ((binding!!.reviewLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) / 2 -
                toolbarOffset()
    }

    /**
     * Height that the sticky bars cover at the top: 30dp plus the tab bar layout's current height.
     */
    private fun toolbarOffset(): Float {
        val toolbarPadding = resources.getDimensionPixelSize(R.dimen.activity_margin_30dp)
        return (toolbarPadding + binding!!.toolbarLayout.height).toFloat()
    }

    /**
     * Shared by tab 3 and footerText, so both land at the same offset.
     */
    fun scrollToSalon() {
        val y = salonScrollOffset()
        binding!!.scrollContainer.fling(y.toInt())
        binding!!.scrollContainer.smoothScrollTo(0, y.toInt())
    }

    /**
     * Each icon changes only when the requested state differs from the current one. With toShow
     * true, followText fades in only if it is not yet VISIBLE; with false, it fades out only if it
     * is VISIBLE.
     */
    fun updateToolbarTitle(toShow: Boolean) {
        if (binding!!.followText.visibility != View.VISIBLE || !toShow) {
            if (binding!!.followText.visibility == View.VISIBLE || toShow) {
                if (toShow) {
                    fadeView(binding!!.followText, View.VISIBLE)
                } else {
                    fadeView(binding!!.followText, View.INVISIBLE)
                }
            }
        }

        // statsIcon may fade in only for viewers who can interact and are not the owner. When
        // hidden, it goes INVISIBLE for them and GONE for everyone else, keeping the state
        // onViewCreated set.
        if (binding!!.statsIcon.visibility != View.VISIBLE || !toShow) {
            if (binding!!.statsIcon.visibility == View.VISIBLE || toShow) {
                if (toShow && canInteract() && !isOwnProfile()) {
                    fadeView(binding!!.statsIcon, View.VISIBLE)
                } else {
                    if (canInteract() && !isOwnProfile()) {
                        binding!!.statsIcon.visibility = View.INVISIBLE
                    } else {
                        binding!!.statsIcon.visibility = View.GONE
                    }
                }
            }
        }

        // Chat and follow icons make room while the title is shown; on hide, the chat icon returns
        // only for viewers who can interact.
        if (toShow) {
            binding!!.icon.visibility = View.INVISIBLE
            binding!!.ratingIcon.visibility = View.INVISIBLE
        } else {
            if (canInteract()) {
                binding!!.icon.visibility = View.VISIBLE
            }
            binding!!.ratingIcon.visibility = View.VISIBLE
        }
    }

    /**
     * Fades the tab bar in or out only when that changes its state. It hides to GONE, so its
     * height no longer covers content.
     */
    fun updateTabBarVisibility(toShow: Boolean) {
        if (binding!!.toolbarLayout.visibility != View.VISIBLE || !toShow) {
            if (binding!!.toolbarLayout.visibility == View.VISIBLE || toShow) {
                if (toShow) {
                    fadeLayout(binding!!.toolbarLayout, View.VISIBLE)
                } else {
                    fadeLayout(binding!!.toolbarLayout, View.GONE)
                }
            }
        }
    }

    /**
     * Runs on every scroll step and does four things in order: it toggles the bottom booking
     * button, the tab bar and expanded toolbar, and the collapsed title, then selects the tab for
     * the current offset.
     */
    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        val bookingTopBottom = binding!!.bookingTopBtn.y + binding!!.bookingTopBtn.height
        val bookingTopBtn = binding!!.bookingTopBtn
        // Bottom edge of the top booking button, from tagCard.y, the button's y and its height.
        val bookingControls = binding!!.tagCard.y + bookingTopBtn.y + bookingTopBtn.height
        val toolbarTranslation = (DialogUtils.getStatusBarHeight(context) + (binding!!.toolbar.height + scrollY)).toFloat()
        // Compared with the toolbar's bottom edge plus scrollY. A button bottom of 900 against 72
        // + 168 + 600 = 840 keeps the bottom button hidden; at scrollY 700 the sum is 940 and it
        // slides in.
        if (bookingControls > toolbarTranslation) {
            toggleBookingTopButton(false)
        } else {
            toggleBookingTopButton(true)
        }

        // Threshold of status bar plus two toolbar heights; once tagCard's top scrolls past it,
        // the tab bar fades in and the expanded toolbar goes INVISIBLE.
        val tabsLayout = DialogUtils.getStatusBarHeight(context) + binding!!.toolbar.height * 2
        val tagCardY = binding!!.tagCard.y
        val threshold = (tabsLayout + scrollY).toFloat()
        if (tagCardY > threshold) {
            updateTabBarVisibility(false)
            binding!!.toolbar.visibility = View.VISIBLE
        } else {
            updateTabBarVisibility(true)
            binding!!.toolbar.visibility = View.INVISIBLE
        }

        // The collapsed title appears once the middle of followCountText passes the same
        // threshold.
        val followCountTop = binding!!.tagCard.y + binding!!.followCountText.y
        if (followCountTop + binding!!.followCountText.height / 2 > threshold) {
            updateToolbarTitle(false)
        } else {
            updateToolbarTitle(true)
        }

        if (scrollSyncEnabled) {
            val offset = scrollY.toFloat()
            // The offsets are checked in order and the first one above scrollY wins, so this
            // assumes they rise from design to review. With scrollY 800, a design offset of 718
            // and a menu offset of 1500, tab 1 is selected.
            val pos = when {
                offset < designScrollOffset() -> 0
                offset < menuScrollOffset() -> 1
                offset < salonScrollOffset() -> 2
                offset < reviewScrollOffset() -> 3
                else -> 4
            }
            binding!!.tabs.getTabAt(pos)?.select()
        }
    }

    private fun shareIxtetia() {
        // The first share fetches the deep link behind a progress dialog and caches it; after that
        // the cached link is shared without a request.
        if (TextUtils.isEmpty(shareUrl)) {
            showLoadingDialog(null)

            CloudApi.getDeepLinkToShare(ixtetiaId, FunctionCallback<String> { url, e ->
                dismissProgress()
                if (e == null) {
                    // Cached only on success, so a failed fetch is tried again on the next share.
                    shareUrl = url

                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_TEXT, url)

                    startActivity(Intent.createChooser(intent, "Share"))
                } else {
                    showError(e)
                }
            })
        } else {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, shareUrl)
            startActivity(Intent.createChooser(intent, "Share"))
        }
    }

    /**
     * Builds the logged-in viewer's popup. The follow item title mirrors ratingIcon's selected
     * state, and picks go through onOptionsItemSelected, so they share handlers with the action
     * bar menu.
     */
    private fun showOtherMenu(view: View) {
        if (context == null) {
            return
        }

        val popupMenu = PopupMenu(requireContext(), view)
        popupMenu.menuInflater.inflate(R.menu.menu_ixtetia_page_other, popupMenu.menu)

        val menuItem = popupMenu.menu.findItem(R.id.menu_item_following)
        if (binding!!.ratingIcon.isSelected) {
            menuItem?.setTitle(R.string.common_unfollow)
        } else {
            menuItem?.setTitle(R.string.common_follow)
        }

        AppUtils.setMenuItemTitleColor(popupMenu.menu.findItem(R.id.menu_item_report))
        // Every pick is reported as handled.
        popupMenu.setOnMenuItemClickListener { item ->
            onOptionsItemSelected(item)
            return@setOnMenuItemClickListener true
        }

        popupMenu.show()
    }

    /**
     * Any view with a non-null tag is left untouched. Otherwise a 200 ms alpha fade runs, and
     * VisibilityAnimationListener receives the target visibility.
     */
    private fun fadeView(view: View, visibility: Int) {
        if (view.tag != null) {
            return
        }

        val animation = if (visibility == View.VISIBLE) {
            AlphaAnimation(0.0f, 1.0f)
        } else {
            AlphaAnimation(1.0f, 0.0f)
        }

        animation.duration = 200L
        // Keeps the end alpha after the animation stops, so a faded-out view stays invisible until
        // the listener changes it.
        animation.fillAfter = true
        animation.setAnimationListener(VisibilityAnimationListener(view, visibility))
        view.startAnimation(animation)
    }

    /**
     * Same fade as fadeView, but the target visibility only picks the direction.
     * ToolbarAwareAnimationListener receives this fragment instead of the visibility.
     */
    private fun fadeLayout(view: View, visibility: Int) {
        if (view.tag != null) {
            return
        }

        val animation = if (visibility == View.VISIBLE) {
            AlphaAnimation(0.0f, 1.0f)
        } else {
            AlphaAnimation(1.0f, 0.0f)
        }

        animation.duration = 200L
        animation.fillAfter = true
        animation.setAnimationListener(ToolbarAwareAnimationListener(view, this))
        view.startAnimation(animation)
    }

    private fun startBannerAutoScroll() {
        if (bannerTimer != null) {
            bannerTimer!!.cancel()
            bannerTimer = null
        }
        // A 5-second countdown whose 500 ms ticks do nothing. The work is in onFinish, and the
        // next countdown starts from onPageSelected when the page changes.
        bannerTimer = object : CountdownTimer(5000L, 500L) {
            override fun onTick(millisUntilFinished: Long) {
                // Nothing
            }

            // Moves one page forward. Running past the end wraps to the middle page, not the
            // first: with 6 pages, item 5 becomes 6, which is out of range, so it goes to 3.
            override fun onFinish() {
                if (binding!!.pager.adapter != null) {
                    var index = binding!!.pager.currentItem + 1
                    if (index >= binding!!.pager.adapter!!.count) {
                        index = binding!!.pager.adapter!!.count / 2
                    }

                    binding!!.pager.setCurrentItem(index, true)
                }
            }
        }

        bannerTimer!!.start()
    }

    /**
     * Animates the bottom booking button in when scrollUp is true and out when false. Viewers who
     * cannot interact skip this, since their button is GONE.
     */
    private fun toggleBookingTopButton(scrollUp: Boolean) {
        if (!canInteract()) {
            return
        }
        // A non-null tag marks an animation in progress; this line sets it to the direction, and
        // while it stays set, later calls return early.
        if (binding!!.bookingBtn.tag != null) {
            return
        }

        // Acts only when the state changes: it slides in when not VISIBLE and scrollUp is true,
        // and slides out when VISIBLE and scrollUp is false.
        if (binding!!.bookingBtn.visibility != View.VISIBLE || !scrollUp) {
            if (binding!!.bookingBtn.visibility == View.VISIBLE || scrollUp) {
                if (!canInteract()) {
                    return
                }
                binding!!.bookingBtn.tag = scrollUp
                val anim = if (scrollUp) {
                    AnimationUtils.loadAnimation(context, R.anim.bottom_to_top)
                } else {
                    AnimationUtils.loadAnimation(context, R.anim.top_to_bottom)
                }

                // ThumbnailFadeListener receives the direction and this fragment for when the
                // animation ends.
                anim.setAnimationListener(ThumbnailFadeListener(scrollUp, this))
                binding!!.bookingBtn.startAnimation(anim)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu would not be called for this fragment.
        setHasOptionsMenu(true)
    }

    /**
     * Clears items already in the menu before inflating. The owner ends up with no items; others
     * get share when logged out and the other-menu item when logged in, matching the salonImage
     * icon.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        menu.clear()
        if (!isOwnProfile()) {
            inflater.run {
                inflate(R.menu.menu_ixtetia_page_expaned, menu)
                if (ParseUser.getCurrentUser() == null) {
                    menu.findItem(R.id.menu_item_share)?.run {
                        isVisible = true
                    }

                    menu.findItem(R.id.otherMenu)?.run {
                        isVisible = false
                    }
                } else {
                    menu.findItem(R.id.menu_item_share)?.run {
                        isVisible = false
                    }

                    menu.findItem(R.id.otherMenu)?.run {
                        isVisible = true
                    }
                }
            }
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Handles items from both the action bar and the popup, returning true whatever the item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_item_following -> {
                onFollowClicked()
            }
            R.id.menu_item_report -> {
                // Reporting passes the current ixtetia, with its role already set, to the report
                // screen as a Serializable extra.
                if (currentIxtetia != null && currentIxtetia != null) {
                    // The role is set on the shared ixtetia object before it is passed to the
                    // report screen.
                    currentIxtetia!!.role = AccountType.Ixtetia.toString()

                    val bundle = Bundle()
                    bundle.putSerializable("extra_parse_user", currentIxtetia)
                    CustomActivity.startScreen(context, CustomActivity.ScreenType.REPOR_USER, bundle)
                }
            }
            R.id.menu_item_share -> {
                shareIxtetia()
            }
            R.id.otherMenu -> {
                showOtherMenu(binding!!.salonImage)
            }
        }
        return true
    }

    override fun onResume() {
        super.onResume()

        // For customers only, menuStyle is reported on every resume, not once per page.
        if (AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Customer) {
            val tracker = AnalyticsTracker.getInstance(requireContext())
            tracker.trackMenuStyle("000008", menuStyle)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after the base teardown; later callbacks that use binding!! would throw, which
        // is why onIxtetiaPageLoaded checks view first.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the banner countdown; bannerTimer must have been started, which onViewCreated
        // does.
        bannerTimer!!.cancel()
    }

    companion object {
        /**
         * Order sets tab positions: 0 top, 1 design, 2 menu, 3 salon, 4 review. The click handler,
         * onScrollChange and the extra_tab_index check of 4 all rely on it.
         */
        val TAB_TITLES = intArrayOf(
            R.string.tab_page_top,
            R.string.tab_page_design,
            R.string.tab_page_menu,
            R.string.tab_page_salon,
            R.string.tab_page_review
        )
    }


}
