/*
 * Resolves the ViewModelStore from whatever owner the given producer returns. The lookup happens
 * at call time rather than at construction, so the owner only has to be ready when the view model
 * is first requested.
 */
package app.chat.list;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

class ViewModelStoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

    private final Function0<? extends ViewModelStoreOwner> ownerProducer;

    ViewModelStoreProducer(
            Function0<? extends ViewModelStoreOwner> ownerProducer
    ) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public ViewModelStore invoke() {
        ViewModelStore viewModelStore =
                ownerProducer.invoke().getViewModelStore();
        // Throws with this expression text as the message if the owner returns a null store, so
        // callers never receive null.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
