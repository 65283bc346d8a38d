/*
 * Returns the captured fragment on each invoke, acting as the owner producer for the
 * ConfigViewModel lazy in DateTimeSettingFragment.
 */
package app.ui.booking;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SecondFragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public SecondFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return this.fragment;
    }
}
