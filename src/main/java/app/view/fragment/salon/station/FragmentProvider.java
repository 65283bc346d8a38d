/*
 * Zero-argument function that returns the fragment it was built with; IxtetiaSelectStationFragment
 * passes itself here to act as its own view-model owner.
 */
package app.view.fragment.salon.station;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
   public final Fragment fragment;

   @Override
   public Object invoke() {
      return this.fragment;
   }

   public FragmentProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
