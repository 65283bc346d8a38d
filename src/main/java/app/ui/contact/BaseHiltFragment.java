package app.ui.contact;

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

import dagger.hilt.android.internal.managers.ViewComponentManager;

import k.t.a.v.g.q_2;

import l.a.a.c.c.f_2;

import l.a.b.b;

public abstract class BaseHiltFragment<T extends ViewBinding> extends BindingFragment<T> implements b {

    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    /**
     * Volatile so another thread reading it in e() sees a fully constructed manager.
     */
    public volatile f_2 componentManager;
    public boolean injected = false;

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
        }
    }

    public void injectOnce() {
        if (!injected) {
            // Set before injecting, so the second attach callback in the same attach finds it true
            // and does not inject again.
            injected = true;
            ((FragmentInjector) e()).inject((ContactUsFragment2) this);
        }
    }

    // Lazily creates the component manager with double-checked locking
    @Override
    public final Object e() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }
        return componentManager.e();
    }

    @Override
    public Context getContext() {
        // Returns null only before the first attach; once the wrapper exists it is returned even
        // while super has no context.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        // The wrapper is built once, around the context super returned at that time.
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return q_2.R(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a context that wraps this fragment rather than the
        // bare host.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @SuppressWarnings("deprecation")
    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Check that the contextWrapper is not tied to a different activity here.
        ContextWrapper wrapper = contextWrapper;
        // Only a wrapper built for this same activity passes; a fragment reattached to a new
        // activity fails here.
        q_2.q(
                wrapper == null || f_2.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initContextWrapper();
        injectOnce();
    }
}
