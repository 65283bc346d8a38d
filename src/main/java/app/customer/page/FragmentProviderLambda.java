package app.customer.page;

import androidx.fragment.app.Fragment;

import d.a0.b.Function0;
import d.a0.c.Lambda;

/**
 * Returns the same fragment it was built with on every call.
 */
public final class FragmentProviderLambda extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return this.fragment;
    }

    public FragmentProviderLambda(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
