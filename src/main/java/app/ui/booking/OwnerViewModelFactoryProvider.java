package app.ui.booking;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Prefers the owner's default factory. It falls back to the fragment's factory when the owner
 * lacks one or returns null.
 */
public final class OwnerViewModelFactoryProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;
    public final Fragment fragment;

    @Override
    public Object invoke() {
        Object object = ownerProducer.invoke();
        // A non-matching owner becomes null here instead of throwing.
        HasDefaultViewModelProviderFactory viewModelStoreOwner = (object instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) object : null);
        ViewModelProvider.Factory v = null;
        if (viewModelStoreOwner != null) {
            v = viewModelStoreOwner.getDefaultViewModelProviderFactory();
        }
        if (v == null) {
            v = fragment.getDefaultViewModelProviderFactory();
        }
        Intrinsics.checkNotNullExpressionValue(v, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return v;

    }

    public OwnerViewModelFactoryProvider(Function0 ownerProducer, Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }
}
