/*
 * Binds a design-insight posts screen: a card and two drop-down includes get their click sources
 * from an InsightPostsViewModel, and the includes get fixed titles from string resources.
 * setViewModel sets bit 2 and requests a rebind. Changes reported by the two includes set bits 0
 * and 1. executeBindings decides from these bits whether to re-read the view model's three click
 * sources, whether to set the titles, and then always runs both includes' pending bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner are each extended to cover includeTop
 * and includeBottom.
 */
package app.ui.binding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.util.BindingAdapters;

import jp.sybetix.app.android.R;

import app.data.model.ClickEventSource;
import app.insight.design.InsightPostsViewModel;

public class DesignPostsBinding extends FragmentDesignInsightBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots in total. The view in slot 1, which becomes contentLayout, contains two
        // copies of the same drop-down layout, bound into slots 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1
            , new String[] {"layout_drop_down_list", "layout_drop_down_list"}
            , new int[] {3, 4}
            , new int[] { jp.sybetix.app.android.R.layout.layout_drop_down_list,
                                jp.sybetix.app.android.R.layout.layout_drop_down_list});
        // Slots 5–8 are found by id. Slots 0–2 come from layout tags, and slots 3–4 hold the
        // include bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 5);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 6);
        sViewsWithIds.put(R.id.rvDesignPosts, 7);
        sViewsWithIds.put(R.id.tvNoData, 8);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat contentLayout;
    // Bits 0-1: include changes; bit 2: viewModel changed; bit 3: full rebind.
    public long dirtyFlags = -1L;

    public DesignPostsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DesignPostsBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The two local fields are the observed include bindings handled by onFieldChange. Slots 3
        // and 4 are cast to SearchItemTextBinding, not to views.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (app.ui.binding2.SearchItemTextBinding) bindings[4]
            , (app.ui.binding2.SearchItemTextBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        this.cardView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only the full-rebind bit, 0x8. Because 0x8 & 0xc is nonzero, a full
                // rebind re-reads the click sources and also sets the titles.
                dirtyFlags = 0x8L;
        }
        includeBottom.invalidateAll();
        includeTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includeBottom.hasPendingBindings()) {
            return true;
        }
        if (includeTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 79 is the only one handled; other ids return false without changing state.
        if (79 == variableId) {
            setViewModel((InsightPostsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable InsightPostsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 on its own triggers the click-source update in executeBindings but not the
            // title update, which needs 0x8.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeBottom.setLifecycleOwner(lifecycleOwner);
        includeTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is handled by onChangeTop and local field 1 by onChangeBottom. Each one
        // sets only its own bit, and only for field id 0.
        switch (localFieldId) {
            case 0 :
                return onChangeTop((app.ui.binding2.SearchItemTextBinding) object, fieldId);
            case 1 :
                return onChangeBottom((app.ui.binding2.SearchItemTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTop(app.ui.binding2.SearchItemTextBinding Top, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottom(app.ui.binding2.SearchItemTextBinding Bottom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Takes a snapshot of the flags and clears them under the lock; later steps test the
            // snapshot, so new changes made meanwhile stay pending for the next pass.
            this.dirtyFlags = 0;
        }
        InsightPostsViewModel viewModel = this.viewModel;
        ClickEventSource viewModelOrderResults = null;
        ClickEventSource mViewModelPeriodResults;
        ClickEventSource mViewModelFilterTypeResults;
        // Bits 0x4 and 0x8 are tested together. After setViewModel the flags are 0x4, and 0x4 &
        // 0xc = 0x4, so the three sources are read. An include-only change such as 0x1 skips this
        // block. A null view model leaves all three sources null.
        if ((dirtyFlags & 0xc) != 0 && viewModel != null) {
            viewModelOrderResults = viewModel.clickSource3;
            mViewModelPeriodResults = viewModel.clickSource2;
            mViewModelFilterTypeResults = viewModel.clickSource1;
        } else {
            mViewModelFilterTypeResults = null;
            mViewModelPeriodResults = null;
        }
        if ((dirtyFlags & 0xc) != 0) {
            // clickSource3 goes to the card, clickSource1 to the top include and clickSource2 to
            // the bottom include.
            BindingAdapters.setClickEvent(this.cardView, viewModelOrderResults);
                this.includeTop.setItem(mViewModelFilterTypeResults);
                this.includeBottom.setItem(mViewModelPeriodResults);
        }
            // The titles depend only on string resources, not on the view model, so they are set
            // only on a full rebind.
            if ((dirtyFlags & 0x8L) != 0) {
            this.includeTop.setTitle(getRoot().getResources().getString(jp.sybetix.app.android.R.string.label_all));
            this.includeBottom.setTitle(getRoot().getResources().getString(jp.sybetix.app.android.R.string.text_design_insight_filter_views));
        }
        // Runs after the setters above, so anything they leave pending in the includes is bound in
        // this same pass.
        executeBindingsOn(includeBottom);
        executeBindingsOn(includeTop);
    }
}
