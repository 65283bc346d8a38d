/*
 * Supplies the ViewModelStore of whatever ownerProducer returns, looked up again on each invoke.
 */
package app.card.veritrans;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Function0<?> ownerProducer;

    @Override
    public ViewModelStore invoke() {
        // The owner must implement ViewModelStoreOwner; any other object throws ClassCastException
        // here.
        return ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
    }

    public ViewModelStoreProvider(Function0<?> ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
