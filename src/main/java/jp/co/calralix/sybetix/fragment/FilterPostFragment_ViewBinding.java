/*
 * Binds FilterPostFragment's filter sheet: it fills the fragment's view fields from the inflated
 * layout, reads the price limits from integer resources, and sets click handlers on six views,
 * four of which run their logic inline against the fragment's state. That state is mainly
 * filterType ("NONE", "AREA", "MENU" or "PRICE"), selectedAreas, the filterModel that the done and
 * search handlers save, and the region list held by SybetixApplication.instance. The handlers
 * switch the where list between regions and prefectures, show or hide header controls, send
 * AnalyticsTracker events, and save and dismiss. unbind nulls every view field it assigned and
 * detaches all six listeners.
 */
package jp.co.calralix.sybetix.fragment;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.adroitandroid.chipcloud.ChipCloud;
import com.appyvet.materialrangebar.RangeBar;

import java.util.ArrayList;
import java.util.Iterator;

import jp.co.calralix.sybetix.SybetixApplication;
import jp.co.calralix.sybetix.adapter.PrefectureAdapter;
import jp.co.calralix.sybetix.adapter.SearchAreaAdapter;
import jp.co.calralix.sybetix.model.gson.Area;
import jp.co.calralix.sybetix.model.gson.FilterModel;
import jp.co.calralix.sybetix.model.gson.Region;
import jp.sybetix.app.android.R;

import app.util2.AnalyticsTracker;

public class FilterPostFragment_ViewBinding implements Unbinder {
    public FilterPostFragment target;
    /**
     * Each of these six fields holds a view that received a click listener, so that unbind can
     * detach it.
     */
    public View areaBackView;
    public View deleteMenuView;
    public View deleteWhereView;
    public View searchView;
    public View doneWhereView;
    public View whereHeaderView;

    @UiThread
    public FilterPostFragment_ViewBinding(final FilterPostFragment filterPostFragment, View view) {
        this.target = filterPostFragment;
        filterPostFragment.mRecyclerViewWhere = Utils.findRequiredViewAsType(view, R.id.recycler_view_where, "field 'mRecyclerViewWhere'", RecyclerView.class);
        filterPostFragment.mTvWhereResult = Utils.findRequiredViewAsType(view, R.id.tv_where_result, "field 'mTvWhereResult'", TextView.class);
        // The ID is looked up once, and the same view serves both as the typed field and as the
        // click source.
        View deleteWhere = Utils.findRequiredView(view, R.id.img_delete_where, "field 'mImgViewDeleteWhere' and method 'onClickDeleteWhere'");
        filterPostFragment.mImgViewDeleteWhere = Utils.castView(deleteWhere, R.id.img_delete_where, "field 'mImgViewDeleteWhere'", ImageView.class);
        this.deleteWhereView = deleteWhere;
        deleteWhere.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                filterPostFragment.onClickDeleteWhere();
            }
        });
        filterPostFragment.mImgArrowWhere = Utils.findRequiredViewAsType(view, R.id.img_expand_where, "field 'mImgArrowWhere'", ImageView.class);
        // Only checks that the view exists; the result is not kept.
        Utils.findRequiredViewAsType(view, R.id.tv_where, "field 'mTvWhere'", TextView.class);
        View whereHeader = Utils.findRequiredView(view, R.id.ln_where_header, "field 'mLnWhereHeader' and method 'onClickLnWhereHeader'");
        filterPostFragment.mLnWhereHeader = Utils.castView(whereHeader, R.id.ln_where_header, "field 'mLnWhereHeader'", LinearLayout.class);
        this.whereHeaderView = whereHeader;
        whereHeader.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                FilterPostFragment fragment = filterPostFragment;
                // Header clicks do nothing unless filterType is "NONE", in which case the where
                // list is refreshed.
                if (fragment.filterType.equals("NONE")) {
                    fragment.refreshWhereList();
                }
            }
        });
        filterPostFragment.mLnWhere = Utils.findRequiredViewAsType(view, R.id.ln_where, "field 'mLnWhere'", LinearLayout.class);
        View areaBack = Utils.findRequiredView(view, R.id.area_back_btn, "field 'mAreaBackBtn' and method 'onClickBackArea'");
        filterPostFragment.mAreaBackBtn = areaBack;
        this.areaBackView = areaBack;
        areaBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                FilterPostFragment fragment = filterPostFragment;
                // The adapter type shows which level of the where list is displayed. From the
                // SearchAreaAdapter list the button clears the area selection and goes back to the
                // prefectures of the selected region. From the PrefectureAdapter list it goes back
                // to the regions.
                if (fragment.mRecyclerViewWhere.getAdapter() instanceof SearchAreaAdapter) {
                    // Only the "AREA" sheet hides the delete icon when backing out of the areas.
                    if (fragment.filterType.equals("AREA")) {
                        fragment.mImgViewDeleteWhere.setVisibility(View.GONE);
                    }
                    ArrayList<Area> areas = fragment.selectedAreas;
                    if (areas != null) {
                        areas.clear();
                    }
                    fragment.mTvWhereResult.setText("");
                    fragment.mImgArrowWhere.setVisibility(View.GONE);
                    // showPrefectures is called once for each region whose isSelected is true; if
                    // no region is selected, no call is made.
                    Iterator<Region> it = SybetixApplication.instance.regions.iterator();
                    while (it.hasNext()) {
                        Region region = it.next();
                        if (region.isSelected()) {
                            fragment.showPrefectures(region.getPrefectures());
                        }
                    }
                    // Done is hidden because the area selection was just cleared, and then the
                    // menu section's enabled state is recomputed.
                    fragment.mTvDoneWhere.setVisibility(View.GONE);
                    fragment.updateMenuEnabled();
                } else if (fragment.mRecyclerViewWhere.getAdapter() instanceof PrefectureAdapter) {
                    fragment.showRegions(SybetixApplication.instance.regions);
                }
                // Runs after either branch, and also when the adapter is neither type.
                fragment.updateDoneButton();
            }
        });
        filterPostFragment.mLnMenu = Utils.findRequiredView(view, R.id.ln_menu, "field 'mLnMenu'");
        filterPostFragment.mMenuChipCloud = Utils.findRequiredViewAsType(view, R.id.menu_tag_chip_cloud, "field 'mMenuChipCloud'", ChipCloud.class);
        filterPostFragment.priceRange = Utils.findRequiredViewAsType(view, R.id.price_rangebar, "field 'priceRange'", RangeBar.class);
        View deleteMenu = Utils.findRequiredView(view, R.id.img_delete_menu, "field 'deleteMenuButton' and method 'onClickDeleteMenu'");
        filterPostFragment.deleteMenuButton = deleteMenu;
        this.deleteMenuView = deleteMenu;
        deleteMenu.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                filterPostFragment.onClickDeleteMenu();
            }
        });
        filterPostFragment.mMenuTitle = Utils.findRequiredViewAsType(view, R.id.tv_menu, "field 'mMenuTitle'", AppCompatTextView.class);
        View doneWhere = Utils.findRequiredView(view, R.id.tv_done_where, "field 'mTvDoneWhere' and method 'onClickTvDoneWhere'");
        filterPostFragment.mTvDoneWhere = Utils.castView(doneWhere, R.id.tv_done_where, "field 'mTvDoneWhere'", AppCompatTextView.class);
        this.doneWhereView = doneWhere;
        doneWhere.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                FilterPostFragment fragment = filterPostFragment;
                // typeIndex stays -1 for any filterType other than the three names, including
                // "NONE". The hash switch only narrows the candidates, and each case confirms the
                // match with equals.
                int typeIndex = -1;
                String filterType = fragment.filterType;
                switch (filterType.hashCode()) {
                    case 2017421:
                        if (filterType.equals("AREA")) {
                            typeIndex = 0;
                            break;
                        }
                        break;
                    case 2362719:
                        if (filterType.equals("MENU")) {
                            typeIndex = 1;
                            break;
                        }
                        break;
                    case 76396841:
                        if (filterType.equals("PRICE")) {
                            typeIndex = 2;
                            break;
                        }
                        break;
                }
                // The branches below handle the four values: 2 ("PRICE") stores the pins, -1
                // checks the area selection and rearranges the header views, 1 ("MENU") only
                // records analytics, and 0 ("AREA") records analytics and copies the area text and
                // regions into the model.
                if (typeIndex != 0) {
                    if (typeIndex != 1) {
                        if (typeIndex == 2) {
                            // Pin values arrive as strings; pins showing "1000" and "5000" store a
                            // minimum of 1000 and a maximum of 5000. A pin that is not numeric
                            // makes Integer.parseInt throw.
                            fragment.filterModel.setMinPrice(Integer.parseInt(fragment.priceRange.getLeftPinValue()));
                            fragment.filterModel.setMaxPrice(Integer.parseInt(fragment.priceRange.getRightPinValue()));
                        } else if (!fragment.hasSelectedArea()) {
                            return;
                        } else {
                            // With an area chosen, the done button and arrow hide, the delete
                            // icon, divider and search button appear, and the where list is
                            // hidden.
                            fragment.mTvDoneWhere.setVisibility(View.GONE);
                            fragment.mImgArrowWhere.setVisibility(View.GONE);
                            fragment.mImgViewDeleteWhere.setVisibility(View.VISIBLE);
                            fragment.dividerMenuHeader.setVisibility(View.VISIBLE);
                            fragment.mLnWhere.setVisibility(View.GONE);
                            fragment.mTvSearch.setVisibility(View.VISIBLE);
                            if (!fragment.hasSelectedArea()) {
                                fragment.mTvSearch.setVisibility(View.GONE);
                            }
                            fragment.updateMenuEnabled();
                        }
                    } else {
                        ArrayList<Area> areas = fragment.selectedAreas;
                        // size is the area count sent to analytics; it is 0 when selectedAreas is
                        // null or empty.
                        int size = areas != null && areas.size() > 0 ? fragment.selectedAreas.size() : 0;
                        // If the minimum price equals mMinPrice and the maximum is at or above
                        // mMaxPrice, only the menu choice is reported. Otherwise the full event is
                        // sent, and a maximum exactly equal to mMaxPrice is reported as
                        // mDefaultMaxPrice. For example, a raised minimum with the maximum left at
                        // mMaxPrice sends mDefaultMaxPrice as the max.
                        if (fragment.filterModel.getMinPrice() == fragment.mMinPrice && fragment.filterModel.getMaxPrice() >= fragment.mMaxPrice) {
                            AnalyticsTracker.getInstance(fragment.getContext()).trackFilterApplyMenu(size, fragment.filterModel.getMenuCategorySelecteds().size());
                        } else {
                            AnalyticsTracker.getInstance(fragment.getContext()).trackFilterApplyAll(size, fragment.filterModel.getMenuCategorySelecteds().size(), fragment.filterModel.getMinPrice(), fragment.filterModel.getMaxPrice() == fragment.mMaxPrice ? fragment.mDefaultMaxPrice : fragment.filterModel.getMaxPrice());
                        }
                    }
                } else {
                    // When getSelectAllArea is true, the count is reduced by one, so 3 entries in
                    // selectedAreas are tracked as 2.
                    if (fragment.filterModel.getSelectAllArea()) {
                        AnalyticsTracker.getInstance(fragment.getContext()).trackFilterSelectArea(fragment.selectedAreas.size() - 1);
                    } else {
                        AnalyticsTracker.getInstance(fragment.getContext()).trackFilterSelectArea(fragment.selectedAreas.size());
                    }
                    // The header's result text becomes the model's area name, and the model takes
                    // the application's full region list.
                    fragment.filterModel.setAreaName(fragment.mTvWhereResult.getText().toString());
                    fragment.filterModel.setRegions(SybetixApplication.instance.regions);
                    // The apply event subtracts one only when select-all is set and the first
                    // area's id is empty, which is a narrower test than the one used for the
                    // select event above.
                    if (fragment.filterModel.getSelectAllArea() && TextUtils.isEmpty(fragment.selectedAreas.get(0).getId())) {
                        AnalyticsTracker.getInstance(fragment.getContext()).trackFilterApplyArea(fragment.selectedAreas.size() - 1);
                    } else {
                        AnalyticsTracker.getInstance(fragment.getContext()).trackFilterApplyArea(fragment.selectedAreas.size());
                    }
                }
                // For "NONE" the handler ends here without saving the model; the other types save
                // it and close the sheet.
                if (!fragment.filterType.equals("NONE")) {
                    fragment.filterModel.save();
                    fragment.dismiss();
                }
            }
        });
        View search = Utils.findRequiredView(view, R.id.tv_search, "field 'mTvSearch' and method 'onClickTvSearch'");
        filterPostFragment.mTvSearch = Utils.castView(search, R.id.tv_search, "field 'mTvSearch'", AppCompatTextView.class);
        this.searchView = search;
        search.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                FilterPostFragment fragment = filterPostFragment;
                // Types other than "NONE" and "AREA" log right away. For those two, a non-empty
                // area selection is first copied into the model, while a null or empty one clears
                // the whole filter instead of logging.
                if (!fragment.filterType.equals("NONE") && !fragment.filterType.equals("AREA")) {
                    fragment.logFilterEvent();
                } else {
                    ArrayList<Area> areas = fragment.selectedAreas;
                    if (areas != null && !areas.isEmpty()) {
                        fragment.filterModel.setAreaName(fragment.mTvWhereResult.getText().toString());
                        fragment.filterModel.setRegions(SybetixApplication.instance.regions);
                        fragment.logFilterEvent();
                    } else {
                        FilterModel filterModel = fragment.filterModel;
                        if (filterModel != null) {
                            filterModel.clearFilter();
                        }
                    }
                }
                // Whatever branch ran, a non-null model is saved and the sheet is dismissed, so
                // every search click closes it.
                FilterModel filterModel = fragment.filterModel;
                if (filterModel != null) {
                    filterModel.save();
                }
                fragment.dismiss();
            }
        });
        filterPostFragment.mFlBottom = Utils.findRequiredViewAsType(view, R.id.fl_bottom, "field 'mFlBottom'", FrameLayout.class);
        filterPostFragment.mLnHeader = Utils.findRequiredViewAsType(view, R.id.ln_header, "field 'mLnHeader'", LinearLayout.class);
        filterPostFragment.dividerMenuHeader = Utils.findRequiredView(view, R.id.divider_menu_header, "field 'dividerMenuHeader'");
        filterPostFragment.mHeaderTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mHeaderTitle'", AppCompatTextView.class);
        // The three price limits are read once, at bind time, and the done handler compares the
        // model's prices against them.
        Resources resources = view.getContext().getResources();
        filterPostFragment.mDefaultMaxPrice = resources.getInteger(R.integer.default_max_price);
        filterPostFragment.mMinPrice = resources.getInteger(R.integer.min_price);
        filterPostFragment.mMaxPrice = resources.getInteger(R.integer.max_price);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        FilterPostFragment filterPostFragment = this.target;
        // target is cleared first, so a second unbind call throws.
        if (filterPostFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        filterPostFragment.mRecyclerViewWhere = null;
        filterPostFragment.mTvWhereResult = null;
        filterPostFragment.mImgViewDeleteWhere = null;
        filterPostFragment.mImgArrowWhere = null;
        filterPostFragment.mLnWhereHeader = null;
        filterPostFragment.mLnWhere = null;
        filterPostFragment.mAreaBackBtn = null;
        filterPostFragment.mLnMenu = null;
        filterPostFragment.mMenuChipCloud = null;
        filterPostFragment.priceRange = null;
        filterPostFragment.deleteMenuButton = null;
        filterPostFragment.mMenuTitle = null;
        filterPostFragment.mTvDoneWhere = null;
        filterPostFragment.mTvSearch = null;
        filterPostFragment.mFlBottom = null;
        filterPostFragment.mLnHeader = null;
        filterPostFragment.dividerMenuHeader = null;
        filterPostFragment.mHeaderTitle = null;
        // After these lines, clicks on the six views no longer reach the fragment.
        this.deleteWhereView.setOnClickListener(null);
        this.deleteWhereView = null;
        this.whereHeaderView.setOnClickListener(null);
        this.whereHeaderView = null;
        this.areaBackView.setOnClickListener(null);
        this.areaBackView = null;
        this.deleteMenuView.setOnClickListener(null);
        this.deleteMenuView = null;
        this.doneWhereView.setOnClickListener(null);
        this.doneWhereView = null;
        this.searchView.setOnClickListener(null);
        this.searchView = null;
    }
}
