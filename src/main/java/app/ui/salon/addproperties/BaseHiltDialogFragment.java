/*
 * Base dialog fragment that wires a fragment into Hilt. On attach it wraps the host context with
 * FragmentComponentManager, then injects the fragment once through the component returned by
 * generatedComponent. getContext and onGetLayoutInflater hand out the wrapped context so views and
 * lookups see the component, and getDefaultViewModelProviderFactory routes view models through
 * Hilt's fragment factory. The component manager is created lazily under componentLock, and the
 * injected flag limits injection to a single run per instance.
 */
package app.ui.salon.addproperties;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.dialog.BaseAlertDialogFragment;

public abstract class BaseHiltDialogFragment extends BaseAlertDialogFragment implements GeneratedComponentManager {

    /**
     * volatile is needed for the double-checked test in generatedComponent(). Without it, another
     * thread could see a partly built manager.
     */
    public volatile FragmentComponentManager component;
    public final Object componentLock = new Object();


    public ContextWrapper contextWrapper;
    public boolean injected = false;

    public final void initContextWrapper() {
        // Built once; later calls keep the first wrapper even if the fragment's base context
        // changes.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    @Override
    @Nullable
    public Context getContext() {
        // Returns null only when there is neither a base context nor a wrapper; otherwise the
        // wrapper is created if needed and returned in place of the base context.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        } else {
            initContextWrapper();
            return contextWrapper;
        }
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
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A first attach, with no wrapper yet, always passes; a later one must come from the
        // activity the wrapper was built on.
        boolean condition = this.contextWrapper == null
                || FragmentComponentManager.findActivity(this.contextWrapper) == activity;

        Preconditions.checkState(
                condition,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a context wrapped with the component, not the plain
        // host context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void injectIfNeeded() {
        // The flag is set before injecting, so a second onAttach does not inject again.
        if (!injected) {
            injected = true;
            ((DialogInjector)generatedComponent()).injectInto((AddSalonPropertiesDialog)this);
        }
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new FragmentComponentManager(this);
                }
            }
        }
        // Returns the manager's component, not the manager itself; DialogInjector casts this
        // value.
        return component.generatedComponent();
    }
}
