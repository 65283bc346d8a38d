/*
 * Returns the view-model store of whatever ownerProducer yields, resolving the owner again on each
 * call; the cast throws ClassCastException if that owner is not a ViewModelStoreOwner.
 */
package app.view.fragment.salon.station;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerViewModelStoreProducer extends Lambda implements Function0 {
   public final Function0 ownerProducer;

   @Override
   public Object invoke() {
      return ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
   }

   public OwnerViewModelStoreProducer(Function0 ownerProducer) {
      super(0);
      this.ownerProducer = ownerProducer;
   }
}
