/*
 * Bottom-sheet filter dialog where the user picks areas (region grid, then prefecture grid, then
 * an area checklist), menu categories as chips, and a price range. The "extra_filter_item"
 * argument sets the mode: "NONE" shows every section, and the other modes show only their own
 * section. onCreate loads a working FilterModel from AppPreferences. onViewCreated configures the
 * sections for the mode and starts loadRegions or loadMenuCategories, which use lists cached on
 * SybetixApplication.instance or fetch them through CloudApi. The fields selectedAreas,
 * areaAdapter, regions and filterModel are shared: selectedAreas decides whether the options item
 * and the menu section are enabled. In "NONE" mode, menu categories load only after
 * restoreAreaSelection has rebuilt the area state.
 */
package jp.co.calralix.sybetix.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindInt;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adroitandroid.chipcloud.ChipCloud;
import com.appyvet.materialrangebar.RangeBar;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.parse.ParseException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import jp.co.calralix.sybetix.SybetixApplication;
import jp.co.calralix.sybetix.adapter.PrefectureAdapter;
import jp.co.calralix.sybetix.adapter.RegionAdapter;
import jp.co.calralix.sybetix.adapter.SearchAreaAdapter;
import jp.co.calralix.sybetix.model.gson.Area;
import jp.co.calralix.sybetix.model.gson.FilterModel;
import jp.co.calralix.sybetix.model.gson.MenuCategory;
import jp.co.calralix.sybetix.model.gson.Prefecture;
import jp.co.calralix.sybetix.model.gson.Region;
import jp.sybetix.app.android.R;

import com.adroitandroid.chipcloud.ChipListener;
import com.adroitandroid.chipcloud.FlowLayout;
import com.andrefrsousa.superbottomsheet.SuperBottomSheetFragment;
import com.google.gson.Gson;

import app.dialog.MessageDialogFragment;
import app.ui.booking.FilterPostLoadCallback;
import app.ui.booking.FilterPostRefreshCallback;
import app.booking.data.AnalyticsEvent;
import app.booking.data.CloudApi;
import app.booking.data.ResourceLists;
import app.util2.AnalyticsTracker;
import app.util2.AppPreferences;
import app.util2.AppUtils;
import app.util2.ViewUtils;
import app.account.AppBaseActivity;

/**
 * Extends SuperBottomSheetFragment, so corner radius and peek height come from the overrides
 * below, and the sheet's state callbacks move the bottom bar.
 */
public class FilterPostFragment extends SuperBottomSheetFragment {

    @BindView(R.id.ln_header)
    public LinearLayout mLnHeader;
    @BindView(R.id.fl_bottom)
    public FrameLayout mFlBottom;
    @BindView(R.id.ln_menu)
    public View mLnMenu;
    @BindView(R.id.tv_menu_title)
    public AppCompatTextView mMenuTitle;
    @BindView(R.id.price_range)
    public RangeBar priceRange;
    @BindView(R.id.menu_chip_cloud)
    public ChipCloud mMenuChipCloud;
    @BindView(R.id.tv_done_where)
    public AppCompatTextView mTvDoneWhere;
    @BindView(R.id.tv_where_title)
    public TextView mTvWhereResult;
    @BindView(R.id.ln_where)
    public LinearLayout mLnWhere;
    @BindView(R.id.recyclerView_where)
    public RecyclerView mRecyclerViewWhere;
    @BindView(R.id.delete_menu_button)
    public View deleteMenuButton;
    @BindView(R.id.img_view_delete_where)
    public ImageView mImgViewDeleteWhere;
    @BindView(R.id.img_arrow_where)
    public ImageView mImgArrowWhere;
    @BindView(R.id.tv_search)
    public AppCompatTextView mTvSearch;
    @BindView(R.id.divider_menu_header)
    public View dividerMenuHeader;
    @BindView(R.id.header_title)
    public AppCompatTextView mHeaderTitle;
    @BindView(R.id.ln_where_header)
    public LinearLayout mLnWhereHeader;
    @BindView(R.id.btnAreaBack)
    public View mAreaBackBtn;

    /**
     * Price bounds read from integer resources; logFilterEvent compares the slider pins with them
     * to pick which analytics call to make.
     */
    @BindInt(R.integer.min_price)
    public int mMinPrice;
    @BindInt(R.integer.max_price)
    public int mMaxPrice;
    /**
     * Reported instead of the maximum when the right pin sits exactly at mMaxPrice and a price
     * range is tracked.
     */
    @BindInt(R.integer.default_max_price)
    public int mDefaultMaxPrice;

    /**
     * Kept so ViewUtils.setProgressVisibility can find the pb_loading view from callbacks that run
     * after a network load.
     */
    public View rootView;
    public PrefectureAdapter prefectureAdapter;
    public RegionAdapter regionAdapter;
    public SearchAreaAdapter areaAdapter;
    /**
     * Areas currently checked in the area list; null or empty means no area is chosen, which
     * hasSelectedArea, updateDoneButton and logFilterEvent all read.
     */
    public ArrayList<Area> selectedAreas;
    /**
     * Defaults to "NONE" when the arguments bundle lacks the key; every method compares it with
     * equals, so it must be set before the view is created.
     */
    public String filterType; // can be NONE, AREA, PRICE, or MENU
    public MenuItem menuItem;
    /**
     * Working copy of the filter that chip callbacks and area selection edit in place;
     * onClickDeleteMenu, onClickDeleteWhere and setupPriceRange read a separate copy from
     * AppPreferences to see what was saved.
     */
    public FilterModel filterModel;
    /**
     * Set by restoreAreaSelection from the saved filter's regions; findSelectedPrefecture reads
     * the saved region and prefecture selection from it.
     */
    public ArrayList<Region> regions;

    /**
     * toggleWhereSection skips the expand analytics event on the first opening and logs
     * DesignFilterExpandArea on every later one.
     */
    public boolean isFirstExpand = true; //track if user opens the area section

    public FilterPostFragment() {
        // Required empty public constructor

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onCreateOptionsMenu runs and the clear item appears in the toolbar.
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            filterType = getArguments().getString("extra_filter_item", "NONE");
        }

        // Falls back to an empty model so later calls on filterModel never see null when nothing
        // has been saved yet.
        filterModel = AppPreferences.getFilterModel();
        if (filterModel == null) {
            filterModel = new FilterModel();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Removes any items already in the menu so only the clear item from menu_clear is shown.
        menu.clear();
        inflater.inflate(R.menu.menu_clear, menu);
        menuItem = menu.findItem(R.id.menu_clear);
        // setDoneMenuEnabled does nothing while menuItem is null, so the item's enabled state and
        // tint are applied here, once the item exists.
        updateDoneButton();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_bottom_sheet_filter_design, container, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_clear) {
            // Clears the area first, then the menu; in "NONE" mode onClickDeleteWhere already
            // calls onClickDeleteMenu, so the menu reset runs twice there.
            onClickDeleteWhere();
            onClickDeleteMenu();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        //noinspection ConstantConditions
        View bottomSheetView = (View) requireView().getParent();
        // The inflated layout sits inside the sheet container, so its parent is the view that
        // carries the BottomSheetBehavior.
        final BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheetView);
        if (behavior != null) {
            behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    // Collapsed and expanded states each set their own top margin for the bottom
                    // bar, hidden dismisses the dialog, and dragging or settling makes the bar
                    // invisible while the sheet moves.
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        setCollapsedSheetMargin();
                        mFlBottom.setVisibility(View.VISIBLE);
                    } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                        setSheetTopMargin(getResources().getDimensionPixelSize(R.dimen.bottom_sheet_margin_top_expanded));
                        mFlBottom.setVisibility(View.VISIBLE);
                    } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismiss();
                    } else {
                        mFlBottom.setVisibility(View.INVISIBLE);
                    }

                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                    //DO NOTHING.
                }
            });
            // Tapping the header toggles between collapsed and expanded; any other state, such as
            // dragging, is sent to collapsed.
            mLnHeader.setOnClickListener(view -> {
                if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else {
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            });
            // No state change has fired yet at this point, so the collapsed margin is applied once
            // by hand.
            setCollapsedSheetMargin();
        }
    }

    @Override
    public boolean animateCornerRadius() {
        return false;
    }

    @Override
    public float getCornerRadius() {
        return getResources().getDimension(R.dimen.bottom_sheet_corner_radius);
    }

    @Override
    public int getPeekHeight() {
        // Peek height is the screen height minus a top margin; for example, with screenHeight 2000
        // and a style A margin of 400 px, "NONE" mode peeks at 1600 px, while the other modes use
        // the style B margin.
        int collapsedHeight = ResourceLists.screenHeight - getResources().getDimensionPixelSize(R.dimen.bottom_sheet_style_A_margin_top);
        int normalCollapsedHeight = ResourceLists.screenHeight - getResources().getDimensionPixelSize(R.dimen.bottom_sheet_style_B_margin_top);
        if (filterType.equals("NONE")) {
            return collapsedHeight;
        } else {
            return normalCollapsedHeight;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The spinner stays visible until regions or menu categories are ready; PRICE mode hides
        // it in its own branch because it needs no network data.
        ViewUtils.setProgressVisibility(R.id.pb_loading, rootView, true);
        mRecyclerViewWhere.setHasFixedSize(true);
        Drawable dividerDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.drawable_devider_gray);
        // A vertical and a horizontal divider together draw grid lines between the two-column
        // region and prefecture cells.
        DividerItemDecoration dividerVerticalItemDecoration = new DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL);
        DividerItemDecoration dividerHorizontalItemDecoration = new DividerItemDecoration(requireContext(), LinearLayoutManager.HORIZONTAL);
        dividerVerticalItemDecoration.setDrawable(Objects.requireNonNull(dividerDrawable));
        dividerHorizontalItemDecoration.setDrawable(dividerDrawable);
        mRecyclerViewWhere.addItemDecoration(dividerVerticalItemDecoration);
        mRecyclerViewWhere.addItemDecoration(dividerHorizontalItemDecoration);

        if (filterType.equals("NONE")) {
            mHeaderTitle.setVisibility(View.VISIBLE);
        } else {
            mHeaderTitle.setVisibility(View.GONE);
        }

        switch (filterType) {
            case "AREA":
                int bottom = getResources().getDimensionPixelSize(R.dimen.bottom_sheet_area_margin_bottom);
                // New LayoutParams are built from only the width and height, so any other margins
                // of mLnWhere are replaced by the single bottom margin.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mLnWhere.getLayoutParams().width, mLnWhere.getLayoutParams().height);
                params.bottomMargin = bottom;
                mLnWhere.setLayoutParams(params);
                mTvDoneWhere.setVisibility(View.GONE);
                mLnMenu.setVisibility(View.GONE);
                AppUtils.applyAppTypeface(mTvDoneWhere);
                // AREA mode hides the menu section and shows only the region, prefecture and area
                // picker.
                loadRegions();
                break;
            case "MENU":
                mLnWhereHeader.setVisibility(View.GONE);
                dividerMenuHeader.setVisibility(View.GONE);
                priceRange.setVisibility(View.GONE);
                mMenuTitle.setText(getString(R.string.label_menu_without_price));
                // MENU mode hides the area header and the price bar and shows only the category
                // chips.
                loadMenuCategories();
                break;
            case "PRICE":
                mLnWhereHeader.setVisibility(View.GONE);
                dividerMenuHeader.setVisibility(View.GONE);
                mMenuChipCloud.setVisibility(View.GONE);
                // PRICE mode needs no loaded data: the slider is enabled and restored from the
                // saved prices, and the done button is active at once.
                priceRange.setEnabled(true);
                priceRange.setChoosed(true);
                setupPriceRange();
                mMenuTitle.setText(getString(R.string.label_choose_fee));
                mTvDoneWhere.setVisibility(View.VISIBLE);
                mTvDoneWhere.setEnabled(true);
                ViewUtils.setProgressVisibility(R.id.pb_loading, rootView, false);
                break;
            case "NONE":
            default:
                mMenuTitle.setText(getString(R.string.label_menu));
                AppUtils.applyAppTypeface(mTvDoneWhere);
                // "NONE" loads regions first; restoreAreaSelection then calls loadMenuCategories,
                // so the chips are built after the area state is known.
                loadRegions();
                break;
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.delete_menu_button)
    public void onClickDeleteMenu() {
        AnalyticsTracker.getInstance(getContext()).logEvent(AnalyticsEvent.DesignFilterClearMenu);
        // Reads the saved copy to learn whether categories were persisted; the working copy in
        // this.filterModel may already differ.
        FilterModel filterModel = AppPreferences.getFilterModel();
        if (filterModel == null) {
            filterModel = new FilterModel();
        }
        int menuCategorySelectedCount = filterModel.getMenuCategorySelecteds().size();
        if (filterType.equals("NONE")) {
            // Only "NONE" mode resets chips and slider here; in other modes the chip selection is
            // left unchanged.
            resetMenuSelection(true);
        }
        // With no saved categories there is nothing to persist, so the button is hidden; otherwise
        // the working copy's prices are set to 0, meaning unset, and saved.
        if (menuCategorySelectedCount <= 0) {
            deleteMenuButton.setVisibility(View.GONE);
            return;
        }
        this.filterModel.setMinPrice(0);
        this.filterModel.setMaxPrice(0);
        this.filterModel.save();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.img_view_delete_where)
    public void onClickDeleteWhere() {
        AnalyticsTracker.getInstance(getContext()).logEvent(AnalyticsEvent.DesignFilterClearArea);
        // In "NONE" mode the expand arrow replaces the delete icon; other modes show neither until
        // an area is picked again.
        mImgViewDeleteWhere.setVisibility(View.GONE);
        dividerMenuHeader.setVisibility(View.GONE);
        if (filterType.equals("NONE")) {
            mImgArrowWhere.setVisibility(View.VISIBLE);
            mImgArrowWhere.setImageResource(R.drawable.ic_expand_area);
        }

        FilterModel filterModel = AppPreferences.getFilterModel();
        if (filterModel == null) {
            filterModel = new FilterModel();
        }

        mLnWhere.setVisibility(View.VISIBLE);
        mTvSearch.setVisibility(View.GONE);
        mTvDoneWhere.setVisibility(View.GONE);
        // Resets the picker to the region grid; clearing areaAdapter and selectedAreas makes
        // hasSelectedArea false, which updateMenuEnabled and updateDoneButton then use to disable
        // the menu section and the options item.
        mTvWhereResult.setText("");
        selectedAreas = null;
        areaAdapter = null;
        showRegions(SybetixApplication.instance.regions);
        updateMenuEnabled();
        updateDoneButton();
        if (filterType.equals("NONE")) {
            // In "NONE" mode, clearing the area clears the whole working filter, menu and price
            // included.
            this.filterModel.clearFilter();
            onClickDeleteMenu();
        }

        // Checks the saved copy: if it holds no area name or no regions, nothing was persisted and
        // the working copy is not saved.
        if (TextUtils.isEmpty(filterModel.getAreaName()) || filterModel.getRegions().size() <= 0) {
            return;
        }

        this.filterModel.setAreaName("");
        this.filterModel.getRegions().clear();
        this.filterModel.save();
    }

    public final void populateMenuChips() {
        // The delete button is only shown here, never hidden; it reflects the working copy's
        // categories.
        if (filterModel.getMenuCategorySelecteds().size() > 0) {
            deleteMenuButton.setVisibility(View.VISIBLE);
        }
        // labels and objectId are filled in the same order as menuCategories, so a chip's index, a
        // label's position and a category's position all match.
        ArrayList<String> labels = new ArrayList<>();
        ArrayList<String> objectId = new ArrayList<>();
        for (MenuCategory menuCategory: SybetixApplication.instance.menuCategories) {
            // The language check picks the English category name for "en" locales and the Japanese
            // one for all others.
            if (Locale.getDefault().getLanguage().startsWith("en")) {
                labels.add(menuCategory.getCategory());
            } else {
                labels.add(menuCategory.getCategoryJA());
            }
            objectId.add(menuCategory.getObjectId());
        }
        setupChipView(labels.toArray(new String[labels.size()]));
        // In "NONE" mode the menu section follows the area selection and the slider is restored
        // from the saved prices.
        if (filterType.equals("NONE")) {
            updateMenuEnabled();
            setupPriceRange();
        }

        // Re-selects saved categories by objectId; a saved category that is no longer in the
        // loaded list has index -1 and is skipped.
        for (MenuCategory menuCategory : filterModel.getMenuCategorySelecteds()){
            int index = objectId.indexOf(menuCategory.getObjectId());
            if (index >= 0) {
                mMenuChipCloud.setSelectedChip(index);
            }
        }
    }

    public final void setupChipView(String[] labels) {

        ChipListener chipListener = new ChipListener() {
            @Override public void chipSelected(int index) {
                // Chip indexes map straight into menuCategories because setupChipView receives
                // labels built from that list in the same order.
                MenuCategory menuCategory = SybetixApplication.instance.menuCategories.get(index);
                boolean exit = false;
                // Matching on objectId keeps the same category from being added twice when a chip
                // is selected again.
                for (MenuCategory menuCategory1 : filterModel.getMenuCategorySelecteds()) {
                    if (TextUtils.equals(menuCategory.getObjectId(), menuCategory1.getObjectId())) {
                        exit = true;
                        break;
                    }
                }
                if (!exit) {
                    filterModel.getMenuCategorySelecteds().add(menuCategory);
                }
                // Choosing a category unlocks the price slider in "NONE" mode and shows the done
                // button in MENU mode.
                if (filterType.equals("NONE")) {
                    priceRange.setEnabled(true);
                    priceRange.setChoosed(true);
                } else if (filterType.equals("MENU")) {
                    mTvDoneWhere.setVisibility(View.VISIBLE);
                    mTvDoneWhere.setEnabled(true);
                }
                deleteMenuButton.setVisibility(View.VISIBLE);
                updateDoneButton();
            }

            @Override
            public void chipDeselected(int index) {
                MenuCategory menuCategory = SybetixApplication.instance.menuCategories.get(index);
                for (MenuCategory menuCategory1 : filterModel.getMenuCategorySelecteds()){
                    if (TextUtils.equals(menuCategory.getObjectId(), menuCategory1.getObjectId())) {
                        // Breaking right after the removal is required: continuing a for-each over
                        // a list that was just changed would throw
                        // ConcurrentModificationException.
                        filterModel.getMenuCategorySelecteds().remove(menuCategory1);
                        break;
                    }
                }
                // When the last category is removed, resetMenuSelection(false) disables the slider
                // and clears state without moving the pins.
                if ((filterType.equals("NONE") || filterType.equals("MENU")) && filterModel.getMenuCategorySelecteds().isEmpty()) {
                    resetMenuSelection(false);
                }
                updateDoneButton();
            }
        };

        ChipCloud.Mode mode = ChipCloud.Mode.MULTI;
        FlowLayout.Gravity gravity = FlowLayout.Gravity.LEFT;
        int textSize = getResources().getDimensionPixelSize(R.dimen.default_textsize);
        Boolean isAllCaps = false;
        int selectedFontColor = ContextCompat.getColor(requireContext(), R.color.green_teal);
        int deselectedColor = ContextCompat.getColor(requireContext(), R.color.gray_626262);
        int selectTransitionMS = requireContext().getResources().getInteger(R.integer.duration_menu_filter);
        int deselectTransitionMS = requireContext().getResources().getInteger(R.integer.duration_menu_filter);
        int horizontalSpacingLeft = getResources().getDimensionPixelSize(R.dimen.min_horizontal_spacing);
        int verticalSpacing = getResources().getDimensionPixelSize(R.dimen.vertical_spacing);

        // Old chips are removed first so calling this again does not add a second set.
        mMenuChipCloud.removeAllViews();
        if (mode != null) {
            mMenuChipCloud.setMode(mode);
        }
        if (gravity != null) {
            mMenuChipCloud.setGravity(gravity);
        }
        if (textSize != -1) {
            mMenuChipCloud.setTextSize(textSize);
        }
        if (isAllCaps != null) {
            mMenuChipCloud.setAllCaps(isAllCaps);
        }
        if (selectedFontColor != -1) {
            mMenuChipCloud.setSelectedFontColor(selectedFontColor);
        }
        if (deselectedColor != -1) {
            mMenuChipCloud.setUnselectedFontColor(deselectedColor);
        }
        if (selectTransitionMS != -1) {
            mMenuChipCloud.setSelectTransitionMS(selectTransitionMS);
        }
        if (deselectTransitionMS != -1) {
            mMenuChipCloud.setDeselectTransitionMS(deselectTransitionMS);
        }
        if (horizontalSpacingLeft != -1) {
            mMenuChipCloud.setMinimumHorizontalSpacing(horizontalSpacingLeft);
        }
        if (verticalSpacing != -1) {
            mMenuChipCloud.setVerticalSpacing(verticalSpacing);
        }
        // The listener is attached before addChips, so chips added after it report selection
        // through the callbacks above.
        mMenuChipCloud.setChipListener(chipListener);
        mMenuChipCloud.addChips(labels);
    }

    public final void setupPriceRange() {
        // Prices come from the saved copy; 0 means unset and maps to the slider bounds, so a saved
        // min 0 and max 5000 gives pins at getTickStart() and 5000.
        FilterModel filterModel = AppPreferences.getFilterModel();
        if (filterModel == null) {
            filterModel = new FilterModel();
        }
        float leftIndex;
        float rightIndex;

        if (filterModel.getMinPrice() == 0) {
            leftIndex = priceRange.getTickStart();
        } else {
            leftIndex = filterModel.getMinPrice();
        }

        if (filterModel.getMaxPrice() == 0) {
            rightIndex = priceRange.getTickEnd();
        } else {
            rightIndex = filterModel.getMaxPrice();
        }

        // In PRICE mode the delete button stays hidden; elsewhere it shows only when either pin is
        // off its full-range bound.
        if (filterType.equals("PRICE")) {
            deleteMenuButton.setVisibility(View.GONE);
        } else {
            boolean isSelectedRange = false;
            if (leftIndex != priceRange.getTickStart() || rightIndex != priceRange.getTickEnd()) {
                isSelectedRange = true;
            }
            deleteMenuButton.setVisibility(isSelectedRange ? View.VISIBLE : View.GONE);
        }

        priceRange.setRangePinsByValue(leftIndex, rightIndex);
        priceRange.setVisibility(View.VISIBLE);
        priceRange.invalidate();
    }

    public final boolean hasSelectedArea() {
        // Outside "NONE" and AREA modes no area is required, so the method returns true and the
        // menu section and collapse logic act as if an area were chosen.
        if (filterType.equals("NONE") || filterType.equals("AREA")) {
            return !(selectedAreas == null || selectedAreas.isEmpty());
        }

        return true;
    }

    public final void refreshWhereList() {
        // If any list is already showing (areas, regions or prefectures), only the section's
        // visibility is toggled and nothing is rebuilt.
        if (areaAdapter != null || mRecyclerViewWhere.getAdapter() instanceof RegionAdapter || mRecyclerViewWhere.getAdapter() instanceof PrefectureAdapter) {
            toggleWhereSection();
            return;
        }

        if (hasSelectedArea()) {
            if (filterType.equals("NONE")) {
                mImgArrowWhere.setVisibility(View.VISIBLE);
                mImgViewDeleteWhere.setVisibility(View.GONE);
            } else {
                mImgArrowWhere.setVisibility(View.GONE);
            }
            dividerMenuHeader.setVisibility(View.GONE);
            mTvSearch.setVisibility(View.GONE);
            // With a restored selection the area checklist of the saved prefecture is opened; if
            // findSelectedPrefecture finds no match in the cache, the list is left as is.
            Prefecture selectedPrefecture = findSelectedPrefecture();
            if (selectedPrefecture != null) {
                showAreas(selectedPrefecture, selectedPrefecture.getAreasHasIxtetia());
            }
        } else {
            mImgArrowWhere.setVisibility(View.GONE);
            showRegions(SybetixApplication.instance.regions);
        }

        ViewUtils.hideKeyboard(getActivity());
        toggleWhereSection();
    }

    public final void loadRegions() {
        if (SybetixApplication.instance.regions == null) {
            // Regions are fetched only when the application cache is empty; CloudApi.getAllAreas
            // is called with 1 and a callback bound to this fragment.
            CloudApi.getAllAreas(1, new FilterPostLoadCallback(this));
        } else {
            // With cached regions the saved selection is restored right away and the spinner is
            // hidden.
            restoreAreaSelection();
            ViewUtils.setProgressVisibility(R.id.pb_loading, rootView, false);
        }
    }

    public final void loadMenuCategories() {
        if (SybetixApplication.instance.menuCategories == null) {
            // Menu categories are fetched only once per application instance; later openings reuse
            // SybetixApplication.instance.menuCategories.
            CloudApi.getNormalMenuCategories(new FilterPostRefreshCallback(this));
        } else {
            populateMenuChips();
            ViewUtils.setProgressVisibility(R.id.pb_loading, rootView, false);
        }
    }

    public void onRegionsLoaded(ArrayList list, ParseException e) {
        // A fragment no longer attached to an activity only hides the spinner and ignores the
        // result.
        if (getActivity() == null) {
            ViewUtils.setProgressVisibility(R.id.pb_loading, rootView, false);
            return;
        }
        if (e == null) {
            Gson converter = new Gson();
            ArrayList<Region> loadedRegions = new ArrayList<>();
            // Each untyped HashMap is turned into JSON and parsed back as a Region, which maps the
            // loosely typed result onto the model; every element must be a HashMap or the cast
            // throws.
            for (HashMap map : (ArrayList<HashMap>) list) {
                loadedRegions.add(converter.fromJson(converter.toJson(map), Region.class));
            }
            // Caching on the application instance lets later openings skip the network call in
            // loadRegions.
            SybetixApplication.instance.regions = loadedRegions;
            restoreAreaSelection();
        } else {
            showError(e);
        }
        ViewUtils.setProgressVisibility(R.id.pb_loading, rootView, false);
    }

    public void onMenuCategoriesLoaded(ArrayList list, ParseException e) {
        if (getActivity() == null) {
            ViewUtils.setProgressVisibility(R.id.pb_loading, rootView, false);
            return;
        }
        if (e == null) {
            ArrayList<MenuCategory> loadedCategories = new ArrayList<>();
            Gson converter = new Gson();
            for (HashMap map : (ArrayList<HashMap>) list) {
                // Same JSON round trip as onRegionsLoaded, producing MenuCategory objects from the
                // untyped maps.
                loadedCategories.add(converter.fromJson(converter.toJson(map), MenuCategory.class));
            }
            SybetixApplication.instance.menuCategories = loadedCategories;
            populateMenuChips();
        } else {
            showError(e);
        }
        ViewUtils.setProgressVisibility(R.id.pb_loading, rootView, false);
    }

    /**
     * showRegions
     *
     * @param regions list of region
     */
    public final void showRegions(final ArrayList<Region> regions) {
        mTvSearch.setVisibility(View.GONE);
        // The back button is disabled at the top level, where there is nothing to go back to.
        mAreaBackBtn.setEnabled(false);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        // Two columns, with each cell given half the screen width through the last two adapter
        // arguments.
        gridLayoutManager.setSpanCount(2);
        // The region adapter is built once and reused; its click listener keeps the regions list
        // passed on that first call.
        if (regionAdapter == null) {
            regionAdapter = new RegionAdapter(requireContext(), regions, gridLayoutManager, 2, ResourceLists.screenWidth / 2);
            regionAdapter.setLoadMoreEnabled(false);
            regionAdapter.itemClickListener = view -> {
                Region region = (Region) view.getTag();

                // A region with no salons shows an "available soon" dialog; otherwise only the
                // clicked region is marked selected and its prefectures are shown.
                if (region.getNumOfSalons() > 0) {
                    for (Region rg : regions) {
                        rg.setSelected(false);
                    }
                    region.setSelected(true);
                    showPrefectures(region.getPrefectures());
                } else {
                    MessageDialogFragment messageDialog = MessageDialogFragment.newInstance(getString(R.string.area_available_soon), getString(R.string.until_a_ixtetia_is_in_this_area_please_wait_for_a_while), true);
                    messageDialog.show(getChildFragmentManager(), MessageDialogFragment.class.getSimpleName());
                }
            };
        }
        mRecyclerViewWhere.setLayoutManager(gridLayoutManager);
        mRecyclerViewWhere.setAdapter(regionAdapter);
    }

    /**
     * showPrefectures
     *
     * @param prefectures list prefecture
     */
    public final void showPrefectures(final ArrayList<Prefecture> prefectures) {
        mAreaBackBtn.setEnabled(true);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        gridLayoutManager.setSpanCount(2);
        // Rebuilt whenever a non-null list is passed, so picking another region replaces the
        // prefecture adapter.
        if (prefectureAdapter == null || prefectures != null) {
            prefectureAdapter = new PrefectureAdapter(requireContext(), prefectures, gridLayoutManager, 2, ResourceLists.screenWidth / 2);
            prefectureAdapter.setLoadMoreEnabled(false);
            prefectureAdapter.itemClickListener = view -> {
                Prefecture prefecture = (Prefecture) view.getTag();
                //if we have no salons in the given prefecture, show a message and do nothing
                if (prefecture.getNumOfSalons() > 0) {
                    // Only the clicked prefecture stays selected, which lets
                    // findSelectedPrefecture and restoreAreaSelection find a single selected
                    // prefecture later.
                    for (Prefecture pre : prefectures) {
                        pre.setSelected(false);
                    }

                    prefecture.setSelected(true);
                    showAreas(prefecture, prefecture.getAreasHasIxtetia());
                } else {
                    MessageDialogFragment messageDialog = MessageDialogFragment.newInstance(getString(R.string.area_available_soon), getString(R.string.until_a_ixtetia_is_in_this_area_please_wait_for_a_while), true);
                    messageDialog.show(getChildFragmentManager(), MessageDialogFragment.class.getSimpleName());
                }
            };
        }

        mRecyclerViewWhere.setLayoutManager(gridLayoutManager);
        mRecyclerViewWhere.setAdapter(prefectureAdapter);
    }

    public final Prefecture findSelectedPrefecture() {
        Region selectedRegion = null;
        Prefecture selectedPrefecture = null;
        // First finds the first selected region and its first selected prefecture in the saved
        // regions list.
        if (regions != null && !regions.isEmpty()) {
            for (Region r : regions) {
                if (r.isSelected()) {
                    selectedRegion = r;
                    break;
                }
            }

            if (selectedRegion != null) {
                for (Prefecture p : selectedRegion.getPrefectures()) {
                    if (p.isSelected()) {
                        selectedPrefecture = p;
                        break;
                    }
                }
            }
        }

        // Then finds the same region and prefecture by objectId in the cached regions, marks them
        // selected, and copies each saved area's check state onto the cached area with the same
        // objectId.
        if (selectedRegion != null && selectedPrefecture != null) {
            if (SybetixApplication.instance.regions != null && !SybetixApplication.instance.regions.isEmpty()) {
                for (Region r : SybetixApplication.instance.regions) {
                    if (TextUtils.equals(r.getObjectId(), selectedRegion.getObjectId())) {
                        r.setSelected(true);
                        for (Prefecture p : r.getPrefectures()) {
                            if (TextUtils.equals(p.getObjectId(), selectedPrefecture.getObjectId())) {
                                p.setSelected(true);
                                //sync the remaining selected area
                                ArrayList<Area> selectedAreas = selectedPrefecture.getAreasHasIxtetia();
                                ArrayList<Area> areasHasIxtetia = p.getAreasHasIxtetia();
                                for (Area area : areasHasIxtetia) {
                                    for (Area selectedAreasItem :  selectedAreas) {
                                        if (TextUtils.equals(area.getObjectId(), selectedAreasItem.getObjectId())) {
                                            area.setCheck(selectedAreasItem.isCheck());
                                            break;
                                        }
                                    }
                                }
                                // The cached prefecture is returned, not the saved one, so the
                                // list shown uses cached objects; cached areas with no saved match
                                // keep their check state.
                                return p;
                            }
                        }
                        break;
                    }
                }
            }
        }

        // Null when no region or prefecture is selected in the saved list, or when the cache has
        // no matching objects.
        return null;
    }

    /**
     * showAreas
     *
     * @param prefecture with its areas
     */
    public final void showAreas(final Prefecture prefecture, ArrayList<Area> areas) {
        // Every area is unchecked first, then re-checked only if its objectId appears in
        // selectedAreas, so check marks follow the current selection.
        for (Area area : areas) {
            area.setCheck(false);
            if (selectedAreas == null) {
                continue;
            }
            for (Area selectedArea : selectedAreas) {
                if (TextUtils.equals(area.getObjectId(), selectedArea.getObjectId())) {
                    area.setCheck(true);
                    break;
                }
            }
        }
        // The areas list must not be empty, since its first entry is read. If that entry is not
        // the prefecture-wide entry (wards equal to the province suffix), an Area holding only
        // that suffix is inserted at index 0; the insertion changes the list passed in, so a
        // second call finds it already present.
        if (!TextUtils.equals(areas.get(0).getWards(), prefecture.getProvinceSuffix())) {
            Area area = new Area();
            area.setWards(prefecture.getProvinceSuffix());
            areas.add(0, area);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        //Display areas
        areaAdapter = new SearchAreaAdapter(requireContext(), areas, linearLayoutManager);
        areaAdapter.setLoadMoreEnabled(false);
        // The adapter calls back into updateAreaSelection through listener, and the call just
        // below syncs the header once right after the list is shown.
        areaAdapter.listener = this::updateAreaSelection;
        mRecyclerViewWhere.setLayoutManager(linearLayoutManager);
        mRecyclerViewWhere.setAdapter(areaAdapter);
        updateAreaSelection();
    }

    public final void updateAreaSelection() {
        if (areaAdapter == null) {
            return;
        }

        // The done button is enabled only while at least one row is checked; the branches below
        // refine its visibility.
        mTvDoneWhere.setEnabled(!areaAdapter.getCheckedAreas().isEmpty());
        mTvDoneWhere.setVisibility(View.VISIBLE);


        mImgArrowWhere.setVisibility(View.GONE);
        mTvWhereResult.setText("");
        selectedAreas = null;

        // Row 0 is the prefecture-wide entry; when it is checked the header shows its text alone
        // and the filter is marked as covering all areas.
        if (areaAdapter.getItem(0).isCheck()) {
            filterModel.setSelectAllArea(true);
            mTvWhereResult.setText(areaAdapter.getItem(0).getWards());
            selectedAreas = areaAdapter.getCheckedAreas();
            updateWhereHeaderState();
            mTvDoneWhere.setEnabled(true);
        } else {
            filterModel.setSelectAllArea(false);
            StringBuilder areaResult = new StringBuilder();
            if (!areaAdapter.getCheckedAreas().isEmpty()) {
                // Joins checked area names with "・", so A, B and C give "A・B・C" with no trailing
                // separator.
                for (int i = 0; i < areaAdapter.getCheckedAreas().size(); i++) {
                    if (i < areaAdapter.getCheckedAreas().size() - 1) {
                        areaResult.append(areaAdapter.getCheckedAreas().get(i).getWards()).append("・");
                    } else {
                        areaResult.append(areaAdapter.getCheckedAreas().get(i).getWards());
                    }
                }

                mTvWhereResult.setText(areaResult.toString());
                selectedAreas = areaAdapter.getCheckedAreas();
                updateWhereHeaderState();
                mTvDoneWhere.setEnabled(true);
            } else {
                // With nothing checked, selectedAreas stays null and the done button is hidden.
                mTvDoneWhere.setVisibility(View.GONE);
            }
        }

        updateDoneButton();
    }

    public final void updateDoneButton() {
        // The options item is usable only while at least one area is selected.
        if (selectedAreas != null && !selectedAreas.isEmpty()) {
            setDoneMenuEnabled(true);
        } else {
            setDoneMenuEnabled(false);
        }
    }

    public final void updateWhereHeaderState() {
        // "NONE" mode shows a collapse arrow once an area is picked; the other modes show the
        // delete icon instead.
        if (filterType.equals("NONE")) {
            mImgArrowWhere.setVisibility(View.VISIBLE);
            mImgArrowWhere.setImageResource(R.drawable.ic_collapse_area);
        } else {
            mImgViewDeleteWhere.setVisibility(View.VISIBLE);
        }
        dividerMenuHeader.setVisibility(View.GONE);
    }

    public final void toggleWhereSection() {
        // Expanding shows the list, refreshes the selection summary and disables the menu section
        // while the area list is open.
        if (mLnWhere.getVisibility() == View.GONE) {
            mLnWhere.setVisibility(View.VISIBLE);
            dividerMenuHeader.setVisibility(View.GONE);
            mTvSearch.setVisibility(View.GONE);
            if (filterType.equals("NONE")) {
                mImgViewDeleteWhere.setVisibility(View.GONE);
                mImgArrowWhere.setVisibility(View.VISIBLE);
            }
            updateAreaSelection();

            if (hasSelectedArea()) {
                if (filterType.equals("NONE")) {
                    mImgArrowWhere.setImageResource(R.drawable.ic_collapse_area);
                }
                mTvDoneWhere.setVisibility(View.VISIBLE);
            }
            setMenuEnabled(false);

            //Track if this is not the first time opening the area section per filter dialog
            if (!isFirstExpand) {
                AnalyticsTracker tracker = AnalyticsTracker.getInstance(getContext());
                tracker.logEvent(AnalyticsEvent.DesignFilterExpandArea);
            }

            isFirstExpand = false;
        } else {
            // Collapsing happens only when an area is selected; without one, the list stays open
            // so the user must pick an area.
            if (hasSelectedArea()) {
                mLnWhere.setVisibility(View.GONE);
                mImgViewDeleteWhere.setVisibility(View.VISIBLE);
                dividerMenuHeader.setVisibility(View.VISIBLE);
                mImgArrowWhere.setVisibility(View.GONE);
                mTvDoneWhere.setVisibility(View.GONE);
                if (hasSelectedArea()) {
                    mTvSearch.setVisibility(View.VISIBLE);
                } else {
                    mTvSearch.setVisibility(View.GONE);
                }
                // After collapsing, the menu section is re-enabled according to hasSelectedArea,
                // and the collapse is logged.
                updateMenuEnabled();

                AnalyticsTracker tracker = AnalyticsTracker.getInstance(getContext());
                tracker.logEvent(AnalyticsEvent.DesignFilterCollapseArea);
            }
        }
    }

    public final void restoreAreaSelection() {
        final String AreaName = filterModel.getAreaName();
        boolean hasRestoredAreas = false;
        // This first pass only checks whether the saved filter has a checked area inside a
        // selected prefecture that has salons.
        if (!TextUtils.isEmpty(AreaName)) {
            ArrayList<Region> filterRegions = filterModel.getRegions();
            if (filterRegions != null) {
                findRegion:
                for (Region region : filterRegions) {
                    if (region.isSelected()) {
                        for (Prefecture prefecture : region.getPrefectures()) {
                            if (prefecture.isSelected() && prefecture.getNumOfSalons() > 0) {
                                for (Area area : prefecture.getAreas()) {
                                    if (area.isCheck()) {
                                        hasRestoredAreas = true;
                                        break findRegion;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // With a restored selection, the header shows the saved area name, and AREA mode shows the
        // done button while "NONE" shows the search button.
        if (hasRestoredAreas) {
            mImgViewDeleteWhere.setVisibility(View.VISIBLE);
            dividerMenuHeader.setVisibility(View.VISIBLE);
            mImgArrowWhere.setVisibility(View.GONE);
            if (filterType.equals("AREA")) {
                mTvDoneWhere.setVisibility(View.VISIBLE);
                mTvDoneWhere.setEnabled(true);
            } else if (filterType.equals("NONE")) {
                mTvSearch.setVisibility(View.VISIBLE);
                mTvSearch.setEnabled(true);
            }
            mTvWhereResult.setText(AreaName);
            //retrieve the corresponding areas list and sync with the current area
            regions = filterModel.getRegions();
            if (!regions.isEmpty()) {
                findRegion:
                for (Region region : regions) {
                    if (region.isSelected()) {
                        for (Prefecture prefecture : region.getPrefectures()) {
                            if (prefecture.isSelected()) {
                                // Only areas from getAreasHasIxtetia are collected, while the
                                // check above looked at getAreas. An area checked only in the
                                // latter leaves selectedAreas null here.
                                ArrayList<Area> areas = prefecture.getAreasHasIxtetia();
                                for (Area area : areas) {
                                    if (area.isCheck()) {
                                        if (selectedAreas == null) {
                                            selectedAreas = new ArrayList<>();
                                        }
                                        // Areas are appended, so a selectedAreas list that is
                                        // already non-null keeps its earlier entries.
                                        selectedAreas.add(area);
                                    }
                                }

                                if (hasSelectedArea() && filterType.equals("NONE")) {
                                    mTvSearch.setVisibility(View.VISIBLE);
                                    mTvSearch.setEnabled(true);
                                } else if (filterType.equals("AREA")) {
                                    // AREA mode opens the restored area list at once; "NONE" stays
                                    // collapsed, showing the search button.
                                    refreshWhereList();
                                }

                                break findRegion;
                            }
                        }
                        // only the first selected region is looked at
                        break findRegion;
                    }
                }
            }

            // marks the stored selection on the cached regions
            findSelectedPrefecture();

        } else {
            // Without a restored selection, "NONE" mode opens the region grid through
            // refreshWhereList; the other modes show the grid only if no list is already set, then
            // toggle the section.
            if (filterType.equals("NONE")) {
                refreshWhereList();
            } else {
                if (areaAdapter == null && !(mRecyclerViewWhere.getAdapter() instanceof RegionAdapter) && !(mRecyclerViewWhere.getAdapter() instanceof PrefectureAdapter)) {
                    mImgArrowWhere.setVisibility(View.GONE);
                    showRegions(SybetixApplication.instance.regions);
                    ViewUtils.hideKeyboard(getActivity());
                }

                toggleWhereSection();
            }
        }

        // Loading menu categories last lets populateMenuChips' updateMenuEnabled see the
        // selectedAreas restored above.
        if (filterType.equals("NONE")) {
            loadMenuCategories();
        }
    }

    public void showError(Exception exception) {
        // The host activity must be an AppBaseActivity, since the error is passed to its
        // handleError through a cast.
        if (getActivity() == null) {
            return;
        }
        ((AppBaseActivity) getActivity()).handleError(exception, true, null);
    }

    public final void updateMenuEnabled() {
        boolean areaEnabled = hasSelectedArea();
        setMenuEnabled(areaEnabled);
    }

    public final void setMenuEnabled(boolean enabled) {
        AppUtils.setEnabledRecursive(mLnMenu, enabled);
        mMenuChipCloud.setEnabled(enabled);
        // The slider is enabled only when the section is enabled and at least one category is
        // chosen.
        priceRange.setEnabled(enabled && !filterModel.getMenuCategorySelecteds().isEmpty());
    }

    public final void setDoneMenuEnabled(boolean enabled) {
        if (menuItem != null) {
            menuItem.setEnabled(enabled);
            // The title is re-tinted green when enabled and gray when disabled with a span
            // covering its full length; before the menu is inflated nothing happens.
            SpannableString spannableString = new SpannableString(menuItem.getTitle());
            int colorId = enabled ? R.color.green_teal : R.color.gray;
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), colorId)), 0, spannableString.length(), 0);
            menuItem.setTitle(spannableString);
        }
    }

    public final void setCollapsedSheetMargin() {
        // "NONE" mode uses the style A collapsed margin and the other modes use style B, matching
        // the two peek heights in getPeekHeight.
        if (filterType.equals("NONE")) {
            setSheetTopMargin(getResources().getDimensionPixelSize(R.dimen.bottom_sheet_margin_top_collapsed_style_A));
        } else {
            setSheetTopMargin(getResources().getDimensionPixelSize(R.dimen.bottom_sheet_margin_top_collapsed_style_B));
        }
    }

    public final void setSheetTopMargin(int topMargin) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mFlBottom.getLayoutParams().width, mFlBottom.getLayoutParams().height);
        // The argument is a distance from the screen height: with screenHeight 2000 and 300 px,
        // the bottom frame's top margin becomes 1700 px. The new RelativeLayout params replace the
        // old ones, so the parent must be a RelativeLayout.
        params.topMargin = ResourceLists.screenHeight - topMargin;
        mFlBottom.setLayoutParams(params);
        mFlBottom.setVisibility(View.VISIBLE);
    }

    public final void logFilterEvent() {
        // Track Filter Event
        if (filterModel.getMenuCategorySelecteds().isEmpty()) {
            // Without categories, prices are reset to 0, meaning unset, and only the area count is
            // tracked.
            filterModel.setMinPrice(0);
            filterModel.setMaxPrice(0);
            // When the prefecture-wide row is selected and the first selected area has an empty
            // id, that row is excluded from the count: the wide row plus 3 areas gives 4 - 1 = 3.
            // selectedAreas must be non-empty here.
            if (filterModel.getSelectAllArea() && TextUtils.isEmpty(selectedAreas.get(0).getId())) {
                AnalyticsTracker.getInstance(getContext()).trackFilterApplyArea(selectedAreas.size() - 1);
            } else {
                AnalyticsTracker.getInstance(getContext()).trackFilterApplyArea(selectedAreas.size());
            }
        } else {
            // Pin values are read as text and parsed, so they must be whole numbers.
            filterModel.setMinPrice(Integer.parseInt(priceRange.getLeftPinValue()));
            filterModel.setMaxPrice(Integer.parseInt(priceRange.getRightPinValue()));
            // A range covering the full scale (min at mMinPrice, max at or above mMaxPrice) is
            // tracked as a menu-only filter; any narrower range is tracked with its prices.
            if (filterModel.getMinPrice() ==  mMinPrice && filterModel.getMaxPrice() >= mMaxPrice){
                if (filterModel.getSelectAllArea() && TextUtils.isEmpty(selectedAreas.get(0).getId())) {
                    AnalyticsTracker.getInstance(getContext()).trackFilterApplyMenu(selectedAreas.size() - 1, filterModel.getMenuCategorySelecteds().size());
                } else {
                    AnalyticsTracker.getInstance(getContext()).trackFilterApplyMenu(selectedAreas.size(), filterModel.getMenuCategorySelecteds().size());
                }
            } else {
                if (filterModel.getSelectAllArea() && TextUtils.isEmpty(selectedAreas.get(0).getId())) {
                    AnalyticsTracker.getInstance(getContext()).trackFilterApplyAll(selectedAreas.size() - 1, filterModel.getMenuCategorySelecteds().size(),
                            filterModel.getMinPrice(), filterModel.getMaxPrice() == mMaxPrice ? mDefaultMaxPrice : filterModel.getMaxPrice());
                } else {
                    AnalyticsTracker.getInstance(getContext()).trackFilterApplyAll(selectedAreas.size(), filterModel.getMenuCategorySelecteds().size(),
                            filterModel.getMinPrice(), filterModel.getMaxPrice() == mMaxPrice ? mDefaultMaxPrice : filterModel.getMaxPrice());
                }
            }
        }
    }

    public final void resetMenuSelection(boolean resetSlider) {
        // resetSlider true clears chips in MENU mode, chips and pins in "NONE" mode, and only the
        // pins in the other modes.
        if (resetSlider) {
            if (filterType.equals("MENU")) {
                mMenuChipCloud.deselectAll();
            } else if (filterType.equals("NONE")) {
                mMenuChipCloud.deselectAll();
                priceRange.setRangePinsByValue(priceRange.getTickStart(), priceRange.getTickEnd());
            } else {
                priceRange.setRangePinsByValue(priceRange.getTickStart(), priceRange.getTickEnd());
            }
        }

        // The slider is disabled in "NONE" and PRICE modes, and the working categories are cleared
        // in "NONE" and MENU modes; the delete button is always hidden.
        if (filterType.equals("NONE") || filterType.equals("PRICE")) {
            priceRange.setChoosed(false);
            priceRange.setEnabled(false);
        }
        if (filterType.equals("NONE") || filterType.equals("MENU")) {
            filterModel.getMenuCategorySelecteds().clear();
        }
        deleteMenuButton.setVisibility(View.GONE);
    }

}
