/*
 * Gson type token that keeps the Map<String, ?> type available for deserialization.
 */
package app.booking.pager.dates;

import java.util.Map;

public final class BookingMapTypeToken extends com.google.gson.reflect.TypeToken<Map<String, ?>> {
}
