/*
 * Zero-argument function that returns the ViewModelStore CommonUtils.getActivityViewModelStore
 * gives for the held fragment. InsertUserNameFragment uses it as the store producer for its
 * IxtetiaUpdateInfoViewModel lazy.
 */
package app.ui.ixtetia.username;

import androidx.fragment.app.Fragment;

import app.util.CommonUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public Object invoke() {
        return CommonUtils.getActivityViewModelStore(this.fragment, "requireActivity().viewModelStore");
    }

    public ActivityViewModelStoreGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
