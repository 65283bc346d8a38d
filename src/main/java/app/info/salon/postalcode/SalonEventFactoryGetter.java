/*
 * Supplies the factory for the SalonEventProcessor lazy in InsertSalonPostalCodeFragment by
 * delegating to CommonUtils.getDefaultViewModelFactory with the held fragment. The lazy calls it,
 * with SalonEventStoreGetter, on first access rather than when the fragment is built.
 */
package app.info.salon.postalcode;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.util.CommonUtils;

public final class SalonEventFactoryGetter extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Fragment fragment;

    public SalonEventFactoryGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return CommonUtils.getDefaultViewModelFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
