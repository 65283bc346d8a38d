/*
 * Carries card-related error data parsed by Gson. It holds a deadline date for a card change and
 * three lists of booking ids, grouped as card-change, auto-cancel and payment-error bookings. It
 * has getters and setters for each, and a toString that prints all four fields.
 */
package jp.co.calralix.sybetix.model.gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CardError {
    @SerializedName("expiredDateCardChange")
    public Date expiredDateCardChange;

    /**
     * Each list stays null when its key is absent, so callers must check for null before
     * iterating. An empty JSON array gives an empty list instead.
     */
    @SerializedName("bookingCardChangeIds")
    public List<String> bookingCardChangeIds = null;

    /**
     * Declared as ArrayList rather than List, so its getter and setter use the concrete type too.
     */
    @SerializedName("bookingAutoCancelIds")
    public ArrayList<String> bookingAutoCancelIds = null;

    @SerializedName("bookingPaymentErrorIds")
    public List<String> bookingPaymentErrorIds = null;

    public ArrayList<String> getBookingAutoCancelIds() {
        return bookingAutoCancelIds;
    }

    public List<String> getBookingCardChangeIds() {
        return bookingCardChangeIds;
    }

    public List<String> getBookingPaymentErrorIds() {
        return bookingPaymentErrorIds;
    }

    public Date getExpiredDateCardChange() {
        return expiredDateCardChange;
    }

    public void setBookingAutoCancelIds(ArrayList<String> bookingAutoCancelIds) {
        this.bookingAutoCancelIds = bookingAutoCancelIds;
    }

    public void setBookingCardChangeIds(List<String> bookingCardChangeIds) {
        this.bookingCardChangeIds = bookingCardChangeIds;
    }

    public void setBookingPaymentErrorIds(List<String> bookingPaymentErrorIds) {
        this.bookingPaymentErrorIds = bookingPaymentErrorIds;
    }

    public void setExpiredDateCardChange(Date expiredDateCardChange) {
        this.expiredDateCardChange = expiredDateCardChange;
    }

    @Override
    public String toString() {
        // Each field is appended through StringBuilder, which prints a null list or date as the
        // text null. The result is therefore built even when nothing was parsed.
        final StringBuilder sb = new StringBuilder("CardError{");
        sb.append(", expiredDateCardChange=").append(expiredDateCardChange);
        sb.append(", bookingCardChangeIds=").append(bookingCardChangeIds);
        sb.append(", bookingAutoCancelIds=").append(bookingAutoCancelIds);
        sb.append(", bookingPaymentErrorIds=").append(bookingPaymentErrorIds);
        sb.append('}');
        return sb.toString();
    }
}
