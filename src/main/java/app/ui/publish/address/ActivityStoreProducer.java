/*
 * Supplies, on each invocation, the host activity's ViewModelStore, so a view model created
 * through it belongs to the activity and is shared with its other fragments.
 */
package app.ui.publish.address;

import androidx.fragment.app.Fragment;

import app.util.CommonUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityStoreProducer extends Lambda implements Function0 {

    public final Fragment fragment;

    @Override
    public Object invoke() {
        return CommonUtils.getActivityViewModelStore(fragment, "requireActivity().viewModelStore");
    }

    public ActivityStoreProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
