/*
 * Resolves which ViewModelProvider.Factory a view model lookup should use. It asks the owner
 * producer for its owner and takes that owner's default factory if it offers one; otherwise it
 * falls back to the fragment's own default factory.
 */
package app.ui.booking;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CancelPolicyFactory extends Lambda implements Function0 {
    public final Function0 ownerProducer;
    public final Fragment fragment;

    public CancelPolicyFactory(Function0 ownerProducer, Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        Object ownerProducerResult = this.ownerProducer.invoke();
        // A producer result that is not a HasDefaultViewModelProviderFactory counts as having no
        // factory, which sends control to the fragment fallback.
        HasDefaultViewModelProviderFactory defaultFactoryOwner = ownerProducerResult instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) ownerProducerResult : null;
        ViewModelProvider.Factory factory = defaultFactoryOwner == null ? null : defaultFactoryOwner.getDefaultViewModelProviderFactory();
        if (factory == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }
        // Throws if the fallback also yields null, so callers never receive a null factory.
        Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return factory;
    }
}
