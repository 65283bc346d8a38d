package app.payment.dialog;

/**
 * Messages the payment dialog shows itself (not app resources).
 */
public final class ErrorStrings {
    public static final String error_message_network_are_not_available = "The network is not available.";

    private ErrorStrings() {
    }
}
