/*
 * Returns the fragment it was built with, so the navigation store and factory producers both
 * resolve against that one fragment.
 */
package app.ixtetia.salonaddress.view;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NavigationOwnerProducer extends Lambda implements Function0 {
    public final Fragment owner;

    public NavigationOwnerProducer(Fragment fragment) {
        super(0);
        this.owner = fragment;
    }

    @Override
    public Object invoke() {
        return this.owner;
    }
}
