/*
 * Preset text-change observer that emits only from the afterTextChanged callback.
 */
package app.data.model;

public final class AfterTextWatcherHolder extends TextChangeObserver {

    public AfterTextWatcherHolder() {
        super(TextChangeObserver.WatchType.AFTER);
    }
}
