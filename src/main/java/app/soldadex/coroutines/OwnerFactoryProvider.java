/*
 * A zero-argument function that yields the ViewModel factory for the auto-message view model. It
 * takes the owner's default factory when the owner offers one. Otherwise it uses the fragment's
 * own.
 */
package app.soldadex.coroutines;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerFactoryProvider extends Lambda implements Function0 {
  public final Function0 ownerProducer;
  public final Fragment fragment;

  @Override
  public Object invoke() {
    Object owner = ownerProducer.invoke();
    // An owner that does not implement HasDefaultViewModelProviderFactory gets no factory of its
    // own here. It then drops to the fragment's factory below.
    boolean hasDefaultFactory = owner instanceof HasDefaultViewModelProviderFactory;
    ViewModelProvider.Factory factory = null;
    HasDefaultViewModelProviderFactory factoryOwner;
    if (hasDefaultFactory) {
      factoryOwner = (HasDefaultViewModelProviderFactory) owner;
    } else {
      factoryOwner = null;
    }
    if (factoryOwner != null) {
      factory = factoryOwner.getDefaultViewModelProviderFactory();
    }
    // Fall back to the fragment's own factory
    if (factory == null) {
      factory = fragment.getDefaultViewModelProviderFactory();
    }
    return factory;
  }

  public OwnerFactoryProvider(Function0 ownerProducer, Fragment fragment) {
    super(0);
    this.ownerProducer = ownerProducer;
    this.fragment = fragment;
  }
}
