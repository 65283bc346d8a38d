/*
 * Abstract view-binding fragment base with hand-written Hilt wiring. The component manager is
 * created lazily, the context and the inflater are wrapped in Hilt's fragment context wrapper, and
 * Hilt's ViewModel factory is supplied. On attach, the fragment registers itself with its
 * generated component exactly once. Either onAttach overload may trigger this, and the injected
 * flag makes the second call a no-op.
 */
package app.ui.booking;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import app.data.model.BindingFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableScreenFragment<T extends ViewBinding> extends BindingFragment<T>
        implements GeneratedComponentManager {
    // Generated component holder
    public final Object componentLock = new Object();
    /**
     * Declared volatile so the double-checked creation in generatedComponent shows other threads a
     * fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Created on the first attachContext call and reused; getContext hands this out instead of the
     * raw context.
     */
    public ContextWrapper contextWrapper;

    // Whether the Hilt injector has been injected.
    public boolean injected;

    public InjectableScreenFragment() {
        super();
        injected = false;
    }

    /**
     * Later calls keep the first wrapper even if the base context has changed.
     */
    public final void attachContext() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    /**
     * Method to trigger injection if it hasn't been triggered already.
     */
    public void injectOnce() {
        // The flag is set before the call, so a repeated attach never registers twice. The
        // subclass must implement Host, and the component must be a FragmentInjectableComponent;
        // otherwise a cast throws ClassCastException.
        if (!injected) {
            injected = true;
            ((FragmentInjectableComponent) generatedComponent()).registerHost((Host) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked check avoids synchronizing once the manager exists, and the locked check
        // keeps two racing threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) { // Double-check
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Null is returned only before any wrapper exists; later, the wrapper is returned even
        // after the base context is gone.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        attachContext();

        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the superclass default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attachContext();

        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views receive Hilt's fragment wrapper as their context.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Called when the Fragment is attached to an Activity.
     */
    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when an existing wrapper belongs to a different activity
        // than this attach.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");

        attachContext();
        injectOnce();
    }
}
