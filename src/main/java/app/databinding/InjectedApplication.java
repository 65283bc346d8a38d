package app.databinding;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import jp.co.calralix.sybetix.SybetixApplication;

public abstract class InjectedApplication extends Application implements GeneratedComponentManager<Object> {
    public final ApplicationComponentManager component = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            // Built once, on the first generatedComponent() call, around this application.
            return new AppComponent(new ApplicationContextModule(InjectedApplication.this), null);
        }
    });

    @Override
    public final Object generatedComponent() {
        return this.component.generatedComponent();
    }

    @Override
    @CallSuper
    public void onCreate() {
        ((ApplicationInjector) generatedComponent()).inject((SybetixApplication) this);
        // Injection runs before Application.onCreate, and only a SybetixApplication subclass gets
        // past the cast above.
        super.onCreate();
    }
}
