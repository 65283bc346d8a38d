/*
 * Shows a swipeable pager of post details opened from a list, with a shared-element container
 * transform, and loads more posts as the user nears the end. onCreate reads the starting list and
 * position from the intent, plus either a filter param or a RecordData query, then builds the
 * pager. onPageSelected requests the next page through postsViewModel when filtering, or through
 * CloudApi otherwise. Both paths end in appendPosts, by way of onPostsResult or onPostsFetched,
 * and share the loading, noMorePosts and pageNumber fields. A config-driven banner and a tag menu
 * overlay sit over the pager, and onBackPressed returns the position and list to the caller.
 */
package jp.co.calralix.sybetix.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.Transition;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.transition.platform.MaterialContainerTransform;
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback;
import com.parse.ParseConfig;
import com.parse.ParseException;
import com.parse.ParseUser;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.co.calralix.sybetix.SybetixApplication;
import jp.co.calralix.sybetix.customview.GalleryViewPager;
import jp.co.calralix.sybetix.model.gson.BannerDetail;
import jp.co.calralix.sybetix.model.gson.FilterModel;
import jp.co.calralix.sybetix.model.gson.PostDetail;
import jp.co.calralix.sybetix.model.gson.TempMenu;
import jp.sybetix.app.android.R;

import com.google.gson.Gson;
import app.util.BindingAdapters;

import org.json.JSONException;
import org.json.JSONObject;

import app.account.AppBaseActivity;
import app.account.ListPostConfigCallback;
import app.account.PostListCallback;
import app.ui.list.PostPagerAdapter;
import app.booking.data.AnalyticsEvent;
import app.booking.data.CloudApi;
import app.booking.data.FilterDesignInfinityPostParam;
import app.booking.data.RecordData;
import app.booking.events.list.ListPostDataEventBus;
import app.booking.events.list.ListPostPositionEventBus;
import app.ui.binding2.ActivityListPostDetailBinding;
import app.ui.binding2.PostDetailBinding;
import app.di.AppComponent;
import app.insight.design.InsightPostsViewModel;
import p.a.b.a.menu.TempMenuListener;
import app.ui.booking.BaseFragment;
import app.ui.booking.PostDetailFragment;
import app.data.model.Resource;
import app.ui.decoration.DepthPageTransformer;
import app.util2.AnalyticsTracker;
import app.util2.AppPreferences;
import app.util2.AppUtils;

import org.greenrobot.eventbus.EventBus;

public class ListPostDetailActivity extends AppBaseActivity implements TempMenuListener {
    public static final String TAG = ListPostDetailActivity.class.getSimpleName();
    /**
     * Set once a page comes back empty or shorter than its page size; while it is true no further
     * page is requested.
     */
    public boolean noMorePosts = false;
    /**
     * True from the moment a page request is sent until onPostsResult or onPostsFetched clears it,
     * so reaching a second trigger position cannot send a duplicate request.
     */
    public boolean loading = false;
    /**
     * Number of the page last requested; it is incremented before each request, so it starts from
     * the filter param's page or the RecordData level.
     */
    public int pageNumber;
    /**
     * Index of the page on screen; onPageSelected compares the new index with it to log the swipe
     * direction before overwriting it.
     */
    public int currentPosition;
    /**
     * Defaults to empty so the equals checks never meet null; the value ixtetia_page selects a
     * page size of 12 instead of 24.
     */
    public String referenceType = "";
    public String queryType;
    public String queryExtra;
    /**
     * Backing list handed to PostPagerAdapter; new pages are appended to it in place and the
     * adapter is then notified.
     */
    public ArrayList<PostDetail> posts;

    public String queryId;

    public ImageView bannerView;
    public BannerDetail banner;

    public GalleryViewPager postViewPager;
    public PostPagerAdapter postPagerAdapter;

    public ActivityListPostDetailBinding binding;

    public interface PageListener {
    }

    /**
     * When set, onPageSelected casts it to PostDetailFragment, so it must be one.
     */
    public PageListener pageListener = null;
    public FilterModel filterModel;
    /**
     * Non-null when the list came from a filtered design view; paging then goes through
     * postsViewModel, and the param is handed back on back press.
     */
    @Nullable public FilterDesignInfinityPostParam filterParam = null;

    public LinearLayout tagMenuRoot;
    public TextView menuNameView;
    public TextView menuPriceView;

    /**
     * Created when the activity object is constructed, before onCreate, so it exists even when no
     * filter is in use.
     */
    public final InsightPostsViewModel postsViewModel = ((AppComponent) AppComponent.create()).insightPostsViewModelFactory().create(InsightPostsViewModel.class);

    @Override
    public String getTitleText() {
        return null;
    }

    /**
     * Tapping the overlay backdrop only dismisses it, unlike the inner menu view, which also opens
     * the reservation panel.
     */
    public View.OnClickListener tagMenuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            tagMenuRoot.setVisibility(View.GONE);
            markTagTutorialShown();
        }
    };

    /**
     * Stores false under a key that ends with the current user's objectId, so the flag is kept per
     * account.
     */
    public final void markTagTutorialShown() {
        String prefKey = "setting_view_tag_menu_tutorial_" + ParseUser.getCurrentUser().getObjectId();
        AppPreferences.putBoolean2(prefKey, false);
    }

    /**
     * pageSize must match the size used to request the page. That is 12 for "ixtetia_page",
     * otherwise 24, or the view model's pageSize when filtering. A short page, e.g. 10 posts
     * against 12, marks the end of the list.
     */
    public final void appendPosts(ArrayList<? extends PostDetail> page) {
        int pageSize = referenceType.equals("ixtetia_page") ? 12 : 24;
        if (filterParam != null) pageSize = postsViewModel.pageSize;

        if (!page.isEmpty()) {
            // The event carries pageNumber and the new page, and it is posted before the list
            // grows.
            EventBus.getDefault().post(new ListPostDataEventBus(pageNumber, page));

            // For example, a request for 24 posts that returns 24 keeps paging on, while a return
            // of 23 ends it; those 23 posts are still appended.
            if (page.size() < pageSize) {
                noMorePosts = true;
            }
            posts.addAll(page);
            postPagerAdapter.notifyDataSetChanged();
        } else {
            // An empty page adds nothing and skips the adapter refresh.
            noMorePosts = true;
        }
    }

    /**
     * Every condition must hold: a cached banner that is active, a signed-in user whose role
     * string equals the banner's role, and a non-null link target.
     */
    public final boolean shouldShowBanner() {
        boolean shouldShow = false;
        if (banner != null && banner.isActive()) {
            ParseUser user = ParseUser.getCurrentUser();
            if (user != null && TextUtils.equals(banner.getRole(), AppUtils.getUserRole(user).toString())
                    && banner.getLinkTo() != null) {
                shouldShow = true;
            }
        }
        return shouldShow;
    }

    /**
     * Callback for the config fetch started in refreshBanner. It parses
     * systemBannerInfo.postDetail into banner, which caches it so later refreshes skip the fetch;
     * if systemBannerInfo is absent, banner stays null and the view's visibility is left as it
     * was.
     */
    public void onBannerConfigFetched(ParseConfig config, ParseException e) {
        if (e == null) {
            JSONObject systemBannerInfo = config.getJSONObject("systemBannerInfo");
            if (systemBannerInfo != null) {
                try {
                    JSONObject bannerObj = systemBannerInfo.getJSONObject("postDetail");
                    banner = new Gson().fromJson(bannerObj.toString(), BannerDetail.class);
                    if (!shouldShowBanner()) {
                        bannerView.setVisibility(View.GONE);
                    } else {
                        bannerView.setVisibility(View.VISIBLE);
                        AppUtils.loadImageUncached(banner.getBannerImage(), bannerView);
                        // The handler reads the banner field at tap time, so it checks linkTo
                        // again rather than relying on the earlier check.
                        bannerView.setOnClickListener(v -> {
                            if (banner.getLinkTo() != null) {
                                BindingAdapters.openLinkTo(ListPostDetailActivity.this, banner.getLinkTo(), false, null);
                                AnalyticsTracker.getInstance(ListPostDetailActivity.this).trackGuestCouponBannerTap();
                            }
                        });
                    }
                } catch (JSONException jsonException) {
                    // A missing or malformed postDetail entry hides the banner.
                    jsonException.printStackTrace();
                    bannerView.setVisibility(View.GONE);
                }
            }
        } else {
            bannerView.setVisibility(View.GONE);
            handleError(e, true, null);
        }
    }

    /**
     * Result path for filtered paging through postsViewModel. Any status other than the two
     * handled leaves loading set, so no new request can start until an error or success arrives.
     */
    public void onPostsResult(@NonNull Resource resource) {
        // status ordinal 1 is an error, 2 is a success
        switch (resource.status.ordinal()) {
            case 1: {
                loading = false;
                showError(resource.exception);
                break;
            }
            case 2: {
                loading = false;
                ArrayList<? extends PostDetail> data = (ArrayList) resource.data;
                appendPosts(data);
                break;
            }
        }
    }

    /**
     * Result path for CloudApi paging via PostListCallback; a null list without an exception still
     * goes to handleError, with a null exception.
     */
    public void onPostsFetched(ArrayList posts, ParseException e) {
        loading = false;
        if (e == null && posts != null) {
            appendPosts(posts);
        } else {
            handleError(e, true, null);
        }
    }

    /**
     * Fetches the config only while no banner is cached; with a cached banner it only re-runs
     * shouldShowBanner, so a change of current user or role is reflected.
     */
    public final void refreshBanner() {
        if (banner == null) {
            ParseConfig.getInBackground(new ListPostConfigCallback(this));
        } else {
            if (shouldShowBanner()) {
                bannerView.setVisibility(View.VISIBLE);
                AppUtils.loadImageUncached(banner.getBannerImage(), bannerView);
            } else {
                bannerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns the root of the binding inflated in onCreate, so it must not be called before that
     * inflation.
     */
    @Override public View getCustomContentView() {
        return binding.getRoot();
    }

    /**
     * A null menu still shows the overlay, with an empty name and a price of 0.
     */
    @Override public void onTempMenuSelected(TempMenu tempMenu) {
        tagMenuRoot.setVisibility(View.VISIBLE);
        String tagMenuName = tempMenu != null ? tempMenu.mTitle : "";
        menuNameView.setText(tagMenuName);
        Number tagMenuPrice = tempMenu != null ? tempMenu.mPrice : Integer.valueOf(0);
        menuPriceView.setText(AppUtils.formatCurrency(tagMenuPrice));
    }

    @Override
    public void onBackPressed() {
        // The result is built before the overlay check, so even a press that only closes the
        // overlay leaves result code 100 with the current item, the possibly grown post list and
        // the filter param.
        Intent intent = new Intent();
        intent.putExtra("extra_post_position", postViewPager.getCurrentItem());
        intent.putParcelableArrayListExtra("extra_list_post", posts);
        if (filterParam != null) {
            intent.putExtra("extra_view_filter_design_post_param", filterParam);
        }
        setResult(100, intent);

        // A visible overlay consumes the press and is marked as seen; only otherwise does the
        // activity close.
        if (tagMenuRoot != null && tagMenuRoot.getVisibility() == View.VISIBLE) {
            tagMenuRoot.setVisibility(View.GONE);
            markTagTutorialShown();
        } else super.onBackPressed();
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        // Window transitions are requested, and shared-element transitions set, before
        // super.onCreate; the binding is inflated first because getCustomContentView returns its
        // root.
        requestWindowTransitions();

        binding = ActivityListPostDetailBinding.inflate(getLayoutInflater());

        Bundle bundle = getIntent().getExtras();
        posts = bundle.getParcelableArrayList("extra_list_post");
        filterModel = (FilterModel) getIntent().getSerializableExtra("extra_filter_design");
        filterParam = (FilterDesignInfinityPostParam) getIntent().getSerializableExtra("extra_view_filter_design_post_param");
        referenceType = getIntent().getExtras().getString("extra_reference_type", "");

        // With a filter param, the start position comes from the intent and paging resumes from
        // the param's page.
        if (filterParam != null) {
            currentPosition = getIntent().getIntExtra("extra_post_position", 0);
            pageNumber = filterParam.page;
        }

        // RecordData carries the query: position, imageUrl as queryId, level as pageNumber, title
        // as queryType, subtitle as queryExtra, and selected meaning more posts may follow. When
        // both extras are present, these values overwrite the position and page taken from the
        // filter.
        RecordData recordData = (RecordData) getIntent().getExtras().getSerializable("extra_infinity_post_param");
        if (recordData != null) {
            currentPosition = recordData.position;
            queryId = recordData.imageUrl;
            pageNumber = recordData.level;
            queryType = recordData.title;
            queryExtra = recordData.subtitle;
            noMorePosts = !recordData.selected;
        }

        // The root's transition name has to equal the launching view's name for the container
        // transform to pair them. It is built from the starting post's objectId or from
        // currentPosition; in the objectId case an out-of-range position leaves no name set.
        boolean useObjectIdAsTransitionName = getIntent().getBooleanExtra("extra_use_objectId_transition", false);
        if (useObjectIdAsTransitionName) {
            PostDetail post;
            if ((post = CollectionsKt.getOrNull(posts, currentPosition)) != null) {
                binding.getRoot().setTransitionName(getString(R.string.shared_element_design_name,
                        post.getObjectId()));
            }
        } else {
            binding.getRoot().setTransitionName(getString(R.string.shared_element_post_parent, currentPosition));
        }

        setEnterSharedElementCallback(new MaterialContainerTransformSharedElementCallback() {
            @Override
            public void onMapSharedElements(@NonNull List<String> names, @NonNull Map<String, View> sharedElements) {
                super.onMapSharedElements(names, sharedElements);

                // Whatever name is requested, the first one is mapped to the whole root, so the
                // transform animates the full screen.
                if (names.isEmpty()) return;
                sharedElements.put(names.get(0), binding.getRoot());
            }
        });
        // createSharedTransition is called twice, so the enter and return transitions are separate
        // instances.
        getWindow().setSharedElementEnterTransition(createSharedTransition());
        getWindow().setSharedElementReturnTransition(createSharedTransition());

        super.onCreate(savedInstanceState);

        setToolbarIconVisible(true);

        tagMenuRoot = (LinearLayout) findViewById(R.id.rl_tutorial_tag_menu_root);
        tagMenuRoot.setOnClickListener(tagMenuClickListener);
        findViewById(R.id.ln_tutorial_tag_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tagMenuRoot.setVisibility(View.GONE);

                String prefKey = "setting_view_tag_menu_tutorial_" + ParseUser.getCurrentUser().getObjectId();
                AppPreferences.putBoolean2(prefKey, false);

                PostPagerAdapter adapter = postPagerAdapter;
                // The reservation panel and analytics run only when the current page's fragment
                // exists; the analytics event also needs a reference type, a post at
                // currentPosition and that post's creator.
                if (adapter != null && adapter.getFragment(currentPosition) != null) {
                    PostDetailFragment postDetail = postPagerAdapter.getFragment(currentPosition);

                    // track tagged menu cta tap
                    Bundle extras = getIntent().getExtras();
                    String screen = extras.getString("extra_reference_type");
                    PostDetail post = CollectionsKt.getOrNull(posts, currentPosition);
                    if (screen != null && post != null && post.getBriefCreatedBy() != null) {
                        AnalyticsTracker.getInstance(ListPostDetailActivity.this).trackTaggedMenuTap(
                                ParseUser.getCurrentUser(), post.getBriefCreatedBy().getObjectId(),
                                screen, post.getObjectId());
                    }

                    postDetail.showReservationPanel();
                }
            }
        });
        menuNameView = (TextView) findViewById(R.id.tv_tutorial_tag_menu_name);
        menuPriceView = (TextView) findViewById(R.id.tv_tutorial_tag_menu_price);
        menuNameView.setTypeface(null, Typeface.BOLD);
        menuPriceView.setTypeface(null, Typeface.BOLD);

        postViewPager = findViewById(R.id.list_post_detail_view_pager);

        DepthPageTransformer scaleTransform = new DepthPageTransformer(getResources(),
                R.dimen.activity_margin_4dp, 1f);
        postViewPager.setPageTransformer(false, scaleTransform);

        postViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // NO-OP
            }

            @Override public void onPageSelected(int position) {
                if (currentPosition > position) {
                    AnalyticsTracker.getInstance(getApplicationContext()).logEvent(AnalyticsEvent.SwipePrevPost);
                } else if (currentPosition < position) {
                    AnalyticsTracker.getInstance(getApplicationContext()).logEvent(AnalyticsEvent.SwipeNextPost);
                }

                // If pageListener is the fragment for the page being left, its image pager is
                // reset to the first image.
                if (pageListener != null &&
                        currentPosition == ((PostDetailFragment) pageListener).itemPosition) {
                    ((PostDetailBinding) ((PostDetailFragment) pageListener).binding).imagePager.setCurrentItem(0);
                }

                // Updated after the direction check and before the event, so listeners and the
                // paging check see the new index.
                currentPosition = position;

                EventBus.getDefault().post(new ListPostPositionEventBus(position));

                if (posts != null && !posts.isEmpty()) {
                    int last = posts.size() - 1;
                    // Paging triggers on two exact positions: four from the end, and the last. For
                    // example, with 24 posts last is 23, so selecting 20 or 23 asks for the next
                    // page; a jump past 20 is still caught at 23.
                    if (position == last - 3 || position == last) {
                        if (!noMorePosts && !loading) {
                            // The page number is advanced before the request, so the request asks
                            // for the following page.
                            pageNumber++;

                            if (!TextUtils.isEmpty(queryId) || filterParam != null) {
                                if (!noMorePosts) {
                                    loading = true;

                                    if (filterParam != null) {
                                        // The view model gets the filter's page, size, type, order
                                        // and period before loadPosts; the page written back into
                                        // filterParam is what onBackPressed returns.
                                        filterParam.page = pageNumber;
                                        postsViewModel.pageNumber = filterParam.page;
                                        postsViewModel.pageSize = filterParam.limit;
                                        postsViewModel.selectedType.setValue(filterParam.filterType);
                                        postsViewModel.selectedOrder.setValue(filterParam.orderOption);
                                        postsViewModel.selectedPeriod.setValue(filterParam.filterPeriod);
                                        // Results are observed on this activity's lifecycle and
                                        // handled in onPostsResult.
                                        postsViewModel.loadPosts().observe(ListPostDetailActivity.this, posts ->
                                                onPostsResult(posts));
                                    } else {
                                        // This size must match the one appendPosts compares
                                        // against, or the end of the list is misjudged.
                                        int page_size = referenceType.equals("ixtetia_page") ? 12 : 24;
                                        // Ixtetia pages without a filter default to a public-only
                                        // filter.
                                        if (referenceType.equals("ixtetia_page") && filterModel == null) {
                                            filterModel = new FilterModel();
                                            filterModel.setPublic(true);
                                        }
                                        // Results return through PostListCallback to
                                        // onPostsFetched.
                                        CloudApi.getPostsFiltered(queryId, queryType, queryExtra, filterModel, pageNumber, page_size,
                                                new PostListCallback(ListPostDetailActivity.this));
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override public void onPageScrollStateChanged(int state) {
                // NO-OP
            }
        });
        // Keeps five pages on each side of the current one attached, so nearby fragments keep
        // their state while the user swipes.
        postViewPager.setOffscreenPageLimit(5);

        postPagerAdapter = new PostPagerAdapter(getSupportFragmentManager(), posts);
        // Fragments can turn pager swiping off and on through this listener.
        postPagerAdapter.listener = enabled -> postViewPager.setSwipeEnabled(enabled);
        postViewPager.setAdapter(postPagerAdapter);

        postViewPager.setCurrentItem(currentPosition);
        // bannerView is assigned last; refreshBanner first runs from onResume, which follows
        // onCreate, so the view is set by then.
        bannerView = findViewById(R.id.ivBanner);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        AppPreferences.clearCachedObjects();
    }

    @Override public void onResume() {
        super.onResume();

        AnalyticsTracker.getInstance(getApplicationContext())
                .trackCurrentScreen(this, "000010", ListPostDetailActivity.class);

        // refresh banner
        refreshBanner();
    }

    /**
     * On the base class's connection hook, the banner is re-evaluated or fetched, and each
     * fragment re-runs its visible-state work via runWhenVisible.
     */
    @Override public void onConnected() {
        refreshBanner();
        if (postPagerAdapter != null) {
            for (BaseFragment postDetailFragment : postPagerAdapter.fragments) {
                postDetailFragment.runWhenVisible();
            }
        }
    }

    /**
     * After the avatar popup, it resets and reloads the activity tracker's dialogs and runs the
     * base login completion, then refreshes each fragment's owner menu and tagged menu. A fragment
     * with pendingAction has the flag cleared before fetchPostDetail, so the deferred fetch runs
     * once.
     */
    @Override public void showAvatarUpdatePopup() {
        super.showAvatarUpdatePopup();
        SybetixApplication.instance.activityTracker.reset();
        SybetixApplication.instance.activityTracker.loadDialogs();
        super.onLoginCompleted();

        PostPagerAdapter adapter = postPagerAdapter;
        if (adapter != null) {
            ArrayList<PostDetailFragment> fragments = (adapter.fragments);

            for (int i=0; i<fragments.size(); i++) {
                PostDetailFragment postDetailFragment = fragments.get(i);
                if (postDetailFragment !=null) {
                    postDetailFragment.updateOwnerMenu();
                    if (postDetailFragment.pendingAction) {
                        postDetailFragment.pendingAction = false;
                        postDetailFragment.fetchPostDetail();
                    }
                    postDetailFragment.bindTaggedMenu();
                }
            }
        }
    }

    /**
     * Builds a container transform on the binding root. The system bar backgrounds are excluded so
     * they do not animate, the scrim is transparent, the end container is white, and incoming
     * content fades in.
     */
    public final Transition createSharedTransition() {
        MaterialContainerTransform transform = new MaterialContainerTransform();
        transform.addTarget(binding.getRoot());
        transform.excludeTarget(android.R.id.statusBarBackground, true);
        transform.excludeTarget(android.R.id.navigationBarBackground, true);
        transform.setDuration(getResources().getInteger(R.integer.shared_transition_post_default_duration));
        transform.setScrimColor(Color.TRANSPARENT);
        transform.setEndContainerColor(ContextCompat.getColor(this, R.color.white));
        transform.setInterpolator(new FastOutSlowInInterpolator());
        transform.setFadeMode(MaterialContainerTransform.FADE_MODE_IN);

        return transform;
    }
}
