/*
 * Supplies the ViewModelProvider.Factory for the processor's lazy view model. If the owner from
 * ownerProducer implements HasDefaultViewModelProviderFactory, its default factory is used;
 * otherwise the fragment's own default factory is used.
 */
package app.ui.salon.addproperties;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProcessorViewModelFactoryProducer
        extends Lambda
        implements Function0 {

    public final Fragment fragment;
    public final Function0 ownerProducer;

    @NonNull
    @Override
    public final Object invoke() {
        Object vmsOwner = this.ownerProducer.invoke();

        HasDefaultViewModelProviderFactory producer = null;
        if (vmsOwner instanceof HasDefaultViewModelProviderFactory) {
            producer = (HasDefaultViewModelProviderFactory) vmsOwner;
        }

        ViewModelProvider.Factory elseFactory = null;
        if (producer != null) {
            elseFactory = producer.getDefaultViewModelProviderFactory();
        }

        // Also reached when the owner returns a null factory. With the dialog as both owner and
        // fragment, either path yields the Hilt-wrapped factory from BaseHiltDialogFragment.
        if (elseFactory == null) {
            elseFactory = this.fragment.getDefaultViewModelProviderFactory();
        }

        // Throws if both sources give null.
        Intrinsics.checkNotNullExpressionValue(elseFactory, "(ownerProducer() as? Has…tViewModelProviderFactory");

        return elseFactory;
    }

    public ProcessorViewModelFactoryProducer(Function0 ownerProducer, Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }

}
