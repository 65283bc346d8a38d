/*
 * Picks the ViewModelProvider.Factory for the postal code processor. If the owner returned by
 * ownerProducer implements HasDefaultViewModelProviderFactory, that owner's default factory is
 * used; otherwise the held fragment's default factory is used. In this document the owner is that
 * same fragment, so both paths give its factory.
 */
package app.info.salon.postalcode;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OwnerFactoryGetter extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Function0<Fragment> ownerProducer;
    public final Fragment fragment;

    public OwnerFactoryGetter(Function0<Fragment> ownerProducer, Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        Object owner = this.ownerProducer.invoke();
        // A failed cast and a null from the owner's getter both fall through to the fragment
        // fallback below.
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        ViewModelProvider.Factory v = factoryOwner == null ? null : factoryOwner.getDefaultViewModelProviderFactory();
        if (v == null) {
            v = this.fragment.getDefaultViewModelProviderFactory();
        }
        Intrinsics.checkNotNullExpressionValue(v, "(ownerProducer() as? Has…tViewModelProviderFactory");
        return v;
    }
}
