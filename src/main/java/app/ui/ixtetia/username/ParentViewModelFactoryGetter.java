/*
 * Zero-argument function choosing the ViewModel factory for the owner from ownerProducer: the
 * owner's default factory if it has one, otherwise the held fragment's.
 */
package app.ui.ixtetia.username;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ParentViewModelFactoryGetter extends Lambda implements Function0 {
    public final Function0 ownerProducer;
    public final Fragment fragment;

    /**
     * For InsertUserNameFragment the owner is that fragment, which implements
     * HasDefaultViewModelProviderFactory. Its Hilt-backed factory is therefore returned, and the
     * fallback runs only if that is null; a null result from both fails the check.
     */
    public Object invoke() {
        Object owner = this.ownerProducer.invoke();
        boolean isFactoryOwner = owner instanceof HasDefaultViewModelProviderFactory;
        ViewModelProvider.Factory factory = null;
        HasDefaultViewModelProviderFactory factoryOwner;
        if (isFactoryOwner) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
        } else {
            factoryOwner = null;
        }

        if (factoryOwner != null) {
            factory = factoryOwner.getDefaultViewModelProviderFactory();
        }

        if (factory == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }

        Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return factory;
    }

    public ParentViewModelFactoryGetter(Function0 ownerProducer, Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }
}
