/*
 * Supplies the ViewModelStore for AddSalonPropertiesViewModel by invoking ownerProducer and
 * reading that owner's store; with FragmentProducer as the producer, the view model is scoped to
 * the dialog itself.
 */
package app.ui.salon.addproperties;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProducer
        extends Lambda
        implements Function0 {

    public final Function0 ownerProducer;

    @NonNull
    @Override
    public final Object invoke() {
        // Fails with ClassCastException if the producer returns something that is not a
        // ViewModelStoreOwner.
        ViewModelStore viewModelStore =
                ((ViewModelStoreOwner)ownerProducer.invoke())
                        .getViewModelStore();

        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreProducer(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

}
