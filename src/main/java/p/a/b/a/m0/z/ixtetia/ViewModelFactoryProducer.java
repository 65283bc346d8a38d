/*
 * Picks the view model factory for a fragment. It asks the producer for an owner and uses that
 * owner's default factory when the owner offers one; otherwise it falls back to the fragment's own
 * default factory.
 */
package p.a.b.a.m0.z.ixtetia;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProducer extends Lambda implements Function0 {
    public final Fragment fragment;

    public final Function0 producer;

    @Override
    public final ViewModelProvider.Factory invoke() {
        Object owner = this.producer.invoke();
        // An owner that does not implement HasDefaultViewModelProviderFactory, or one that returns
        // null, leads to the fragment's factory.
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        ViewModelProvider.Factory factory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
        if (factory == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }

        // A null factory at this point throws NullPointerException with the given message.
        Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return factory;
    }

    public ViewModelFactoryProducer(Function0 producer, Fragment fragment) {
        super(0);
        this.producer = producer;
        this.fragment = fragment;
    }
}
