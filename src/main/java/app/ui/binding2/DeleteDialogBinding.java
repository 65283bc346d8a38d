/*
 * Looks up the views of a dialog layout by resource id and hands them to
 * IxtetiaCancelSelectionBinding, keeping the ConstraintLayout root as a field. No variables or
 * observed values are bound, so the dirty flag only records whether a binding pass is pending.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import jp.sybetix.app.android.R;

public class DeleteDialogBinding extends IxtetiaCancelSelectionBinding {

    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, which has no
        // entry here.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ib_delete, 1);
        viewsWithIds.put(R.id.tv_title, 2);
        viewsWithIds.put(R.id.radio_group, 3);
        viewsWithIds.put(R.id.rb_ixtetia_cancel, 4);
        viewsWithIds.put(R.id.rb_emergency_cancel, 5);
        viewsWithIds.put(R.id.tv_ok, 6);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // dirty flag
    public long dirtyFlags = -1L;

    public DeleteDialogBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // There are seven slots: the root plus the six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewsWithIds));
    }

    private DeleteDialogBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        // The 0 means no observed fields, which is why onFieldChange always returns false. The
        // views reach the superclass in its parameter order, not in slot order.
        super(bindingComponent, root, 0, (AppCompatImageButton) bindings[1], (RadioGroup) bindings[3], (AppCompatRadioButton) bindings[5],
                (AppCompatRadioButton) bindings[4], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[2]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, because full invalidation is the only reason to rebind.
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
        // No variable is stored, yet every id is reported as set.
        final boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing to bind, a pass only clears the flag, so hasPendingBindings then returns
        // false.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
