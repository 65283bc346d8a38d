/*
 * Hilt base for ViewBinding fragments: wraps the fragment's context and layout inflater in Hilt's
 * FragmentComponentManager wrappers and injects dependencies on attach. Both onAttach overloads
 * create the wrapper and then call inject, which runs once per instance. generatedComponent lazily
 * creates the component manager under a lock, and getContext hands out the wrapper.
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
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.data.model.BindingFragment;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base fragment for ViewBinding-based fragments.
 */
public abstract class BaseViewBindingHiltFragment<T extends ViewBinding> extends BindingFragment<T>
        implements GeneratedComponentManager {

    public ContextWrapper contextWrapper;
    /**
     * volatile together with componentLock gives double-checked lazy creation, so concurrent
     * callers share one FragmentComponentManager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injection, so a second onAttach call does not inject again.
     */
    public boolean injected = false;

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // Built at most once, from the plain context of the base fragment.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    // Injects dependencies only once
    public void inject() {
        if (!injected) {
            injected = true;
            // Injection treats this instance as a CropImageFragment and passes it to the
            // ResultListener taken from the generated component.
            CropImageFragment baseFragment = (CropImageFragment) this;
            ResultListener l = (ResultListener) generatedComponent();
            l.onResult(baseFragment);
        }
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

    @Override
    public Context getContext() {
        // Returns null before attach, when there is neither a base context nor a wrapper;
        // otherwise callers always get the Hilt wrapper.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories
                .getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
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
        // Wraps the inflater as well, so views inflated by this fragment also see the Hilt
        // context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if the fragment is attached again to a different activity than the one its
        // existing wrapper belongs to.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        inject();
    }

}
