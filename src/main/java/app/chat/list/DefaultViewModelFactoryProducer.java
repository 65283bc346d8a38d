/*
 * Supplies the ViewModelProvider.Factory when none is given explicitly. It takes the store owner's
 * default factory if the owner provides one, and otherwise falls back to the fragment's own
 * default factory. The result is checked for null before it is returned.
 */
package app.chat.list;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

class DefaultViewModelFactoryProducer extends Lambda<ViewModelProvider.Factory>
        implements Function0<ViewModelProvider.Factory> {

    private final Function0<? extends ViewModelStoreOwner> ownerProducer;
    private final Fragment fragment;

    DefaultViewModelFactoryProducer(
            Function0<? extends ViewModelStoreOwner> ownerProducer,
            Fragment fragment
    ) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        // The owner is fetched on each invoke rather than stored, so a producer that returns
        // different owners is honoured.
        ViewModelStoreOwner viewModelStoreOwner = ownerProducer.invoke();
        HasDefaultViewModelProviderFactory hasDefaultViewModelFactory =
                (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) ?
                        (HasDefaultViewModelProviderFactory) viewModelStoreOwner : null;
        ViewModelProvider.Factory defaultFactory;
        if (hasDefaultViewModelFactory != null) {
            defaultFactory = hasDefaultViewModelFactory.getDefaultViewModelProviderFactory();
        } else {
            defaultFactory = null;
        }
        if (defaultFactory == null) {
            // If, for example, the owner does not implement HasDefaultViewModelProviderFactory,
            // the fragment's default factory is used instead.
            defaultFactory = fragment.getDefaultViewModelProviderFactory();
        }
        // Throws with this expression text as the message if neither source yielded a factory.
        Intrinsics.checkNotNullExpressionValue(
                defaultFactory,
                "(ownerProducer() as? Has\u2026tViewModelProviderFactory"
        );
        return defaultFactory;
    }
}
