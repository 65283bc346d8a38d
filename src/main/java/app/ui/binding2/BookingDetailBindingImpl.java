/*
 * Binds a layout rooted in a NestedScrollView to a ThankYouViewModel. setVariable stores the item,
 * marks it dirty and requests a rebind. executeBindings then reads the item's shareEvents and
 * navigateEvents and passes them to BindingAdapters.setClickEvents on the confirm and cancel
 * buttons. A long bit mask guarded by the object's monitor records what changed: 0x1 for the item
 * and 0x2 for invalidate all. The constructor ends with invalidateAll, so the first pass of
 * executeBindings wires both buttons even before any item is set.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import app.booking.thankyou.ThankYouViewModel;
import app.data.model.ClickEventSource;
import app.util.BindingAdapters;
import de.hdodenhof.circleimageview.CircleImageView;
import jp.sybetix.app.android.R;

@SuppressWarnings("unchecked")
public class BookingDetailBindingImpl extends UserProfileButtonsBinding  {

    /**
     * Maps layout view ids to slots in the array that mapBindings fills. Slots 0, 1 and 2 (the
     * root and both buttons) are not listed, so they are matched through their tags instead.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.ivIxtetiaAvatar, 4);
        sViewsWithIds.put(R.id.tvTitleDateTime, 5);
        sViewsWithIds.put(R.id.tvDateTimeBooking, 6);
        sViewsWithIds.put(R.id.viewDivider, 7);
        sViewsWithIds.put(R.id.tvTitleShare, 8);
        sViewsWithIds.put(R.id.tvContentShare, 9);
    }
    @NonNull
    public final NestedScrollView mboundView0;

    public BookingDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the size of the bindings array, one more than the highest slot, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private BookingDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. For example, slot 4 is the avatar and is passed
        // third, and slot 9 is the share content and is passed fourth.
        super(bindingComponent, root, 0, (AppCompatButton) bindings[1], (AppCompatButton) bindings[2],
                (CircleImageView) bindings[4], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[8],
                (View) bindings[7]);
        // Clears the tags the buttons and root carried at inflation, now that the views are held
        // in fields.
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending item bit is replaced. The 0x2 bit alone
                // still passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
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
        boolean variableSet;
        // 79 is the only id handled here. Any other id returns false and leaves mItem untouched.
        if (79 == variableId) {
            this.mItem = (ThankYouViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(79);
            super.requestRebind();
            variableSet = true;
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
            // The mask is copied and cleared under the lock, so a change that arrives during the
            // pass sets its bit again and is picked up by the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThankYouViewModel item = mItem;
        ClickEventSource itemShareEvents = null;
        ClickEventSource itemNavigateEvents = null;

        // 0x3 is 0x1 (item) plus 0x2 (invalidate all), so either one re-reads the item.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item, both sources stay null and are passed on as null to
                // setClickEvents.
                if (item != null) {
                    // read item.shareEvents
                    itemShareEvents = item.shareEvents;
                    // read item.navigateEvents
                    itemNavigateEvents = item.navigateEvents;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The cancel button gets navigateEvents and the confirm button gets shareEvents.
            BindingAdapters.setClickEvents(this.cancelButton, itemNavigateEvents);
            BindingAdapters.setClickEvents(this.confirmButton, itemShareEvents);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidate all
      flag mapping end*/
}
