package app.ui.callback;

/**
 * Callback that receives a single primitive int value.
 */
public interface IntCallback {
    void accept(int value);
}
