package app.ixtetia.selectline;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Store supplier for the IxtetiaUpdateInfoViewModel lazy. It is called only when the view model is
 * first read.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return app.util.CommonUtils.getActivityViewModelStore(fragment, "requireActivity().viewModelStore");
    }
}
