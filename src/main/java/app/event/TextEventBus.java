/*
 * Single mutable String value, set through the constructor.
 */
package app.event;

public class TextEventBus {
    public String value;

    public TextEventBus(String value) {
        this.value = value;
    }
}
