/*
 * Immutable pair of a required booking id and an optional MemoBookingModel, compared, hashed and
 * printed by both fields.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;
import app.booking.data.MemoBookingModel;

public final class UpdateBookingMemoEventBus {

    public final String bookingId;
    public final MemoBookingModel memoBookingModel;

    /**
     * Only bookingId is null-checked; memoBookingModel may be null.
     */
    public UpdateBookingMemoEventBus(String bookingId, MemoBookingModel memoBookingModel) {
        Intrinsics.checkNotNullParameter(bookingId, "bookingId");
        this.bookingId = bookingId;
        this.memoBookingModel = memoBookingModel;
    }

    /**
     * Intrinsics.areEqual treats two null models as equal and otherwise defers to
     * MemoBookingModel.equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateBookingMemoEventBus)) {
            return false;
        }
        UpdateBookingMemoEventBus bus = (UpdateBookingMemoEventBus) obj;
        if (!Intrinsics.areEqual(this.bookingId, bus.bookingId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.memoBookingModel, bus.memoBookingModel)) {
            return false;
        }
        return true;
    }

    /**
     * The hash is 31 times the id hash plus the model hash, or 0 for a null model; for bookingId
     * "a" and no model this gives 97 * 31 = 3007.
     */
    @Override
    public int hashCode() {
        int hashCode = this.bookingId.hashCode() * 31;
        MemoBookingModel memoBookingModel = this.memoBookingModel;
        return hashCode + (memoBookingModel == null ? 0 : memoBookingModel.hashCode());
    }

    /**
     * A null model prints as memoBookingModel=null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UpdateBookingMemoEventBus(bookingId=");
        sb.append(this.bookingId);
        sb.append(", memoBookingModel=");
        sb.append(this.memoBookingModel);
        sb.append(')');
        return sb.toString();
    }
}
