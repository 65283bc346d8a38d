/*
 * Binds a post item layout made of an image and a price text, which go to the parent binding, plus
 * a frame container kept here. There are no data variables. executeBindings only clears the dirty
 * flag, and setVariable reports success for any id without storing the value.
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

import jp.sybetix.app.android.R;

public class PostItemBinding4 extends ImageLabelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 and 2 are found by id. Slot 0, the frame container, is filled by mapBindings
        // without the table.
        sViewsWithIds.put(R.id.post_img, 1);
        sViewsWithIds.put(R.id.post_price, 2);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout postContainer;

    public PostItemBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, indices 0 to 2, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PostItemBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatImageView) bindings[1],
                (androidx.appcompat.widget.AppCompatTextView) bindings[2]);

        this.postContainer = (FrameLayout) bindings[0];
        // Clearing the tag removes the container's binding marker once it has been mapped.
        this.postContainer.setTag(null);

        setRootTag(root);
        // Sets the pending flag and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resetting the flag is all a bind pass does, because nothing in the layout is
            // data-driven.
            mDirtyFlags = 0;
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id, and the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }
}
