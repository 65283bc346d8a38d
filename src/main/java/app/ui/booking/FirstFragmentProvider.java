/*
 * Returns the captured fragment on each invoke; DateTimeSettingFragment uses it as owner producer,
 * so the view model lives in that fragment's store.
 */
package app.ui.booking;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FirstFragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FirstFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return this.fragment;
    }
}
