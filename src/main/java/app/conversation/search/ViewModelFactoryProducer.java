/*
 * Supplies the factory for the lazy view model: it asks the owner returned by ownerProducer for
 * its default factory, and falls back to the fragment's own default factory when the owner has
 * none.
 */
package app.conversation.search;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProducer extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Function0 ownerProducer;

    public Object invoke() {
        Object owner = this.ownerProducer.invoke();
        ViewModelProvider.Factory defaultViewModelProviderFactory = null;

        // An owner that does not implement HasDefaultViewModelProviderFactory is treated like one
        // returning null.
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
        if (hasDefaultViewModelProviderFactory!=null) {
            defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
        }
        // With OwnerFragmentProducer the owner is this same fragment, so the first branch already
        // yields the fragment's default factory.
        if (defaultViewModelProviderFactory == null)
            defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }

    public ViewModelFactoryProducer(Function0 ownerProducer, Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }
}
