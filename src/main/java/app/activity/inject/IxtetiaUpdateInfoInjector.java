package app.activity.inject;

import jp.co.calralix.sybetix.view.activity.IxtetiaUpdateInfoActivity;

/**
 * Hilt activity-component injector for IxtetiaUpdateInfoActivity.
 */
public interface IxtetiaUpdateInfoInjector {
    void inject(IxtetiaUpdateInfoActivity ixtetiaUpdateInfoActivity);
}
