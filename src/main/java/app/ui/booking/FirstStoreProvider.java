/*
 * Resolves the ViewModelStore for a view-model lazy by calling ownerProducer and casting the
 * result; an owner that is not a ViewModelStoreOwner fails with ClassCastException.
 */
package app.ui.booking;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FirstStoreProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public FirstStoreProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public Object invoke() {
        return ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
    }
}
