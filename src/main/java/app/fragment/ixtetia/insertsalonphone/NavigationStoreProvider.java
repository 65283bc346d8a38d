/*
 * Gives the navigation processor its ViewModelStore by casting the produced owner to
 * ViewModelStoreOwner and reading that owner's store.
 */
package app.fragment.ixtetia.insertsalonphone;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NavigationStoreProvider extends Lambda implements Function0 {

    public final Function0 ownerProducer;
    public NavigationStoreProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public Object invoke() {
        // A non-owner result throws ClassCastException; a null store fails the check below with
        // NullPointerException.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore,"ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
