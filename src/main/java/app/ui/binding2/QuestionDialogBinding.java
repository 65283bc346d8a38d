/*
 * Binds a question dialog whose FrameLayout root and a CardView are kept as fields here, while the
 * loading view, title, question list, and cancel and OK texts go to the parent binding. There are
 * no variables, so binding work is only the dirty flag, which invalidateAll sets and
 * executeBindings clears.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class QuestionDialogBinding extends RecyclerPanelBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 and 1 are the root and the card, kept here as fields, so IDs start at slot 2.
        sViewsWithIds.put(jp.sybetix.app.android.R.id.pb_loading, 2);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.titleTxt, 3);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.questionRv, 4);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.cancelTxt, 5);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.okTxt, 6);
    }
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final androidx.cardview.widget.CardView mboundView1;

    public QuestionDialogBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, the card and the five IDs above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, (ViewDataBinding.IncludedLayouts)null, sViewsWithIds));
    }
    private QuestionDialogBinding(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // The parent's order differs from slot order: the cancel text at slot 5 comes first and
        // the title at slot 3 comes last.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        // Both kept views have their tags cleared before the root is linked to this binding.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound; clearing the flag makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
