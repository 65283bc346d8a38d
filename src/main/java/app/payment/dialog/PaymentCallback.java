/*
 * Declares one method per payment outcome; PaymentDialogManager passes its instance on to each
 * PaymentTask it builds.
 */
package app.payment.dialog;

public interface PaymentCallback
{
    void onPaymentSuccess(String transactionId, String message, String amount);
    void onPaymentPending(String transactionId);
    void onPaymentCancelled();
    void onRedirect(String redirectUrl, String message);
    void onFailure(String errorCode);
}
