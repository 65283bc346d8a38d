/*
 * Supplies the ViewModelProvider.Factory for a view model lazy: it asks ownerProducer for the
 * owner at call time and takes that owner's default factory.
 */
package app.search.keyword;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
   public final Function0 ownerProducer;
   public final Fragment fragment;

   public ViewModelFactoryProvider(Function0 ownerProducer, Fragment fragment) {
      super(0);
      this.ownerProducer = ownerProducer;
      this.fragment = fragment;
   }

   @Override
   public ViewModelProvider.Factory invoke() {
      Object ownerProducerResult = this.ownerProducer.invoke();
      HasDefaultViewModelProviderFactory owner = ownerProducerResult
              instanceof HasDefaultViewModelProviderFactory
              ? (HasDefaultViewModelProviderFactory) ownerProducerResult : null;
      ViewModelProvider.Factory factory = owner != null ? owner.getDefaultViewModelProviderFactory() : null;
      // Falls back to the fragment's own default factory when the produced owner lacks
      // HasDefaultViewModelProviderFactory or returns null; with FragmentOwnerProvider the owner
      // is that same fragment, so both paths give the same factory.
      if (factory == null) {
         factory = this.fragment.getDefaultViewModelProviderFactory();
      }
      return factory;
   }
}
