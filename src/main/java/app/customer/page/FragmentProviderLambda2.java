/*
 * Same role as FragmentProviderLambda, but typed as a Function0 of Fragment, so invoke gives
 * callers a Fragment without a cast.
 */
package app.customer.page;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProviderLambda2 extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment fragment;

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }

    public FragmentProviderLambda2(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
