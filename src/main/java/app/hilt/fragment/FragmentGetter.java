/*
 * Returns the fragment it was built with, acting as the owner producer that ViewModelStoreGetter
 * calls so a view model is kept in that fragment's own store.
 */
package app.hilt.fragment;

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
