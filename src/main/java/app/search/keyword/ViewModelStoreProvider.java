/*
 * Resolves the ViewModelStore at call time by invoking ownerProducer and reading that owner's
 * store, so the view model lives wherever that function points.
 */
package app.search.keyword;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
   public final Function0 ownerProducer;

   public ViewModelStoreProvider(Function0 ownerProducer) {
      super(0);
      this.ownerProducer = ownerProducer;
   }

   @Override
   public ViewModelStore invoke() {
      // Throws ClassCastException if the producer returns something that is not a
      // ViewModelStoreOwner.
      ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerProducer.invoke();
      return owner.getViewModelStore();
   }
}
