/*
 * Contract through which InjectedApplication injects the application object, after casting its
 * generated component to this type.
 */
package app.databinding;

import jp.co.calralix.sybetix.SybetixApplication;

public interface ApplicationInjector {
    void inject(SybetixApplication sybetixApplication);
}
