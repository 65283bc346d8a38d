/*
 * Binds a dialog layout with a root ConstraintLayout, two texts and two buttons, and it has no
 * variables or observed fields. The constructor finds the views, hands four of them to the
 * superclass and calls invalidateAll, which sets a single pending bit. executeBindings only clears
 * that bit, so hasPendingBindings reads true only until the first binding pass.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public class CancelWithoutFeeBinding extends CancelWithoutFeeDialogBinding {

    /**
     * The four child views are found by id at slots 1 to 4; slot 0 is the root layout.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags;

    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tvTitleCancelWithoutFee, 1);
        viewsWithIds.put(R.id.tvNoteCancelWithoutFee, 2);
        viewsWithIds.put(R.id.btnYes, 3);
        viewsWithIds.put(R.id.btnNo, 4);
    }

    public CancelWithoutFeeBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, viewsWithIds));
    }

    private CancelWithoutFeeBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The local field count is 0 because nothing is observed. The superclass receives the
        // views in slot order 4, 3, 2, 1.
        super(dataBindingComponent, view, 0, (AppCompatButton) bindings[4], (AppCompatButton) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        // Clears the root's binding tag once mapping has found it.
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * There is nothing to refresh, so clearing the bit is all this pass does.
     */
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
            // 1 is the only bit this class ever sets.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * No fields are registered, so no change ever asks for a rebind.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object obj) {
        return true;
    }
}
