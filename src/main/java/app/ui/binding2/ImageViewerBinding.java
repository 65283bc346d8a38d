/*
 * Finds a loading view and a SubsamplingScaleImageView by id and passes them to PostImageBinding,
 * keeping the ConstraintLayout root here. With no bound variables or observed fields, the dirty
 * flag only marks whether a pass is pending.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import jp.sybetix.app.android.R;

public class ImageViewerBinding extends PostImageBinding {

    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // Slots 1 and 2 come from these ids. Slot 0 is the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.pbLoading, 1);
        viewsWithIds.put(R.id.subImageView, 2);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // dirty flag
    public long dirtyFlags = -1L;

    public ImageViewerBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }

    private ImageViewerBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        // A local field count of 0 means nothing is observed. Each cast must match the view class
        // in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0, (View) bindings[1], (SubsamplingScaleImageView) bindings[2]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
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
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Every id is reported as set, although nothing is stored.
        final boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // A pass has nothing to update and only clears the flag.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
