/*
 * Binds a chat list layout that has no binding variables. The constructor casts twelve mapped
 * views into the FragmentChatListBinding fields, and executeBindings only clears the dirty flags.
 * The local field count of 0 and the empty switch in onFieldChange mean no observable is ever
 * registered.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.sybetix.app.android.R;

public class IxtetiaSearchBinding extends FragmentChatListBinding  {



    /**
     * Holds the 11 views that have no expression. Slot 0 is the root RelativeLayout, which
     * mapBindings places there without an entry in this map.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIdIndexes = new android.util.SparseIntArray();
    /**
     * 0x1 is the only flag used, set by invalidateAll.
     */
    public long mDirtyFlags = -1;
    static {
        viewIdIndexes.put(R.id.vs_error, 1);
        viewIdIndexes.put(R.id.fl_search, 2);
        viewIdIndexes.put(R.id.et_search, 3);
        viewIdIndexes.put(R.id.ib_delete, 4);
        viewIdIndexes.put(R.id.swipe_refresh_layout, 5);
        viewIdIndexes.put(R.id.recyclerview, 6);
        viewIdIndexes.put(R.id.pb_loading, 7);
        viewIdIndexes.put(R.id.ln_no_data_message, 8);
        viewIdIndexes.put(R.id.tv_no_data_message, 9);
        viewIdIndexes.put(R.id.tv_retry, 10);
        viewIdIndexes.put(R.id.fl_search_convervation, 11);
    }


    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    public IxtetiaSearchBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 12 slots: index 0 for the root plus the 11 indexed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewIdIndexes));
    }
    private IxtetiaSearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that index in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatEditText) bindings[3]
                , (android.widget.FrameLayout) bindings[2]
                , (androidx.fragment.app.FragmentContainerView) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.RelativeLayout) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (android.view.View) bindings[1]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag so that hasPendingBindings reports true until the first executeBindings
        // clears it.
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
        // No observable slots exist, so every change notification returns false and schedules
        // nothing.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Nothing here has a binding expression, so clearing the flags is the whole pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
