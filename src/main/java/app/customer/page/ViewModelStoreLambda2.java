/*
 * Works exactly like ViewModelStoreLambda: on each invoke it calls ownerProducer and returns that
 * owner's ViewModelStore. The owner it returns must be a ViewModelStoreOwner, or the cast throws
 * ClassCastException.
 */
package app.customer.page;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreLambda2 extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Function0 ownerProducer;

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreLambda2(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
