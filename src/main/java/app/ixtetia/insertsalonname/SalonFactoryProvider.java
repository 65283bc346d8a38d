/*
 * Returns the activity's default ViewModelProvider.Factory through CommonUtils, paired with
 * SalonStoreProvider so the salon event view model is created for the activity's store.
 */
package app.ixtetia.insertsalonname;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.util.CommonUtils;

public final class SalonFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;
    public SalonFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return CommonUtils.requireActivityViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
