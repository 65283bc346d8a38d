/*
 * Abstract base that gives a view-binding fragment a Hilt component. Attaching builds the context
 * wrapper once and injects once: the lazily created component is cast to InviteUrlFragmentListener
 * and receives this fragment as InviteUrlFragment, so only that subclass passes the cast. Contexts
 * returned by getContext and onGetLayoutInflater are wrapped, and ViewModel creation is routed
 * through Hilt's fragment factory.
 */
package app.hilt.fragment;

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

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.data.model.BindingFragment;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base for {@link InviteUrlFragment}: wraps the context for the component and injects once attached.
 */
public abstract class HiltBindingDialogFragment<T extends ViewBinding> extends 
        BindingFragment<T> implements GeneratedComponentManager<Object> {

    /**
     * Built lazily from the base context and then kept, so every later getContext call made while
     * attached returns this same wrapper.
     */
    public ContextWrapper contextWrapper;
    /**
     * Built once under componentLock by double-checked locking; volatile makes the finished
     * manager visible to threads that read it without the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Flipped before the component is asked to inject, so repeated attach calls never inject
     * twice, and an injection that throws is not retried.
     */
    public boolean injected = false;

    public final void initContextWrapper() {
        // The first wrapper is kept for later calls; onAttach(Activity) guards against it
        // belonging to another activity.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(
                    super.getContext(), this);
        }
    }

    public void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((InviteUrlFragmentListener) generatedComponent()).onUrlFragmentReady(
                    (InviteUrlFragment) this);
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
        // Before attach or after detach there is no base context, so this returns null instead of
        // a wrapper around null or around a detached activity.
        if (super.getContext() == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed as the delegate, so models outside Hilt are still
        // created the default way.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // An attach can reach both overloads; the guards make the second pass do nothing.
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment receive a context wrapper bound to the fragment.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Example: a wrapper built while attached to activity A makes a later attach to activity B
        // throw IllegalStateException, since findActivity returns A.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }
}
