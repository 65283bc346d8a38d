/*
 * Binds two click listeners into a photo item: the second listener goes to the close image and the
 * first to the container layout. setVariable with id 13 or 9 stores a listener, sets bit 0x1 or
 * 0x2 and requests a rebind. invalidateAll sets 0x4. executeBindings then attaches whichever
 * listeners the bits select. The photo image and loading bar are only handed to the superclass.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public class PhotoBinding extends TintedProgressBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Only slots 2 and 3 are looked up by layout id; slots 0 and 1 are found by mapBindings
        // directly.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPhoto, 2);
        sViewsWithIds.put(R.id.loading_image, 3);
    }

    public long mDirtyFlags = -1;

    public PhotoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the slot count, covering indexes 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private PhotoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes closeImage and slot 0 becomes containerLayout; these are the two views
        // that get listeners.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.FrameLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (jp.co.calralix.sybetix.customview.TintedProgressBar) bindings[3]
        );

        // initialize fields
        closeImage.setTag(null);
        containerLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Bits are taken and cleared under the lock. For example, setVariable(13, listener) leaves
        // 0x1: mask 0x5 matches and mask 0x6 does not, so only closeImage is updated.
        // invalidateAll's 0x4 matches both masks.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener secondClickListener = this.mSecondClickListener;
        View.OnClickListener firstClickListener = this.mFirstClickListener;
        if ((dirtyFlags & 0x5L) != 0) {

            // A null listener is passed on, which removes any listener closeImage had.
            this.closeImage.setOnClickListener(secondClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.containerLayout.setOnClickListener(firstClickListener);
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
            // 0x4 is in both masks, so the first pass sets both listeners, or null if none were
            // given.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Listeners are stored here directly rather than through setters. A non-null object that
        // is not a View.OnClickListener fails the cast, and unknown ids return false.
        boolean variableSet = true;
        if (13 == variableId) {
            this.mSecondClickListener = (View.OnClickListener) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(13);
            super.requestRebind();
        } else if (9 == variableId) {
            this.mFirstClickListener = (View.OnClickListener) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(9);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
