/*
 * Binds a search filter screen: it collects fifty-three views from the inflated tree, hands
 * fifty-two of them to the parent binding, keeps the root frame, and attaches seventeen click
 * listeners read from a view model onto seventeen views. setSearchFilter, or setVariable with id
 * 79, stores the model, sets bit 0x1 and schedules a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the bits under the instance lock, then, if either bit was set,
 * reads every listener from the model and assigns each to its view in one block. The dirty long is
 * the only state setters and the binding pass share.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import jp.sybetix.app.android.R;

public class SearchFilterBinding extends FragmentSearchIxtetiaBinding {
    @androidx.annotation.Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Slots 18 to 52 come from view ids; slot 0 is the root and slots 1 to 17 are filled from
        // binding tags in the layout, which is why exactly those seventeen views have their tags
        // cleared in the constructor.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.fl_search, 18);
        VIEWS_WITH_IDS.put(R.id.et_search, 19);
        VIEWS_WITH_IDS.put(jp.sybetix.app.android.R.id.scrollView, 20);
        VIEWS_WITH_IDS.put(R.id.tv_where, 21);
        VIEWS_WITH_IDS.put(R.id.tv_where_result, 22);
        VIEWS_WITH_IDS.put(R.id.img_expand_where, 23);
        VIEWS_WITH_IDS.put(R.id.ln_where, 24);
        VIEWS_WITH_IDS.put(R.id.dividerWhere, 25);
        VIEWS_WITH_IDS.put(R.id.llSearchAreaOptions, 26);
        VIEWS_WITH_IDS.put(R.id.recycler_view_where, 27);
        VIEWS_WITH_IDS.put(R.id.ln_menu, 28);
        VIEWS_WITH_IDS.put(R.id.ln_menu_detail, 29);
        VIEWS_WITH_IDS.put(R.id.img_menu, 30);
        VIEWS_WITH_IDS.put(R.id.tv_menu, 31);
        VIEWS_WITH_IDS.put(R.id.tv_mene_result, 32);
        VIEWS_WITH_IDS.put(R.id.menu_action_lnl, 33);
        VIEWS_WITH_IDS.put(R.id.menu_tag_chip_cloud, 34);
        VIEWS_WITH_IDS.put(R.id.price_rangebar, 35);
        VIEWS_WITH_IDS.put(R.id.ln_when, 36);
        VIEWS_WITH_IDS.put(R.id.ln_when_detail, 37);
        VIEWS_WITH_IDS.put(R.id.img_when, 38);
        VIEWS_WITH_IDS.put(R.id.tv_when, 39);
        VIEWS_WITH_IDS.put(R.id.tv_when_result, 40);
        VIEWS_WITH_IDS.put(R.id.when_action_lnl, 41);
        VIEWS_WITH_IDS.put(R.id.ln_more, 42);
        VIEWS_WITH_IDS.put(R.id.ln_more_detail, 43);
        VIEWS_WITH_IDS.put(R.id.img_more, 44);
        VIEWS_WITH_IDS.put(R.id.tv_more, 45);
        VIEWS_WITH_IDS.put(R.id.tv_more_result, 46);
        VIEWS_WITH_IDS.put(R.id.img_expand_more, 47);
        VIEWS_WITH_IDS.put(R.id.switchSoldaDex, 48);
        VIEWS_WITH_IDS.put(R.id.recycler_view_more, 49);
        VIEWS_WITH_IDS.put(R.id.fl_search_result, 50);
        VIEWS_WITH_IDS.put(R.id.pb_loading_root, 51);
        VIEWS_WITH_IDS.put(R.id.fl_bottom, 52);
    }

    /**
     * Holds slot 0, the one slot not handed to the parent binding.
     */
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout rootFrame;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;

    public SearchFilterBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View view) {
        // Fifty-three slots: the root at 0, seventeen tagged views at 1 to 17 and the thirty-five
        // ids above at 18 to 52.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 53, null, VIEWS_WITH_IDS));
    }

    private SearchFilterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the order of the parent constructor's parameters, not slot order, so
        // the indices jump around; every slot from 1 to 52 appears once. Each cast must match the
        // view type at that slot or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
                , (android.view.View) bindings[25]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[19]
                , (android.widget.FrameLayout) bindings[52]
                , (android.widget.FrameLayout) bindings[18]
                , (android.widget.FrameLayout) bindings[50]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[47]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[44]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[38]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[26]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[28]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[29]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[42]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[43]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[36]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[37]
                , (android.widget.LinearLayout) bindings[24]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[33]
                , (com.adroitandroid.chipcloud.ChipCloud) bindings[34]
                , (android.widget.ProgressBar) bindings[51]
                , (com.appyvet.materialrangebar.RangeBar) bindings[35]
                , (androidx.recyclerview.widget.RecyclerView) bindings[49]
                , (androidx.recyclerview.widget.RecyclerView) bindings[27]
                , (androidx.core.widget.NestedScrollView) bindings[20]
                , (androidx.appcompat.widget.SwitchCompat) bindings[48]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[41]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        );
        // Each tagged view has its mapping tag cleared once it has been picked out; these are the
        // same seventeen views that receive a listener in executeBindings.
        this.backButton.setTag(null);
        this.clearIcon.setTag(null);
        this.sortIcon.setTag(null);
        this.favoriteIcon.setTag(null);
        this.locationIcon.setTag(null);
        this.priceIcon.setTag(null);
        this.sortLayout.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared too; setRootTag below then attaches this binding to the root
        // so it can be found from the view.
        this.rootFrame.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.countText.setTag(null);
        this.applyText.setTag(null);
        this.areaText.setTag(null);
        this.priceText.setTag(null);
        this.ratingText.setTag(null);
        this.badgeIcon.setTag(null);
        this.distanceText.setTag(null);
        this.reviewCountText.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, which attaches whatever listeners
        // the model holds at that time.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending 0x1 bit; since executeBindings handles both bits the same way,
            // a pending model change is still applied.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a pass is still owed, including the initial all-bits value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // 79 is the id of the filter model; every other id returns false so the caller knows this
        // layout does not declare it.
        if (79 == variableId) {
            setSearchFilter((app.ixtetia.bindings.AreaSelectionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSearchFilter(@androidx.annotation.Nullable app.ixtetia.bindings.AreaSelectionViewModel SearchFilter) {
        // The field is written before the flag under the lock, so the pass that sees the bit also
        // sees the new model.
        this.searchFilter = SearchFilter;
        synchronized (this) {
            // OR keeps an already pending 0x2 bit, so a full invalidation is not narrowed by a
            // model change.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners of id 79, then schedules the pass.
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear in one locked step: a setter that runs after this sets a fresh
            // bit and gets its own pass.
            mDirtyFlags = 0;
        }
        // All seventeen listeners start null so that, with no model, every view below has its
        // click listener removed rather than keeping an earlier one.
        android.view.View.OnClickListener androidViewViewViewOnClickListenerSaveClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener androidViewViewViewOnClickListenerArea = null;
        android.view.View.OnClickListener androidViewViewViewOnClickListenerDate = null;
        android.view.View.OnClickListener androidViewViewViewOnClickListenerTomorrow = null;
        android.view.View.OnClickListener androidViewViewViewOnClickListenerClose = null;
        android.view.View.OnClickListener androidViewViewViewOnClickListenerBack = null;
        android.view.View.OnClickListener androidViewViewViewOnClickListenerSearch = null;
        android.view.View.OnClickListener androidViewViewViewOnClickListenerReset = null;
        // Read once into a local so the whole pass uses a single model even if the field is
        // replaced while it runs.
        app.ixtetia.bindings.AreaSelectionViewModel searchFilter = this.searchFilter;
        android.view.View.OnClickListener androidViewViewViewOnClickListenerAccount = null;
        android.view.View.OnClickListener androidViewViewViewOnClickListenerPrefecture = null;
        android.view.View.OnClickListener androidViewViewViewOnClickListenerRegion = null;
        android.view.View.OnClickListener androidViewViewViewOnClickListenerHelp = null;
        android.view.View.OnClickListener androidViewViewViewOnClickListenerClear = null;
        android.view.View.OnClickListener androidViewViewViewOnClickListenerApply = null;
        android.view.View.OnClickListener androidViewViewViewOnClickListenerFilter = null;
        android.view.View.OnClickListener androidViewViewViewOnClickListenerDateSearch = null;
        android.view.View.OnClickListener androidViewViewViewOnClickListenerToday = null;

        // Mask 0x3 covers both bits: right after construction the flags are 0x2, and 0x2 & 0x3 is
        // 2, so the listeners are read.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model none of the getters is called and all listeners stay null.
            if (searchFilter != null) {
                // read searchFilter.areaSelectListener
                androidViewViewViewOnClickListenerArea = searchFilter.getAreaSelectListener();
                // read searchFilter.applyListener
                androidViewViewViewOnClickListenerApply = searchFilter.getApplyListener();
                // read searchFilter.regionListener
                androidViewViewViewOnClickListenerRegion = searchFilter.getRegionListener();
                // read searchFilter.tomorrowListener
                androidViewViewViewOnClickListenerTomorrow = searchFilter.getTomorrowListener();
                // read searchFilter.closeListener
                androidViewViewViewOnClickListenerClose = searchFilter.getCloseListener();
                // read searchFilter.resetListener
                androidViewViewViewOnClickListenerReset = searchFilter.getResetListener();
                // read searchFilter.searchListener
                androidViewViewViewOnClickListenerSearch = searchFilter.getSearchListener();
                // read searchFilter.stationListener
                androidViewViewViewOnClickListenerAccount = searchFilter.getStationListener();
                // read searchFilter.nextDayListener
                androidViewViewViewOnClickListenerDate = searchFilter.getNextDayListener();
                // read searchFilter.helpListener
                androidViewViewViewOnClickListenerHelp = searchFilter.getHelpListener();
                // read searchFilter.saveListener
                androidViewViewViewOnClickListenerSaveClickAndroidViewViewOnClickListener = searchFilter.getSaveListener();
                // read searchFilter.sortListener
                androidViewViewViewOnClickListenerFilter = searchFilter.getSortListener();
                // read searchFilter.clearListener
                androidViewViewViewOnClickListenerClear = searchFilter.getClearListener();
                // read searchFilter.prefectureSelectListener
                androidViewViewViewOnClickListenerPrefecture = searchFilter.getPrefectureSelectListener();
                // read searchFilter.backListener
                androidViewViewViewOnClickListenerBack = searchFilter.getBackListener();
                // read searchFilter.dateSearchListener
                androidViewViewViewOnClickListenerDateSearch = searchFilter.getDateSearchListener();
                // read searchFilter.todayListener
                androidViewViewViewOnClickListenerToday = searchFilter.getTodayListener();
            }
        }
        // Guarded by the same mask as the reads, so views are updated exactly when the listener
        // values were fetched.
        if ((dirtyFlags & 0x3L) != 0) {
            // Each view receives the one listener local paired with it in this block; this block
            // alone decides which handler a view triggers, so any change to that pairing is made
            // here.
            this.backButton.setOnClickListener(androidViewViewViewOnClickListenerSaveClickAndroidViewViewOnClickListener);
            this.clearIcon.setOnClickListener(androidViewViewViewOnClickListenerClear);
            this.sortIcon.setOnClickListener(androidViewViewViewOnClickListenerToday);
            this.favoriteIcon.setOnClickListener(androidViewViewViewOnClickListenerTomorrow);
            this.locationIcon.setOnClickListener(androidViewViewViewOnClickListenerClose);
            this.priceIcon.setOnClickListener(androidViewViewViewOnClickListenerApply);
            this.sortLayout.setOnClickListener(androidViewViewViewOnClickListenerArea);
            // Text views are given click listeners as well as the icons and the layout.
            this.titleText.setOnClickListener(androidViewViewViewOnClickListenerBack);
            this.subtitleText.setOnClickListener(androidViewViewViewOnClickListenerSearch);
            this.countText.setOnClickListener(androidViewViewViewOnClickListenerDate);
            this.applyText.setOnClickListener(androidViewViewViewOnClickListenerReset);
            this.areaText.setOnClickListener(androidViewViewViewOnClickListenerPrefecture);
            this.priceText.setOnClickListener(androidViewViewViewOnClickListenerRegion);
            this.ratingText.setOnClickListener(androidViewViewViewOnClickListenerHelp);
            this.badgeIcon.setOnClickListener(androidViewViewViewOnClickListenerFilter);
            this.distanceText.setOnClickListener(androidViewViewViewOnClickListenerDateSearch);
            this.reviewCountText.setOnClickListener(androidViewViewViewOnClickListenerAccount);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never request a rebind.
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): searchFilter
        flag 1 (0x2L): null
    flag mapping end*/
}
