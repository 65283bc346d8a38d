package salon.area;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the store for IxtetiaUpdateInfoViewModel. It is only called when the view model is
 * first read.
 */
public final class FragmentViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return app.util.CommonUtils.getActivityViewModelStore(this.fragment, "requireActivity().viewModelStore");
    }

    public FragmentViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
