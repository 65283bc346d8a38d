/*
 * No fields; equality falls back to object identity from Object.
 */
package app.event;

public class DetailEventBus {
    public DetailEventBus() {
    }
}
