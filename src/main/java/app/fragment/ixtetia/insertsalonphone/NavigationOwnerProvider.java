/*
 * Returns the fragment it was given, making that fragment the owner whose store and factory the
 * navigation processor uses.
 */
package app.fragment.ixtetia.insertsalonphone;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NavigationOwnerProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public NavigationOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return fragment;
    }
}
