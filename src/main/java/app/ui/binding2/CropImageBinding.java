package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.calralix.sybetix.customview.CropImageView;
import jp.sybetix.app.android.R;

/**
 * Binding of the fragment_crop_image layout (base FragmentCropImageBinding): finds the views by id and hands them to the base
 * class. No binding expression of this layout is known, so its variables are stored and
 * announced but bind no view.
 */
public class CropImageBinding extends FragmentCropImageBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appCompatTextView, 1);
        sViewsWithIds.put(R.id.cropImageView, 2);
        sViewsWithIds.put(R.id.rotateLeft, 3);
        sViewsWithIds.put(R.id.rotateRight, 4);
        sViewsWithIds.put(R.id.rotateButton, 5);
        sViewsWithIds.put(R.id.buttonLayout, 6);
    }

    // One dirty bit per variable, then one for a full rebind.
    public long mDirtyFlags = 0xffffffffffffffffL;

    public CropImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private CropImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[1]
                , (CropImageView) bindings[2]
                , (AppCompatImageButton) bindings[3]
                , (AppCompatImageButton) bindings[4]
                , (AppCompatImageButton) bindings[5]
                , (LinearLayoutCompat) bindings[6]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
