/*
 * Supplies the ViewModel factory for InviteFriendFragment2's view-model lazy by asking
 * CommonUtils, using the fragment given at construction.
 */
package app.hilt.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.util.CommonUtils;

public final class InviteFriendFactoryProvider extends Lambda<ViewModelProvider.Factory>
        implements Function0<ViewModelProvider.Factory> {

    public final Fragment fragment;

    public InviteFriendFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        // Runs only when the lazy first resolves the view model; the second argument is passed to
        // CommonUtils unchanged.
        return CommonUtils.getDefaultViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
    }

}
