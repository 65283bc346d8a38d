/*
 * Connects a search filter layout to an AreaSearchViewModel by putting nine of its click listeners
 * on nine views. There are no included layouts and no observed fields, so the only inputs are
 * setFilter and invalidateAll, which set bits 0x1 and 0x2. executeBindings takes those bits and,
 * when either is set, reads all listeners from the view model and applies them in one pass. A null
 * view model gives every view a null listener, which removes any set before.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.filter.sheet.AreaSearchViewModel;

public class FragmentSearchMenuBinding extends FragmentFilterPostLocationBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 10 through 30 hold views reached by id only; slots 1 to 9 hold the views with
        // listeners and slot 0 the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.sybetix.app.android.R.id.pb_loading, 10);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.view_header, 11);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.tv_title, 12);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.tv_where, 13);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.tv_where_result, 14);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.img_expand_where, 15);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.scroll_view, 16);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.ln_where, 17);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.dividerWhere, 18);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.llSearchAreaOptions, 19);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.recyclerViewWhere, 20);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.ln_menu, 21);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.divider_menu_header, 22);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.ln_menu_detail, 23);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.img_menu, 24);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.tv_menu, 25);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.tv_mene_result, 26);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.menu_action_lnl, 27);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.menu_tag_chip_cloud, 28);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.price_rangebar, 29);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.fl_bottom, 30);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public FragmentSearchMenuBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 slots and null includes: with no included layouts, mapBindings only needs the id
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, null, sViewsWithIds));
    }

    private FragmentSearchMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange always returns false; each cast
        // must fit the view type in its slot or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[18]
            , (android.widget.FrameLayout) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[21]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[23]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[17]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[27]
            , (com.adroitandroid.chipcloud.ChipCloud) bindings[28]
            , (android.view.View) bindings[10]
            , (com.appyvet.materialrangebar.RangeBar) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.core.widget.NestedScrollView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.view.View) bindings[11]
            );
        // Clears the mapping tags on the nine views that receive listeners and on the root.
        this.backButton.setTag(null);
        this.clearIcon.setTag(null);
        this.searchIcon.setTag(null);
        this.dateLayout.setTag(null);
        this.stateLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.resetText.setTag(null);
        this.minText.setTag(null);
        this.maxText.setTag(null);
        this.rangeLabel.setTag(null);
        setRootTag(root);
        // Marks everything dirty so listeners are applied before the first frame, as null if no
        // filter is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit and replaces the all-ones start value. The
                // assignment drops any earlier 0x1, but 0x2 alone still passes the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Uses the same numeric id 79 as the booking binding but expects an AreaSearchViewModel
        // here; a value of the wrong type makes the cast throw, and other ids return false.
        if (79 == variableId) {
            setFilter((AreaSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilter(@Nullable AreaSearchViewModel Filter) {
        this.mFilter = Filter;
        synchronized(this) {
            // Bit 0x1 marks the view model as replaced.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 79, then schedules the pass that applies the new
        // listeners.
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can ever call for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a setFilter arriving during this pass leaves
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener filterExpandStateClickListener = null;
        android.view.View.OnClickListener filterExpandDateClickListener = null;
        AreaSearchViewModel filter = mFilter;
        android.view.View.OnClickListener filterTotalValueClickListener = null;
        android.view.View.OnClickListener filterIncludeEmptyStateClickListener = null;
        android.view.View.OnClickListener filterBackClickListener = null;
        android.view.View.OnClickListener filterRemoveClickListener = null;
        android.view.View.OnClickListener filterMaxValueClickListener = null;
        android.view.View.OnClickListener filterSearchIconClickListener = null;
        android.view.View.OnClickListener filterMinValueClickListener = null;

        // Either bit, new view model or full refresh, reloads all nine listeners; there is no
        // per-listener flag.
        if ((dirtyFlags & 0x3L) != 0) {



                // The locals are named after the comments, not after the fields; for example
                // filterRemoveClickListener holds stationBackClickListener and goes to backButton.
                if (filter != null) {
                    // read filter.expandStateClickListener
                    filterExpandStateClickListener = filter.prefectureNextClickListener;
                    // read filter.expandDateClickListener
                    filterExpandDateClickListener = filter.searchClickListener;
                    // read filter.totalValueClickListener
                    filterTotalValueClickListener = filter.regionBackClickListener;
                    // read filter.includeEmptyStateClickListener
                    filterIncludeEmptyStateClickListener = filter.regionNextClickListener;
                    // read filter.backClickListener
                    filterBackClickListener = filter.stationNextClickListener;
                    // read filter.removeClickListener
                    filterRemoveClickListener = filter.stationBackClickListener;
                    // read filter.maxValueClickListener
                    filterMaxValueClickListener = filter.prefectureBackClickListener;
                    // read filter.searchIconClickListener
                    filterSearchIconClickListener = filter.areaConfirmClickListener;
                    // read filter.minValueClickListener
                    filterMinValueClickListener = filter.areaNextClickListener;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // backButton gets stationBack, clearIcon stationNext, searchIcon regionNext,
            // dateLayout prefectureNext and stateLayout areaNext.
            this.backButton.setOnClickListener(filterRemoveClickListener);
            this.clearIcon.setOnClickListener(filterBackClickListener);
            this.searchIcon.setOnClickListener(filterIncludeEmptyStateClickListener);
            this.dateLayout.setOnClickListener(filterExpandStateClickListener);
            this.stateLayout.setOnClickListener(filterMinValueClickListener);

            // resetText gets regionBack, minText areaConfirm, maxText prefectureBack and
            // rangeLabel searchClickListener, all read in the block above.
            this.resetText.setOnClickListener(filterTotalValueClickListener);
            this.minText.setOnClickListener(filterSearchIconClickListener);
            this.maxText.setOnClickListener(filterMaxValueClickListener);
            this.rangeLabel.setOnClickListener(filterExpandDateClickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
