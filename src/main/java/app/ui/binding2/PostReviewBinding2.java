/*
 * Binds a layout holding one post-review button in a LinearLayoutCompat root. The button goes to
 * the parent binding and the root is kept as rootLayout. A dirty-flag word tracks pending rebinds,
 * which executeBindings clears without updating any view.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.sybetix.app.android.R;

public class PostReviewBinding2 extends SingleButtonBinding {

    public long mDirtyFlags = -1L;

    @Nullable
    public static final android.util.SparseIntArray VIEW_IDS = new android.util.SparseIntArray();

    static {
        VIEW_IDS.put(R.id.btnPostReview, 1);
    }

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public PostReviewBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 is the root, and slot 1, from VIEW_IDS, is btnPostReview.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2
                , null
                , VIEW_IDS));
    }

    // Takes the views found by mapBindings, indexed as in VIEW_IDS
    private PostReviewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[1]
                );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the root's tag and records this binding on it via setRootTag, then requests the
        // first rebind.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until the next executeBindings, because the constructor's
        // invalidateAll sets the flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id even though no variable is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
