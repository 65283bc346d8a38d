/*
 * Activity base that wires Hilt injection into the AndroidX lifecycle. The constructor registers
 * an ActivityContextListener, which calls injectComponent when the context becomes available.
 * injectComponent takes the Hilt component from generatedComponent, which builds it lazily through
 * an ActivityComponentManager, and has it inject this activity as an AppBaseActivity. The injected
 * flag limits injection to one run per instance.
 */
package app.account;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.EntryPoints;

public abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManager {

    /**
     * volatile makes the double-checked locking in generatedComponent() publish a fully built manager to other
     * threads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableActivity() {
        this.addOnContextAvailableListener(new ActivityContextListener(this));
    }

    // Lazily creates the component manager with double-checked locking
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                // Second check under the lock, so two threads that both saw null create only one
                // manager.
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public void injectComponent() {
        if(!injected) {
            // The flag is set before inject runs, so a call made during injection does not inject
            // again.
            injected = true;
            ((ActivityInjector) generatedComponent()).inject((AppBaseActivity) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        // Hilt's activity factory wraps the default one so that view models with injected
        // constructors can be built.
        ViewModelProvider.Factory builder = DefaultViewModelFactories.getActivityFactory(this, factory);
        Bundle extras = this.getIntent() != null ? this.getIntent().getExtras() : null;
        return builder;
    }

}
