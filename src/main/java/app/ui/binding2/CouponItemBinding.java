/*
 * Binds a coupon list item: a card with the coupon image, date, name, a badge with its background
 * and count, and a shadow image, all located but not filled with data here. The constructor maps
 * the item view into nine slots, passes slots 1 to 8 to the parent binding in the parent's own
 * parameter order and keeps slot 0 as rootView. There are no variables, so the dirty flag only
 * tracks invalidation: invalidateAll sets 0x1, executeBindings clears it, and hasPendingBindings
 * reports whether it is nonzero.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CouponItemBinding extends ItemCouponBinding {

    @Nullable
    public static final android.util.SparseIntArray viewIdsMap;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    static {
        // Each value is the slot that the private constructor reads. The parent takes the views in
        // a different order, so the card at slot 1 is the fifth view argument and the image at
        // slot 2 is the first.
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(jp.sybetix.app.android.R.id.root, 1);
        viewIdsMap.put(jp.sybetix.app.android.R.id.couponImg, 2);
        viewIdsMap.put(jp.sybetix.app.android.R.id.tvCouponDate, 3);
        viewIdsMap.put(jp.sybetix.app.android.R.id.tvCouponName, 4);
        viewIdsMap.put(jp.sybetix.app.android.R.id.flBadge, 5);
        viewIdsMap.put(jp.sybetix.app.android.R.id.ivBadgeBackground, 6);
        viewIdsMap.put(jp.sybetix.app.android.R.id.tvCount, 7);
        viewIdsMap.put(jp.sybetix.app.android.R.id.ivCouponShadow, 8);
    }

    public CouponItemBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight IDs listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, (ViewDataBinding.IncludedLayouts)null, viewIdsMap));
    }

    private CouponItemBinding(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.cardview.widget.CardView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                );
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Starts with a pending bind, so hasPendingBindings is true until the first
        // executeBindings.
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
        // No fields are observed, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flags, as there are no values to set on the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
