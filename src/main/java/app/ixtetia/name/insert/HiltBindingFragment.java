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

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import k.t.a.v.g.q_2;

import l.a.a.c.c.FragmentComponentManager;

import l.a.b.b;

public abstract class HiltBindingFragment<T extends ViewBinding> extends BindingFragment<T> implements b {
    public ContextWrapper componentContext;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;
    /**
     * Set before inject runs, so the two onAttach overloads together inject at most once per
     * instance.
     */
    public boolean injected = false;

    public final void initContextWrapper() {
        if (this.componentContext == null) {
            Context currentContext = super.getContext();
            this.componentContext = new ViewComponentManager$FragmentContextWrapper(currentContext, this);
        }
    }

    public void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) e()).inject((IxtetiaInsertNameFragment) this);
        }
    }

    @Override
    public final Object e() {
        // Double-checked locking: componentManager is volatile, so the unlocked read sees a fully
        // built manager, and it is created at most once.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.e();
    }

    @Override
    public Context getContext() {
        Context context = super.getContext();
        // Null only before the first attach; once the wrapper exists it is returned even after
        // super.getContext() turns null.
        if (context == null && this.componentContext == null) {
            return null;
        }
        initContextWrapper();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return q_2.R(this, super.getDefaultViewModelProviderFactory());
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
        // Views inflated for this fragment get a context wrapper tied to the fragment instead of
        // the plain inflater context.
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(localInflater, this));
    }

    @Override
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        // Holds on the first attach, or when attaching again to the same activity; a retained
        // fragment moved to a new activity fails here.
        q_2.q(context == null || FragmentComponentManager.b(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }
}
