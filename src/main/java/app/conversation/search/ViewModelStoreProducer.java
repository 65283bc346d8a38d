/*
 * Supplies the store that holds the lazy view model by asking ownerProducer for its owner and
 * returning that owner's ViewModelStore, so the owner sets the view model's lifetime.
 */
package app.conversation.search;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProducer extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public Object invoke() {
        // The owner is cast without a check, so an owner that is not a ViewModelStoreOwner throws
        // ClassCastException here.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreProducer(Function0 ownerProducer) {

        super(0);
        this.ownerProducer = ownerProducer;
    }
}
