/*
 * Returns the ViewModelStore of the owner the given function produces, so the view model is kept
 * in that owner's store and lives as long as it does.
 */
package app.model.salon;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StoreProducer extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public StoreProducer(Function0 function0) {
        super(0);
        this.ownerProducer = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        // Fails with ClassCastException if the produced owner is not a ViewModelStoreOwner; a
        // Fragment is one.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
