/*
 * Returns the fragment it was built with as the view model owner, so the navigation store and
 * factory lambdas both resolve to this fragment's scope.
 */
package app.ixtetia.insertsalonname;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NavigationOwnerProducer extends Lambda implements Function0 {
    public final Fragment fragment;
    public NavigationOwnerProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return fragment;
    }
}
