/*
 * Gives the navigation view model its factory. Each invoke asks the producer for the owner again
 * and uses that owner's default factory if it has one. If the owner lacks
 * HasDefaultViewModelProviderFactory or reports no factory, the stored fragment's default factory
 * is used instead.
 */
package app.ixtetia.profileimage;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryGetter extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    /**
     * Its result is tested with instanceof rather than cast, so an owner without a default factory
     * falls through to the fragment.
     */
    public final Function0 ownerProducer;
    public final Fragment fragment;

    public ViewModelFactoryGetter(Function0 ownerProducer, Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
        Object invoke = this.ownerProducer.invoke();
        if (invoke instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) invoke;
        } else {
            hasDefaultViewModelProviderFactory = null;
        }
        ViewModelProvider.Factory factory = null;
        if (hasDefaultViewModelProviderFactory != null) {
            factory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
        }
        // Reached both when the owner is not a HasDefaultViewModelProviderFactory and when it
        // returned null, so the check below throws only if the fragment also yields null.
        if (factory == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }
        Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return factory;
    }
}
