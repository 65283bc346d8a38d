/*
 * A zero-argument function that returns the ViewModelStore of whatever the owner producer yields.
 * Here that is the fragment itself.
 */
package app.soldadex.coroutines;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerStoreProvider extends Lambda implements Function0 {
  public final Function0 ownerProducer;

  @Override
  public Object invoke() {
    // The cast throws ClassCastException if the produced owner is not a ViewModelStoreOwner.
    ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
    return viewModelStore;
  }

  public OwnerStoreProvider(Function0 ownerProducer) {
    super(0);
    this.ownerProducer = ownerProducer;
  }
}
