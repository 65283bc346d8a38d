/*
 * Mutable pair of a name and an integer count, set at construction.
 */
package app.event;

public class PhoneEventBus {

    public int count;
    public String name;

    public PhoneEventBus(String name, int count) {
        this.name = name;
        this.count = count;
    }
}
