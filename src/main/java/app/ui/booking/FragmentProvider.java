/*
 * Wraps a fragment as a zero-argument function so lazy view model helpers can ask for the owner on
 * demand.
 */
package app.ui.booking;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return fragment;
    }

    public FragmentProvider(Fragment p) {
        // Arity 0 matches Function0.
        super(0);
        this.fragment = p;
    }
}
