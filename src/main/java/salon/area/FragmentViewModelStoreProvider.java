package salon.area;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the store for IxtetiaUpdateInfoViewModel. It is only called when the view model is
 * first read.
 */
public final class FragmentViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment $this_activityViewModels;

    @Override
    public Object invoke() {
        return app.util.CommonUtils.getActivityViewModelStore(this.$this_activityViewModels, "requireActivity().viewModelStore");
    }

    public FragmentViewModelStoreProvider(Fragment $receiver) {
        super(0);
        this.$this_activityViewModels = $receiver;
    }
}
