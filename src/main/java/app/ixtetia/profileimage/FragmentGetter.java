/*
 * Returns the fragment it was built with. IxtetiaImageInputFragment uses it as the owner producer
 * for the navigation view model, so that view model lives in the fragment's own store.
 */
package app.ixtetia.profileimage;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentGetter extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment fragment;

    public FragmentGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
