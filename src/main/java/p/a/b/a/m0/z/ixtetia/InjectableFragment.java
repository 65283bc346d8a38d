/*
 * Hilt-style base fragment that gives its subclass a component-aware context and injects it once
 * when attached. Both onAttach overloads wrap the host context, then call inject. inject gets the
 * component from a lazily built FragmentComponentManager and hands the fragment to
 * FragmentInjector. getContext, the layout inflater and the view model factory all go through the
 * wrapped context or Hilt's factory.
 */
package p.a.b.a.m0.z.ixtetia;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import app.ui.booking.BaseMapFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableFragment extends BaseMapFragment implements GeneratedComponentManager {

    public ContextWrapper contextWrapper;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager = null;
    public final Object componentLock = new Object();

    /**
     * androidx calls both onAttach overloads during one attach, so this flag keeps injection to a
     * single run.
     */
    public boolean injected = false;

    public void inject() {
        // The casts mean injection works only when this instance is an IxtetiaListFragment and the
        // component implements FragmentInjector.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((IxtetiaListFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first check skips locking once the manager exists, and the second one inside the
        // lock stops two threads from each building one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        // The first wrapper is kept, so later calls reuse it even if the base context changes.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    @Override
    public Context getContext() {
        // Before attachment, both values are null, so callers get null rather than a wrapper
        // around a missing context.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one, so injected view models can be created for this
        // fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a component-aware context around the inflater.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A second attach to a different activity throws IllegalStateException here; the first
        // attach or a re-attach to the same activity passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}
