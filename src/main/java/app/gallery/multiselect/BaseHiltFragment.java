/*
 * Gives a view-binding fragment a Hilt context wrapper and a lazily created Hilt component, and
 * injects it exactly once when it is attached. Both onAttach overloads follow the same order: set
 * up the wrapper, then inject, and injection pulls the component from generatedComponent.
 * getContext and onGetLayoutInflater hand out the wrapped context, so inflated views and injected
 * objects see the Hilt-aware context instead of the raw one.
 */
package app.gallery.multiselect;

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

import app.util.BindingAdapters;
import app.data.model.BindingFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseHiltFragment<T extends ViewBinding> extends BindingFragment<T> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    /**
     * Lock used only by generatedComponent so that concurrent first calls build a single component
     * manager.
     */
    public final Object componentLock = new Object();

    public boolean injected = false;

    /**
     * Initializes the context wrapper if needed.
     */
    public final void initContextWrapper() {
        // The wrapper is built once and then kept, including after detach, which getContext relies
        // on.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            // Use Hilt's wrapper for fragment context
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    /**
     * Injects dependencies into the fragment if not already injected.
     */
    public void injectOnce() {
        if (!injected) {
            // The flag is set before injection runs, so a failing injector is not retried on a
            // later attach.
            injected = true;
            // Expects the component to implement FragmentInjector and this instance to be a
            // GalleryMultiSelectFragment; otherwise the casts throw ClassCastException.
            FragmentInjector injector =  (FragmentInjector) generatedComponent();
            injector.injectFragment((GalleryMultiSelectFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the first check skip the lock once the
        // manager exists, and the second check stops two threads from each creating one.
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
        // Before the first attach both are null, so null is returned; after detach the super
        // context is null but the kept wrapper is still returned.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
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
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater=super.onGetLayoutInflater(savedInstanceState);

        // The parent inflater is rewrapped so that views inflated for this fragment get the Hilt
        // context.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(superInflater, this)
        );
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A reattach must target the same activity as the existing wrapper; a different activity
        // fails the check with the message below.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be "
                        + "retained.");
        initContextWrapper();
        injectOnce();
    }
}
