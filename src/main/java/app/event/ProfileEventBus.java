/*
 * Single mutable String value, left null by the constructor until assigned.
 */
package app.event;

public class ProfileEventBus {
    public String value;

    public ProfileEventBus() {
    }
}
