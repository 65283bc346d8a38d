/*
 * No-argument function that returns the fragment it was built with on every call. It fits wherever
 * a Function0 owner producer is expected, such as in ViewModelStoreLambda.
 */
package app.customer.page;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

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
