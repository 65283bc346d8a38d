/*
 * No stored state; only a no-argument constructor is declared.
 */
package app.event;

public class ListEventBus {

    public ListEventBus() {
    }
}
