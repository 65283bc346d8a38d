/*
 * Supplies a ViewModelStore on demand. Each invoke hands the stored fragment to
 * CommonUtils.getActivityViewModelStore, and IxtetiaImageInputFragment resolves
 * IxtetiaUpdateInfoViewModel from that store.
 */
package app.ixtetia.profileimage;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.util.CommonUtils;

public final class ActivityViewModelStore extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityViewModelStore(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return CommonUtils.getActivityViewModelStore(this.fragment, "requireActivity().viewModelStore");
    }
}
