/*
 * Calls injectComponent on its PreviewImageBaseActivity when the AndroidX context-available event
 * fires, which starts that activity's one-time component setup.
 */
package app.account;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class PreviewImageContextListener implements OnContextAvailableListener {

    public final PreviewImageBaseActivity activity;

    public PreviewImageContextListener(PreviewImageBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        this.activity.injectComponent();
    }

}
