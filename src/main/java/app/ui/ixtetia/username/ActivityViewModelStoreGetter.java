package app.ui.ixtetia.username;

import androidx.fragment.app.Fragment;

import app.util.CommonUtils;

import d.a0.b.Function0;
import d.a0.c.Lambda;

/**
 * Called only on the first access of the view model, through
 * CommonUtils.getActivityViewModelStore.
 */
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
