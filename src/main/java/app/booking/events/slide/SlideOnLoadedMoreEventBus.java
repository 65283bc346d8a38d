/*
 * Immutable event carrying a non-null list of string ids. Equality and hashing delegate to the
 * list, so two events holding equal ids in the same order are equal.
 */
package app.booking.events.slide;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.util.CommonUtils;

public final class SlideOnLoadedMoreEventBus {

    public final List<String> ids;

    public SlideOnLoadedMoreEventBus(List<String> ids) {
        Intrinsics.checkNotNullParameter(ids, "ids");
        // The list is stored by reference, so later changes to the caller's list show through this
        // event and its hash.
        this.ids = ids;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        boolean sameClass = obj instanceof SlideOnLoadedMoreEventBus;
        if (obj == null || !sameClass) {
            return false;
        }
        return Intrinsics.areEqual(this.ids, ((SlideOnLoadedMoreEventBus) obj).ids);
    }

    @Override
    public int hashCode() {
        return this.ids.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = CommonUtils.newBuilderWithString("SlideOnLoadedMoreEventBus(ids=");
        builder.append(this.ids);
        builder.append(')');
        return builder.toString();
    }
}
