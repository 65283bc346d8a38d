/*
 * Single-method listener that receives a boolean state from whoever calls it.
 */
package app.booking.data;

public interface ToggleListener {
    void onToggled(boolean toggled);
}
