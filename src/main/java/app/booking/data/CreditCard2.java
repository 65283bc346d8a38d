/*
 * Serializable card record whose fields are filled from JSON keys through Gson annotations, with
 * isSelected as the one unmapped field, plus helpers for list diffing and display text.
 */
package app.booking.data;

import android.text.TextUtils;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;
import app.data.model.DiffItem;

public class CreditCard2 implements Serializable, DiffItem {
    @SerializedName("brand")
    public String brand;
    @SerializedName("card_number")
    public String cardNumber;
    @SerializedName("exp_month")
    public String expMonth;
    @SerializedName("exp_year")
    public String expYear;
    @SerializedName("id")
    public String id;
    public boolean isSelected;
    @SerializedName("last4")
    public String last4;

    /**
     * Uses reference identity only, so two separate objects with identical fields count as
     * changed.
     */
    public boolean areContentsTheSame(Object object) {
        return this == ((CreditCard2) object);
    }

    public boolean isTheSame(Object object) {
        return TextUtils.equals(this.id, ((CreditCard2) object).id);
    }

    /**
     * Requires more than four characters: "1234" or null gives an empty string.
     */
    public String getFirstFourDigits() {
        if (this.cardNumber == null || this.cardNumber.length() <= 4) {
            return "";
        }
        return this.cardNumber.substring(0, 4);
    }

    public String getExpiryLabel() {
        // Parses the month and zero-pads it, and keeps the last two characters of the year. For
        // example, month "7" gives "07/" followed by those two characters. A non-numeric month
        // throws NumberFormatException.
        return String.format("%02d/%s", new Object[]{Integer.valueOf(this.expMonth), this.expYear.substring(this.expYear.length() - 2)});
    }
}
