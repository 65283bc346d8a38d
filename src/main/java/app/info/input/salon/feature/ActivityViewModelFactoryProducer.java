/*
 * Supplies the ViewModel factory for an activity-scoped ViewModel lazy. Each invoke passes the
 * held fragment and a label string to CommonUtils.getDefaultViewModelFactory and returns whatever
 * that gives back.
 */
package app.info.input.salon.feature;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.util.CommonUtils;

public final class ActivityViewModelFactoryProducer extends Lambda implements Function0 {

    public final Fragment fragment;

    @Override
    public Object invoke() {

        return CommonUtils.getDefaultViewModelFactory(this.fragment,"requireActivity().defaultViewModelProviderFactory");
    }

    public ActivityViewModelFactoryProducer(Fragment fragment){
        // super(0) declares that invoke takes no arguments.
        super(0);
        this.fragment = fragment;
    }
}
