/*
 * Binds a menu item card to one Number variable. The card is shown or hidden by whether that
 * number is null, and a title view gets the amount text. setAmount, or setVariable with id 15,
 * sets dirty bit 0x1 and requests a rebind. executeBindings later snapshots the bits, reads the
 * stored amount and calls BindingAdapters. Slots 0 to 2 of the bindings array are found by tag and
 * slots 3 to 9 by id.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.sybetix.app.android.R;
import app.util.BindingAdapters;

public class MenuItemBinding2 extends MaterialCardBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot numbers start at 3 because slots 0 to 2 (root, card and title) are tagged views.
        // The array size 10 passed below covers slots 0 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_menu_image, 3);
        sViewsWithIds.put(R.id.tvMenuTypeBadge, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_duration, 6);
        sViewsWithIds.put(R.id.tv_price, 7);
        sViewsWithIds.put(R.id.tv_menu_description, 8);
        sViewsWithIds.put(R.id.tv_book, 9);
    }

    public long mDirtyFlags = -1L;

    public MenuItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private MenuItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.google.android.material.card.MaterialCardView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        );
        // Only the three tagged views have their tags cleared. The views found by id keep theirs.
        this.root.setTag(null);
        this.card.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit and 0x1 the amount bit, so executeBindings tests both
            // with the mask 0x3.
            mDirtyFlags = 0x2L;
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
        // Id 15 is the only variable accepted. The cast throws ClassCastException for a non-Number
        // value, while null passes through to setAmount.
        if (15 == variableId) {
            setAmount((Number) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAmount(@Nullable Number Amount) {
        // The field is written outside the lock, and only the flag update is synchronized.
        this.mAmount = Amount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners on this binding that id 15 changed.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags together means a setAmount that arrives during the pass
        // sets a fresh bit and gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Number amount = this.mAmount;
        boolean amountNotNull = false;
        // Example: setAmount(null) leaves dirty 0x1, so the mask test passes, but amountNotNull
        // stays false and setVisible receives false. With setAmount(250), setVisible gets true and
        // setAmountText gets 250.
        if ((dirtyFlags & 0x3L) != 0 && amount != null) {
            // read amount != null
            amountNotNull = true;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setVisible(this.card, amountNotNull);
            BindingAdapters.setAmountText(this.titleText, amount);
        }
    }
}
