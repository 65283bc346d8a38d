/*
 * Supplies the ViewModelStore for the SalonEventProcessor lazy in InsertSalonPostalCodeFragment by
 * delegating to CommonUtils.getActivityViewModelStore with the held fragment. It runs only when
 * that lazy first resolves.
 */
package app.info.salon.postalcode;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.util.CommonUtils;

public final class SalonEventStoreGetter extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Fragment fragment;

    public SalonEventStoreGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelStore invoke() {
        return CommonUtils.getActivityViewModelStore(this.fragment, "requireActivity().viewModelStore");
    }
}
