/*
 * Zero-argument function returning the ViewModelStore of the owner from ownerProducer. With
 * ParentFragmentGetter that owner is the same fragment, so the navigation ViewModel lives in the
 * fragment's own store. An owner that is not a ViewModelStoreOwner fails the cast.
 */
package app.ui.ixtetia.username;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ParentViewModelStoreGetter extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public Object invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public ParentViewModelStoreGetter(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
