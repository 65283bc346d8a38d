/*
 * Gson-mapped transfer record in which @SerializedName binds each JSON key to a field. The no-arg
 * constructor supplies defaults, and Gson leaves them in place for keys the JSON omits. Identity
 * and date fields are strings and money fields are Number; equals, hashCode and toString cover all
 * eleven fields.
 */
package app.booking.data;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class TransferHistory {
    /**
     * The JSON key "_id" fills saleId.
     */
    @SerializedName("_id")
    public final String saleId;
    @SerializedName("status")
    public final String status;
    @SerializedName("startDate")
    public final String startDate;
    @SerializedName("endDate")
    public final String endDate;
    @SerializedName("transferDate")
    public final String transferDate;
    @SerializedName("saleAmount")
    public final Number saleAmount;
    /**
     * The JSON key "sybetixCommission" fills bookingFee. This field, like bankFee, is not final and
     * can be reassigned after parsing.
     */
    @SerializedName("sybetixCommission")
    public Number bookingFee;
    @SerializedName("transferAmount")
    public final Number transferAmount;
    @SerializedName("settlementFee")
    public final Number settlementFee;
    @SerializedName("bankFee")
    public Number bankFee;
    @SerializedName("subTotal")
    public final Number subTotal;

    /**
     * Empty strings and -1 are the defaults, so every field starts non-null, which hashCode
     * depends on.
     */
    public TransferHistory() {
        // One Integer instance is shared by all six Number fields; Integer is immutable, so
        // reassigning bookingFee or bankFee never changes the others.
        Number number = Integer.valueOf(-1);
        this.saleId = "";
        this.status = "";
        this.startDate = "";
        this.endDate = "";
        this.transferDate = "";
        this.saleAmount = number;
        this.bookingFee = number;
        this.transferAmount = number;
        this.settlementFee = number;
        this.bankFee = number;
        this.subTotal = number;
    }

    /**
     * Compares all eleven fields with Objects.equals, which treats two nulls as equal; Number
     * fields compare by their own class, so Integer -1 and Double -1.0 are unequal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TransferHistory)) {
            return false;
        }
        TransferHistory that = (TransferHistory) other;
        if (!Objects.equals(saleId, that.saleId)) {
            return false;
        }
        if (!Objects.equals(status, that.status)) {
            return false;
        }
        if (!Objects.equals(startDate, that.startDate)) {
            return false;
        }
        if (!Objects.equals(endDate, that.endDate)) {
            return false;
        }
        if (!Objects.equals(transferDate, that.transferDate)) {
            return false;
        }
        if (!Objects.equals(saleAmount, that.saleAmount)) {
            return false;
        }
        if (!Objects.equals(bookingFee, that.bookingFee)) {
            return false;
        }
        if (!Objects.equals(transferAmount, that.transferAmount)) {
            return false;
        }
        if (!Objects.equals(settlementFee, that.settlementFee)) {
            return false;
        }
        if (!Objects.equals(bankFee, that.bankFee)) {
            return false;
        }
        if (!Objects.equals(subTotal, that.subTotal)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in declaration order as result = 31 * result + field.hashCode(). With all
     * defaults, the five empty strings leave 0, and the six -1 values give -1, -32, -993, -30784,
     * -954305 and -29583456.
     */
    @Override
    public int hashCode() {
        // Each field is dereferenced directly, so any null field throws NullPointerException.
        int result = saleId.hashCode();
        result = 31 * result + status.hashCode();
        result = 31 * result + startDate.hashCode();
        result = 31 * result + endDate.hashCode();
        result = 31 * result + transferDate.hashCode();
        result = 31 * result + saleAmount.hashCode();
        result = 31 * result + bookingFee.hashCode();
        result = 31 * result + transferAmount.hashCode();
        result = 31 * result + settlementFee.hashCode();
        result = 31 * result + bankFee.hashCode();
        result = 31 * result + subTotal.hashCode();
        return result;
    }

    /**
     * The output starts with "TransferHistoryEntity(" and lists all eleven fields in declaration
     * order.
     */
    @Override
    public String toString() {
        return new StringBuilder("TransferHistoryEntity(saleId=").append(saleId).append(", status=").append(status)
                .append(", startDate=").append(startDate).append(", endDate=").append(endDate)
                .append(", transferDate=").append(transferDate).append(", saleAmount=").append(saleAmount)
                .append(", bookingFee=").append(bookingFee).append(", transferAmount=").append(transferAmount)
                .append(", settlementFee=").append(settlementFee).append(", bankFee=").append(bankFee)
                .append(", subTotal=").append(subTotal).append(')').toString();
    }
}
