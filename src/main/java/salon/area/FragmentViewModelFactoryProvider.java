package salon.area;

import androidx.fragment.app.Fragment;

import d.a0.b.Function0;
import d.a0.c.Lambda;

/**
 * Supplies the factory for IxtetiaUpdateInfoViewModel. Like the store provider, it runs only on
 * the first read.
 */
public final class FragmentViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment $this_activityViewModels;

    @Override
    public Object invoke() {
        return k.d.a.a.a.j(this.$this_activityViewModels, "requireActivity().defaultViewModelProviderFactory");
    }

    public FragmentViewModelFactoryProvider(Fragment $receiver) {
        super(0);
        this.$this_activityViewModels = $receiver;
    }
}
