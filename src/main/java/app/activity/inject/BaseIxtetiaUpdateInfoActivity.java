package app.activity.inject;

import app.account.AppBaseActivity;
import jp.co.calralix.sybetix.view.activity.IxtetiaUpdateInfoActivity;

/**
 * Hilt base for IxtetiaUpdateInfoActivity: injects it through its own injector instead of the
 * generic AppBaseActivity one.
 */
public abstract class BaseIxtetiaUpdateInfoActivity extends AppBaseActivity {

    @Override
    public void injectComponent() {
        // Runs once, like the base: the flag is shared with InjectableActivity.
        if (!injected) {
            injected = true;
            ((IxtetiaUpdateInfoInjector) generatedComponent()).inject((IxtetiaUpdateInfoActivity) this);
        }
    }
}
