/*
 * Supplies the ViewModel store of whatever owner the producer returns, asking the producer again
 * on every call.
 */
package upload.file;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {

    public final Function0 ownerProducer;

    public ViewModelStoreProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    public Object invoke() {
        // The produced object must be a ViewModelStoreOwner; anything else makes the cast throw
        // ClassCastException.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
        return viewModelStore;

    }
}
