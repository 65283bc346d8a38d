/*
 * Final empty class; instances differ only by object identity.
 */
package app.event;

public final class ProgressEventBus {

    public ProgressEventBus() {
    }
}
