/*
 * Sets click listeners from two variables on a FrameLayout root and an inner image view. Each
 * setter stores its listener, sets one bit (0x1 for longClickListener, 0x2 for clickListener) and
 * requests a rebind. executeBindings copies and clears the flags under the lock. It then updates
 * only a view whose own bit, or the full-refresh bit 0x4 from invalidateAll, is set.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.sybetix.app.android.R;

public class PhotoItemBinding extends ItemRecommendPostPhotoBinding {

    /**
     * Slots 2 and 3 are found by id; slots 0 and 1 are found by binding tag.
     */
    @Nullable
    public static final android.util.SparseIntArray VIEW_IDS = new android.util.SparseIntArray();

    static {
        VIEW_IDS.put(R.id.ivPhoto, 2);
        VIEW_IDS.put(R.id.rlProgressBar, 3);
    }

    public PhotoItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private PhotoItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.FrameLayout) bindings[0]
                , (android.widget.ImageView) bindings[2]
                , (android.view.View) bindings[3]
        );
        // Only the two tag-located views, slots 1 and 0, have their binding tags cleared.
        this.photoView.setTag(null);
        this.photoFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 13 sets the long-click variable and 9 the click variable; other ids return false.
        if (13 == variableId) {
            setLongClickListener((android.view.View.OnClickListener) variable);
        } else if (9 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLongClickListener(@Nullable android.view.View.OnClickListener LongClickListener) {
        this.mLongClickListener = LongClickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener longClickListener = mLongClickListener;
        android.view.View.OnClickListener clickListener = mClickListener;
        // Mask 0x6 is the click bit plus the full refresh; after only setLongClickListener the
        // flags are 0x1, so photoFrame keeps its old listener.
        if ((dirtyFlags & 0x6L) != 0) {
            this.photoFrame.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The value stored as longClickListener is attached with setOnClickListener, so it
            // runs on an ordinary tap of photoView.
            this.photoView.setOnClickListener(longClickListener);
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
