/*
 * Picks the factory for a lazily created ViewModel: the produced owner's default factory when the
 * owner has one and it is not null, and the given fragment's default factory otherwise.
 */
package upload.file;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {

    public final Function0 ownerProducer;
    public final Fragment fragment;

    public ViewModelFactoryProvider(Function0 ownerProducer, Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }

    @NonNull
    public ViewModelProvider.Factory invoke() {
        Object produced = this.ownerProducer.invoke();
        // An owner that does not implement HasDefaultViewModelProviderFactory becomes null here
        // and falls through to the fragment's factory.
        HasDefaultViewModelProviderFactory owner = produced instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) produced
                : null;
        ViewModelProvider.Factory factory;
        if (owner != null) {
            factory = owner.getDefaultViewModelProviderFactory();
            if (factory != null) {
                return factory;
            }
        }

        // In UploadFileDialog the owner and the fragment are the same dialog, so both paths reach
        // its Hilt-wrapped factory.
        factory = this.fragment.getDefaultViewModelProviderFactory();
        return factory;
    }
}
