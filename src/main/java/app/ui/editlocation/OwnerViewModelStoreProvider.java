/*
 * Gives the ViewModelStore of whatever ownerProducer returns, looked up again on each invoke; a
 * result that is not a ViewModelStoreOwner fails the cast. EditLocationFragment feeds it the
 * fragment itself.
 */
package app.ui.editlocation;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Function0 ownerProducer;

    public OwnerViewModelStoreProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final ViewModelStore invoke() {
        return ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
    }
}
