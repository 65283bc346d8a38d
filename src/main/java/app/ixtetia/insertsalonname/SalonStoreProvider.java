/*
 * Returns the activity's ViewModelStore for the fragment given at construction, which puts the
 * salon event view model in the activity's scope.
 */
package app.ixtetia.insertsalonname;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.util.CommonUtils;

public final class SalonStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;
    public SalonStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return CommonUtils.requireActivityViewModelStore(fragment, "requireActivity().viewModelStore");
    }
}
