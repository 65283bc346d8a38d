package app.ui.booking;

import app.ui.list.AreaAdapter;

/**
 * Holds the area list's selection listener, which reaches the picker fragment through the callback
 * that built the list.
 */
public final class EditAreaController {

    private EditAreaController() {
    }

    public static class AreaSelectedListener implements AreaAdapter.OnAreaSelectedListener {
        public final EditAreaCallback callback;

        public AreaSelectedListener(EditAreaCallback callback) {
            this.callback = callback;
        }
    }
}
