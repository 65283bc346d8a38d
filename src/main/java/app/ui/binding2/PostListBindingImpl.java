/*
 * Holds the views of a post list screen: a no-data view, a loading view, an error container and
 * its text, a swipe-to-refresh layout around a RecyclerView, a create-post button and a tutorial
 * text. The constructor maps the slots by id and by tag, gives most of them to the parent class
 * and keeps a FrameLayout itself. No data is bound, so after the first requested pass only one
 * dirty bit is tracked.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.sybetix.app.android.R;

public class PostListBindingImpl extends TabIxtetiaDesignBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Listed ids start at slot 2: slot 0 (the root) and slot 1 (the FrameLayout) are not in
        // this table and are found through the tags that mapBindings reads.
        sViewsWithIds.put(R.id.view_no_data, 2);
        sViewsWithIds.put(R.id.pb_loading, 3);
        sViewsWithIds.put(R.id.vs_error, 4);
        sViewsWithIds.put(R.id.tv_error, 5);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 6);
        sViewsWithIds.put(R.id.recyclerview, 7);
        sViewsWithIds.put(R.id.btnCreatePost, 8);
        sViewsWithIds.put(R.id.postTutorialTxt, 9);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    // dirty flag
    public long mDirtyFlags = -1L;

    public PostListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the two tagged views plus the eight listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private PostListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 goes to the parent as a RelativeLayout, so the root of this layout must be a
        // RelativeLayout or this cast fails at run time.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            );
        // Both tag-found views (slot 0, held by the parent, and slot 1, held here) have their tags
        // cleared once stored.
        this.containerLayout.setTag(null);
        // The FrameLayout is named mboundView0 although it comes from slot 1.
        this.mboundView0 = (android.widget.FrameLayout) bindings[1];
        this.mboundView0.setTag(null);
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
                // 0x1 is the only bit; hasPendingBindings stays true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables exist, so every id is reported as accepted.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
