/*
 * Supplies, on each invocation, the default ViewModel factory of the fragment's host activity,
 * which pairs with the activity's store to build activity-scoped view models.
 */
package app.ui.publish.address;

import androidx.fragment.app.Fragment;

import app.util.CommonUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityFactoryProducer extends Lambda implements Function0 {

    public final Fragment fragment;

    @Override
    public Object invoke() {
        // The fragment must already be attached to an activity when this runs, because the factory
        // is read from that activity.
        return CommonUtils.getDefaultViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
    }

    public ActivityFactoryProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
