/*
 * Supplies the ViewModelProvider.Factory for AutoMessageViewModel when its lazy is first resolved.
 * The owner producer's result is used when it implements HasDefaultViewModelProviderFactory and
 * gives a non-null factory; otherwise the fragment's default factory is returned.
 * AutoMessageFragment passes itself as both owner and fragment, so both paths read the same
 * fragment.
 */
package app.autoMessage.confirmation;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactorySupplier extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
   public final Fragment fragment;
   public final Function0 ownerProducer;

   public ViewModelFactorySupplier(Function0 ownerProducer, Fragment fragment) {
      super(0);
      this.ownerProducer = ownerProducer;
      this.fragment = fragment;
   }

   @Override
   public ViewModelProvider.Factory invoke() {
      Object owner = this.ownerProducer.invoke();
      HasDefaultViewModelProviderFactory factoryOwner;
      if (owner instanceof HasDefaultViewModelProviderFactory) {
         factoryOwner = (HasDefaultViewModelProviderFactory) owner;
      } else {
         factoryOwner = null;
      }

      ViewModelProvider.Factory factory;
      if (factoryOwner != null) {
         factory = factoryOwner.getDefaultViewModelProviderFactory();
         if (factory != null) {
            return factory;
         }
      }

      // Reached when the owner is not a factory owner or its factory is null.
      factory = this.fragment.getDefaultViewModelProviderFactory();
      return factory;
   }
}
