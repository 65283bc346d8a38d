package salon.area;

import androidx.fragment.app.Fragment;

import d.a0.b.Function0;
import d.a0.c.Lambda;

/**
 * Supplies the store for IxtetiaUpdateInfoViewModel. It is only called when the view model is
 * first read.
 */
public final class FragmentViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment $this_activityViewModels;

    @Override
    public Object invoke() {
        return k.d.a.a.a.k(this.$this_activityViewModels, "requireActivity().viewModelStore");
    }

    public FragmentViewModelStoreProvider(Fragment $receiver) {
        super(0);
        this.$this_activityViewModels = $receiver;
    }
}
