/*
 * Final, empty class; an instance carries only its type.
 */
package app.event;

public final class ToastEventBus {
    public ToastEventBus() {

    }
}
