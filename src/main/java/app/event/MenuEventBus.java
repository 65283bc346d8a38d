/*
 * Holds no data; equality is Object identity since nothing overrides it.
 */
package app.event;

public class MenuEventBus {
    public MenuEventBus() {

    }
}
