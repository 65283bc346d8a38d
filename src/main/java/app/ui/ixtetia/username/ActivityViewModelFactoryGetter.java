/*
 * Zero-argument function that, when invoked, returns the ViewModel factory
 * CommonUtils.getDefaultViewModelFactory gives for the held fragment. InsertUserNameFragment
 * passes it as the factory producer for IxtetiaUpdateInfoViewModel.
 */
package app.ui.ixtetia.username;

import androidx.fragment.app.Fragment;

import app.util.CommonUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelFactoryGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public Object invoke() {
        return CommonUtils.getDefaultViewModelFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }

    public ActivityViewModelFactoryGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
