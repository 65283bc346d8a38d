/*
 * Preset text-change observer that emits only from the onTextChanged callback.
 */
package app.data.model;

public final class CurrentTextWatcherHolder extends TextChangeObserver {

    public CurrentTextWatcherHolder() {
        super(TextChangeObserver.WatchType.CURRENT);
    }
}
