/*
 * Binds a text-input layout made of a hint label, an edit field and an error label inside a
 * ConstraintLayout root. The constructor maps four slots, passes the three child views to the
 * parent binding and keeps the root as rootLayout. A dirty-flag word then tracks pending rebinds,
 * which executeBindings clears without changing any view.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.sybetix.app.android.R;

public class TextInputBinding extends EditTextInfoBinding {

    public long mDirtyFlags = -1L;

    @Nullable
    public static final android.util.SparseIntArray VIEW_IDS = new android.util.SparseIntArray();

    static {
        VIEW_IDS.put(R.id.tvHint, 1);
        VIEW_IDS.put(R.id.etContent, 2);
        VIEW_IDS.put(R.id.tvError, 3);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TextInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: slot 0 for the root and slots 1 to 3 for tvHint, etContent and tvError.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4
                , null
                , VIEW_IDS));
    }

    // Takes the views found by mapBindings, indexed as in VIEW_IDS
    private TextInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the edit field first, then the error and hint labels, so the slots are
        // passed as 2, 3, 1.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // Any invalidation marks the binding dirty, and hasPendingBindings stays true
                // until executeBindings sets the word back to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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

}
