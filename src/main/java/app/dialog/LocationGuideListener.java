/*
 * Callback for location-guide results: a confirmation with a tag, flag and optional data, or a
 * skip.
 */
package app.dialog;

import android.os.Bundle;

public interface LocationGuideListener {

    void onConfirm(String tag, boolean permissionGranted, Bundle data);
    void onSkip(String tag);

}
