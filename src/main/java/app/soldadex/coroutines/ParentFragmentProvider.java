/*
 * A zero-argument function that returns the very fragment it was given. It serves as the owner
 * producer for the SettingSoldaDex view model's store and factory.
 */
package app.soldadex.coroutines;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ParentFragmentProvider extends Lambda implements Function0 {
  public final Fragment fragment;

  @Override
  public Object invoke() {
    return fragment;
  }

  public ParentFragmentProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }
}
