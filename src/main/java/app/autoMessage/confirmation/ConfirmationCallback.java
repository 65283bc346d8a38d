/*
 * Declares one callback that receives an AutoMessageFragment through onAttached.
 */
package app.autoMessage.confirmation;

public interface ConfirmationCallback {
    void onAttached(AutoMessageFragment fragment);
}
