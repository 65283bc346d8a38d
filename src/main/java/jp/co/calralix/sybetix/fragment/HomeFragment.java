/*
 * Runs the home screen: a three-page post pager (Hot, New, Following) under a toolbar that holds a
 * hashtag search field and the filter controls. onResume and onVisibilityChanged call
 * refreshContent. On its first run it builds two list pages and requests the user's follower posts
 * through CloudApi; onPostsLoaded then adds the third page from the result and wires the tabs. A
 * failed request leaves initialized false, so the next refresh tries again. Filter state is a
 * FilterModel reread from AppPreferences by updateFilterBadge and updateFilterViews, which redraw
 * the toolbar controls and refresh the post lists; changes come back through filterListener from
 * the filter sheet and through onActivityResult from the search page.
 */
package jp.co.calralix.sybetix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.parse.ParseException;
import com.parse.ParseUser;

import kotlin.collections.CollectionsKt;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import jp.co.calralix.sybetix.SybetixApplication;
import jp.co.calralix.sybetix.activity.MainActivity;
import jp.co.calralix.sybetix.activity.PhotoPickerActivity;
import jp.co.calralix.sybetix.activity.SearchPageActivity;
import jp.co.calralix.sybetix.model.gson.FilterModel;
import jp.co.calralix.sybetix.model.gson.MenuCategory;
import jp.co.calralix.sybetix.view.activity.GalleryMultiSelectActivity;
import jp.sybetix.app.android.R;

import app.ui.booking.BaseFragment;
import app.ui.booking.BaseListFragment;
import app.ui.booking.HomeFunctionCallback;
import app.ui.booking.ListPostFragment;
import app.ui.booking.SuggestFollowerFragment;
import app.dialog.LocationGuideListener;
import app.booking.data.AccountType;
import app.booking.data.AnalyticsEvent;
import app.booking.data.CloudApi;
import app.util2.AnalyticsTracker;
import app.util2.AppPreferences;
import app.util2.AppUtils;
import app.util2.RemoteConfigManager;
import app.util2.ViewUtils;
import app.salon.result.ActivityResultHandler;
import app.filter.sheet.FilterBottomSheetFragment;
import app.account.AppBaseActivity;
import app.ui.list.PostPagerAdapter2;
import app.ixtetia.filter.FilterAdapter;
import app.ui.decoration.EdgeSpacingDecoration;
import app.ui.decoration.NotificationTabView;

public class HomeFragment extends BaseFragment implements ActivityResultHandler {

    @BindView(R.id.btn_create_post)
    public AppCompatTextView btnCreatePost;
    @BindView(R.id.filter_rv)
    public RecyclerView filterRv;
    @BindView(R.id.filter_wrapper)
    public HorizontalScrollView filterWrapper;
    @BindView(R.id.fl_filter_wrapper)
    public FrameLayout filterButtonWrapper;
    @BindView(R.id.search_txt)
    public AppCompatTextView searchTxt;
    @BindView(R.id.fl_toolbar_search)
    public FrameLayout toolbarSearch;
    @BindView(R.id.ib_delete)
    public View deleteHashTagBtn;
    @BindView(R.id.m_filter_circle)
    public AppCompatImageView mFilterCircle;
    @BindView(R.id.m_filter_count)
    public AppCompatTextView mFilterCount;

    /**
     * Working copy of the filter. updateFilterViews reassigns it from AppPreferences each time it
     * runs, so it can become null when nothing is stored, and the click handlers check for null
     * before reading it.
     */
    public FilterModel filterModel;
    public PostPagerAdapter2 pagerAdapter;
    /**
     * Set to true only after a successful onPostsLoaded, and reset in onDestroyView; while it is
     * false, refreshContent tries to build the pager.
     */
    public boolean initialized;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    /**
     * Read through the application instance when the fragment is constructed, so that instance
     * must exist first. The order matches page indexes 0 to 2 and the tab custom views built in
     * onPostsLoaded.
     */
    public String[] tabTitles = new String[]{
            SybetixApplication.instance.getString(R.string.home_hot),
            SybetixApplication.instance.getString(R.string.home_new),
            SybetixApplication.instance.getString(R.string.home_following)
    };
    /**
     * Stays at -1 until the tabs are set up; handleResult then finds no child at that index and
     * forwards nothing.
     */
    public int selectedTab = -1;
    public Unbinder unbinder;
    public FilterAdapter adapter;
    /**
     * Set to 0 in onCreateView. A value of 0 selects the single filter button, and any other value
     * selects the three inline area, menu and fee filters. It is unboxed inside click handlers, so
     * it must be set before they run.
     */
    public Long filterStyle;

    /**
     * Containers for the inline filters. Each holds a filter_title and a filter_clear view, looked
     * up in onViewCreated, and its width is reset by setAreaWidth, setMenuWidth or setFeeWidth.
     */
    public View areaFilterView;
    public View menuFilterView;
    public View feeFilterView;

    /**
     * Assigned only in the inline-style branch of onViewCreated; updateFilterViews touches them
     * only when filterStyle is 1.
     */
    public AppCompatTextView areaTitle;
    public ImageView areaClear;

    public AppCompatTextView menuTitle;
    public ImageView menuClear;

    public AppCompatTextView feeTitle;
    public ImageView feeClear;

    public View rootView;
    /**
     * Given to each filter sheet as filterApplier. Confirming rereads the stored filter, redraws
     * the badge and reloads the lists, while skipping changes nothing.
     */
    public LocationGuideListener filterListener = new LocationGuideListener() {

        @Override
        public void onSkip(String action) {
        }

        @Override
        public void onConfirm(String action, boolean setToDefaultIfNotSet, Bundle data) {
            updateFilterBadge();
        }
    };

    /**
     * Reloads the filter from AppPreferences and sets the count badge over the filter button. When
     * nothing is stored, a blank model is used and the badge is hidden.
     */
    public final void updateFilterBadge() {
        filterModel = AppPreferences.getFilterModel();
        if (filterModel != null) {
            boolean hasLocationFilter = filterModel.hasFilter();
            boolean hasMenuCategory = !filterModel.getMenuCategorySelecteds().isEmpty();
            boolean hasPriceFilter = filterModel.getMinPrice() > 0 || filterModel.getMaxPrice() > 0;
            // The badge reads 2 only when menu categories and a price bound are both set; for
            // example, one category with min 0 and max 5000 gives 2. Otherwise it reads 1 when
            // hasFilter is true, and it is hidden when hasFilter is false.
            boolean hasPriceAndMenuFilter = hasMenuCategory && hasPriceFilter;
            if (hasPriceAndMenuFilter) {
                mFilterCount.setText("2");
                mFilterCircle.setVisibility(View.VISIBLE);
                mFilterCount.setVisibility(View.VISIBLE);
            } else if (hasLocationFilter) {
                mFilterCount.setText("1");
                mFilterCircle.setVisibility(View.VISIBLE);
                mFilterCount.setVisibility(View.VISIBLE);
            } else {
                mFilterCircle.setVisibility(View.GONE);
                mFilterCount.setVisibility(View.GONE);
            }
        } else {
            filterModel = new FilterModel();
            mFilterCircle.setVisibility(View.GONE);
            mFilterCount.setVisibility(View.GONE);
        }
        // Always passes true, so every badge update also reloads the post lists.
        updateFilterViews(true);
    }

    /**
     * Redraws the hashtag field and, for filter style 1, the three inline filter controls from the
     * stored filter. When reloadList is true, it refreshes visible ListPostFragment pages at once
     * and flags hidden ones.
     */
    public final void updateFilterViews(boolean reloadList) {
        filterModel = AppPreferences.getFilterModel();
        if (filterModel != null && filterModel.getHashTag() != null) {
            // The hashtag's objectId is shown after a '#', and the delete button appears only
            // while a hashtag is set.
            String hashTag = new StringBuilder("#").append(filterModel.getHashTag().objectId).toString();
            searchTxt.setText(hashTag);
            deleteHashTagBtn.setVisibility(View.VISIBLE);
        } else {
            searchTxt.setText("");
            deleteHashTagBtn.setVisibility(View.GONE);
        }
        // With a null model, or any style other than 1, the inline controls keep their last text
        // and width.
        if (filterModel != null && filterStyle.intValue() == 1) {
            if (!TextUtils.isEmpty(filterModel.getAreaName())) {
                areaTitle.setText(filterModel.getAreaName());
                areaClear.setImageResource(R.drawable.ic_delete_area);
                // The width is the measured text capped at the 150dp dimension. Text narrower than
                // the cap gets 45dp added, and text at or past the cap stays at the cap. For
                // example, at 3px per dp a 200px text becomes 335px and a 600px text becomes
                // 450px.
                int width = (int) areaTitle.getPaint().measureText(filterModel.getAreaName());
                width = Math.min(width, getResources().getDimensionPixelSize(R.dimen.activity_margin_150dp));
                if (width > getResources().getDimensionPixelSize(R.dimen.activity_margin_150dp)) {
                    width += getResources().getDimensionPixelSize(R.dimen.activity_margin_10dp);
                } else if (width < getResources().getDimensionPixelSize(R.dimen.activity_margin_150dp)) {
                    width += getResources().getDimensionPixelSize(R.dimen.activity_margin_45dp);
                }
                setAreaWidth(width);
            } else {
                // With no area set, the control shows its label with a down arrow at a fixed 80dp,
                // and a tap on that icon opens the sheet instead of clearing.
                areaTitle.setText(getString(R.string.label_area));
                areaClear.setImageResource(R.drawable.ic_arrow_down_black);
                setAreaWidth(getResources().getDimensionPixelSize(R.dimen.activity_margin_80dp));
            }

            // Sized like the area control, but with 48dp added while below the cap. The text is
            // the comma-joined category names from buildMenuCategoryText.
            if (filterModel.getMenuCategorySelecteds().size() > 0) {
                menuTitle.setText(buildMenuCategoryText());
                menuClear.setImageResource(R.drawable.ic_delete_area);
                int menuWidth = (int) menuTitle.getPaint().measureText(buildMenuCategoryText().toString());
                menuWidth = Math.min(menuWidth, getResources().getDimensionPixelSize(R.dimen.activity_margin_150dp));
                if (menuWidth != getResources().getDimensionPixelSize(R.dimen.activity_margin_150dp)) {
                    menuWidth += getResources().getDimensionPixelSize(R.dimen.activity_margin_48dp);
                }
                setMenuWidth(menuWidth);
            } else {
                menuTitle.setText(getString(R.string.label_menu_without_price));
                menuClear.setImageResource(R.drawable.ic_arrow_down_black);
                setMenuWidth(getResources().getDimensionPixelSize(R.dimen.activity_margin_90dp));
            }

            // A range is shown only when both bounds are nonzero. With either bound at 0, the
            // control shows the plain fee label at 64dp.
            boolean hasMaxMinPrice = filterModel.getMinPrice() != 0 && filterModel.getMaxPrice() != 0;
            int minPrice = requireContext().getResources().getInteger(R.integer.min_price);
            int maxPrice = requireContext().getResources().getInteger(R.integer.max_price);
            if (hasMaxMinPrice) {
                String price;
                // For example, min 3000 with max equal to the max_price integer gives unit_yen,
                // 3000, ' ~ ', unit_yen and the max_price string. Min 3000 with max 8000 prints
                // both numbers.
                boolean isDefaultPrice = filterModel.getMinPrice() == minPrice && filterModel.getMaxPrice() == maxPrice;
                if (isDefaultPrice) {
                    price = getString(R.string.unit_yen) + minPrice + " ~ "
                            + getString(R.string.unit_yen) + getString(R.string.max_price);
                } else if (filterModel.getMaxPrice() == maxPrice) {
                    price = getString(R.string.unit_yen) + filterModel.getMinPrice() + " ~ "
                            + getString(R.string.unit_yen) + getString(R.string.max_price);
                } else {
                    price = getString(R.string.unit_yen) + filterModel.getMinPrice() + " ~ "
                            + getString(R.string.unit_yen) + filterModel.getMaxPrice();
                }
                feeTitle.setText(price);
                feeClear.setImageResource(R.drawable.ic_delete_area);
                int feeWidth = (int) feeTitle.getPaint().measureText(price);
                feeWidth = Math.min(feeWidth, getResources().getDimensionPixelSize(R.dimen.activity_margin_150dp));
                if (feeWidth != getResources().getDimensionPixelSize(R.dimen.activity_margin_150dp)) {
                    feeWidth += getResources().getDimensionPixelSize(R.dimen.activity_margin_48dp);
                }
                setFeeWidth(feeWidth);
            } else {
                feeTitle.setText(getString(R.string.label_fee));
                feeClear.setImageResource(R.drawable.ic_arrow_down_black);
                setFeeWidth(getResources().getDimensionPixelSize(R.dimen.activity_margin_64dp));
            }
        }

        // Visible list pages refresh immediately, and the others get pendingAction set so they can
        // act on it later. Pages that are not ListPostFragment, such as follower suggestions, are
        // left untouched.
        if (reloadList) {
            if (pagerAdapter != null) {
                for (BaseFragment fragment : pagerAdapter.fragments) {
                    if (fragment instanceof ListPostFragment) {
                        ListPostFragment listPostFragment = (ListPostFragment) fragment;
                        if (listPostFragment.isActiveAndVisible()) {
                            listPostFragment.refresh(true);
                        } else {
                            listPostFragment.pendingAction = true;
                        }
                    }
                }
            }
        }
    }

    /**
     * Marks this fragment as pending and calls refreshContent. Once the pager exists,
     * refreshContent calls runWhenVisible on every page and clears the flag.
     */
    @Override
    public void runPendingAction() {
        pendingAction = true;
        refreshContent();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if (getActivity() == null) {
            return;
        }

        if (visible) {
            refreshContent();
        }

        if (pagerAdapter != null) {
            pagerAdapter.setPrimaryVisible(visible);
        }

        Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            toolbar.setTitle("");
        }

        setProgressVisible(false);

        if (isActiveAndVisible()) {
            // The cast relies on the host activity being a MainActivity.
            MainActivity mainActivity = (MainActivity) getMainActivity();
            mainActivity.setSearchToolbarVisible(true);
        }
    }

    /**
     * The first call builds the pager, starting on tab 1 (New) for Ixtetia users and tab 0 (Hot)
     * for everyone else. Later calls only run a pending action on every page. The flag is cleared
     * only when an adapter exists.
     */
    public final void refreshContent() {
        // While the follower request is in flight, pagerAdapter is already non-null, so
        // setupPagerAdapter returns without sending a second request.
        if (!initialized) {
            if (ParseUser.getCurrentUser() != null
                    && AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Ixtetia) {
                setupPagerAdapter(1);
            } else {
                setupPagerAdapter(0);
            }
        } else if (pendingAction) {
            if (pagerAdapter != null) {
                for (BaseFragment fragment : pagerAdapter.fragments) {
                    fragment.runWhenVisible();
                }
                pendingAction = false;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the layout, finds the views that ButterKnife does not bind, binds the annotated
        // fields, and loads the stored filter or a blank one.
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        tabLayout = rootView.findViewById(R.id.tab_layout_home);
        viewPager = rootView.findViewById(R.id.view_pager_home);

        areaFilterView = rootView.findViewById(R.id.filter_area);
        menuFilterView = rootView.findViewById(R.id.filter_menu_category);
        feeFilterView = rootView.findViewById(R.id.filter_fee);

        // Binding must come before any use of the @BindView fields; the returned Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);

        filterModel = AppPreferences.getFilterModel();
        if (filterModel == null) {
            filterModel = new FilterModel();
        }
        RemoteConfigManager.getInstance();
        // Fixed at 0 here, which selects the single filter button layout in onViewCreated.
        filterStyle = 0L;
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets up the horizontal filter list with 10dp edge spacing, no load-more and a header.
        // Tapping any item opens the filter sheet with no section preselected.
        EdgeSpacingDecoration edgeSpacingDecoration = new EdgeSpacingDecoration(getResources().getDimensionPixelOffset(R.dimen.activity_margin_10dp));
        filterRv.addItemDecoration(edgeSpacingDecoration);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        filterRv.setLayoutManager(manager);
        adapter = new FilterAdapter(requireContext(), new ArrayList<>(), manager);
        adapter.setLoadMoreEnabled(false);
        adapter.headerEnabled = true;
        adapter.itemClickListener = v -> openFilter(filterStyle.intValue(), "NONE");
        filterRv.setAdapter(adapter);
        if (filterStyle != null) {
            // The new params keep the search field's current height but replace its margins, which
            // are set per style below.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, toolbarSearch.getLayoutParams().height);
            // style 0 shows a single filter button, other styles show the area, menu and fee filters
            if (filterStyle.intValue() == 0) {
                filterWrapper.setVisibility(View.GONE);
                filterButtonWrapper.setVisibility(View.VISIBLE);
                params.leftMargin = getResources().getDimensionPixelSize(R.dimen.activity_margin_8dp);
                params.rightMargin = getResources().getDimensionPixelSize(R.dimen.activity_margin_56dp);
                // In this style the badge is drawn here. Through updateFilterViews(true) this also
                // reloads the lists, before the non-reloading redraw at the end of this method.
                updateFilterBadge();
            } else {
                areaTitle = areaFilterView.findViewById(R.id.filter_title);
                areaTitle.setText(getString(R.string.label_area));
                areaTitle.setOnClickListener(v -> openFilter(filterStyle.intValue(), "AREA"));

                areaClear = areaFilterView.findViewById(R.id.filter_clear);
                // The same button clears the area when one is set, and otherwise opens the sheet
                // at the area section.
                areaClear.setOnClickListener(v -> {
                    if (filterModel != null) {
                        if (!TextUtils.isEmpty(filterModel.getAreaName())) {
                            clearAreaFilter();
                        } else {
                            openFilter(filterStyle.intValue(), "AREA");
                        }
                    } else {
                        openFilter(filterStyle.intValue(), "AREA");
                    }
                });

                menuTitle = menuFilterView.findViewById(R.id.filter_title);
                menuTitle.setText(getString(R.string.label_menu_without_price));
                menuTitle.setOnClickListener(v -> openFilter(filterStyle.intValue(), "MENU"));

                menuClear = menuFilterView.findViewById(R.id.filter_clear);
                // Clears the menu filter when getMenuIds is non-empty, and otherwise opens the
                // sheet at the menu section.
                menuClear.setOnClickListener(v -> {
                    if (filterModel != null) {
                        if (filterModel.getMenuIds().size() > 0) {
                            clearMenuFilter();
                        } else {
                            openFilter(filterStyle.intValue(), "MENU");
                        }
                    } else {
                        openFilter(filterStyle.intValue(), "MENU");
                    }
                });

                feeTitle = feeFilterView.findViewById(R.id.filter_title);
                feeTitle.setText(getString(R.string.label_fee));
                feeTitle.setOnClickListener(v -> openFilter(filterStyle.intValue(), "PRICE"));

                feeClear = feeFilterView.findViewById(R.id.filter_clear);
                // Clears when either price bound is above 0, and otherwise opens the sheet at the
                // price section.
                feeClear.setOnClickListener(v -> {
                    if (filterModel != null) {
                        if (filterModel.getMinPrice() > 0 || filterModel.getMaxPrice() > 0) {
                            clearPriceFilter();
                        } else {
                            openFilter(filterStyle.intValue(), "PRICE");
                        }
                    } else {
                        openFilter(filterStyle.intValue(), "PRICE");
                    }
                });
                filterWrapper.setVisibility(View.VISIBLE);
                filterButtonWrapper.setVisibility(View.GONE);
                params.leftMargin = getResources().getDimensionPixelSize(R.dimen.activity_margin_16dp);
                params.rightMargin = getResources().getDimensionPixelSize(R.dimen.activity_margin_16dp);
            }
            toolbarSearch.setLayoutParams(params);
        }
        // Draws the current filter state without reloading any list.
        updateFilterViews(false);
    }

    /**
     * clearFilter stores the cleared model; updateFilterBadge then rereads it, hides the badge and
     * reloads the post lists once. With no model, updateFilterViews reloads them.
     */
    public void clearAllFilters() {
        if (filterModel != null) {
            filterModel.clearFilter();
            updateFilterBadge();
            return;
        }
        updateFilterViews(true);
    }

    /**
     * True only for a non-null model whose hasFilter returns true.
     */
    public boolean isFilterActive() {
        return filterModel != null && filterModel.hasFilter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings and drops the pager, so a recreated view goes through
        // setupPagerAdapter and a new follower request.
        unbinder.unbind();
        initialized = false;
        pagerAdapter = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshContent();
    }

    @Override
    public boolean canGoBack() {
        return false;
    }

    /**
     * Slides the create-post button in or out. The button's tag marks an animation in progress: it
     * is set to the requested state while animating and cleared at the end, when the button is
     * also re-enabled. onClick ignores taps while the tag is set.
     */
    public void animateCreatePostButton(boolean show) {
        // A hide request goes ahead only while the Following page, index 2, is current.
        if (!show && viewPager.getCurrentItem() != 2) {
            return;
        }

        if (ParseUser.getCurrentUser() == null) {
            return;
        }

        // skip when the button is already shown, or the user is not a Ixtetia
        if ((btnCreatePost.getTag() == null && btnCreatePost.getVisibility() == View.VISIBLE && show)
                || !TextUtils.equals(AppUtils.getUserRole(ParseUser.getCurrentUser()).toString(),
                AccountType.Ixtetia.toString())) {
            return;
        }

        final boolean fShow = show;
        btnCreatePost.setTag(show);
        btnCreatePost.setEnabled(false);
        Animation animation;
        // Showing makes the button visible before the slide-in so the animation is drawn. Hiding
        // leaves it visible until the slide-out ends, and a hide on a button that is not visible
        // starts no animation.
        if (show) {
            btnCreatePost.setVisibility(View.VISIBLE);
            animation = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_to_top);
        } else {
            if (btnCreatePost.getVisibility() == View.VISIBLE) {
                animation = AnimationUtils.loadAnimation(getContext(), R.anim.top_to_bottom);
            } else {
                return;
            }
        }
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (fShow) {
                    btnCreatePost.setVisibility(View.VISIBLE);
                } else {
                    btnCreatePost.setVisibility(View.GONE);
                }
                btnCreatePost.setTag(null);
                btnCreatePost.setEnabled(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

        });
        btnCreatePost.startAnimation(animation);
    }

    /**
     * Puts either a follower suggestion page (extra_is_check_following false) or a type 3 post
     * list without the follow check at index 2, appending it when the pager holds only two pages.
     * Setting the adapter again makes the ViewPager rebuild its pages; then tab 2 is selected and
     * the create-post button is enabled.
     */
    public void replaceFollowingTab(boolean showFollowSuggestion) {
        if (getActivity() == null || !isAdded()) {
            return;
        }

        if (showFollowSuggestion) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("extra_is_check_following", false);
            Fragment fragment = new SuggestFollowerFragment();
            fragment.setArguments(bundle);
            if (pagerAdapter.getCount() == 2) {
                ((List) pagerAdapter.fragments).add(fragment);
            } else {
                ((List) pagerAdapter.fragments).set(2, fragment);
            }
        } else {
            ListPostFragment fragment = ListPostFragment.newInstanceWithFollowCheck(3, false);
            if (pagerAdapter.getCount() == 2) {
                pagerAdapter.fragments.add(fragment);
            } else {
                pagerAdapter.fragments.set(2, fragment);
            }
        }

        viewPager.setAdapter(pagerAdapter);
        Objects.requireNonNull(tabLayout.getTabAt(2)).select();
        btnCreatePost.setEnabled(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == -1) {
            updateFilterViews(true);
        }
    }

    @OnClick({R.id.fl_filter_wrapper, R.id.btn_create_post, R.id.fl_toolbar_search, R.id.ib_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_create_post:
                if (btnCreatePost.getTag() == null) {
                    Intent intent = new Intent(getActivity(), GalleryMultiSelectActivity.class);
                    intent.putExtra("EXTRA_IS_CREATE_POST", true);
                    intent.putExtra("EXTRA_FORCE_SELECT_MULTIPLE_IMAGES", true);
                    intent.putExtra("EXTRA_INIT_FILE_NUMBER", 0);
                    intent.putExtra("EXTRA_MAX_SELECT_IMAGE_NUMBER", 10);
                    intent.putExtra("TYPE_SCREEN_PHOTO_PICKER", PhotoPickerActivity.PhotoPickerScreen.NAIL_PHOTO);
                    startActivity(intent);
                }
                break;
            case R.id.fl_filter_wrapper:
                openFilter(filterStyle.intValue(), "NONE");
                break;
            case R.id.fl_toolbar_search:
                // The current hashtag is passed as the keyword so the search page starts from it;
                // the result comes back through onActivityResult under request 1.
                AnalyticsTracker.getInstance(getContext()).logEvent(AnalyticsEvent.TapSearchInDesign);
                Intent intent = new Intent(getActivity(), SearchPageActivity.class);
                if (filterModel != null && filterModel.getHashTag() != null) {
                    intent.putExtra("extra_key_word", filterModel.getHashTag().objectId);
                }
                startActivityForResult(intent, 1);
                break;
            case R.id.ib_delete:
                // clearHashTag changes the in-memory model. updateFilterViews then rereads the
                // stored filter, redraws the field and reloads the lists.
                if (filterModel != null) {
                    filterModel.clearHashTag();
                }
                updateFilterViews(true);
                break;
            default:
                break;
        }
    }

    /**
     * Logs whether style A (0) or style B (any other value) was tapped. It then shows a
     * FilterBottomSheetFragment on the MainActivity host, passing the style, the section to open
     * and filterListener as the result callback. This class passes 'NONE', 'AREA', 'MENU' or
     * 'PRICE' as the section.
     */
    public final void openFilter(int style, String initialFilter) {
        Bundle args = new Bundle();
        args.putInt("extra_filter_style", style);
        args.putString("extra_filter_item", initialFilter);
        AnalyticsTracker tracker = AnalyticsTracker.getInstance(getActivity());
        if (style == 0) {
            tracker.trackScreenTransitionWithTest("000002",
                    AnalyticsEvent.DesignFilterStyleATap.toString());
        } else {
            tracker.trackScreenTransitionWithTest("000002",
                    AnalyticsEvent.DesignFilterStyleBTap.toString());
        }
        AppBaseActivity activity = (MainActivity) getMainActivity();
        LocationGuideListener listener = this.filterListener;
        FilterBottomSheetFragment sheet = new FilterBottomSheetFragment();
        sheet.setArguments(new Bundle());
        sheet.setArguments(args);
        sheet.filterApplier = listener;
        activity.showDialogFragment(sheet, FilterBottomSheetFragment.class.getSimpleName(), false);
    }

    /**
     * Each width setter replaces the control's layout params and keeps its current height. The
     * area control gets a 16dp left and an 8dp right margin; the menu and fee controls get only
     * the 8dp right margin.
     */
    public final void setAreaWidth(int width) {
        LinearLayout.LayoutParams params = new LinearLayoutCompat.LayoutParams(width, areaFilterView.getLayoutParams().height);
        params.leftMargin = getResources().getDimensionPixelSize(R.dimen.activity_margin_16dp);
        params.rightMargin = getResources().getDimensionPixelSize(R.dimen.activity_margin_8dp);
        areaFilterView.setLayoutParams(params);
    }

    public final void setFeeWidth(int width) {
        LinearLayout.LayoutParams params = new LinearLayoutCompat.LayoutParams(width, feeFilterView.getLayoutParams().height);
        params.rightMargin = getResources().getDimensionPixelSize(R.dimen.activity_margin_8dp);
        feeFilterView.setLayoutParams(params);
        // The fee title is also limited to 150dp, matching the cap used when measuring its text.
        feeTitle.setMaxWidth(getResources().getDimensionPixelSize(R.dimen.activity_margin_150dp));
    }

    public final void setMenuWidth(int width) {
        LinearLayout.LayoutParams params = new LinearLayoutCompat.LayoutParams(width, menuFilterView.getLayoutParams().height);
        params.rightMargin = getResources().getDimensionPixelSize(R.dimen.activity_margin_8dp);
        menuFilterView.setLayoutParams(params);
    }

    /**
     * Clears area, station and regions together. The model is saved before updateFilterViews,
     * which replaces filterModel with the one read from AppPreferences and reloads the lists.
     */
    public final void clearAreaFilter() {
        filterModel.setAreaName("");
        filterModel.setStationName("");
        filterModel.setRegions(new ArrayList<>());
        filterModel.save();
        updateFilterViews(true);
    }

    /**
     * Both bounds at 0 count as no price in the badge, the fee control and its clear button.
     */
    public final void clearPriceFilter() {
        filterModel.setMinPrice(0);
        filterModel.setMaxPrice(0);
        filterModel.save();
        updateFilterViews(true);
    }

    /**
     * Empties the selected categories, which returns the menu control to its label at 90dp after
     * the redraw.
     */
    public final void clearMenuFilter() {
        filterModel.setMenuCategorySelecteds(new ArrayList<>());
        filterModel.save();
        updateFilterViews(true);
    }

    /**
     * Joins the selected category names with ', '. It uses getCategory when the default locale's
     * language starts with 'en' and getCategoryJA otherwise. For example, two categories A and B
     * give 'A, B', and no categories give an empty builder.
     */
    public final StringBuilder buildMenuCategoryText() {
        ArrayList<MenuCategory> menuCategories = filterModel.getMenuCategorySelecteds();
        int size = menuCategories.size();
        boolean isEnglish = Locale.getDefault().getLanguage().startsWith("en");
        StringBuilder menuTitle = new StringBuilder();
        if (isEnglish) {
            for (int index = 0; index < size; index++) {
                MenuCategory menuCategory = menuCategories.get(index);
                if (index == size - 1) {
                    menuTitle.append(menuCategory.getCategory());
                } else {
                    menuTitle.append(menuCategory.getCategory());
                    menuTitle.append(", ");
                }
            }
        } else {
            for (int index = 0; index < size; index++) {
                MenuCategory menuCategory = menuCategories.get(index);
                if (index == size - 1) {
                    menuTitle.append(menuCategory.getCategoryJA());
                } else {
                    menuTitle.append(menuCategory.getCategoryJA());
                    menuTitle.append(", ");
                }
            }
        }
        return menuTitle;
    }

    /**
     * Forwards an activity result to the child fragment at index selectedTab in the child fragment
     * manager's list, if that child handles results. With selectedTab at -1 or out of range,
     * getOrNull returns null and nothing is forwarded.
     */
    @Override
    public void handleResult(int resultCode, @Nullable Intent data) {
        Fragment fragment = CollectionsKt.getOrNull(getChildFragmentManager().getFragments(), selectedTab);
        if (fragment instanceof ActivityResultHandler) {
            ((ActivityResultHandler) fragment).handleResult(resultCode, data);
        }
    }

    /**
     * Finishes the pager once the follower-post result arrives, returning early if the view is
     * gone. On success, the third page is a type 3 post list when 'posts' has entries. When
     * 'posts' is empty or missing, it is a follower suggestion page with extra_is_check_following
     * true. On failure, pagerAdapter is cleared so the next refreshContent starts over.
     */
    public void onPostsLoaded(int startingTab, HashMap result, ParseException parseException) {
        if (getActivity() == null || getView() == null) {
            return;
        }

        ViewUtils.setViewVisibility(R.id.home_pb_loading, rootView, false);
        if (parseException == null) {
            if (AppUtils.hasKey(result, "posts")) {
                ArrayList followingPosts = (ArrayList) result.get("posts");
                if (followingPosts != null && !followingPosts.isEmpty()) {
                    pagerAdapter.fragments.add(ListPostFragment.newInstance(3));
                } else {
                    Fragment fragment = new SuggestFollowerFragment();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("extra_is_check_following", true);
                    fragment.setArguments(bundle);
                    ((List) pagerAdapter.fragments).add(fragment);
                }
            } else {
                Fragment suggestFragment = new SuggestFollowerFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("extra_is_check_following", true);
                suggestFragment.setArguments(bundle);
                ((List) pagerAdapter.fragments).add(suggestFragment);
            }

            // All three pages must be added before setAdapter. setupWithViewPager rebuilds the
            // tabs from the adapter, so the custom views are attached after it.
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setupWithViewPager(viewPager);

            // set custom view
            for (int i = 0; i < tabTitles.length; i++) {
                NotificationTabView tabView = new NotificationTabView(getContext());
                Objects.requireNonNull(tabLayout.getTabAt(i)).setCustomView(tabView);

                String title = tabTitles[i];
                tabView.titleView.setText(title);
                tabView.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabView.getResources().getDimension(R.dimen.tab_bar_text_size));
                // Only the starting tab is styled here; later changes are styled by
                // tabSelectedListener.
                if (i == startingTab) {
                    tabView.applyTitleStyle(true);
                }
            }
            Objects.requireNonNull(tabLayout.getTabAt(startingTab)).select();
            selectedTab = startingTab;
            // The listener is added after the initial select, so that selection logs no tab tap
            // and makes no animateCreatePostButton call.
            tabLayout.addOnTabSelectedListener(tabSelectedListener);
            // The button is shown for Ixtetia users when the Following page is a post list or a
            // tab other than Following is selected.
            animateCreatePostButton(ParseUser.getCurrentUser() != null
                    && TextUtils.equals(AppUtils.getUserRole(ParseUser.getCurrentUser()).toString(), AccountType.Ixtetia.toString())
                    && (pagerAdapter.getFragment(2) instanceof ListPostFragment || tabLayout.getSelectedTabPosition() != 2));

            initialized = true;
        } else {
            pagerAdapter = null;
        }
    }

    /**
     * Builds pages 0 and 1 as post lists of type 1 and 2, shows the loading view and asks CloudApi
     * for the follower posts, passing this fragment and startingTab to HomeFunctionCallback. It
     * does nothing when the fragment is detached or an adapter already exists.
     */
    public final void setupPagerAdapter(int startingTab) {
        if (getActivity() == null || !isAdded()) {
            return;
        }

        if (pagerAdapter == null) {
            // A limit of 2 pages on each side keeps all three pages alive whichever page is
            // current.
            viewPager.setOffscreenPageLimit(2);

            // Tab titles are drawn with the Poppins Regular font from the app's assets through a
            // Calligraphy span.
            pagerAdapter = new PostPagerAdapter2(new CalligraphyTypefaceSpan(
                    TypefaceUtils.load(getActivity().getAssets(), "fonts/Poppins-Regular.ttf")),
                    getChildFragmentManager(), tabTitles);
            pagerAdapter.fragments.add(ListPostFragment.newInstance(1));
            pagerAdapter.fragments.add(ListPostFragment.newInstance(2));

            ViewUtils.setViewVisibility(R.id.home_pb_loading, rootView, true);
            CloudApi.getMyFollowerPosts(new HomeFunctionCallback(this, startingTab));
        }
    }

    /**
     * Styles selected and unselected tab titles, records selectedTab for handleResult, and logs
     * each tap. On tabs 0 and 1 it asks to show the create-post button; tab 2 leaves the button
     * unchanged. Reselecting a list page scrolls it back to the top.
     */
    public TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (tab != null) {
                if (tab.getCustomView() != null) {
                    ((NotificationTabView) tab.getCustomView()).applyTitleStyle(true);
                }

                switch (tab.getPosition()) {
                    case 0:
                        selectedTab = 0;
                        animateCreatePostButton(true);
                        AnalyticsTracker.getInstance(getContext()).logEvent(AnalyticsEvent.TapHotSubTab);
                        break;
                    case 1:
                        selectedTab = 1;
                        animateCreatePostButton(true);
                        AnalyticsTracker.getInstance(getContext()).logEvent(AnalyticsEvent.TapNewSubTab);
                        break;
                    case 2:
                        selectedTab = 2;
                        AnalyticsTracker.getInstance(getContext()).logEvent(AnalyticsEvent.TapFollowingTab);
                        break;
                    default:
                        break;
                }
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            if (tab != null) {
                if (tab.getCustomView() != null) {
                    ((NotificationTabView) tab.getCustomView()).applyTitleStyle(false);
                }
            }
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            if (tab != null) {
                int position = tab.getPosition();
                if (position > -1) {
                    BaseFragment fragment = ((PostPagerAdapter2) Objects.requireNonNull(viewPager.getAdapter())).getFragment(position);
                    if (fragment instanceof BaseListFragment) {
                        ((BaseListFragment) fragment).scrollToTop();
                    }
                }
            }
        }

    };
}
