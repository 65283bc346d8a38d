/*
 * Wraps a view tree holding a root LinearLayoutCompat and two AppCompatButtons located by id,
 * passing the buttons to the superclass and keeping the root here. The binding declares no
 * variables and observes no fields, so its work is only dirty-flag bookkeeping: the constructor
 * marks it dirty and requests a rebind, and executeBindings just clears the flags.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public class ButtonBarBinding extends EnableNotificationDialogBinding {

    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        // Gives each id its slot in the array returned by mapBindings: slot 1 holds the cancel
        // button and slot 2 the OK button, while slot 0 is reserved for the tagged root view.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.btnCancel, 1);
        viewsWithIds.put(R.id.btnOK, 2);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat layout;

    public ButtonBarBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots cover the root plus the two id-mapped buttons; no included layouts are
        // passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }

    private ButtonBarBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[1]
                , (androidx.appcompat.widget.AppCompatButton) bindings[2]
        );
        this.layout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.layout.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones by now, so invalidateAll
        // narrows it to 0x1 and hasPendingBindings stays true until executeBindings clears it.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
