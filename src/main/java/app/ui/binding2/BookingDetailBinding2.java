/*
 * Binds the booking-detail layout, which declares no variables. It locates nine views, hands eight
 * of them to the superclass and wraps a ViewStub in a ViewStubProxy. executeBindings only clears
 * the flag and, when the stub has inflated, runs the pending bindings of its layout.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.sybetix.app.android.R;

public class BookingDetailBinding2 extends app.ui.binding2.BookingDetailMenuBinding  {

    /**
     * Maps view ids to slot numbers for mapBindings; slot 0, the root, is found without an id, so
     * the ids fill slots 1 to 8.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.booking_detail_img_avatar, 1);
        sViewsWithIds.put(R.id.markIcon, 2);
        sViewsWithIds.put(R.id.spIxtetiaName, 3);
        sViewsWithIds.put(R.id.spSalonName, 4);
        sViewsWithIds.put(R.id.booking_detail_tv_name, 5);
        sViewsWithIds.put(R.id.booking_detail_salon_name, 6);
        sViewsWithIds.put(R.id.booking_ln_menu_booking_Layout, 7);
        sViewsWithIds.put(R.id.vsConfirmBookingStyleB, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public BookingDetailBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private BookingDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; for example, slot 6 is
        // passed before slot 5. Slot 8 is wrapped so the stub can be inflated later.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (jp.co.calralix.sybetix.customview.MenuBookingDetailLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.legacy.widget.Space) bindings[3]
            , (androidx.legacy.widget.Space) bindings[4]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[8])
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the proxy to this binding, so the binding created for the stub's layout when it
        // inflates is tied to this one.
        this.stub.setContainingBinding(this);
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // getBinding stays null until the stub inflates; after that, the stub's own bindings run
        // inside this pass.
        if (this.stub.getBinding() != null) {
            executeBindingsOn(this.stub.getBinding());
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
