package app.view.fragment.salon.station;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Gives the activity's store, so the model is scoped to the activity.
 */
public final class FragmentViewModelStoreProducer extends Lambda implements Function0 {
   public final Fragment $this_createViewModelLazy;

   @Override
   public Object invoke() {
      // Throws if the fragment is not attached to an activity when the lazy value is first read.
      FragmentActivity activity = this.$this_createViewModelLazy.requireActivity();
      ViewModelStore viewModelStore = activity.getViewModelStore();
      return viewModelStore;
   }

   public FragmentViewModelStoreProducer(Fragment fragment) {
      super(0);
      this.$this_createViewModelLazy = fragment;
   }
}
