package app.ui.booking;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Uses the owner's default factory when the owner provides one. Otherwise it uses the fragment's
 * own default factory.
 */
public final class ViewModelFactoryProducer extends Lambda implements Function0
{
    public final Function0 ownerProducer;
    public final Fragment this$0;

    @Override
    public Object invoke() {
        HasDefaultViewModelProviderFactory HasDefaultViewModelProviderFactory = null;
        Object owner = ownerProducer.invoke();
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            HasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory)owner;
        }

        ViewModelProvider.Factory factory;
        if (HasDefaultViewModelProviderFactory != null) {
            factory = HasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
        } else {
            factory = null;
        }

        // The fallback covers two cases: the owner does not implement
        // HasDefaultViewModelProviderFactory, or it returns null.
        if (factory == null) {
            factory = this$0.getDefaultViewModelProviderFactory();
        }

        // If both lookups give null, this throws now rather than when the view model is built.
        Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return factory;
    }

    public ViewModelFactoryProducer(Function0 $receiver, Fragment $outer) {
        super(0);
        this.ownerProducer = (Function0)$receiver;
        this.this$0 = $outer;
    }
}
