/*
 * Supplies the factory for the NavigationEventProcessor lazy in InsertSalonPostalCodeFragment by
 * delegating to CommonUtils.getDefaultViewModelFactory with the held fragment. The lazy calls it,
 * with NavigationStoreGetter, on first access rather than when the fragment is built.
 */
package app.info.salon.postalcode;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.util.CommonUtils;

public final class NavigationFactoryGetter extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Fragment fragment;

    public NavigationFactoryGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return CommonUtils.getDefaultViewModelFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
