/*
 * Empty class with no stored state and a no-argument constructor.
 */
package app.event;

public class SearchEventBus {

    public SearchEventBus() {
    }
}
