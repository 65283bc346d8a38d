/*
 * Returns the fragment given at construction, so the view model lazy uses that fragment as its
 * ViewModelStore owner and as the source of its default factory.
 */
package app.chat.list;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FragmentOwnerProducer extends Lambda<Fragment> implements Function0<Fragment> {

    private final Fragment fragment;

    FragmentOwnerProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Fragment invoke() {
        return fragment;
    }
}
