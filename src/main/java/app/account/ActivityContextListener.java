/*
 * Bridges the AndroidX context-available event to dependency injection by calling injectComponent
 * on the held activity once its context becomes available.
 */
package app.account;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class ActivityContextListener implements OnContextAvailableListener {

    public final InjectableActivity activity;

    public ActivityContextListener(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        activity.injectComponent();
    }

}
