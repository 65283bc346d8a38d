/*
 * Zero-argument function that returns the fragment it was built with. It serves as the owner
 * producer for fragment-scoped store and factory lookups.
 */
package app.info.input.salon.feature;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProducer extends Lambda implements Function0{
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return fragment;
    }
    public FragmentProducer(Fragment fragment){
        super(0);
        this.fragment = fragment;
    }
}
