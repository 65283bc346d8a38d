/*
 * Immutable event carrying only a non-null type string. Two events are equal exactly when their
 * type strings are equal, and the hash is the string's own hash, so equal events hash alike.
 */
package app.booking.events.slide;

import kotlin.jvm.internal.Intrinsics;

import app.util.CommonUtils;

public final class SlideLoadMoreEventBus {

    public final String type;

    public SlideLoadMoreEventBus(String type) {
        // Throws through the Kotlin null check if type is null.
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        boolean sameClass = obj instanceof SlideLoadMoreEventBus;
        if (obj == null || !sameClass) {
            return false;
        }
        return Intrinsics.areEqual(this.type, ((SlideLoadMoreEventBus) obj).type);
    }

    @Override
    public int hashCode() {
        return this.type.hashCode();
    }

    @Override
    public String toString() {
        return CommonUtils.appendStringAndChar(CommonUtils.newBuilderWithString("SlideLoadMoreEventBus(type="), this.type, ')');
    }
}
