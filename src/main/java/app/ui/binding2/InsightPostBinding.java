/*
 * Binds one insight post tile: a thumbnail image, a like count, and a transition name built from
 * the item's position. setPosition and setInsightPost each store their value, set their own dirty
 * bit and request a rebind. executeBindings then takes and clears the flags under the lock and
 * refreshes only the views whose inputs changed. Bit 0x4 from invalidateAll forces both groups to
 * refresh.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.BindingAdapters;
import app.util2.AppUtils;
import jp.co.calralix.sybetix.model.gson.insight.InsightDesignPost;
import jp.sybetix.app.android.R;

public class InsightPostBinding extends ItemDesignInsightPostBinding {

    // bindingPostional flag mapping
    private static final long BINDING_POSTIONAL_POSITION = 0x1L;
    /**
     * This is the bit for the post. Bit 0x4 is the invalidate-all bit, so the masks below combine
     * each input bit with it.
     */
    private static final long BINDING_POSTIONAL_POST = 0x2L;

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the badge card and the multiple-images icon are found by id. Slots 1 and 2, the
        // image and the like count, carry layout tags instead, and the constructor clears those
        // tags.
        sViewsWithIds.put(R.id.cvBadge, 3);
        sViewsWithIds.put(R.id.imgHasMultipleImages, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;

    public InsightPostBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private InsightPostBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.likeIcon.setTag(null);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.likeCountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
            // Id 54 routes to setPosition and id 55 to setInsightPost. Any other id changes
            // nothing and returns false. An object of the wrong type for a matched id fails the
            // cast.
            if (54 == variableId) {
                setPosition((Integer) variable);
            }
            else if (55 == variableId) {
                setInsightPost((InsightDesignPost) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        this.position = Position;
        synchronized(this) {
            // OR-ing keeps any bit already pending, so setting both position and post before the
            // next pass refreshes both groups at once.
            mDirtyFlags |= BINDING_POSTIONAL_POSITION;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setInsightPost(@Nullable InsightDesignPost Post) {
        this.insightPost = Post;
        synchronized(this) {
            mDirtyFlags |= BINDING_POSTIONAL_POST;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed in one locked step. A setter that runs during the pass
            // therefore sets a fresh bit and requests another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = this.position;
        InsightDesignPost post = insightPost;
        java.lang.String postThumbnail = null;
        // read likeIcon.getResources().getString(R.string.shared_element_post_parent, position)
        java.lang.String transitionName = null;
        // 0x5 means position or invalidate-all. After only setInsightPost the flags are 0x2, and
        // 0x2 & 0x5 is 0, so the transition name is not rebuilt.
        if ((dirtyFlags & 0x5L) != 0) {
            transitionName = likeIcon.getResources().getString(R.string.shared_element_post_parent, position);
        }
        int postCount = 0;
        // With a null post the count stays 0 and the thumbnail stays null, and both are still
        // passed to the views below.
        if ((dirtyFlags & 0x6L) != 0 && post != null) {
            postCount = post.getCount();
            postThumbnail = post.getThumbnail();
        }
        // 0x6 means post or invalidate-all, so a position change alone (0x1) leaves the image and
        // count as they are.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.loadImage(likeIcon, postThumbnail);
            TextView view = this.likeCountText;
            // Below 10000 the count goes through AppUtils.formatNumber. From 10000 up it is
            // divided, so 12345 becomes 1.2345 in the format string and exactly 10000 becomes 1.0.
            if (postCount < 10000) {
                view.setText(AppUtils.formatNumber(postCount));
            } else {
                // counts from ten thousand up are shown in units of ten thousand
                view.setText(view.getContext().getString(R.string.text_format_ten_thousand, Float.valueOf(postCount / 10000.0F)));
            }
        }
        // setTransitionName exists from API 21 on, so older devices skip the transition name but
        // still get the image and count.
        if ((dirtyFlags & 0x5L) != 0 && getBuildSdkInt() >= 21) {
            this.likeIcon.setTransitionName(transitionName);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): post
        flag 2 (0x4L): null
    flag mapping end*/
}
