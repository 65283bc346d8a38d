package salon.area;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Owner producer for NavigationEventProcessor. It always returns the fragment it was built with.
 */
public final class FragmentProvider extends Lambda implements Function0 {
    public final Fragment $this_navGraphViewModels;

    @Override
    public Object invoke() {
        return this.$this_navGraphViewModels;
    }

    public FragmentProvider(Fragment $receiver) {
        super(0);
        this.$this_navGraphViewModels = $receiver;
    }
}
