/*
 * Wraps a layout whose root is a single ViewPager2; it binds no data and keeps only a
 * pending-rebind flag.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public class ViewPagerBinding extends SlideBookingInfoBinding {


    public long mDirtyFlags = -1L;

    public ViewPagerBinding(@Nullable DataBindingComponent data, @NonNull View root) {
        // With one slot and no id table, mapBindings returns just the root, which must be a
        // ViewPager2 or the cast throws.
        super(data, root, 0, (ViewPager2) ViewDataBinding.mapBindings(data, root, 1, null, null)[0]);
        pager.setTag(null);
        setRootTag(root);
        // Leaves one rebind pending until executeBindings clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist; any id is accepted and ignored.
        return true;
    }

}
