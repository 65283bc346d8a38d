/*
 * Wraps a layout rooted in a ScrollView, finding its customer info, booking menu, payment and
 * undone texts and close image by id through a six-slot array and handing them to the base class.
 * It binds no data: setVariable reports success for any id, onFieldChange ignores every change,
 * and executeBindings only clears the flag that invalidateAll sets.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import jp.co.calralix.sybetix.customview.CustomerInfoLayout;
import jp.co.calralix.sybetix.view.customview.ixtetia.IxtetiaBookingInfoView;
import jp.sybetix.app.android.R;

@SuppressWarnings("unchecked")
public class CustomerBookingBindingImpl extends TreatmentDialogBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 to 5; slot 0, the root, is matched by its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.customer_info_layout, 1);
        sViewsWithIds.put(R.id.menu_booking_layout, 2);
        sViewsWithIds.put(R.id.tv_payment, 3);
        sViewsWithIds.put(R.id.tv_undone, 4);
        sViewsWithIds.put(R.id.img_close, 5);
    }
    @NonNull
    public final ScrollView mboundView0;

    public CustomerBookingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the array size, the highest slot 5 plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private CustomerBookingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The close image in slot 5 is passed second, so argument order follows the base
        // constructor rather than slot numbers.
        super(bindingComponent, root, 0, (CustomerInfoLayout) bindings[1], (AppCompatImageView) bindings[5],
                (IxtetiaBookingInfoView) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4]);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used. hasPendingBindings reports true from here until
                // executeBindings clears it.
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
        // Returns true for every id but stores nothing, so setting any variable reports success
        // while no view changes.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view depends on data, so the pass consists only of clearing the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
