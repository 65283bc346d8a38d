/*
 * Single mutable title String, set through the constructor.
 */
package app.event;

public class TitleEventBus {

    public String title;

    public TitleEventBus(String title) {
        this.title = title;
    }
}
