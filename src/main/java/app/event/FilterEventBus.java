/*
 * Mutable pair of a name and a boolean flag, set at construction.
 */
package app.event;

public class FilterEventBus {

    public String name;
    public boolean flag;

    public FilterEventBus(String name, boolean flag) {
        this.name = name;
        this.flag = flag;
    }
}
