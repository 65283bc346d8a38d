/*
 * Holds the views of a point-entry row: a container, a booking-point label, a number field, a
 * character label and an add button. Unlike the other bindings here, it keeps no root field of its
 * own, because the root in slot 0 goes to the parent class along with the other views. It binds no
 * data and keeps a single dirty bit.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.sybetix.app.android.R;

public class PointBindingImpl extends IxtetiaInputPointBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and is not listed here; it is filled from the root view passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llInputPoint, 1);
        sViewsWithIds.put(R.id.tvBookingPoint, 2);
        sViewsWithIds.put(R.id.etPoint, 3);
        sViewsWithIds.put(R.id.pointCharTxt, 4);
        sViewsWithIds.put(R.id.btnAddPoint, 5);
    }
    // dirty flag
    public long mDirtyFlags = -1L;

    public PointBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus the five listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private PointBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root LinearLayoutCompat, is the fifth argument, so the parent owns the root
        // as well as the children.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the mapping tag through the parent's field, because this class stores no separate
        // root field.
        this.pointLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
        @Override
        public void executeBindings() {
            synchronized(this) {
                // Only the flag is reset, since nothing is bound.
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
                // A single bit marks the full refresh requested by the constructor.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Every id returns true, though no variable is stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing was registered for observation, so no field change is handled.
        return false;
    }

}
