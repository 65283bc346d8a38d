/*
 * Binds one day cell to a slotDay object. setVariable stores it for id 39, sets bit 0x1 and
 * requests a rebind. executeBindings then reads the date and display strings from it and passes
 * them to adapters that set the icon, the month label and the date text. A second variable, id 54,
 * is stored, but executeBindings never reads it.
 */
package app.ui.binding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.sybetix.app.android.R;

public class SlotDayBinding2 extends AvailableDateItemBinding {

    /**
     * Maps R.id.tvMonth to slot 4 of the five-slot array, and the constructor passes that slot to
     * the superclass.
     */
    @Nullable
    public static final android.util.SparseIntArray calendarViewIds = new android.util.SparseIntArray();
    static {
        calendarViewIds.put(R.id.tvMonth, 4);
    }

    public long dirtyFlags = -1;
    @NonNull
    public final android.widget.RelativeLayout dayLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView monthText;
    public SlotDayBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(
                bindingComponent,
                root,
                5,
                null,
                calendarViewIds
        ));
    }

    private SlotDayBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
        this.iconImage.setTag(null);
        this.dayLayout = (android.widget.RelativeLayout) bindings[0];
        this.dayLayout.setTag(null);
        this.monthText = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.monthText.setTag(null);
        dateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock keeps a bit set by a concurrent setVariable for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        jp.co.calralix.sybetix.model.gson.SlotDay slotDay = this.mSlotDay;
        java.lang.String date = null;
        java.lang.String displayMarkEventTextViewBindingAdapterNull = null;

        // Mask 5 is 0x1 (slotDay) plus 0x4 (full invalidation). A null slotDay leaves date and
        // display null, and those nulls still reach the adapters below.
        if ((dirtyFlags & 5) != 0) {



                if (slotDay != null) {
                    // read slotDay.date
                    date = slotDay.getDate();
                    // read slotDay.display
                    displayMarkEventTextViewBindingAdapterNull = slotDay.getDisplay();
                }
        }
        if ((dirtyFlags & 5) != 0) {

            // The third argument is always false here.
            app.util.BindingAdapters.setIcon(this.iconImage, displayMarkEventTextViewBindingAdapterNull, false);
            // The same date string feeds both the month label and the date text.
            app.util.BindingAdapters.setDateLabel(this.monthText, date);
            app.util.BindingAdapters.setDateText(this.dateText, date);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full invalidation uses 0x4, which mask 5 in executeBindings includes.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false; id 54 returns true although only the field changes.
        boolean variableSet = true;
        if (39 == variableId) {
            this.mSlotDay = (jp.co.calralix.sybetix.model.gson.SlotDay) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(39);
            super.requestRebind();
        }
        else if (54 == variableId) {
            // stored only, it triggers no rebind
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
}
