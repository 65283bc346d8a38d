/*
 * Zero-argument function that returns the fragment it was built with; the view model lazy calls it
 * to get the owner whose store and defaults it uses.
 */
package app.search.keyword;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerProvider extends Lambda<Fragment> implements Function0<Fragment> {
   public final Fragment fragment;

   public FragmentOwnerProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Fragment invoke() {
      return this.fragment;
   }
}
