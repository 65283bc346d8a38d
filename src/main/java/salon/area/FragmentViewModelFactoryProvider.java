package salon.area;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the factory for IxtetiaUpdateInfoViewModel. Like the store provider, it runs only on
 * the first read.
 */
public final class FragmentViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return app.util.CommonUtils.getDefaultViewModelFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }

    public FragmentViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
