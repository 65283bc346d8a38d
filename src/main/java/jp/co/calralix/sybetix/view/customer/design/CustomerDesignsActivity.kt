/*
 * Shows a swipeable pager of cached posts, opened with a shared-element container transform and
 * refreshed from a local post cache as it changes. onCreate wires the transitions, the pager
 * adapter, page-change tracking and the cache collection. The view model holds the current page
 * position, which is read when a menu tutorial is tapped and returned to the caller on back.
 * Tutorial overlay visibility is driven by menu selection and by the view model's two event
 * streams, and a banner is re-observed on each resume and reconnect.
 */
package jp.co.calralix.sybetix.view.customer.design

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.transition.Transition
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.Fragment
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.account.AppBaseActivity
import app.ui.list.PostPagerAdapter
import app.data.model.Resource
import app.data.model.ResultStatus as Status
import app.ui.binding2.ActivityCustomerDesignsBinding
import app.di.AppComponent
import app.util.mapToPostDetails
import app.ui.booking.PostDetailFragment
import app.booking.data.AnalyticsEvent
import app.event.TimerEventBus
import app.customer.design.CustomerDesignsViewModel
import app.customer.design.CustomerDesignsViewModelFactory
import p.a.b.a.menu.TempMenuListener
import app.util2.AnalyticsTracker
import app.util2.AppPreferences
import app.util2.AppUtils
import app.ui.decoration.DepthPageTransformer
import com.google.android.material.transition.platform.MaterialArcMotion
import com.google.android.material.transition.platform.MaterialContainerTransform
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback
import com.parse.ParseUser
import jp.co.calralix.sybetix.SybetixApplication
import jp.co.calralix.sybetix.model.gson.BannerDetail
import jp.co.calralix.sybetix.model.gson.PostDetail
import jp.co.calralix.sybetix.model.gson.TempMenu
import jp.sybetix.app.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class CustomerDesignsActivity : AppBaseActivity(), TempMenuListener {
    private val viewModel: CustomerDesignsViewModel by viewModels {
        val component = SybetixApplication.instance.crashlyticsInit as AppComponent
        CustomerDesignsViewModelFactory(component.postRepository.get())
    }

    private var pagerAdapter: PostPagerAdapter? = null

    private val binding: ActivityCustomerDesignsBinding by lazy {
        ActivityCustomerDesignsBinding.inflate(layoutInflater)
    }

    /**
     * ERROR shows the exception and SUCCESS with null data hides the banner. Any other status
     * leaves the banner as it was.
     */
    private fun onBannerStateChanged(resource: Resource<BannerDetail?>) {
        when (resource.status) {
            Status.ERROR -> {
                showError(resource.exception)
            }
            Status.SUCCESS -> {
                val it: BannerDetail? = resource.data
                if (it != null) {
                    binding.ivBanner.visibility = View.VISIBLE
                    AppUtils.loadImageUncached(it.bannerImage, binding.ivBanner)
                } else {
                    binding.ivBanner.visibility = View.GONE
                }
            }
            else -> {
            }
        }
    }

    /**
     * Closes the tutorial and marks it seen even when no post matches the current position.
     * getOrNull returns null for an out-of-range index or a null list, so analytics and the
     * reservation panel are then skipped.
     */
    private fun onTutorialClicked(t: Unit) {
        binding.vTutorial.visibility = View.GONE
        viewModel.markTutorialSeen()
        val currentPost: PostDetail? = pagerAdapter?.posts?.getOrNull(viewModel.currentPosition)
        currentPost ?: return

        val extras = intent?.extras
        val referenceID = extras?.getString("extra_reference_type")
        // Tracking needs both a reference type passed in the launch intent and a post creator.
        if (referenceID != null && currentPost.briefCreatedBy != null) {
            val tracker = AnalyticsTracker.getInstance(this)
            val user = ParseUser.getCurrentUser()
            tracker.trackTaggedMenuTap(
                    user,
                    currentPost.briefCreatedBy.objectId,
                    referenceID,
                    currentPost.objectId
            )
        }

        // The reservation panel opens only if the fragment found under tag "f" plus the position
        // is a PostDetailFragment; otherwise nothing happens.
        val pageTag = "f" + viewModel.currentPosition
        val fragment: Fragment? = supportFragmentManager.findFragmentByTag(pageTag)
        if (fragment is PostDetailFragment) {
            fragment.showReservationPanel()
        }
    }

    private fun onTutorialHidden(t: Unit) {
        binding.vTutorial.visibility = View.GONE
        viewModel.markTutorialSeen()
    }

    /**
     * Both the enter and return transitions are built by this method, so each gets its own
     * instance with the same settings. Only the pager is animated, and the system bar backgrounds
     * are excluded.
     */
    private fun buildContainerTransform(): Transition {
        return MaterialContainerTransform().apply {
            addTarget(binding.vpDesigns)

            excludeTarget(android.R.id.statusBarBackground, true)
            excludeTarget(android.R.id.navigationBarBackground, true)

            duration =
                    resources
                            .getInteger(R.integer.shared_transition_post_default_duration)
                            .toLong()
            scrimColor = Color.TRANSPARENT

            endContainerColor = ContextCompat.getColor(applicationContext, R.color.white)

            interpolator = FastOutSlowInInterpolator()
            fadeMode = MaterialContainerTransform.FADE_MODE_IN

            pathMotion = MaterialArcMotion()
        }
    }

    private fun observeBanner() {
        viewModel.fetchBanner().observe(this) {
            onBannerStateChanged(it)
        }
    }

    /**
     * Resets and reloads the activity tracker's dialogs, completes login in the base class, then
     * redraws the pages.
     */
    override fun showAvatarUpdatePopup() {
        super.showAvatarUpdatePopup()
        val application = SybetixApplication.instance
        application.activityTracker.reset()
        application.activityTracker.loadDialogs()
        super.onLoginCompleted()
        pagerAdapter?.notifyDataSetChanged()
    }

    /**
     * On reconnect the banner is fetched again and the pages are redrawn.
     */
    override fun onConnected() {
        observeBanner()
        pagerAdapter?.notifyDataSetChanged()
    }

    override fun getCustomContentView(): View {
        return binding.root
    }

    override fun getTitleText(): String {
        return ""
    }

    /**
     * Shows the tutorial overlay with the menu's title and formatted price; a null menu passes
     * null to both.
     */
    override fun onTempMenuSelected(menu: TempMenu?) {
        with(binding) {
            vTutorial.visibility = View.VISIBLE
            titleText.text = menu?.mTitle
            subtitleText.text = AppUtils.formatCurrency(menu?.mPrice)
        }
    }

    /**
     * The result is set before super.onBackPressed so the caller gets the final position. A
     * visible tutorial is closed and marked seen on the way out.
     */
    override fun onBackPressed() {
        val result = Intent().putExtra("extra_post_position", viewModel.currentPosition)
        setResult(Activity.RESULT_OK, result)

        if (binding.vTutorial.visibility == View.VISIBLE) {
            binding.vTutorial.visibility = View.GONE
            viewModel.markTutorialSeen()
        }

        super.onBackPressed()
    }

    /**
     * Transitions and the shared-element callback are configured before super.onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowTransitions()
        disableSharedElementOverlay()
        val intent = this.intent
        if (intent != null) {
            // Defaults to the first page when the intent has no position.
            viewModel.currentPosition = intent.getIntExtra("extra_post_position", 0)

            val postID: String? = intent.getStringExtra("extra_post_id")
            // The pager's transition name is built from the post id, so it can pair with the
            // element named from the same id.
            binding.vpDesigns.transitionName = getString(R.string.shared_element_design_name, postID)
        }

        setEnterSharedElementCallback(object : MaterialContainerTransformSharedElementCallback() {
            override fun onMapSharedElements(names: MutableList<String>,
                                             sharedElements: MutableMap<String, View>) {
                super.onMapSharedElements(names, sharedElements)

                // The first shared name is always mapped to the pager, so the container transform
                // animates the whole pager whatever view was named.
                sharedElements[names[0]] = binding.vpDesigns
            }
        })

        window?.apply {
            sharedElementEnterTransition = buildContainerTransform()
            sharedElementReturnTransition = buildContainerTransform()
        }

        super.onCreate(savedInstanceState)

        // The enter transition waits until the pager is about to draw its first frame, so the
        // transform has a laid-out target.
        postponeEnterTransition()
        OneShotPreDrawListener.add(binding.vpDesigns) {
            startPostponedEnterTransition()
        }

        setToolbarIconVisible(true)

        binding.setModel(viewModel)

        viewModel.tutorialEventLive.observe(this) { onTutorialClicked(it) }
        viewModel.menuEventLive.observe(this) { onTutorialHidden(it) }

        // The adapter starts empty and is filled by the cache collection below.
        val adapter = PostPagerAdapter(supportFragmentManager, ArrayList())
        pagerAdapter = adapter.also {
            it.listener = PostDetailFragment.PagerScrollListener { enabled -> onPageChanged(enabled) }
        }

        binding.vpDesigns.adapter = pagerAdapter
        // Keeps up to five pages on each side of the current one alive.
        binding.vpDesigns.offscreenPageLimit = 5

        binding.vpDesigns
                .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    override fun onPageSelected(position: Int) {
                        val tracker = AnalyticsTracker.getInstance(binding.vpDesigns.context)
                        // Direction is found by comparing the stored position with the new one, so
                        // this must run before currentPosition is updated. Moving from 2 to 3 logs
                        // SwipeNextPost, moving from 3 to 2 logs SwipePrevPost, and an equal
                        // position logs nothing.
                        val current = viewModel.currentPosition
                        if (current > position) {
                            tracker.logEvent(AnalyticsEvent.SwipePrevPost)
                        } else if (current < position) {
                            tracker.logEvent(AnalyticsEvent.SwipeNextPost)
                        }

                        viewModel.currentPosition = position

                        binding.vpDesigns.apply {
                            setPageTransformer(
                                false,
                                DepthPageTransformer(
                                    resources,
                                    R.dimen.activity_margin_4dp,
                                    1f
                                )
                            )
                        }

                        // With 5 posts, end is 4, and selecting page 4 posts a TimerEventBus. A
                        // null adapter gives end 0.
                        val end = (pagerAdapter?.count ?: 1) - 1
                        if (position == end) {
                            EventBus.getDefault().post(TimerEventBus())
                        }
                    }

                    override fun onPageScrollStateChanged(state: Int) {}
                })

        // The cache is read on the IO dispatcher, and each emitted list is applied on the main
        // thread.
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.postRepository.postCacheDao.getCachedPosts().mapToPostDetails().collect { posts ->
                withContext(Dispatchers.Main) {
                    pagerAdapter?.apply {
                        // The list is replaced in place inside the existing adapter instead of
                        // creating a new adapter.
                        val items = ArrayList(posts)
                        this.posts.clear()
                        this.posts.addAll(items)
                        notifyDataSetChanged()
                    }
                    // Jump to the opening post only once, after the first list arrives
                    if (viewModel.startPage.compareAndSet(false, true)) {
                        // The first call moves to the stored position without animation; the
                        // second repeats it with the default smooth-scroll setting.
                        binding.vpDesigns.setCurrentItem(viewModel.currentPosition, false)
                        binding.vpDesigns.setCurrentItem(viewModel.currentPosition)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cached objects in preferences are cleared when the activity is destroyed.
        AppPreferences.clearCachedObjects()

        // With the adapter null, the ?. calls elsewhere in this class do nothing.
        pagerAdapter = null
    }

    override fun onResume() {
        super.onResume()
        // Reports this screen on every resume, and the banner is observed again each time.
        AnalyticsTracker.getInstance(this).trackCurrentScreen(
                this,
                "000010",
                CustomerDesignsActivity::class.java
        )
        observeBanner()
    }

    private fun onPageChanged(active: Boolean) {
    }
}
