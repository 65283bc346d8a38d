/*
 * Connects a list screen layout of six views to their fields and binds no data. mapBindings fills
 * slots 0 to 5; slots 1 to 5 go to the superclass in constructor order and slot 0 becomes
 * rootLayout. executeBindings only clears the dirty flag that invalidateAll sets, so the binding
 * is pending until its first pass.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public class FastScrollListBinding extends TransferHistoryListBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 5 are looked up by layout id; slot 0, the root, is found by mapBindings
        // directly.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vs_error, 1);
        sViewsWithIds.put(R.id.no_data, 2);
        sViewsWithIds.put(R.id.recyclerview, 3);
        sViewsWithIds.put(R.id.fastScroll, 4);
        sViewsWithIds.put(R.id.pb_loading, 5);
    }

    // views
    @NonNull
    public final RelativeLayout rootLayout;
    public long mDirtyFlags = -1;

    public FastScrollListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the slot count, covering indexes 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FastScrollListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order rather than slot order: fast scroller 4, no-data
        // view 2, loading layout 5, recycler 3, error view 1.
        super(bindingComponent, root, 0
                , (jp.co.calralix.sybetix.view.customview.fast_scroller.FastScroller) bindings[4]
                , (android.view.View) bindings[2]
                , (android.widget.RelativeLayout) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.view.View) bindings[1]
        );

        // initialize fields
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 keeps hasPendingBindings true until the next executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id, known or not, yields true, and the object is discarded.
        boolean variableSet = true;
        return variableSet;
    }
}
