/*
 * Binds a ConstraintLayout screen with a loading view, a swipe-refresh container, a RecyclerView
 * and an empty-state text, and binds no variables. mapBindings fills a five-slot array:
 * sViewsWithIds puts the four children at slots 1 to 4, and the root sits at 0. The private
 * constructor passes the children to the superclass in that class's parameter order, which is not
 * slot order. The dirty-flag methods only mark and clear a pending pass.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.sybetix.app.android.R;

public class DesignListBindingImpl extends CustomerListDesignsBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers here index the mapBindings array. The size 5 passed below is the highest
        // slot, 4, plus the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pbLoading, 1);
        sViewsWithIds.put(R.id.swRefresh, 2);
        sViewsWithIds.put(R.id.rvDesigns, 3);
        sViewsWithIds.put(R.id.tvNoData, 4);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public DesignListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DesignListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order: pbLoading (slot 1, passed as a plain View), rvDesigns (3), swRefresh (2),
        // tvNoData (4). Renumbering sViewsWithIds requires matching changes here.
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (RecyclerView) bindings[3]
                , (SwipeRefreshLayout) bindings[2]
                , (AppCompatTextView) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag after mapBindings has read it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single pending bit and then asks the library to schedule a pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variables, any id returns true and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // A pass only clears flags; list data and visibility are not set from here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
