/*
 * Holds no data; equality is Object identity by default.
 */
package app.event;

public final class ReviewEventBus {

    public ReviewEventBus() {

    }
}
