/*
 * Supplies, on each invoke, the default view-model factory of the fragment's host activity;
 * requireActivity throws IllegalStateException if the fragment is not attached at that moment.
 */
package app.view.fragment.salon.station;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelFactoryProducer extends Lambda implements Function0 {
   public final Fragment fragment;

   @Override
   public Object invoke() {
      FragmentActivity activity = this.fragment.requireActivity();
      return activity.getDefaultViewModelProviderFactory();
   }

   public FragmentViewModelFactoryProducer(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
