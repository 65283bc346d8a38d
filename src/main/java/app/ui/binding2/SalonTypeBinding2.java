/*
 * Binds one salon type item: its name text follows the salonType variable, while the image and
 * overlay views are only handed to the parent binding. setSalonType stores the value, sets bit 0x1
 * and requests a rebind. executeBindings swaps the flags out under the lock and rewrites the name
 * when that bit or the invalidate-all bit 0x2 is set.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.calralix.sybetix.model.gson.SalonType;
import jp.sybetix.app.android.R;

public class SalonTypeBinding2 extends ItemIxtetiaAddSalonTypeBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1, the name text, has no entry here. It is found by its layout tag, which the
        // constructor clears.
        sViewsWithIds.put(R.id.img_salon_type, 2);
        sViewsWithIds.put(R.id.img_overLay, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;

    public SalonTypeBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private SalonTypeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // mDirtyFlags begins with all bits set until this narrows it to the invalidate-all
                // bit 0x2.
                mDirtyFlags = 0x2L;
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
            // Id 39 is the only id accepted, and a non-SalonType object for it fails the cast. Any
            // other id returns false without changing anything.
            if (39 == variableId) {
                setSalonType((jp.co.calralix.sybetix.model.gson.SalonType) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setSalonType(@Nullable SalonType SalonType) {
        this.salonType = SalonType;
        synchronized(this) {
            // The salonType bit is OR-ed in, so an invalidate that is already pending is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String salonTypeName = null;
        jp.co.calralix.sybetix.model.gson.SalonType salonType = this.salonType;

        // 0x3 covers both bits. After setSalonType alone the flags are 0x1 and the name is reread,
        // and after invalidateAll they are 0x2 and it is reread as well.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null salonType leaves the name null, and null is then passed on to the text
                // view.
                if (salonType != null) {
                    // read salonType.getName()
                    salonTypeName = salonType.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, salonTypeName);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): salonType
        flag 1 (0x2L): null
    flag mapping end*/
}
