package app.info.input.salon.feature;

import androidx.fragment.app.Fragment;

import d.a0.b.Function0;
import d.a0.c.Lambda;

import app.util.CommonUtils;

/**
 * Supplies the host activity's default factory, paired with ActivityViewModelStoreProducer so
 * activity-scoped view models are created consistently.
 */
public final class ActivityViewModelFactoryProducer extends Lambda implements Function0 {

    public final Fragment fragment;

    @Override
    public Object invoke() {

        return CommonUtils.getDefaultViewModelFactory(this.fragment,"requireActivity().defaultViewModelProviderFactory");
    }

    public ActivityViewModelFactoryProducer(Fragment fragment){
        super(0);
        this.fragment = fragment;
    }
}
