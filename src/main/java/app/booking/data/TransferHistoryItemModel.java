/*
 * Holds one row of transfer history for display: sale and transfer dates, amounts and fees as
 * strings, a status text with its drawable and integer style pair, and a completion flag. The
 * differ matches rows by saleId through isTheSame and detects changed rows through
 * areContentsTheSame, which compares all seventeen fields via equals; hashCode covers the same
 * fields in the same order.
 */
package app.booking.data;

import android.graphics.drawable.Drawable;

import app.data.model.DiffItem;
import app.util.CommonUtils;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class TransferHistoryItemModel implements DiffItem {
    /**
     * The only final field and the key isTheSame uses, so a row keeps its identity while every
     * other field can be reassigned.
     */
    public final String saleId;
    public String month;
    public Drawable saleImageStatus;
    public String saleDate;
    public String status;
    /**
     * A Kotlin Pair of a drawable and an Integer; the constructor requires the pair non-null,
     * though either component may still be null.
     */
    public Pair<? extends Drawable, Integer> statusStyle;
    public boolean isCompletedStatus;
    public String transferDate;
    public String saleAmount;
    public String bookingFeeLabel;
    public String bookingFeeValue;
    public String settlementFee;
    public String subTotal;
    public String bankFee;
    public String transferAmountLabel;
    public String transferAmount;
    public String bubbleTime;

    public TransferHistoryItemModel(String saleId, String month, Drawable saleImageStatus, String saleDate, String status, Pair<? extends Drawable, Integer> statusStyle, boolean isCompletedStatus, String transferDate, String saleAmount, String bookingFeeLabel, String bookingFeeValue, String settlementFee, String subTotal, String bankFee, String transferAmountLabel, String transferAmount, String bubbleTime) {
        // Nine parameters are checked and throw on null; saleImageStatus, saleAmount and the
        // booking fee, settlement fee, subtotal and bank fee strings are left unchecked and may be
        // null.
        Intrinsics.checkNotNullParameter(saleId, "saleId");
        Intrinsics.checkNotNullParameter(month, "month");
        Intrinsics.checkNotNullParameter(saleDate, "saleDate");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(statusStyle, "statusStyle");
        Intrinsics.checkNotNullParameter(transferDate, "transferDate");
        Intrinsics.checkNotNullParameter(transferAmountLabel, "transferAmountLabel");
        Intrinsics.checkNotNullParameter(transferAmount, "transferAmount");
        Intrinsics.checkNotNullParameter(bubbleTime, "bubbleTime");
        this.saleId = saleId;
        this.month = month;
        this.saleImageStatus = saleImageStatus;
        this.saleDate = saleDate;
        this.status = status;
        this.statusStyle = statusStyle;
        this.isCompletedStatus = isCompletedStatus;
        this.transferDate = transferDate;
        this.saleAmount = saleAmount;
        this.bookingFeeLabel = bookingFeeLabel;
        this.bookingFeeValue = bookingFeeValue;
        this.settlementFee = settlementFee;
        this.subTotal = subTotal;
        this.bankFee = bankFee;
        this.transferAmountLabel = transferAmountLabel;
        this.transferAmount = transferAmount;
        this.bubbleTime = bubbleTime;
    }

    @Override
    public boolean areContentsTheSame(Object item) {
        // The cast precedes the null check, so an item of another type throws ClassCastException
        // instead of returning false.
        TransferHistoryItemModel other = (TransferHistoryItemModel) item;
        Intrinsics.checkNotNullParameter(other, "item");
        // Contents count as the same only when every field matches, so a change to amounts,
        // dates or status makes this return false.
        return this.equals(other);
    }

    @Override
    public boolean isTheSame(Object item) {
        TransferHistoryItemModel other = (TransferHistoryItemModel) item;
        Intrinsics.checkNotNullParameter(other, "item");
        // Two rows with the same saleId are one item to the differ even when their amounts or
        // status differ.
        return Intrinsics.areEqual(this.saleId, other.saleId);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransferHistoryItemModel)) {
            return false;
        }
        TransferHistoryItemModel transferHistoryItemModel = (TransferHistoryItemModel) obj;
        if (!Intrinsics.areEqual(this.saleId, transferHistoryItemModel.saleId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.month, transferHistoryItemModel.month)) {
            return false;
        }
        // Drawables are compared with their own equals, so two separately loaded images can count
        // as different and make an otherwise equal row look changed.
        if (!Intrinsics.areEqual(this.saleImageStatus, transferHistoryItemModel.saleImageStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.saleDate, transferHistoryItemModel.saleDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, transferHistoryItemModel.status)) {
            return false;
        }
        // Kotlin Pair equality compares both components, the drawable and the Integer.
        if (!Intrinsics.areEqual(this.statusStyle, transferHistoryItemModel.statusStyle)) {
            return false;
        }
        if (this.isCompletedStatus != transferHistoryItemModel.isCompletedStatus) {
            return false;
        }
        if (!Intrinsics.areEqual(this.transferDate, transferHistoryItemModel.transferDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.saleAmount, transferHistoryItemModel.saleAmount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bookingFeeLabel, transferHistoryItemModel.bookingFeeLabel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bookingFeeValue, transferHistoryItemModel.bookingFeeValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.settlementFee, transferHistoryItemModel.settlementFee)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subTotal, transferHistoryItemModel.subTotal)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bankFee, transferHistoryItemModel.bankFee)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.transferAmountLabel, transferHistoryItemModel.transferAmountLabel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.transferAmount, transferHistoryItemModel.transferAmount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bubbleTime, transferHistoryItemModel.bubbleTime)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // saleId and the other fields the constructor checks are hashed without null tests; the
        // unchecked nullable fields add 0 when null.
        int result = this.saleId.hashCode() * 31;
        result = CommonUtils.hashScaled(this.month, result, 31);
        Drawable drawable = this.saleImageStatus;
        result = (result + (drawable == null ? 0 : drawable.hashCode())) * 31;
        result = CommonUtils.hashScaled(this.saleDate, result, 31);
        result = CommonUtils.hashScaled(this.status, result, 31);
        result = (this.statusStyle.hashCode() + result) * 31;
        // The flag adds 1 when true and 0 when false before the multiply by 31, so right after
        // this step two rows that differ only in the flag are exactly 31 apart.
        int completed = this.isCompletedStatus ? 1 : 0;
        result = (result + completed) * 31;
        result = CommonUtils.hashScaled(this.transferDate, result, 31);
        String saleAmount = this.saleAmount;
        result = (result + (saleAmount == null ? 0 : saleAmount.hashCode())) * 31;
        String bookingFeeLabel = this.bookingFeeLabel;
        result = (result + (bookingFeeLabel == null ? 0 : bookingFeeLabel.hashCode())) * 31;
        String bookingFeeValue = this.bookingFeeValue;
        result = (result + (bookingFeeValue == null ? 0 : bookingFeeValue.hashCode())) * 31;
        String settlementFee = this.settlementFee;
        result = (result + (settlementFee == null ? 0 : settlementFee.hashCode())) * 31;
        String subTotal = this.subTotal;
        result = (result + (subTotal == null ? 0 : subTotal.hashCode())) * 31;
        String bankFee = this.bankFee;
        result = (result + (bankFee != null ? bankFee.hashCode() : 0)) * 31;
        result = CommonUtils.hashScaled(this.transferAmountLabel, result, 31);
        result = CommonUtils.hashScaled(this.transferAmount, result, 31);
        // The last field is added without a trailing multiply, so only the earlier terms are
        // scaled by 31.
        return this.bubbleTime.hashCode() + result;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order as TransferHistoryItemModel(field=value, ...);
        // the last call receives bubbleTime and the closing parenthesis.
        StringBuilder sb = CommonUtils.newBuilderWithString("TransferHistoryItemModel(saleId=");
        sb.append(this.saleId);
        sb.append(", month=");
        sb.append(this.month);
        sb.append(", saleImageStatus=");
        sb.append(this.saleImageStatus);
        sb.append(", saleDate=");
        sb.append(this.saleDate);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", statusStyle=");
        sb.append(this.statusStyle);
        sb.append(", isCompletedStatus=");
        sb.append(this.isCompletedStatus);
        sb.append(", transferDate=");
        sb.append(this.transferDate);
        sb.append(", saleAmount=");
        // Casting to Object selects the Object overload of append, which prints null for a null
        // string.
        sb.append((Object) this.saleAmount);
        sb.append(", bookingFeeLabel=");
        sb.append((Object) this.bookingFeeLabel);
        sb.append(", bookingFeeValue=");
        sb.append((Object) this.bookingFeeValue);
        sb.append(", settlementFee=");
        sb.append((Object) this.settlementFee);
        sb.append(", subTotal=");
        sb.append((Object) this.subTotal);
        sb.append(", bankFee=");
        sb.append((Object) this.bankFee);
        sb.append(", transferAmountLabel=");
        sb.append(this.transferAmountLabel);
        sb.append(", transferAmount=");
        sb.append(this.transferAmount);
        sb.append(", bubbleTime=");
        return CommonUtils.appendStringAndChar(sb, this.bubbleTime, ')');
    }
}
