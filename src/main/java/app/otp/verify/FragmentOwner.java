/*
 * Zero-argument function that returns the fragment it was built with, letting the view model
 * helpers treat that fragment as the owner.
 */
package app.otp.verify;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentOwner
        extends Lambda
        implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return this.fragment;
    }

    public FragmentOwner(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
