/*
 * Returns the ViewModelStore for SalonEventProcessor from CommonUtils.getActivityViewModelStore,
 * given the fragment and a message string. It pairs with SalonEventFactoryProducer in the fragment
 * constructor.
 */
package app.ixtetia.salonaddress.view;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.util.CommonUtils;

public final class SalonEventStoreProducer extends Lambda implements Function0 {
    public final Fragment owner;

    public SalonEventStoreProducer(Fragment fragment) {
        super(0);
        this.owner = fragment;
    }

    @Override
    public Object invoke() {
        return CommonUtils.getActivityViewModelStore(this.owner, "requireActivity().viewModelStore");
    }
}
