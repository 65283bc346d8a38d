/*
 * No fields; its constructor takes two booleans and stores neither.
 */
package app.event;

public class ToggleEventBus {
    public ToggleEventBus(boolean isToggle, boolean value) {
    }
}
