/*
 * Marker interface with no methods; CallbackRef implements it to carry a weak reference to its
 * MediaControllerCallback.
 */
package app.media.session;

public interface ControllerToken {
}
