/*
 * Supplies the factory for IxtetiaUpdateInfoViewModel via CommonUtils.getDefaultViewModelFactory
 * on this fragment, matching the salon processor so both are built from one lookup.
 */
package app.fragment.ixtetia.insertsalonphone;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.util.CommonUtils;

public final class UpdateInfoFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public UpdateInfoFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return CommonUtils.getDefaultViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
