/*
 * Produces the view model factory on demand. It asks the owner for its default factory and
 * otherwise uses the fragment's own default factory. When the owner is that same fragment, both
 * paths give the fragment's factory.
 */
package app.otp.verify;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProducer
        extends Lambda
        implements Function0 {
    public final Function0 ownerProducer;
    public final Fragment fragment;

    @Override
    public Object invoke() {
        // The owner is resolved on each call rather than once at construction.
        Object object = this.ownerProducer.invoke();
        // An owner without a default factory becomes null here, so the fragment's factory is used.
        HasDefaultViewModelProviderFactory factoryOwner = object instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) object : null;
        if (factoryOwner != null) {
            ViewModelProvider.Factory ownerFactory = factoryOwner.getDefaultViewModelProviderFactory();
            // A null factory from the owner also falls through to the fragment.
            if (ownerFactory != null) {
                return ownerFactory;
            }
        }

        ViewModelProvider.Factory fragmentFactory = this.fragment.getDefaultViewModelProviderFactory();
        // Throws if the fragment returns no default factory.
        Intrinsics.checkNotNullExpressionValue(fragmentFactory, "(ownerProducer() as? Has…tViewModelProviderFactory");
        return fragmentFactory;
    }

    public ViewModelFactoryProducer(Function0 function0, Fragment fragment) {
        super(0);
        this.ownerProducer = function0;
        this.fragment = fragment;
    }
}
