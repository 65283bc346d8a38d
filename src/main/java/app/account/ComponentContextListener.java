/*
 * Calls injectComponent on its BaseCustomActivity when the activity's context becomes available,
 * which triggers the one-time injection that the activity guards with its flag.
 */
package app.account;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class ComponentContextListener implements OnContextAvailableListener {

    public final BaseCustomActivity activity;

    public ComponentContextListener(BaseCustomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        activity.injectComponent();
    }
}
