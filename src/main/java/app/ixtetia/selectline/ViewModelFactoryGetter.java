/*
 * Supplies the ViewModelProvider.Factory for a lazily created view model. The factory comes from
 * whatever the owner producer returns when that object implements
 * HasDefaultViewModelProviderFactory, and from the held fragment otherwise.
 */
package app.ixtetia.selectline;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryGetter extends Lambda implements Function0 {
    public final Function0 ownerProducer;
    public final Fragment fragment;

    public ViewModelFactoryGetter(Function0 ownerProducer, Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        Object localObject = this.ownerProducer.invoke();

        ViewModelProvider.Factory localFactory = null;
        HasDefaultViewModelProviderFactory factoryOwner;
        if (localObject instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) localObject;
        } else {
            factoryOwner = null;
        }
        if (factoryOwner != null) {
            localFactory = factoryOwner.getDefaultViewModelProviderFactory();
        }
        // This fallback also covers an owner whose default factory is null. With FragmentProvider
        // as the producer the owner is the fragment itself, so both paths give the fragment's
        // factory.
        if (localFactory == null) {
            localFactory = this.fragment.getDefaultViewModelProviderFactory();
        }
        // Throws NullPointerException if neither source gave a factory.
        Intrinsics.checkNotNullExpressionValue(localFactory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return localFactory;
    }
}
