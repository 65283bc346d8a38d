package app.salon.result;

import android.content.Intent;

/**
 * Implemented by fragments that take the result their host activity gets back (for example the
 * return from a post detail opened with a shared-element transition).
 */
public interface ActivityResultHandler {
    void handleResult(int resultCode, Intent data);
}
