/*
 * Callback carrying a result code, a message and a list position.
 */
package app.ui.list;

public interface ResultCallback {
    void onResult(final int code, final String msg, final int position);
}
