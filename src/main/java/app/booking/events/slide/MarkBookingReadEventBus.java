/*
 * Immutable event naming a booking by id plus a type string. Both are required to be non-null at
 * construction, which lets equals and hashCode use them without null checks.
 */
package app.booking.events.slide;

import kotlin.jvm.internal.Intrinsics;

import app.util.CommonUtils;

public final class MarkBookingReadEventBus {
    public final String bookingId;

    public final String type;

    /**
     * The Kotlin runtime checks both arguments, and the constructor throws if either is null.
     */
    public MarkBookingReadEventBus(String bookingId, String type) {
        Intrinsics.checkNotNullParameter(bookingId, "bookingId");
        Intrinsics.checkNotNullParameter(type, "type");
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
        if (!Intrinsics.areEqual(this.bookingId, markBookingReadEventBus.bookingId)) {
            return false;
        }
        return Intrinsics.areEqual(this.type, markBookingReadEventBus.type);
    }

    @Override
    public int hashCode() {
        // The bookingId hash is weighted by 31 and the type hash is added, so hashes 2 and 3 give
        // 2 * 31 + 3 = 65; swapping the two values changes the result.
        return this.type.hashCode() + (this.bookingId.hashCode() * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = CommonUtils.newBuilderWithString("MarkBookingReadEventBus(bookingId=");
        builder.append(this.bookingId);
        builder.append(", type=");
        return CommonUtils.appendStringAndChar(builder, this.type, ')');
    }
}
