/*
 * Wires two click listeners onto a photo tile: the secondary listener goes on the photo image and
 * the primary listener on its FrameLayout container. Each setter stores its listener, sets its own
 * dirty bit under the lock, notifies observers and requests a rebind. executeBindings then takes
 * and clears the flags and applies only the listeners whose bit, or the full-rebind bit 0x4, is
 * set. The three ids in sViewsWithIds are found by id, while slots 0 and 1 are the tagged
 * container and photo.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.calralix.sybetix.customview.TintedProgressBar;
import jp.sybetix.app.android.R;

public class ImagePickerBinding extends ItemMemoPhotoBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        ImagePickerBinding.sViewsWithIds.put(R.id.img_add_image, 2);
        ImagePickerBinding.sViewsWithIds.put(R.id.ivPhoto, 3);
        ImagePickerBinding.sViewsWithIds.put(R.id.loading_image, 4);
    }

    /**
     * Bit 0x1 marks the secondary listener, 0x2 the primary listener, and 0x4 a full rebind from
     * invalidateAll.
     */
    public long dirtyFlags;

    public ImagePickerBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, (ViewDataBinding.IncludedLayouts)null, ImagePickerBinding.sViewsWithIds));
    }

    private ImagePickerBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] mapBindings) {
        super(bindingComponent, root, 0, (AppCompatImageView)mapBindings[1], (FrameLayout)mapBindings[0], (AppCompatImageView)mapBindings[2], (AppCompatImageView)mapBindings[3], (TintedProgressBar)mapBindings[4]);
        this.dirtyFlags = -1L;
        this.photo.setTag((Object)null);
        this.photoContainer.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean b = true;
        // Id 13 goes to the secondary setter and id 9 to the primary one, and any other id returns
        // false. A value that is not a View.OnClickListener throws ClassCastException at the cast.
        if (13 == variableId) {
            this.setSecondaryClickListener((View.OnClickListener)variable);
        }
        else if (9 == variableId) {
            this.setPrimaryClickListener((View.OnClickListener)variable);
        }
        else {
            b = false;
        }
        return b;
    }

    @Override
    public void setPrimaryClickListener(@Nullable final View.OnClickListener onPrimaryClickListener) {
        this.mPrimaryClickListener = onPrimaryClickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setSecondaryClickListener(@Nullable final View.OnClickListener onSecondaryClickListener) {
        this.mSecondaryClickListener = onSecondaryClickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under one lock means a setter that runs during the pass sets
            // its bit again and asks for a new pass, so its change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final View.OnClickListener onSecondaryClickListener = this.mSecondaryClickListener;
        final View.OnClickListener onPrimaryClickListener = this.mPrimaryClickListener;
        final long containerDirty = dirtyFlags & 0x6L;
        // Example: after only setPrimaryClickListener the flags are 0x2. Since 0x2 & 0x5 is 0, the
        // photo is skipped, and since 0x2 & 0x6 is nonzero, the container gets the listener. After
        // invalidateAll (0x4), both masks match.
        if ((dirtyFlags & 0x5L) != 0x0L) {
            this.photo.setOnClickListener(onSecondaryClickListener);
        }
        if (containerDirty != 0x0L) {
            this.photoContainer.setOnClickListener(onPrimaryClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
