/*
 * Receives the trimmed text when the input sheet's submit signal fires.
 */
package app.autoMessage.confirmation;

public interface TextSubmitListener {
    void onTextSubmitted(String text);
}
