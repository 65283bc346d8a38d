/*
 * Callback that receives a cancellation reason and fee when a dialog is confirmed.
 */
package app.booking.cancel.dialog;

public interface ConfirmListener {
    void onConfirm(String reason, Number fee);
}
