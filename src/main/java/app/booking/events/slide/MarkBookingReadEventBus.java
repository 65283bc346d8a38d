package app.booking.events.slide;

import d.a0.c.k_2;

import app.util.CommonUtils;

/**
 * Event carrying a booking id and a type. Two events are equal only when both fields match, so
 * repeated events for the same booking compare equal.
 */
public final class MarkBookingReadEventBus {
    public final String bookingId;

    public final String type;

    public MarkBookingReadEventBus(String bookingId, String type) {
        k_2.g(bookingId, "bookingId");
        k_2.g(type, "type");
        this.bookingId = bookingId;
        this.type = type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        boolean sameClass = obj instanceof MarkBookingReadEventBus;
        if (obj == null || !sameClass) {
            return false;
        }
        MarkBookingReadEventBus markBookingReadEventBus = (MarkBookingReadEventBus) obj;
        if (!k_2.c(this.bookingId, markBookingReadEventBus.bookingId)) {
            return false;
        }
        return k_2.c(this.type, markBookingReadEventBus.type);
    }

    @Override
    public int hashCode() {
        // Example: bookingId "a" (hash 97) and type "b" (hash 98) give 31*97+98 = 3105.
        return this.type.hashCode() + (this.bookingId.hashCode() * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = CommonUtils.startBuilder("MarkBookingReadEventBus(bookingId=");
        builder.append(this.bookingId);
        builder.append(", type=");
        return CommonUtils.appendTextAndClose(builder, this.type, ')');
    }
}
