/*
 * Immutable holder for a non-null id String, rejected with an exception when null.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;

public final class SalonIdEventBus {
    public final String id;

    public SalonIdEventBus(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
    }
}
