/*
 * Binds a list-loading layout: a RecyclerView and a ProgressBar, found by id, go to the
 * StationLinesBinding superclass, and the root ConstraintLayout is kept here. Nothing is bound
 * from data, so the dirty flag only records whether executeBindings has run.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.sybetix.app.android.R;

public class ListLoadingBinding extends StationLinesBinding {

    /**
     * The list and progress bar take slots 1 and 2 and slot 0 is the root, hence the array size of
     * 3.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        ListLoadingBinding.sViewsWithIds.put(R.id.rvLines, 1);
        ListLoadingBinding.sViewsWithIds.put(R.id.prbLoading, 2);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    public ListLoadingBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, (ViewDataBinding.IncludedLayouts)null, ListLoadingBinding.sViewsWithIds));
    }

    private ListLoadingBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] mapBindings) {
        super(bindingComponent, root, 0, (ProgressBar)mapBindings[2], (RecyclerView)mapBindings[1]);
        this.dirtyFlags = -1L;
        (this.rootLayout = (ConstraintLayout)mapBindings[0]).setTag((Object)null);
        this.setRootTag(root);
        // invalidateAll replaces the all-ones start value with bit 1 and schedules the first pass.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Accepts any id without storing the value.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flag; no view is written.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // With nothing observed, field changes never cause a rebind.
        return false;
    }
}
