/*
 * Supplies the host activity's view-model store, so a view model resolved through it is shared
 * with that activity; invoking it before the fragment is attached throws from requireActivity.
 */
package app.view.fragment.salon.station;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelStoreProducer extends Lambda implements Function0 {
   public final Fragment fragment;

   @Override
   public Object invoke() {
      FragmentActivity activity = this.fragment.requireActivity();
      return activity.getViewModelStore();
   }

   public FragmentViewModelStoreProducer(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
