/*
 * Binds a PostDetail, its list position and a click listener onto a post card: the author's avatar
 * and username, a shared-element transition name on the first image, and the like container's
 * click handler. Each setter sets its own dirty bit (post 0x1, position 0x2, listener 0x8), and
 * invalidateAll sets 0x10. executeBindings tests each group of views against its own bit combined
 * with 0x10, so only the parts whose inputs changed are written again.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import app.util.BindingAdapters;
import jp.co.calralix.sybetix.model.gson.CreatedByWrapper;
import jp.co.calralix.sybetix.model.gson.PostDetail;
import jp.sybetix.app.android.R;

public class PostDetailItemBinding extends ItemNailDesignBinding {

    /**
     * Views that have ids but no expressions, each mapped from its id to its slot in the bindings
     * array; slots 0 to 4 are the tagged views.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clImageContainer, 5);
        sViewsWithIds.put(R.id.cardImage, 6);
        sViewsWithIds.put(R.id.ivHasMultipleImage, 7);
        sViewsWithIds.put(R.id.lnLike, 8);
        sViewsWithIds.put(R.id.ivLike, 9);
        sViewsWithIds.put(R.id.tvLikeCount, 10);
        sViewsWithIds.put(R.id.tvPrice, 11);
        sViewsWithIds.put(R.id.ivHeart, 12);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x10.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout imageContainer;
    @NonNull
    public final LinearLayout likeContainer;

    public PostDetailItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: five tagged views plus the eight id-only views listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private PostDetailItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (CardView) bindings[6],
                (ConstraintLayout) bindings[5],
                (AppCompatImageView) bindings[1],
                (AppCompatImageView) bindings[7],
                (AppCompatImageView) bindings[12],
                (AppCompatImageView) bindings[9],
                (CircleImageView) bindings[3],
                (LinearLayout) bindings[8],
                (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[11]);
        this.imageOne.setTag(null);
        this.avatar.setTag(null);
        this.imageContainer = (LinearLayout) bindings[0];
        this.imageContainer.setTag(null);
        this.likeContainer = (LinearLayout) bindings[2];
        this.likeContainer.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The bound variables are copied to locals once, so a setter running during this pass
        // cannot change values halfway through.
        PostDetail post = this.post;
        String postImageTransitionName = null;
        String imageUrl = null;
        Integer position = this.position;
        String name = null;
        View.OnClickListener clickListener = this.clickListener;

        // Runs on a new post or a full invalidation; both the avatar URL and the name come from
        // the same author object.
        if ((dirtyFlags & 0x11L) != 0) {
            CreatedByWrapper briefCreatedBy = null;

            // A null post, or a post without an author, leaves both the URL and the name null, and
            // those nulls are still passed to the adapters below.
            if (post != null) {
                // read post.getBriefCreatedBy()
                briefCreatedBy = post.getBriefCreatedBy();
            }


            if (briefCreatedBy != null) {
                // read post.getBriefCreatedBy().getAvatar()
                imageUrl = briefCreatedBy.getAvatar();
                // read post.getBriefCreatedBy().getUsername()
                name = briefCreatedBy.getUsername();
            }
        }
        // Runs on a position change or a full invalidation. The string resource is formatted with
        // the position, so items at different positions can get distinct transition names; a null
        // position is handed to the formatter as is.
        if ((dirtyFlags & 0x12L) != 0) {

            // read @string/shared_element_post_parent
            postImageTransitionName = this.imageOne.getResources().getString(R.string.shared_element_post_parent, position);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // A null listener leaves likeContainer with no click handler.
            this.likeContainer.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // setTransitionName only exists from API 21, so older devices skip it.
            if (getBuildSdkInt() >= 21) {

                this.imageOne.setTransitionName(postImageTransitionName);
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The avatar goes through the app's own binding adapter, possibly with a null URL.
            BindingAdapters.loadAvatar(this.avatar, imageUrl);
            TextViewBindingAdapter.setText(this.nameText, name);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 39, 54 and 59 go to their setters; any id not matched returns false.
        if (39 == variableId) {
            setPost((PostDetail) variable);
        } else if (54 == variableId) {
            setPosition((Integer) variable);
        } else if (72 == variableId) {
            Integer type = (Integer) variable;
        } else if (59 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPost(@Nullable PostDetail Post) {
        // Stores the post, sets bit 0x1 under the lock, notifies observers of property 39 and
        // schedules a rebind; the views only change on the next executeBindings.
        this.post = Post;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        this.position = Position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
}
