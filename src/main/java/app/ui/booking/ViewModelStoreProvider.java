/*
 * Supplies a ViewModelStore on demand: it calls the owner producer and asks the returned owner for
 * its store. AutoMessageFragment's lazy view model uses it with a producer that returns the
 * fragment itself.
 */
package app.ui.booking;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    @Override
    public Object invoke() {
        // The owner is fetched again on each invoke. A producer that returns something other than
        // a ViewModelStoreOwner throws ClassCastException, and a null store fails the null check.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
