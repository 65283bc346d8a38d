/*
 * Binds one transfer history row: arrow, flag, type and status icons; label and text pairs for
 * date, amount, balance, points, fee, total and note; plus a title, a type label and a status
 * label, all driven by the bindable TransferHistoryItemModel. The constructor stores the views it
 * receives in fields, and the abstract setTransferItem is left to the subclass. inflate creates
 * the row from R.layout.item_transfer_history using the default binding component.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.booking.data.TransferHistoryItemModel;
import jp.sybetix.app.android.R;

public abstract class ItemTransferHistoryBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView iconArrow;
    @NonNull
    public final AppCompatTextView amountLabel;
    @NonNull
    public final AppCompatTextView noteText;
    @NonNull
    public final AppCompatTextView balanceText;
    @NonNull
    public final AppCompatTextView feeText;
    @NonNull
    public final AppCompatTextView totalText;
    @NonNull
    public final AppCompatTextView typeLabel;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatImageView iconFlag;
    @NonNull
    public final AppCompatImageView iconType;
    @NonNull
    public final AppCompatTextView amountText;
    @NonNull
    public final AppCompatTextView noteLabel;
    @NonNull
    public final AppCompatImageView iconStatus;
    @NonNull
    public final AppCompatTextView balanceLabel;
    @NonNull
    public final AppCompatTextView pointsLabel;
    @NonNull
    public final AppCompatTextView pointsText;
    @NonNull
    public final AppCompatTextView feeLabel;
    @NonNull
    public final AppCompatTextView totalLabel;
    @NonNull
    public final AppCompatTextView dateText;
    @NonNull
    public final AppCompatTextView dateLabel;
    @NonNull
    public final AppCompatTextView statusLabel;
    /**
     * This is the single bindable property of the row; every displayed value comes from this model
     * through the layout's expressions.
     */
    @Bindable
    public TransferHistoryItemModel mTransferItem;

    /**
     * Views are matched by position, and many share the AppCompatTextView type, so a swapped pair
     * compiles without error. The parameter order does not follow the field order above, which
     * means any change to it must be checked against the caller argument by argument.
     */
    public ItemTransferHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier amountContainer, View balanceContainer, View balanceDivider, AppCompatImageView iconArrow, AppCompatImageView iconFlag, AppCompatImageView iconType, AppCompatTextView dateText, AppCompatImageView iconStatus, AppCompatTextView headerText, AppCompatTextView amountText, AppCompatTextView balanceText, AppCompatTextView pointsText, AppCompatTextView feeText, AppCompatTextView totalText, AppCompatTextView dateLabel, AppCompatTextView typeLabel, AppCompatTextView noteText, AppCompatTextView noteLabel, AppCompatTextView feeLabel, AppCompatTextView pointsValueLabel, AppCompatTextView totalLabel, AppCompatTextView titleText, AppCompatTextView amountLabel, AppCompatTextView balanceLabel, AppCompatTextView pointsLabel, AppCompatTextView statusLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconArrow = iconArrow;
        this.iconFlag = iconFlag;
        this.iconType = iconType;
        this.dateText = dateText;
        this.iconStatus = iconStatus;
        this.titleText = titleText;
        this.amountText = amountText;
        this.balanceText = balanceText;
        this.pointsText = pointsText;
        this.feeText = feeText;
        this.totalText = totalText;
        this.dateLabel = dateLabel;
        this.typeLabel = typeLabel;
        this.statusLabel = statusLabel;
        this.amountLabel = amountLabel;
        this.balanceLabel = balanceLabel;
        this.pointsLabel = pointsLabel;
        this.feeLabel = feeLabel;
        this.totalLabel = totalLabel;
        this.noteText = noteText;
        this.noteLabel = noteLabel;
    }

    public abstract void setTransferItem(@Nullable TransferHistoryItemModel transferItem);

    @NonNull
    public static ItemTransferHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters; the cast holds only if
        // the binding made for this layout is of this type.
        return (ItemTransferHistoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_transfer_history, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
