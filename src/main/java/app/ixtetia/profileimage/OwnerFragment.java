/*
 * Returns the fragment it was built with. IxtetiaImageInputFragment uses it as the owner producer
 * that scopes FlagViewModel to itself.
 */
package app.ixtetia.profileimage;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerFragment extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment owner;

    public OwnerFragment(Fragment fragment) {
        super(0);
        this.owner = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.owner;
    }
}
