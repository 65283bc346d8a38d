/*
 * Wraps a post-item view tree: a tagged root LinearLayoutCompat plus thirteen views located by id,
 * including image views, an edit text, a switch, a barrier and text views. All thirteen are handed
 * to the superclass in its constructor order, and the root is kept here. No variables or observed
 * fields exist, so after construction the only work is clearing the dirty flag in executeBindings.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public class PostItemBinding extends CreatePostBinding {

    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        // Slots 1 to 13 are assigned by id, while slot 0 is left for the root, which is found
        // through its binding tag.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.ln_post, 1);
        viewsWithIds.put(R.id.cvPosts, 2);
        viewsWithIds.put(R.id.ivPost, 3);
        viewsWithIds.put(R.id.ivHasMultipleImage, 4);
        viewsWithIds.put(R.id.etPost, 5);
        viewsWithIds.put(R.id.brContent, 6);
        viewsWithIds.put(R.id.vTaggedMenu, 7);
        viewsWithIds.put(R.id.tvTaggedMenuName, 8);
        viewsWithIds.put(R.id.tvTaggedMenuPrice, 9);
        viewsWithIds.put(R.id.ivDelete, 10);
        viewsWithIds.put(R.id.tvEditImage, 11);
        viewsWithIds.put(R.id.swInstagram, 12);
        viewsWithIds.put(R.id.tv_policy_reminder, 13);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public PostItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots cover the root and the thirteen id-mapped views, with no included
        // layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, viewsWithIds));
    }

    private PostItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The superclass receives views in its own parameter order, not by slot number; for
        // example, the barrier in slot 6 comes first and the card view in slot 2 second.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Barrier) bindings[6]
                , (androidx.cardview.widget.CardView) bindings[2]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.appcompat.widget.SwitchCompat) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
        );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Only the root has its tag cleared, because the other views were found by id rather than
        // by a binding tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This leaves mDirtyFlags at 0x1, so hasPendingBindings returns true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No expressions are bound, so executing only clears the flags under the same lock the
        // other methods use.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
