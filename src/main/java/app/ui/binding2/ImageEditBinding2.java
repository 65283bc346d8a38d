/*
 * Binds an image editing layout made of a root frame, a GPUImageView, a preview image and a text
 * input, with no views filled from data. The constructor maps four slots and calls invalidateAll;
 * executeBindings only clears the pending bit. setVariable accepts variable id 17 with an
 * EditImageProcessor and keeps nothing from it.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.calralix.sybetix.customview.MotionImageVIew;
import jp.co.calralix.sybetix.view.fragment.edit.image.EditImageProcessor;
import jp.sybetix.app.android.R;

public class ImageEditBinding2 extends EditImagePagerBinding {

    /**
     * Slots 1 to 3 are found by id; slot 0 is the root frame.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags;

    @NonNull
    public final FrameLayout rootFrame;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.gpuImage, 1);
        viewsWithIds.put(R.id.imgPreviewImageContent, 2);
        viewsWithIds.put(R.id.etChangeText, 3);
    }

    public ImageEditBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, viewsWithIds));
    }

    private ImageEditBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The superclass receives the views in slot order 3, 1, 2, and the local field count is 0
        // because nothing is observed.
        super(dataBindingComponent, view, 0, (AppCompatEditText) bindings[3], (GPUImageView) bindings[1], (MotionImageVIew) bindings[2]);
        this.dirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.rootFrame = frameLayout;
        // Clears the root's binding tag once mapping has found it.
        frameLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the only bit this class ever sets, and executeBindings clears it.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object obj) {
        // Other ids return false so the caller knows the variable is not one of this layout's; a
        // value of another type throws ClassCastException in the cast.
        if (17 != variableId) {
            return false;
        }
        // The variable is only type-checked; this layout binds nothing from it.
        EditImageProcessor processor = (EditImageProcessor) obj;
        return true;
    }
}
