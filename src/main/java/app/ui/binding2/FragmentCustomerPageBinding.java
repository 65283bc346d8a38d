/*
 * Binds a customer page layout that has no variables of its own and only hosts an included header
 * layout. The constructor maps 16 slots, hands the views to the superclass and invalidates
 * everything. A change in the included binding sets a dirty bit and requests a rebind, and
 * executeBindings only clears the bits and runs the included binding.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.calralix.sybetix.customview.ScrollableLayout;

public class FragmentCustomerPageBinding extends ScrollableLayoutBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The view in slot 2 (rlRoot) includes header_customer_page, whose binding lands in slot 5
        // and is cast to IxtetiaGalleryBinding below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(2, 
            new String[] {"header_customer_page"},
            new int[] {5},
            new int[] {jp.sybetix.app.android.R.layout.header_customer_page});
        // Slots for views found by id only: 3, 4 and 6 through 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.sybetix.app.android.R.id.customer_page_pb_loading, 3);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.customer_page_vs_error, 4);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.swipe_refresh_layout, 6);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.no_login_lnl, 7);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.guest_info_rl, 8);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.guest_avatar_img, 9);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.tv_sign_in_up, 10);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.guest_tv_following, 11);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.tvPointGuest, 12);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.banner_coupon_1000_yen, 13);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.customer_page_devider, 14);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.customer_page_img_camera, 15);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout flRoot;
    @NonNull
    public final android.widget.RelativeLayout rlRoot;

    public FragmentCustomerPageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentCustomerPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, the included binding in slot 5; slot 1 holds the
        // ScrollableLayout and slot 0 the root FrameLayout assigned below. A cast that does not
        // fit its slot throws ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.view.View) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (android.view.View) bindings[3]
            , (ScrollableLayout) bindings[1]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (IxtetiaGalleryBinding) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // Clears the mapping tags on the views this class keeps, leaving their tags free for other
        // use.
        this.scrollLayout.setTag(null);
        this.flRoot = (android.widget.FrameLayout) bindings[0];
        this.flRoot.setTag(null);
        this.rlRoot = (android.widget.RelativeLayout) bindings[2];
        this.rlRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit and replaces the all-ones start value; 0x1 marks a
                // header change. The header is invalidated on its own since it tracks separate
                // flags.
                mDirtyFlags = 0x2L;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here too.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and stores nothing; no variable value is read anywhere in this binding.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedBinding((IxtetiaGalleryBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedBinding(IxtetiaGalleryBinding IncludedBinding, int fieldId) {
        // Field id 0 sets bit 0x1, which only leads to a rebind request; executeBindings never
        // inspects which bit was set.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Shares the lifecycle owner with the header so its observed data follows the same
        // lifecycle.
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears all bits without reading them, since the only work is running the header's
            // binding, which happens on every pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(includedBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
