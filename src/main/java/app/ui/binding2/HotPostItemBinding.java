/*
 * Concrete binding for the hot-post grid item, built on PostItemBinding2. mapBindings walks the
 * view tree once into a 15-slot array. Tagged views fill slots 0 to 3, and views listed in
 * sViewsWithIds fill slots 4 to 14. setPostDetail and setClickListener set dirty bits and request
 * a rebind. executeBindings later copies the dirty flags, clears them, and updates only the views
 * whose bits are set.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.util.BindingAdapters;
import jp.co.calralix.sybetix.model.gson.PostDetail;
import jp.sybetix.app.android.R;

public class HotPostItemBinding extends PostItemBinding2 {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each layout id to its slot in the bindings array. The slot numbers must match the
        // casts passed to the super constructor below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_hot_post_thumnail, 4);
        sViewsWithIds.put(R.id.ln_hot_post_like_count, 5);
        sViewsWithIds.put(R.id.img_hot_post_like_count, 6);
        sViewsWithIds.put(R.id.tv_hot_post_like_count, 7);
        sViewsWithIds.put(R.id.position_item_check, 8);
        sViewsWithIds.put(R.id.cvPrice, 9);
        sViewsWithIds.put(R.id.post_price, 10);
        sViewsWithIds.put(R.id.img_heart, 11);
        sViewsWithIds.put(R.id.img_bookmark, 12);
        sViewsWithIds.put(R.id.see_more_lnl, 13);
        sViewsWithIds.put(R.id.imgHasMultipleImages, 14);
    }

    // views
    @NonNull
    public final jp.co.calralix.sybetix.view.customer.design.SquareConstraintLayout squareRoot;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView hotPostLikeCount;

    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll runs
     * in the constructor.
     */
    public long mDirtyFlags = -1L;

    public HotPostItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen is the slot count mapBindings fills. Slots not found stay null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private HotPostItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts index into the array from mapBindings. For example, bindings[9] is cvPrice and
        // bindings[3] is the divider view.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.google.android.material.card.MaterialCardView) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (android.view.View) bindings[3]
        );
        // Views reached through binding tags have those tags cleared, which frees the tag slot
        // once mapping is done.
        this.rootLayout.setTag(null);
        this.squareRoot = (jp.co.calralix.sybetix.view.customer.design.SquareConstraintLayout) bindings[0];
        this.squareRoot.setTag(null);
        this.hotPostLikeCount = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.hotPostLikeCount.setTag(null);
        this.divider.setTag(null);
        // Stores this binding on the root view so the data binding library can find it again from
        // that view.
        setRootTag(root);
        // Schedules the first full bind, so the views are populated even if no variable is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 means all state is dirty. It is included in both masks used in executeBindings
            // (0x5 and 0x6), so a full invalidate runs every block.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock keeps this read in step with setters and executeBindings, which change the
        // flags from other calls.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 39 is routed to setPostDetail and id 8 to setClickListener. Any other id returns
        // false, telling the caller this layout has no such variable.
        if (39 == variableId) {
            setPostDetail((PostDetail) variable);
        }
        else if (8 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPostDetail(@Nullable PostDetail postDetail) {
        // The field is assigned before the dirty bit is set, so a bind pass that sees bit 0x1 also
        // sees the new value.
        this.mPostDetail = postDetail;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        // requestRebind schedules executeBindings rather than running it, so several setters in a
        // row lead to one bind pass.
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            // Bit 0x2 marks only the listener. After setClickListener alone, the flags are 0x2:
            // 0x2 & 0x5 is 0, which skips the post block, while 0x2 & 0x6 is nonzero, which
            // rebinds the listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields (local field count 0), so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock. A setter that runs during this
        // bind marks fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String postDetailRecommendIndex = null;
        PostDetail postDetail = this.mPostDetail;
        boolean postDetailDisableSelect = false;
        int postDetailRecommendIndexInt = 0;
        android.view.View.OnClickListener clickListener = this.mClickListener;
        boolean postDetailIsRecommend = false;

        // The mask 0x5 covers a postDetail change (0x1) or a full invalidate (0x4). For example,
        // after setPostDetail the flags are 0x1, and 0x1 & 0x5 is 1, so this block runs.
        if ((dirtyFlags & 0x5L) != 0) {

                // When postDetail is null the defaults stay false, 0 and false. Then rootLayout
                // and divider both get false, and the count text becomes "0".
                if (postDetail != null) {
                    // read postDetail.disableSelect
                    postDetailDisableSelect = postDetail.isDisableSelect();
                    // read postDetail.recommendIndex
                    postDetailRecommendIndexInt = postDetail.getRecommendIndex();
                    // read postDetail.isRecommend
                    postDetailIsRecommend = postDetail.isRecommend();
                }


                // read postDetail.recommendIndex
                postDetailRecommendIndex = java.lang.String.valueOf(postDetailRecommendIndexInt);
        }
        // With recommendIndex 3, hotPostLikeCount shows "3". isRecommend drives rootLayout's
        // visibility and disableSelect drives the divider's, both through
        // BindingAdapters.setVisible.
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdapters.setVisible(this.rootLayout, postDetailIsRecommend);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hotPostLikeCount, postDetailRecommendIndex);
            BindingAdapters.setVisible(this.divider, postDetailDisableSelect);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The listener is attached to the square root, the whole item. A null listener removes
            // any earlier one.
            this.squareRoot.setOnClickListener(clickListener);
        }
    }
}
