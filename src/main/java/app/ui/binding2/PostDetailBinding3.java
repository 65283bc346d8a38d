/*
 * Binds a recommended-post item whose image, price text and index text are found by id.
 * setVariable keeps a PostDetail under id 39 and an Integer index under id 54. Neither write sets
 * a dirty bit or requests a rebind, and executeBindings writes nothing to the views, so these
 * values stay in the inherited fields without reaching the views here.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.calralix.sybetix.model.gson.PostDetail;
import jp.sybetix.app.android.R;

public class PostDetailBinding3 extends ItemRecommendDesignPostBinding {

    /**
     * Slot 0 is the root ConstraintLayout and the ids fill slots 1 to 3, giving an array of 4.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        PostDetailBinding3.sViewsWithIds.put(R.id.post_img, 1);
        PostDetailBinding3.sViewsWithIds.put(R.id.post_price, 2);
        PostDetailBinding3.sViewsWithIds.put(R.id.tv_item_index, 3);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    public PostDetailBinding3(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, (ViewDataBinding.IncludedLayouts)null, PostDetailBinding3.sViewsWithIds));
    }

    private PostDetailBinding3(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] mapBindings) {
        super(bindingComponent, root, 0, (AppCompatImageView)mapBindings[1], (AppCompatTextView)mapBindings[2], (AppCompatTextView)mapBindings[3]);
        this.dirtyFlags = -1L;
        (this.rootLayout = (ConstraintLayout)mapBindings[0]).setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean b = true;
        // A value of the wrong type throws ClassCastException at the cast, a null is stored as it
        // is, and unknown ids return false.
        if (39 == variableId) {
            this.mPostDetail = (PostDetail)variable;
        }
        else if (54 == variableId) {
            this.mRecommendIndex = (Integer)variable;
        }
        else {
            b = false;
        }
        return b;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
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
            // Sets only bit 0x4, which executeBindings clears without reading any variable.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
