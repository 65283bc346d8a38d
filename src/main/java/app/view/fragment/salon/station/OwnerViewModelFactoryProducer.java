/*
 * Picks the view-model factory for the owner that ownerProducer returns: the owner's own default
 * factory when it offers one, otherwise the fragment's default factory.
 */
package app.view.fragment.salon.station;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerViewModelFactoryProducer extends Lambda implements Function0 {
   public final Function0 ownerProducer;
   public final Fragment fragment;

   @Override
   public Object invoke() {
      Object owner = this.ownerProducer.invoke();
      // An owner that does not implement HasDefaultViewModelProviderFactory is handled like one
      // whose factory is null.
      Object factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? owner : null;
      ViewModelProvider.Factory factory;
      if ((HasDefaultViewModelProviderFactory) factoryOwner != null) {
         HasDefaultViewModelProviderFactory providerOwner = (HasDefaultViewModelProviderFactory) factoryOwner;
         factory = providerOwner.getDefaultViewModelProviderFactory();
      } else {
         factory = null;
      }

      ViewModelProvider.Factory result;
      if (factory != null) {
         result = factory;
      } else {
         // Reached only when the owner gave no factory; with the fragment as its own owner, as in
         // IxtetiaSelectStationFragment, the first branch already yields this same factory.
         result = this.fragment.getDefaultViewModelProviderFactory();
      }

      factory = result;
      return factory;
   }

   public OwnerViewModelFactoryProducer(Function0 ownerProducer, Fragment fragment) {
      super(0);
      this.ownerProducer = ownerProducer;
      this.fragment = fragment;
   }
}
