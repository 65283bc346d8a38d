/*
 * Produces the ViewModelStore for a ViewModel lazy by invoking ownerProducer and reading its
 * store. The owner must be a ViewModelStoreOwner or the cast throws ClassCastException, and a null
 * store fails the not-null check.
 */
package app.info.input.salon.feature;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProducer extends Lambda implements Function0 {

    public final Function0 ownerProducer;
    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore,"ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreProducer(Function0 ownerProducer){
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
