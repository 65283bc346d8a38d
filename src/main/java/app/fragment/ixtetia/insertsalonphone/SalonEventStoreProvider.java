/*
 * Supplies the store for the salon event processor through CommonUtils.getActivityViewModelStore;
 * the update-info view model makes the same call, so both share that store.
 */
package app.fragment.ixtetia.insertsalonphone;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.util.CommonUtils;

public final class SalonEventStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public SalonEventStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return CommonUtils.getActivityViewModelStore(fragment,"requireActivity().viewModelStore");
    }
}
