/*
 * Base for view-binding fragments that use Hilt: on attach it wraps the host context in a
 * component context, then injects the fragment once through the generated FragmentInjector. The
 * component manager is built lazily on first request and reused, the wrapped context backs
 * getContext and the layout inflater, and view models get their factory through Hilt's defaults.
 */
package app.ixtetia.name.insert;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.data.model.BindingFragment;


import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBindingFragment<T extends ViewBinding> extends BindingFragment<T> implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    /**
     * Guards creation of componentManager; together with the volatile field it forms
     * double-checked locking, so concurrent callers build only one manager.
     */
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;

    public final void initContextWrapper() {
        if (this.componentContext == null) {
            Context currentContext = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(currentContext, this);
        }
    }

    public void injectIfNeeded() {
        // Both onAttach overloads call this, and the flag is set before inject runs, so injection
        // happens once per instance.
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).inject((IxtetiaInsertNameFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        Context context = super.getContext();
        // Returns null only while no host context and no wrapper exist; once a wrapper is made it
        // keeps being returned even if the host context is gone.
        if (context == null && this.componentContext == null) {
            return null;
        }
        initContextWrapper();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's context so views inflated for this fragment can reach its Hilt
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        // Refuses reattaching this instance to a different activity: an existing wrapper must
        // resolve to the same activity, otherwise checkState throws.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }
}
