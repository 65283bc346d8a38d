/*
 * Supplies the ViewModelProvider.Factory for AddSalonPropertiesViewModel. It prefers the default
 * factory of the owner from ownerProducer when that owner implements
 * HasDefaultViewModelProviderFactory, and falls back to the fragment's own default factory.
 */
package app.ui.salon.addproperties;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProducer
        extends Lambda
        implements Function0 {

    public final Fragment fragment;
    public final Function0 ownerProducer;

    @NonNull
    @Override
    public final Object invoke() {
        Object viewModelStoreOwner = this.ownerProducer.invoke();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
        // An owner without a default factory leaves the holder null, which forces the fallback
        // below.
        if (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory)viewModelStoreOwner;
        } else {
            hasDefaultViewModelProviderFactory = null;
        }

        ViewModelProvider.Factory viewModelProviderFactory = null;

        if (hasDefaultViewModelProviderFactory != null) {
            viewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
        }

        // Covers both an owner that does not implement the interface and one whose default factory
        // is null.
        if (viewModelProviderFactory == null) {
            viewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
        }

        // Throws if neither source gives a factory.
        Intrinsics.checkNotNullExpressionValue(viewModelProviderFactory, "(ownerProducer() as? Has…tViewModelProviderFactory");
        return viewModelProviderFactory;
    }

    /**
     * The owner producer comes first and the fragment second, matching the call in
     * AddSalonPropertiesDialog.
     */
    public ViewModelFactoryProducer(Function0 ownerProducer, Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }

}
