/*
 * Wraps a layout whose root and only id-mapped child are both LinearLayoutCompat. The child
 * ll_container goes to LinearLayoutBinding2, and the root is kept as containerLayout. Nothing is
 * bound, so invalidateAll, hasPendingBindings and executeBindings only set, test and clear one
 * flag.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import jp.sybetix.app.android.R;

public class LinearContainerBinding extends LinearLayoutBinding2 {

    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ll_container, 1);
    }

    // views
    @NonNull
    public final LinearLayoutCompat containerLayout;
    // dirty flag
    public long dirtyFlags = -1L;

    public LinearContainerBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewsWithIds));
    }

    private LinearContainerBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        // Slot 1 is the ll_container child. Slot 0, the root, is the view stored below as
        // containerLayout.
        super(bindingComponent, root, 0, (LinearLayoutCompat) bindings[1]);
        containerLayout = (LinearLayoutCompat) bindings[0];
        containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Every id is reported as set, although nothing is stored.
        final boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
