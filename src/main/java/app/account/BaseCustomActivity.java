/*
 * Activity base whose injection goes through CustomActivityInjector. The constructor registers a
 * listener that calls injectComponent once the context is available, and the flag stops any repeat
 * injection. Subclasses must be CustomActivity instances, or the cast throws.
 */
package app.account;

import jp.co.calralix.sybetix.activity.CustomActivity;

public abstract class BaseCustomActivity extends AppBaseActivity {

    public boolean contextInjected = false;

    public BaseCustomActivity() {
        this.addOnContextAvailableListener(new ComponentContextListener(this));
    }

    @Override
    public void injectComponent() {
        if(!contextInjected) {
            contextInjected = true;
            ((CustomActivityInjector) generatedComponent()).injectCustomActivity((CustomActivity) this);
        }
    }

}
