/*
 * Concrete binding for the invite layout, built on SingleTextViewBinding. It binds no variables.
 * mapBindings fills three slots: the root in slot 0 and two text views, found by id, in slots 1
 * and 2. Its dirty flag only tracks whether the initial bind pass has run.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.sybetix.app.android.R;

public class InviteIxtetiaBinding extends SingleTextViewBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers match the indexes cast in the private constructor: content text is 1 and
        // subtitle is 2.
        sViewsWithIds.put(R.id.tvInviteIxtetiaContent, 1);
        sViewsWithIds.put(R.id.tvInviteSubtitle, 2);
    }

    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat inviteRoot;

    public long mDirtyFlags = -1L;

    public InviteIxtetiaBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three is the slot count: the root plus the two id-mapped text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private InviteIxtetiaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.inviteRoot = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the root's binding tag once it has been mapped.
        this.inviteRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag. It just marks that a bind pass is pending.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any variable id as set and stores nothing. No view here reads a variable.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole bind pass, and it makes hasPendingBindings return false
        // afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
