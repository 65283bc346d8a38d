/*
 * Wraps a profile layout that has several root views and no bound data. The constructor takes its
 * seven views from the bindings array, clears their mapping tags and requests a first pass, and
 * executeBindings only clears the dirty flags.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ProfileBarrierBinding extends IxtetiaInformationBinding  {

    public ProfileBarrierBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Both nulls mean no includes and no id map, so all seven slots, 0 to 6, are found through
        // the views' binding tags.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 7, null, null));
    }
    private ProfileBarrierBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.barrier.setTag(null);
        this.ivAvatar.setTag(null);
        this.ivIconLeft.setTag(null);
        this.ivIconRight.setTag(null);
        this.tvIxtetiaName.setTag(null);
        this.tvIxtetiaDetail.setTag(null);
        this.tvIxtetiaPrice.setTag(null);
        // setRootTag takes the whole roots array, so each root view is tagged with this binding.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and any non-zero value reads as pending in
                // hasPendingBindings.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields were registered with the superclass.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // this layout binds no variables; every id is accepted
        return true;
    }

    @Override
    public void executeBindings() {
        // With nothing bound, clearing the flags is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
