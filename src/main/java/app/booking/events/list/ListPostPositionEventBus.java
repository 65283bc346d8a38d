/*
 * Immutable event carrying a single list position, with value equality on that int; the
 * no-argument form stands for position 0.
 */
package app.booking.events.list;

import app.util.CommonUtils;

public final class ListPostPositionEventBus {
    public final int position;

    public ListPostPositionEventBus() {
        this.position = 0;
    }

    public ListPostPositionEventBus(int position) {
        this.position = position;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ListPostPositionEventBus)) {
            return false;
        }
        return this.position == ((ListPostPositionEventBus) obj).position;
    }

    @Override
    public int hashCode() {
        // The position itself is the hash, so position 5 hashes to 5 and equal events always share
        // a hash.
        return this.position;
    }

    @Override
    public String toString() {
        return CommonUtils.appendIntAndChar(CommonUtils.newBuilderWithString("ListPostPositionEventBus(position="), this.position, ')');
    }
}
