/*
 * Maps each booking state to a fixed string that matches the constant's own identifier, and
 * toString returns that string, so status strings received from elsewhere can be compared against
 * the constants.
 */
package app.booking.data;

import android.text.TextUtils;

public enum BookingStatus {
    REQUESTED("REQUESTED"),
    CANCELED_REQUEST("CANCELED_REQUEST"),
    CANCELED_RESERVATION("CANCELED_RESERVATION"),
    EXPIRED("EXPIRED"),
    CONFIRMED("CONFIRMED"),
    DECLINED_REQUEST("DECLINED_REQUEST"),
    DECLINED_RESERVATION("DECLINED_RESERVATION"),
    CARD_ERROR_CANCEL("CARD_ERROR_CANCEL"),
    WAITING_DONE("WAITING_DONE"),
    DONE("DONE"),
    UNDONE("UNDONE"),
    IXTETIA_CANCELED("IXTETIA_CANCELED"),
    SYBETIX_CANCELED("SYBETIX_CANCELED"),
    NOVISIT("NOVISIT");
    
    /**
     * Holds the same text as the identifier for every constant, so toString and Enum.name() give
     * identical strings here.
     */
    public final String name;

    private BookingStatus(String name) {
        this.name = name;
    }

    /**
     * Performs a null-safe test against ten of the fourteen constants. A null status, an unknown
     * string, REQUESTED, CONFIRMED, WAITING_DONE or DONE all return false.
     */
    public static boolean isBookingCanceled(String status) {
        return TextUtils.equals(status, DECLINED_REQUEST.toString()) || TextUtils.equals(status, DECLINED_RESERVATION.toString())
                || TextUtils.equals(status, CANCELED_REQUEST.toString()) || TextUtils.equals(status, IXTETIA_CANCELED.toString())
                || TextUtils.equals(status, CARD_ERROR_CANCEL.toString()) || TextUtils.equals(status, EXPIRED.toString())
                || TextUtils.equals(status, CANCELED_RESERVATION.toString()) || TextUtils.equals(status, NOVISIT.toString())
                || TextUtils.equals(status, UNDONE.toString()) || TextUtils.equals(status, SYBETIX_CANCELED.toString());
    }

    /**
     * The match is case-sensitive, and a null argument returns false instead of throwing.
     */
    public boolean equalsName(String other) {
        if (other == null) {
            return false;
        }
        return this.name.equals(other);
    }

    public String toString() {
        return this.name;
    }
}
