/*
 * Holds no fields; constructing one requires a String argument.
 */
package app.event;

public class SalonEventBus {
    public SalonEventBus(String eventType) {

    }
}
