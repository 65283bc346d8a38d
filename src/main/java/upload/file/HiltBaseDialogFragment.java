/*
 * Adds Hilt injection to a dialog fragment that uses view binding. On attach it wraps the host
 * context in a component context and injects the dialog once, through a component manager that is
 * built lazily. getContext and the layout inflater both hand out that wrapped context, so views
 * inflated later and other context lookups can reach the fragment's component. The default
 * ViewModel factory is routed through Hilt's fragment factory, with the superclass factory as the
 * delegate.
 */
package upload.file;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.data.model.BindingDialogFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseDialogFragment<T extends ViewDataBinding>
        extends BindingDialogFragment<T>
        implements GeneratedComponentManager {
    /**
     * Built once and then reused; it stays null until the first attach, or until a getContext call
     * that has a host context.
     */
    public ContextWrapper componentContext;
    /**
     * volatile so the unlocked read in generatedComponent() sees a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards injectOnce, so a second onAttach call does not inject the dialog again.
     */
    public boolean injected = false;

    public final void initComponentContext() {
        if (componentContext == null) {
            // Uses the superclass context rather than the overridden getContext, which calls this
            // method and would recurse.
            Context base = super.getContext();
            componentContext =
                    FragmentComponentManager.createContextWrapper(base, this);
        }
    }

    @CallSuper
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initComponentContext();
        injectOnce();
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = componentContext;
        // A second attach must be to the same activity, compared by identity with the wrapper's
        // activity; a different activity fails the check and throws.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initComponentContext();
        injectOnce();
    }

    @Override
    public Context getContext() {
        // Before attach both are null and the method returns null, as a plain fragment would;
        // otherwise it returns the wrapper, building it if needed, in place of the host context.
        if (super.getContext() == null && componentContext == null) {
            return null;
        } else {
            initComponentContext();
            return componentContext;
        }
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        // Wraps the inflater's context so inflated views can reach the fragment's component.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Injects the dialog only on the first attach.
    public void injectOnce() {
        // The flag is set before inject2 runs, so an injection that throws is not tried again on
        // the next attach.
        if (!injected) {
            injected = true;
            ((UploadFileInjector) generatedComponent()).inject2((UploadFileDialog) this);
        }
    }

    // Creates the component manager lazily, once, with double-checked locking.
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
}
