/*
 * Final class without fields; instances differ only by identity.
 */
package app.event;

public final class ErrorEventBus {
    public ErrorEventBus() {

    }
}
