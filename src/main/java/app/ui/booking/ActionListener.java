/*
 * Callback contract for handling one action on a Host item.
 */
package app.ui.booking;

public interface ActionListener {

    void onAction(Host item);

}
