/*
 * Supplies the ViewModelProvider.Factory used to build the phone insert processor: it asks the
 * owner returned by ownerProducer for its default factory, and falls back to the fragment's own
 * default factory when the owner cannot give one.
 */
package app.fragment.ixtetia.insertsalonphone;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InsertProcessorFactoryProvider extends Lambda implements Function0 {

    public final Function0 ownerProducer;
    public final Fragment fragment;

    public InsertProcessorFactoryProvider(Function0 ownerProducer, Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        ViewModelProvider.Factory factory = null;
        HasDefaultViewModelProviderFactory defaultFactory;
        // The owner is produced anew on each invoke, so the factory follows whatever ownerProducer
        // returns at that moment.
        Object owner = ownerProducer.invoke();
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            defaultFactory = (HasDefaultViewModelProviderFactory) owner;
        } else {
            defaultFactory = null;
        }
        if (defaultFactory != null) {
            factory = defaultFactory.getDefaultViewModelProviderFactory();
        }
        // Reached when the owner does not implement HasDefaultViewModelProviderFactory or returned
        // a null factory.
        if (factory == null) {
            factory = fragment.getDefaultViewModelProviderFactory();
        }
        Intrinsics.checkNotNullExpressionValue(factory,"(ownerProducer() as? Has…tViewModelProviderFactory");
        return factory;
    }
}
