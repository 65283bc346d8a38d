/*
 * Supplies the factory for the IxtetiaUpdateInfoViewModel lazy by delegating to
 * CommonUtils.getDefaultViewModelFactory with the held fragment. It runs only when that view model
 * is first read.
 */
package app.ixtetia.selectline;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return app.util.CommonUtils.getDefaultViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
