/*
 * Chooses the ViewModel factory for a view model whose owner comes from ownerProducer. The owner's
 * own default factory is used when it offers one, and the fragment's default factory is the
 * fallback. The owner supplied by PublishAddressFragment is the fragment itself, so in that use
 * both paths give the same factory.
 */
package app.ui.publish.address;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NavigationFactoryProducer extends Lambda implements Function0 {

    public final Function0 ownerProducer;
    public final Fragment fragment;

    @Override
    public Object invoke() {
        Object owner = this.ownerProducer.invoke();
        HasDefaultViewModelProviderFactory factoryOwner;
        // An owner that cannot provide a default factory leaves factoryOwner null, which sends
        // control to the fragment fallback below.
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
        } else {
            factoryOwner = null;
        }

        if (factoryOwner != null) {
            ViewModelProvider.Factory ownerFactory = factoryOwner.getDefaultViewModelProviderFactory();
            // A null factory from the owner also falls through to the fragment's factory instead
            // of being returned.
            if (ownerFactory != null) {
                Intrinsics.checkNotNullExpressionValue(ownerFactory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
                return ownerFactory;
            }
        }

        ViewModelProvider.Factory factory = this.fragment.getDefaultViewModelProviderFactory();
        // The check throws if the fragment's factory is null; the string is only the failure
        // message.
        Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return factory;
    }

    public NavigationFactoryProducer(Function0 ownerProducer, Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }
}
