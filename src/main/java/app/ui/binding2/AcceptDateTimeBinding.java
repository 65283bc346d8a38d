/*
 * Binds a date-and-time settings layout that has no data variables. mapBindings finds the root and
 * seven id-marked views in an eight-slot array, and the private constructor hands them to the
 * superclass. The flags start with every bit set, so work is reported as pending until the first
 * pass. invalidateAll resets them to one bit and asks for a rebind, and executeBindings only
 * clears them, touching no view.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public class AcceptDateTimeBinding extends SettingDateTimeBinding {

    @Nullable
    public static final SparseIntArray viewIdsSparse = new SparseIntArray();

    // views
    @NonNull
    public final LinearLayoutCompat rootLayout;

    // data
    public long dirtyFlags = -1;

    static {
        // Slots 1 to 7 come from these ids; slot 0 is kept for the root, which is why mapBindings
        // is asked for eight slots.
        viewIdsSparse.put(R.id.acceptDateLnl, 1);
        viewIdsSparse.put(R.id.acceptDateTxt, 2);
        viewIdsSparse.put(R.id.acceptDateAfterTxt, 3);
        viewIdsSparse.put(R.id.acceptDatePb, 4);
        viewIdsSparse.put(R.id.acceptTimeLnl, 5);
        viewIdsSparse.put(R.id.acceptTimeTxt, 6);
        viewIdsSparse.put(R.id.acceptHourPb, 7);
    }

    public AcceptDateTimeBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, null, viewIdsSparse));
    }

    private AcceptDateTimeBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Views go to the superclass in its own parameter order, not slot order, and the 0 means
        // this binding observes no local fields.
        super(component, root, 0,
                (AppCompatTextView) bindings[3],
                (LinearLayoutCompat) bindings[1],
                (LinearLayoutCompat) bindings[4],
                (AppCompatTextView) bindings[2],
                (LinearLayoutCompat) bindings[7],
                (LinearLayoutCompat) bindings[5],
                (AppCompatTextView) bindings[6]);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        // Clears the tag mapBindings used to find the root before setRootTag links the root to
        // this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0);
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // No value is stored, yet true is returned whatever the id.
        boolean variableSet = true;
        return variableSet;
    }

}
