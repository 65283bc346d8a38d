/*
 * Binds a one-view layout whose root is the photo image itself. mapBindings is asked for a single
 * slot, and slot 0 is handed to the parent as the photo. A dirty-flag word records pending
 * rebinds, which executeBindings clears.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class SingleImageBinding extends ItemViewSalonPhotoBinding  {

    public long mDirtyFlags = -1L;

    public SingleImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) mapBindings(bindingComponent, root, 1
                        , null
                        , null)[0]
                );
        this.photo.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind is scheduled only after the root tag is set.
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
