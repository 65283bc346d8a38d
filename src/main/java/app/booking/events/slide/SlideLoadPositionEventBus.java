/*
 * Immutable event carrying one int position, with value equality on it. It has no default
 * constructor, unlike the list position event, so a position must always be supplied.
 */
package app.booking.events.slide;

import app.util.CommonUtils;

public final class SlideLoadPositionEventBus {
    public final int position;

    public SlideLoadPositionEventBus(int position) {
        this.position = position;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SlideLoadPositionEventBus)) {
            return false;
        }
        return this.position == ((SlideLoadPositionEventBus) obj).position;
    }

    @Override
    public int hashCode() {
        // The hash is the position itself.
        return this.position;
    }

    @Override
    public String toString() {
        return CommonUtils.appendIntAndChar(CommonUtils.newBuilderWithString("SlideLoadPositionEventBus(position="), this.position, ')');
    }
}
