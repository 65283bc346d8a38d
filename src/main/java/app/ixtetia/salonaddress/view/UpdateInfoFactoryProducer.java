/*
 * Provides the factory for IxtetiaUpdateInfoViewModel, the holder of the tutorial step, by passing
 * the fragment and a message string to CommonUtils.getDefaultViewModelFactory.
 */
package app.ixtetia.salonaddress.view;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.util.CommonUtils;

public final class UpdateInfoFactoryProducer extends Lambda implements Function0 {
    public final Fragment owner;

    public UpdateInfoFactoryProducer(Fragment fragment) {
        super(0);
        this.owner = fragment;
    }

    @Override
    public Object invoke() {
        return CommonUtils.getDefaultViewModelFactory(this.owner, "requireActivity().defaultViewModelProviderFactory");
    }
}
