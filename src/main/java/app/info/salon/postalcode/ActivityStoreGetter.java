package app.info.salon.postalcode;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.util.CommonUtils;

/**
 * Supplies the store for IxtetiaUpdateInfoViewModel. The lazy calls it on first access, not when
 * the fragment is built.
 */
public final class ActivityStoreGetter extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Fragment fragment;

    public ActivityStoreGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelStore invoke() {
        return CommonUtils.getActivityViewModelStore(this.fragment, "requireActivity().viewModelStore");
    }
}
