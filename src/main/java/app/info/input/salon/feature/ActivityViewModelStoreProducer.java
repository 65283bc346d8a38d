/*
 * Supplies the ViewModelStore for an activity-scoped ViewModel lazy. Each invoke passes the held
 * fragment and a label string to CommonUtils.getActivityViewModelStore and returns its result.
 */
package app.info.input.salon.feature;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.util.CommonUtils;

public final class ActivityViewModelStoreProducer extends Lambda implements Function0 {

    public final Fragment fragment;

    @Override
    public Object invoke() {

        return CommonUtils.getActivityViewModelStore(this.fragment,"requireActivity().viewModelStore");
    }

    public ActivityViewModelStoreProducer(Fragment fragment){
        super(0);
        this.fragment = fragment;
    }
}
