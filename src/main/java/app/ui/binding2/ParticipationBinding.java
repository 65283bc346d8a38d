/*
 * Binds a scrolling notice whose root is a NestedScrollView holding a cover image, a status text
 * and an OK text, with no variables. The root at slot 0 is itself one of the views passed to the
 * parent, as its scroll view, so no separate root field is kept. The dirty flag is the only state:
 * invalidateAll sets 0x1, executeBindings clears it and hasPendingBindings reports it.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ParticipationBinding extends ScrollViewTextBinding {

    @Nullable
    public static final android.util.SparseIntArray viewIdsMap;

    static {
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(jp.sybetix.app.android.R.id.img_cover, 1);
        viewIdsMap.put(jp.sybetix.app.android.R.id.tv_ixtetia_is_participating, 2);
        viewIdsMap.put(jp.sybetix.app.android.R.id.tv_ok, 3);
    }

    public ParticipationBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, (ViewDataBinding.IncludedLayouts)null, viewIdsMap));
    }

    private ParticipationBinding(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // Slot 0 is the root, and it is passed here as the second view.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (androidx.core.widget.NestedScrollView) bindings[0]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                );
        // The root is reached through the parent's scrollView field, so its tag is cleared there.
        this.scrollView.setTag(null);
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
        // There are no values to apply, so clearing the flag ends the pending state.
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
