package app.view.fragment.salon.station;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Gives the activity's default factory, used with the activity-scoped store.
 */
public final class FragmentViewModelFactoryProducer extends Lambda implements Function0 {
   public final Fragment $this_createViewModelLazy;

   @Override
   public Object invoke() {
      FragmentActivity activity = this.$this_createViewModelLazy.requireActivity();
      ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
      return factory;
   }

   public FragmentViewModelFactoryProducer(Fragment fragment) {
      super(0);
      this.$this_createViewModelLazy = fragment;
   }
}
