/*
 * Declares an empty interface with no methods in the memo package.
 */
package app.booking.memo;

public interface ListActionHandler {
}
