/*
 * Shows a SalonType's name in a text label. setSalonType, or setVariable with id 39, stores the
 * type, sets bit 0x1 and requests a rebind. invalidateAll sets 0x2. executeBindings reads the name
 * whenever either bit is set and writes it to the label. The type image in slot 2 is only passed
 * to the superclass and gets no bound value.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.calralix.sybetix.model.gson.SalonType;
import jp.sybetix.app.android.R;

public class SalonTypeBinding extends ItemIxtetiaSalonTypeBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the image is looked up by id; slot 1, the label, and slot 0, the root, are found by
        // mapBindings without this map.
        sViewsWithIds.put(R.id.img_salon_type, 2);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1;

    public SalonTypeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the slot count, covering indexes 0 to 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private SalonTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes the superclass image and slot 1 the inherited label that executeBindings
        // writes.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );

        // initialize fields
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        label.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Bits are taken and cleared under the lock before the salon type is read, so a change
        // during the pass triggers another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String salonTypeName = null; // salonType.getName()
        SalonType salonType = this.mSalonType;
        // The name is read only when a bit in 0x3 is set and the type is non-null. For example,
        // setSalonType(null) leaves 0x1, and the label is then given a null name.
        if ((dirtyFlags & 0x3L) != 0 && salonType != null) {
            salonTypeName = salonType.getName();
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.label, salonTypeName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 lies within mask 0x3, so the first pass writes the label even if no salon type
            // has been set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 39 is accepted; other ids return false, and a non-null object that is not a
        // SalonType fails the cast.
        if (39 == variableId) {
            setSalonType((SalonType) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSalonType(@Nullable SalonType salonType) {
        this.mSalonType = salonType;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners on this binding with id 39, the same id setVariable routes
        // here.
        notifyPropertyChanged(39);
        super.requestRebind();
    }
}
