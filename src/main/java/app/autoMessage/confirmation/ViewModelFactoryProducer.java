/*
 * Supplies the ViewModel factory. It uses the default factory of the owner from ownerProducer when
 * that owner offers one, and otherwise falls back to the fragment's own default. It is paired with
 * ViewModelStoreProducer for InputAutoMessageFragment's view model.
 */
package app.autoMessage.confirmation;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProducer extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Fragment fragment;
    public final Function0<?> ownerProducer;

    public ViewModelFactoryProducer(Function0<?> ownerProducer, Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        // The owner is fetched again on each call, not cached.
        Object owner = this.ownerProducer.invoke();
        ViewModelProvider.Factory factory = null;
        HasDefaultViewModelProviderFactory factoryOwner;
        // An owner that lacks the interface, or that returns a null factory, reaches the fallback.
        // For InputAutoMessageFragment the owner is the fragment itself, so either path yields its
        // Hilt-wrapped factory.
        if (owner instanceof HasDefaultViewModelProviderFactory) {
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
        return factory;
    }
}
