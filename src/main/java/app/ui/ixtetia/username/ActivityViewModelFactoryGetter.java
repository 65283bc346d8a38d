package app.ui.ixtetia.username;

import androidx.fragment.app.Fragment;

import app.util.CommonUtils;

import d.a0.b.Function0;
import d.a0.c.Lambda;

/**
 * Called only on first access; it supplies the factory through
 * CommonUtils.getDefaultViewModelFactory.
 */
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
