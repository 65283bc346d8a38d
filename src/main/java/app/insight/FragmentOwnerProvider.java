package app.insight;

import androidx.fragment.app.Fragment;

import d.a0.b.Function0;
import d.a0.c.Lambda;

/**
 * Supplies the fragment itself as the owner, so the store and default factory are the fragment's
 * own.
 */
public final class FragmentOwnerProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return fragment;
    }
}
