/*
 * Binds a list layout with loading, error, swipe-refresh, no-data and button views, none of which
 * are filled from data. The constructor maps seven slots, passes six child views to the superclass
 * and calls invalidateAll. executeBindings then clears the pending bit without touching any view.
 * setVariable accepts variable id 28 with an IxtetiaListViewModel2.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ixtetia.home.IxtetiaListViewModel2;
import jp.sybetix.app.android.R;

public class HistoryViewingBinding extends IxtetiaHistoryBinding {

    /**
     * Slots 1 to 6 are found by id; slot 0 is the root ConstraintLayout.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags;

    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.pb_loading, 1);
        viewsWithIds.put(R.id.vs_error, 2);
        viewsWithIds.put(R.id.swipe_refresh_list_history_viewing, 3);
        viewsWithIds.put(R.id.recyclerview_history_viewing, 4);
        viewsWithIds.put(R.id.viewNoData, 5);
        viewsWithIds.put(R.id.btn_search_nail_list, 6);
    }

    public HistoryViewingBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, viewsWithIds));
    }

    private HistoryViewingBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The local field count is 0, so onFieldChange has nothing to route and returns false.
        super(dataBindingComponent, view, 0, (AppCompatButton) bindings[6], (View) bindings[1], (RecyclerView) bindings[4], (SwipeRefreshLayout) bindings[3], (ConstraintLayout) bindings[5], (View) bindings[2]);
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        // Sets dirtyFlags to 2, so hasPendingBindings is true until the first binding pass.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object obj) {
        // Any other id returns false; a non-null value of another type throws ClassCastException
        // in the cast below.
        if (28 != variableId) {
            return false;
        }
        // The variable is only type-checked; this layout binds nothing from it.
        IxtetiaListViewModel2 viewModel = (IxtetiaListViewModel2) obj;
        return true;
    }
}
