/*
 * Activity base that, once its context is available, hands itself as a PreviewImageActivity to the
 * generated component's showPreview. The flag makes this happen only once, and subclasses must be
 * PreviewImageActivity instances or the cast throws.
 */
package app.account;

import jp.co.calralix.sybetix.activity.PreviewImageActivity;

public abstract class PreviewImageBaseActivity extends AppBaseActivity {

    public boolean contextInjected = false;

    public PreviewImageBaseActivity() {
        this.addOnContextAvailableListener(new PreviewImageContextListener(this));
    }

    @Override
    public void injectComponent() {
        if(!contextInjected) {
            contextInjected = true;
            ((PreviewImageListener) generatedComponent()).showPreview((PreviewImageActivity) this);
        }
    }

}
