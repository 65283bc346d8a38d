/*
 * Returns the ViewModelStore of whatever fragment ownerProducer yields, so the postal code
 * processor is kept in that fragment's own store.
 */
package app.info.salon.postalcode;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OwnerStoreGetter extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Function0<Fragment> ownerProducer;

    public OwnerStoreGetter(Function0<Fragment> ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final ViewModelStore invoke() {
        // ownerProducer is called afresh on every invoke, and the null check fails fast, with the
        // given message, if the store is null.
        ViewModelStore viewModelStore = this.ownerProducer.invoke().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
