/*
 * Holds the views of a post-detail screen (a banner image, a gallery pager and a tutorial tag menu
 * with name and price texts) and binds no variables. The constructor maps eight slots and clears
 * the tags of the root and of tagMenuLayout. The dirty-flag methods only track the single
 * full-refresh bit, which executeBindings clears without touching any view.
 */
package app.ui.binding2;

import android.view.View;

public class PostDetailBinding4 extends ActivityListPostDetailBinding {

    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewIds;
    static {
        // Slots 2 to 7 are looked up by id; slot 1 is left to tagMenuLayout, which is found
        // through its tag instead.
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(jp.sybetix.app.android.R.id.ivBanner, 2);
        sViewIds.put(jp.sybetix.app.android.R.id.list_post_detail_view_pager, 3);
        sViewIds.put(jp.sybetix.app.android.R.id.rl_tutorial_tag_menu_root, 4);
        sViewIds.put(jp.sybetix.app.android.R.id.ln_tutorial_tag_menu, 5);
        sViewIds.put(jp.sybetix.app.android.R.id.tv_tutorial_tag_menu_name, 6);
        sViewIds.put(jp.sybetix.app.android.R.id.tv_tutorial_tag_menu_price, 7);
    }
    // views
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * Slot 1, the only view besides the root that mapBindings locates through its tag.
     */
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout tagMenuLayout;

    public PostDetailBinding4(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewIds));
    }
    private PostDetailBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order; note that slot 5 comes before slot 4,
        // so the inner menu layout precedes its root layout.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (jp.co.calralix.sybetix.customview.GalleryViewPager) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tagMenuLayout = (android.widget.LinearLayout) bindings[1];
        this.tagMenuLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x1 is the only flag, and it stays set until the next executeBindings.
     */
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

    /**
     * No variables are declared, and any id yields true without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is bound to the views, so the pass only resets the flags, which makes
     * hasPendingBindings false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
