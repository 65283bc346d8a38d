/*
 * Gives the ViewModelStore that holds the navigation processor by asking ownerProducer for the
 * owner and reading its store. The cast requires the owner to be a ViewModelStoreOwner. With
 * NavigationOwnerProducer that owner is the fragment, so the processor lives in the fragment's own
 * store.
 */
package app.ixtetia.salonaddress.view;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NavigationStoreProducer extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public NavigationStoreProducer(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
