/*
 * Returns the fragment it was built with, as the owner producer that OwnerStoreGetter and
 * OwnerFactoryGetter call, so the postal code processor is scoped to that fragment.
 */
package app.info.salon.postalcode;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentGetter extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment fragment;

    public FragmentGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
