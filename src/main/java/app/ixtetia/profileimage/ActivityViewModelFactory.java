/*
 * Supplies a ViewModel factory on demand. Each invoke passes the stored fragment and an error
 * message to CommonUtils.getDefaultViewModelFactory, and IxtetiaImageInputFragment uses the result
 * to build IxtetiaUpdateInfoViewModel.
 */
package app.ixtetia.profileimage;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.util.CommonUtils;

public final class ActivityViewModelFactory extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityViewModelFactory(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return CommonUtils.getDefaultViewModelFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
