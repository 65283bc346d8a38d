package app.ixtetia.insertsalonname;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the ViewModelStore of the owner the producer yields, so the navigation view model lives
 * as long as that owner. The result is cast to ViewModelStoreOwner, so a producer returning
 * anything else fails with a ClassCastException.
 */
public final class NavigationOwnerStore extends Lambda implements Function0 {
    public final Function0 ownerProducer;
    public NavigationOwnerStore(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public Object invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerProducer.invoke();
        ViewModelStore store = owner.getViewModelStore();
        // Fails at once if the owner reports a null store.
        Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
        return store;
    }
}
