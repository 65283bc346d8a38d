/*
 * Turns a function that produces a ViewModelStoreOwner into one that produces its ViewModelStore,
 * so view model lazies can be scoped to any owner chosen at call time.
 */
package app.hilt.fragment;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreGetter extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

    public final Function0<? extends ViewModelStoreOwner> ownerProducer;

    public ViewModelStoreGetter(Function0<? extends ViewModelStoreOwner> function0) {
        super(0);
        this.ownerProducer = function0;
    }

    @Override
    public final ViewModelStore invoke() {
        // The producer is called on every invoke, so the store always comes from whatever owner it
        // returns then; a null store fails the check with an exception.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

}
