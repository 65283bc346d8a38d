/*
 * Returns the ViewModelStore of the owner that ownerProducer yields, so the view model lives in
 * that owner's store. With FragmentProvider, that is the fragment's own store.
 */
package salon.area;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OwnerViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    @Override
    public final ViewModelStore invoke() {
        // The cast throws ClassCastException if the produced owner is not a ViewModelStoreOwner.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public OwnerViewModelStoreProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
