/*
 * Gets the ViewModelStore from the owner supplied by the producer, so the view model lives in that
 * owner's store.
 */
package p.a.b.a.m0.z.ixtetia;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

    public final Function0 producer;

    @Override
    public final ViewModelStore invoke() {
        // The producer must return a ViewModelStoreOwner; any other object throws
        // ClassCastException, and a null store fails the check below.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.producer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreProducer(Function0 producer) {
        super(0);
        this.producer = producer;
    }
}
