/*
 * Binds a screen that holds a ViewPager and a tinted progress bar inside a FrameLayout container,
 * and passes the three views to the parent binding. There are no variables or observed fields, so
 * each bind pass only clears the dirty flag that invalidateAll set.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public class NailPagerBinding extends FragmentSearchIxtetiaMapViewBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The pager and progress bar take slots 1 and 2. The container is slot 0, so mapBindings
        // is sized 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vpNail, 1);
        sViewsWithIds.put(R.id.pb_loading, 2);
    }

    public NailPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private NailPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order rather than slot order: progress bar, then
        // the container from slot 0, then the pager.
        super(bindingComponent, root, 0
            , (jp.co.calralix.sybetix.customview.TintedProgressBar) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // mDirtyFlags starts with all bits set. This replaces it with 0x1 until the next
                // executeBindings zeroes it.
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
        // Any id is accepted and ignored, since there are no variables to store.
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
