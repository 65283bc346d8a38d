/*
 * Supplies the ViewModelStore for the processor's lazy view model by invoking ownerProducer and
 * reading that owner's store, so the processor is scoped to the owner, which in the dialog is the
 * fragment itself.
 */
package app.ui.salon.addproperties;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProcessorViewModelStoreProducer
        extends Lambda
        implements Function0 {

    public final Function0 ownerProducer;

    @NonNull
    @Override
    public final Object invoke() {

        // An owner that is not a ViewModelStoreOwner fails at this cast.
        ViewModelStore viewModelStore =
                ((ViewModelStoreOwner)ownerProducer.invoke())
                        .getViewModelStore();

        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public ProcessorViewModelStoreProducer(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

}
