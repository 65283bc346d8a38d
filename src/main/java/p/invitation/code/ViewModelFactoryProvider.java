/*
 * Resolves a default ViewModel factory each time it is invoked: the owner producer's own default
 * factory is used when the owner implements HasDefaultViewModelProviderFactory, otherwise the
 * fragment's default factory is returned.
 */
package p.invitation.code;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {

    public final Function0 ownerProducer;

    public final Fragment fragment;

    public ViewModelFactoryProvider(Function0 ownerProducer, Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        final var it = ownerProducer.invoke();
        HasDefaultViewModelProviderFactory owner;
        // A null owner also fails instanceof and falls through to the fragment.
        if (it instanceof HasDefaultViewModelProviderFactory) {
            owner = (HasDefaultViewModelProviderFactory) it;
        } else {
            owner = null;
        }

        ViewModelProvider.Factory factory;
        if (owner != null) {
            factory = owner.getDefaultViewModelProviderFactory();
        } else {
            factory = null;
        }

        // Also reached when the owner exists but reports a null default factory.
        if (factory == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }

        // The string only labels the exception thrown when even the fragment's factory is null.
        Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has…tViewModelProviderFactory");
        return factory;
    }
}
