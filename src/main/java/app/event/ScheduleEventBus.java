/*
 * No fields; its only constructor takes a boolean it does not store.
 */
package app.event;

public class ScheduleEventBus {

    public ScheduleEventBus(boolean progress) {
    }
}
