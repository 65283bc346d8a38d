/*
 * Adds Hilt injection to a view-binding fragment. On attach, the host context is wrapped once
 * through FragmentComponentManager, and getContext reuses that wrapper; onGetLayoutInflater wraps
 * inflation the same way. generatedComponent builds the FragmentComponentManager at most once
 * under componentLock. inject casts that component to FragmentInjector and this fragment to
 * InsertUserNameFragment, so only that subclass can be injected. Both onAttach overloads call
 * inject, and the injected flag lets only the first call inject.
 */
package app.ui.ixtetia.username;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import app.data.model.BindingFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base class for fragments who use HILT dependency injection
 */
public abstract class HiltViewBindingFragment<T extends ViewBinding> extends BindingFragment<T> implements GeneratedComponentManager {

    /**
     * Volatile so that the unsynchronized null check in generatedComponent sees a manager that
     * another thread has fully published.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set before the injection call, so a second onAttach skips injecting again.
     */
    public boolean injected = false;

    // This is stored and reused so that the same object is returned for getContext() each time.
    public ContextWrapper contextWrapper;

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's context with the fragment component, so views inflated for this
        // fragment see the fragment's Hilt context.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        // Before attach there is no base context and no wrapper, so null is returned. Once the
        // wrapper exists it is returned, even if the base context is gone.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }

        initContextWrapper();
        return contextWrapper;
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if the wrapper was built for one activity and the fragment is now attached to
        // another, because the cached wrapper would still point at the old activity.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Inject the Fragment when it is attached.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((InsertUserNameFragment) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
        // ViewModels owned by this fragment get their factory from
        // DefaultViewModelFactories.getFragmentFactory, with the framework default passed in.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
