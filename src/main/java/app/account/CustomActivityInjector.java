package app.account;

import jp.co.calralix.sybetix.activity.CustomActivity;

/**
 * BaseCustomActivity casts the object from generatedComponent() to this type before injecting.
 */
public interface CustomActivityInjector {
    void injectCustomActivity(CustomActivity activity);
}
