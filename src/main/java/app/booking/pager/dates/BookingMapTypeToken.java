package app.booking.pager.dates;

import java.util.Map;

/**
 * An empty subclass, so its superclass type argument Map<String, ?> stays readable through
 * reflection.
 */
public final class BookingMapTypeToken extends k.n.d.g0.a<Map<String, ?>> {
}
