/*
 * Holds the view references of a customer profile page layout with 22 slots and binds no
 * variables, so its binding pass only clears the dirty state. The constructor takes slot 0 as the
 * root LinearLayoutCompat and slots 1 to 21 through the id table. It hands them to the superclass
 * in that constructor's fixed parameter order, then calls invalidateAll so a first pass is
 * scheduled. mDirtyFlags uses a single bit, 0x1, meaning everything is to be rebound.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CustomerPageBinding3 extends IxtetiaGalleryBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static{
        // Every slot from 1 to 21 has an id entry, so only the root is found without one. These
        // numbers must match the indexes read in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.sybetix.app.android.R.id.padding_view, 1);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.customer_page_rl_info, 2);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.img_customer_page_img_avatar, 3);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.img_setting, 4);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.customer_page_ln_name, 5);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.customer_page_tv_name, 6);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.img_report, 7);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.ll_follow_number, 8);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.customer_page_tv_following, 9);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.customer_page_tv_follower, 10);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.tvRanking, 11);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.tvPoint, 12);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.customer_page_img_message, 13);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.customer_page_fl_follow, 14);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.customer_page_ln_follow, 15);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.customer_page_img_follow, 16);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.customer_page_tv_follow, 17);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.customer_page_progress_bar_follow, 18);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.couponVp, 19);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.banner_invitation_coupon, 20);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.customer_page_tv_about_me, 21);
    }
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public CustomerPageBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the bindings array length, covering slots 0 through 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }
    private CustomerPageBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor, not slot order: bindings[20]
        // comes first and bindings[11] last. Swapping two entries of the same view type would
        // still compile but wire the wrong views to the superclass fields.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.viewpager.widget.ViewPager) bindings[19]
            , (android.widget.FrameLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (jp.co.calralix.sybetix.customview.TintedProgressBar) bindings[18]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Only the root needs its tag cleared, since all other views were found by id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the field's all-ones initial value, which Java assigns before this
                // constructor body runs, so afterwards only bit 0x1 is set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable exists here; the id and value are ignored and every call returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 observed local fields, so there is no case to handle.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to copy into views. Clearing the flags makes hasPendingBindings
            // return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
