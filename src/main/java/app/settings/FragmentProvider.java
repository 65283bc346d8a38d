/*
 * Returns the same fragment on every call; StoreProvider and FactoryProvider use it as their owner
 * producer, so both resolve this fragment itself.
 */
package app.settings;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return fragment;
    }

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
