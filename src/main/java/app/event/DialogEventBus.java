/*
 * Empty type with a no-argument constructor and no stored state.
 */
package app.event;

public class DialogEventBus {
    public DialogEventBus() {
    }
}
