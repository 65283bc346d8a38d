/*
 * Holds the views of a list screen (a loading view, an error view and a RecyclerView) and binds no
 * variables. The constructor maps four slots, clears the root's tag and calls invalidateAll. The
 * dirty-flag methods only track the single full-refresh bit, and executeBindings clears it because
 * there is no value to push into the views.
 */
package app.ui.binding2;

import android.view.View;

public class ListBinding extends FragmentSearchConversationBinding {

    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewIds;
    static {
        // Slots 1 to 3; slot 0 is the root, which is kept in mboundView0.
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(jp.sybetix.app.android.R.id.pb_loading, 1);
        sViewIds.put(jp.sybetix.app.android.R.id.vs_error, 2);
        sViewIds.put(jp.sybetix.app.android.R.id.recyclerview, 3);
    }
    // views
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ListBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewIds));
    }
    private ListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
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

    /**
     * There are no variables to store; the method returns true for any id.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are registered, so no change is ever reported.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flags is the whole pass; it makes hasPendingBindings return false afterwards.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
