/*
 * Picks a ViewModelProvider.Factory when invoked. It asks ownerProducer for the owner and uses
 * that owner's default factory if it implements HasDefaultViewModelProviderFactory.
 */
package app.sales.management;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProducer extends Lambda implements Function0 {
    public final Function0 ownerProducer;
    public final Fragment fragment;

    public ViewModelFactoryProducer(Function0 function0, Fragment fragment) {
        super(0);
        this.ownerProducer = function0;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        Object ownerProducer2 = this.ownerProducer.invoke();
        ViewModelProvider.Factory factory = null;
        // An owner of any other type is treated like a missing factory. Either case falls back to
        // the fragment's own default factory, so invoke always returns one of the two.
        if (!(ownerProducer2 instanceof HasDefaultViewModelProviderFactory)) {
            ownerProducer2 = null;
        }
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) ownerProducer2;
        if (hasDefaultViewModelProviderFactory != null) {
            factory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
        }
        if (factory == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }
        return factory;
    }
}
