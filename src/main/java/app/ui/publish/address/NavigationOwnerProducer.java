/*
 * Returns the fragment itself as the owner, so the navigation processor's store and factory are
 * this fragment's and it lives as long as the fragment.
 */
package app.ui.publish.address;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NavigationOwnerProducer extends Lambda implements Function0 {

    public final Fragment fragment;

    @Override
    public Object invoke() {
        return this.fragment;
    }

    public NavigationOwnerProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
