package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.sybetix.app.android.R;

/**
 * Binding of the fragment_ixtetia_coupon_list layout (base IxtetiaCouponListBinding): finds the views by id and hands them to the base
 * class. No binding expression of this layout is known, so its variables are stored and
 * announced but bind no view.
 */
public class CouponBinding extends IxtetiaCouponListBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnAddCoupon, 1);
        sViewsWithIds.put(R.id.btnDelete, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.searchInput, 4);
        sViewsWithIds.put(R.id.listContainer, 5);
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.emptyContainer, 7);
        sViewsWithIds.put(R.id.filterContainer, 8);
        sViewsWithIds.put(R.id.couponList, 9);
        sViewsWithIds.put(R.id.categoryList, 10);
        sViewsWithIds.put(R.id.countText, 12);
        sViewsWithIds.put(R.id.hintText, 13);
    }

    // One dirty bit per variable, then one for a full rebind.
    public long mDirtyFlags = 0xffffffffffffffffL;

    public CouponBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private CouponBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[1]
                , (AppCompatImageButton) bindings[2]
                , (View) bindings[3]
                , (AppCompatEditText) bindings[4]
                , (LinearLayoutCompat) bindings[5]
                , (LinearLayoutCompat) bindings[6]
                , (LinearLayoutCompat) bindings[7]
                , (LinearLayoutCompat) bindings[8]
                , (RecyclerView) bindings[9]
                , (RecyclerView) bindings[10]
                , (LinearLayoutCompat) bindings[0]
                , (AppCompatTextView) bindings[12]
                , (AppCompatTextView) bindings[13]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
