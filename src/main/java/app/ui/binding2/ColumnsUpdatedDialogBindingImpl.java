/*
 * Binds a dialog layout that is rooted at a CardView, has six child views with ids, and binds no
 * variables. The public constructor calls mapBindings to fill a seven-slot array: sViewsWithIds
 * gives each child id a slot from 1 to 6, and slot 0 holds the root card. The private constructor
 * passes slots 1 to 6 to the superclass and keeps slot 0 itself. invalidateAll and executeBindings
 * only set and clear mDirtyFlags, so a rebind pass changes no view.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import jp.sybetix.app.android.R;

public class ColumnsUpdatedDialogBindingImpl extends AcceptSalonInvitationDialogBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each child view id to its index in the array that mapBindings builds. Index 0 is
        // kept for the root, so the array size passed below must be one more than the highest
        // index here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvAcceptColumnsUpdated, 1);
        sViewsWithIds.put(R.id.tvUpdatedColumns, 2);
        sViewsWithIds.put(R.id.tvSalesTransferred, 3);
        sViewsWithIds.put(R.id.tvConfirmJoin, 4);
        sViewsWithIds.put(R.id.btnOk, 5);
        sViewsWithIds.put(R.id.btnCancel, 6);
    }
    // views
    @NonNull
    public final CardView cardView;

    public ColumnsUpdatedDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the highest slot, 6, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ColumnsUpdatedDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the superclass parameter order, not slot order. For example, tvConfirmJoin
        // (slot 4) comes before tvSalesTransferred (slot 3).
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[5]
                , (AppCompatButton) bindings[6]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[2]
        );
        this.cardView = (CardView) bindings[0];
        // Clears the layout tag that mapBindings read to find the root card, so the card keeps no
        // leftover binding tag.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1L is the only flag bit. Assigning it, rather than ORing it in, marks one full
            // pass as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a pass is still owed. The constructor's invalidateAll leaves
            // 0x1, so a new instance reports pending until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables to store, so any id is accepted, the value is ignored and true is
        // returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // A pass only clears the flags under the lock; with no variables, no view is updated.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
