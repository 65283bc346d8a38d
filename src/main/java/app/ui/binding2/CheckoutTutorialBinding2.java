/*
 * Binds a tutorial page whose root is a LinearLayoutCompat holding one image and two text views,
 * with no variables or observed fields. The constructor maps the view tree into four slots, passes
 * slots 1 to 3 to the parent binding and keeps slot 0 as rootView. Binding work is limited to the
 * dirty flag: invalidateAll sets it to 0x1 and requests a rebind, and executeBindings clears it so
 * hasPendingBindings becomes false.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CheckoutTutorialBinding2 extends FragmentTutorialCheckout03Binding {

    @Nullable
    public static final android.util.SparseIntArray viewIdsMap;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootView;

    static {
        // Keys are view IDs and values are slot indexes in the array from mapBindings; slot 0 is
        // the root.
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(jp.sybetix.app.android.R.id.imgPaymentTutorialCheckout01, 1);
        viewIdsMap.put(jp.sybetix.app.android.R.id.tvCheckOut01, 2);
        viewIdsMap.put(jp.sybetix.app.android.R.id.tvCheckout02, 3);
    }

    public CheckoutTutorialBinding2(@Nullable final DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, (ViewDataBinding.IncludedLayouts)null, viewIdsMap));
    }

    private CheckoutTutorialBinding2(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                );
        this.rootView = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the root's tag after mapping; setRootTag then links the root back to this
        // binding.
        this.rootView.setTag(null);
        setRootTag(root);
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
        // No observable fields are tracked, so no change marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so only the pending state is cleared.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
