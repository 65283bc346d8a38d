/*
 * Binds one day cell to a SlotDay value. Its display string loads an image, and its date string
 * fills two text views through BindingAdapters. setVariable with id 39 stores the day, sets bit
 * 0x1 and requests a rebind, and executeBindings then reads both strings and pushes them to the
 * views. A second variable, id 54, is only stored.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.sybetix.app.android.R;
import app.util.BindingAdapters;

public class SlotDayBinding extends AvailableDateBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // tvMonth is the only view found by id, in slot 4. Slots 0 to 3 are tagged views, so the
        // array size is 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvMonth, 4);
    }

    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView dateText2;

    public SlotDayBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private SlotDayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
        // Tags are cleared on the four tagged views, while tvMonth keeps its own.
        this.iconImage.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateText2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.dateText2.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit and 0x1 the slot-day bit, and the pass tests them
            // together with the mask 0x5.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (39 == variableId) {
            // The cast throws ClassCastException for any other type. Null is accepted and passes
            // null to all three views on the next pass.
            this.mSlotDay = (jp.co.calralix.sybetix.model.gson.SlotDay) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(39);
            super.requestRebind();
        }
        else if (54 == variableId) {
            // This is only stored: no dirty bit is set and no rebind is requested.
            this.mSlotCount = (java.lang.Integer) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under the lock keeps a setVariable that arrives during the pass
            // for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String slotDayDisplay = null;
        java.lang.String slotDayDate = null;
        jp.co.calralix.sybetix.model.gson.SlotDay slotDay = this.mSlotDay;
        // Example: after setVariable(39, null) the dirty word is 0x1. The mask test passes, both
        // strings stay null, and the three adapters are called with null.
        if ((dirtyFlags & 0x5L) != 0) {

                if (slotDay != null) {
                    // read slotDay.display
                    slotDayDisplay = slotDay.getDisplay();
                    // read slotDay.date
                    slotDayDate = slotDay.getDate();
                }

                BindingAdapters.loadImage(this.iconImage, slotDayDisplay, false);
                // The same date string feeds both text views, once through setDayText and once
                // through setDateText.
                BindingAdapters.setDayText(this.dateText2, slotDayDate);
                BindingAdapters.setDateText(this.dateText, slotDayDate);
        }
    }
}
