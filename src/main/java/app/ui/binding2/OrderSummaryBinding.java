/*
 * Binds one transfer-history row from a TransferHistoryItemModel. setTransferItem, or setVariable
 * with id 74, stores the item, sets dirty bit 0x1 and schedules a rebind. executeBindings then
 * reads the item's strings, its completed flag and a status style pair. When bit 0x1 or the
 * full-rebind bit 0x2 is set, it writes text, colour, drawables and visibility to the row through
 * BindingAdapters.setVisible and the standard binding adapters. Visibility depends on whether the
 * item is completed and whether settlementFee, bookingFeeValue and saleAmount are non-null.
 */
package app.ui.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.util.BindingAdapters;
import app.booking.data.TransferHistoryItemModel;
import kotlin.Pair;
import jp.sybetix.app.android.R;

public class OrderSummaryBinding extends ItemTransferHistoryBinding {

    /**
     * Only the barrier, the two dividers and two fixed labels are found by id, in slots 22 to 26.
     * Slots 1 to 21 come from tagged views and slot 0 is the root, so the array size is 27.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        OrderSummaryBinding.sViewsWithIds.put(R.id.br_status, 22);
        OrderSummaryBinding.sViewsWithIds.put(R.id.divider_1, 23);
        OrderSummaryBinding.sViewsWithIds.put(R.id.txt_sub_total_label, 24);
        OrderSummaryBinding.sViewsWithIds.put(R.id.txt_bank_transfer_fee_label, 25);
        OrderSummaryBinding.sViewsWithIds.put(R.id.divider_2, 26);
    }

    @NonNull
    public final LinearLayoutCompat rootLayout;
    public long dirtyFlags;

    public OrderSummaryBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, (ViewDataBinding.IncludedLayouts)null, OrderSummaryBinding.sViewsWithIds));
    }

    private OrderSummaryBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] mapBindings) {
        // The arguments follow the superclass parameter order, not the slot numbers, so moving any
        // argument hands a view to the wrong field.
        super(bindingComponent, root, 0, (Barrier)mapBindings[22], (View)mapBindings[23], (View)mapBindings[26], (AppCompatImageView)mapBindings[18], (AppCompatImageView)mapBindings[12], (AppCompatImageView)mapBindings[15], (AppCompatTextView)mapBindings[4], (AppCompatImageView)mapBindings[2], (AppCompatTextView)mapBindings[25], (AppCompatTextView)mapBindings[19], (AppCompatTextView)mapBindings[11], (AppCompatTextView)mapBindings[13], (AppCompatTextView)mapBindings[14], (AppCompatTextView)mapBindings[16], (AppCompatTextView)mapBindings[9], (AppCompatTextView)mapBindings[10], (AppCompatTextView)mapBindings[3], (AppCompatTextView)mapBindings[7], (AppCompatTextView)mapBindings[8], (AppCompatTextView)mapBindings[24], (AppCompatTextView)mapBindings[17], (AppCompatTextView)mapBindings[1], (AppCompatTextView)mapBindings[20], (AppCompatTextView)mapBindings[21], (AppCompatTextView)mapBindings[5], (AppCompatTextView)mapBindings[6]);
        this.dirtyFlags = -1L;
        // Every view whose tag is cleared here is written in executeBindings.
        this.iconArrow.setTag((Object)null);
        this.iconFlag.setTag((Object)null);
        this.iconType.setTag((Object)null);
        this.dateText.setTag((Object)null);
        this.iconStatus.setTag((Object)null);
        (this.rootLayout = (LinearLayoutCompat)mapBindings[0]).setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.amountText.setTag((Object)null);
        this.balanceText.setTag((Object)null);
        this.pointsText.setTag((Object)null);
        this.feeText.setTag((Object)null);
        this.totalText.setTag((Object)null);
        this.dateLabel.setTag((Object)null);
        this.typeLabel.setTag((Object)null);
        this.statusLabel.setTag((Object)null);
        this.amountLabel.setTag((Object)null);
        this.balanceLabel.setTag((Object)null);
        this.pointsLabel.setTag((Object)null);
        this.feeLabel.setTag((Object)null);
        this.totalLabel.setTag((Object)null);
        this.noteText.setTag((Object)null);
        this.noteLabel.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean b = true;
        // Only id 74 is accepted. A value that is not a TransferHistoryItemModel throws
        // ClassCastException, and a null item is allowed and renders the empty state.
        if (74 == variableId) {
            this.setTransferItem((TransferHistoryItemModel)variable);
        }
        else {
            b = false;
        }
        return b;
    }

    @Override
    public void setTransferItem(@Nullable final TransferHistoryItemModel transferItem) {
        // The item is stored before the dirty bit is set and before requestRebind, so the pass
        // this call schedules reads the new item.
        this.mTransferItem = transferItem;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once, after the flags are cleared; a later setTransferItem marks a new pass instead
        // of changing this one.
        final TransferHistoryItemModel transferItem = this.mTransferItem;
        // Bit 0x1 marks a new item, bit 0x2 a full rebind.
        final long itemDirty = dirtyFlags & 0x3L;
        String dateLabel;
        boolean hideNote;
        boolean hasBalance;
        boolean hasDateLabel;
        boolean hasFee;
        String pointsLabel;
        String totalLabel;
        boolean noteVisible;
        Drawable dateBackground;
        Drawable statusIcon;
        String fee;
        String note;
        String balance;
        String title;
        String amount;
        String typeLabel;
        String date;
        int dateTextColor;
        String balanceLabel;
        String feeLabel;
        if (itemDirty != 0L) {
            Pair<? extends Drawable, Integer> dateStyle;
            // Local names do not match the model fields they carry. For example, typeLabel holds
            // bankFee, note holds transferDate, date holds status, and dateLabel holds saleAmount.
            // The view writes below go by these locals.
            if (transferItem != null) {
                typeLabel = transferItem.bankFee;
                note = transferItem.transferDate;
                noteVisible = transferItem.isCompletedStatus;
                dateStyle = transferItem.statusStyle;
                feeLabel = transferItem.bookingFeeLabel;
                amount = transferItem.subTotal;
                dateLabel = transferItem.saleAmount;
                title = transferItem.month;
                fee = transferItem.bookingFeeValue;
                totalLabel = transferItem.transferAmountLabel;
                date = transferItem.status;
                balanceLabel = transferItem.transferAmount;
                statusIcon = transferItem.saleImageStatus;
                pointsLabel = transferItem.saleDate;
                balance = transferItem.settlementFee;
            }
            else {
                // A null item leaves every string null and noteVisible false, so hideNote becomes
                // true. The arrow, statusLabel and amountLabel then show, and every view tied to a
                // non-null value or to completion is hidden.
                balance = null;
                title = null;
                pointsLabel = null;
                fee = null;
                totalLabel = null;
                date = null;
                typeLabel = null;
                note = null;
                amount = null;
                dateLabel = null;
                noteVisible = false;
                dateStyle = null;
                feeLabel = null;
                balanceLabel = null;
                statusIcon = null;
            }
            // hideNote is true for items that are not completed, and the three has-flags record
            // which optional amounts exist, for the paired visibility below.
            hideNote = !noteVisible;
            hasDateLabel = dateLabel != null;
            hasFee = fee != null;
            hasBalance = balance != null;
            if (itemDirty != 0L) {
                if (hideNote) {
                    dirtyFlags = dirtyFlags | 0x8L | 0x20L;
                }
                else {
                    dirtyFlags = dirtyFlags | 0x4L | 0x10L;
                }
            }
            Integer dateColor;
            // statusStyle pairs a background drawable for dateText with a boxed text colour.
            // Without a style both are null, and safeUnbox turns the missing colour into 0.
            if (dateStyle != null) {
                dateBackground = (Drawable)dateStyle.getFirst();
                dateColor = (Integer)dateStyle.getSecond();
            }
            else {
                dateColor = null;
                dateBackground = null;
            }
            dateTextColor = ViewDataBinding.safeUnbox(dateColor);
        }
        else {
            // Reached when neither 0x1 nor 0x2 is set; these defaults are never applied, because
            // the write block below uses the same mask.
            feeLabel = null;
            amount = null;
            dateBackground = null;
            title = null;
            fee = null;
            dateTextColor = 0;
            date = null;
            balance = null;
            typeLabel = null;
            balanceLabel = null;
            dateLabel = null;
            statusIcon = null;
            pointsLabel = null;
            note = null;
            totalLabel = null;
            noteVisible = false;
            hideNote = false;
            hasBalance = false;
            hasDateLabel = false;
            hasFee = false;
        }
        // The bits ORed in above lie outside 0x3, so this value equals itemDirty.
        final long bindDirty = dirtyFlags & 0x3L;
        boolean feeIconVisible;
        boolean flagVisible;
        if (bindDirty != 0L) {
            // Both icons need an item that is not completed plus their amount. With
            // isCompletedStatus false and settlementFee "100", iconFlag shows; once the item is
            // completed, it hides whatever the fee.
            feeIconVisible = hideNote && hasFee;
            flagVisible = hideNote && hasBalance;
        }
        else {
            feeIconVisible = false;
            flagVisible = false;
        }
        if (bindDirty != 0L) {
            // All views are written together, so a new item replaces every text, colour and
            // visibility of the previous one.
            BindingAdapters.setVisible(this.iconArrow, hideNote);
            BindingAdapters.setVisible(this.iconFlag, flagVisible);
            BindingAdapters.setVisible(this.iconType, feeIconVisible);
            ViewBindingAdapter.setBackground(this.dateText, dateBackground);
            TextViewBindingAdapter.setText(this.dateText, date);
            this.dateText.setTextColor(dateTextColor);
            ImageViewBindingAdapter.setImageDrawable(this.iconStatus, statusIcon);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.amountText, amount);
            // amountText shows subTotal, but its visibility follows settlementFee, the same as
            // balanceText.
            BindingAdapters.setVisible(this.amountText, hasBalance);
            TextViewBindingAdapter.setText(this.balanceText, balance);
            BindingAdapters.setVisible(this.balanceText, hasBalance);
            // pointsText and feeText follow bookingFeeValue's presence, while totalText and
            // dateLabel follow saleAmount's.
            BindingAdapters.setVisible(this.pointsText, hasFee);
            TextViewBindingAdapter.setText(this.feeText, fee);
            BindingAdapters.setVisible(this.feeText, hasFee);
            BindingAdapters.setVisible(this.totalText, hasDateLabel);
            TextViewBindingAdapter.setText(this.dateLabel, dateLabel);
            BindingAdapters.setVisible(this.dateLabel, hasDateLabel);
            TextViewBindingAdapter.setText(this.typeLabel, typeLabel);
            BindingAdapters.setVisible(this.statusLabel, hideNote);
            BindingAdapters.setVisible(this.amountLabel, hideNote);
            TextViewBindingAdapter.setText(this.balanceLabel, balanceLabel);
            TextViewBindingAdapter.setText(this.pointsLabel, pointsLabel);
            TextViewBindingAdapter.setText(this.feeLabel, feeLabel);
            TextViewBindingAdapter.setText(this.totalLabel, totalLabel);
            // Completed items show noteText, and noteLabel carries the transfer date; in the same
            // case the arrow and the two labels keyed to hideNote are hidden.
            BindingAdapters.setVisible(this.noteText, noteVisible);
            TextViewBindingAdapter.setText(this.noteLabel, note);
            BindingAdapters.setVisible(this.noteLabel, noteVisible);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 makes the item block and the view writes run even when no new item was set.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The item is held as a plain object, so changes inside it are not seen; a new state must
        // come through setTransferItem.
        return false;
    }
}
