/*
 * Supplies the ViewModelStore for InviteFriendFragment2's view-model lazy by asking CommonUtils,
 * using the fragment given at construction. invoke runs only when the lazy resolves the view
 * model.
 */
package app.hilt.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.util.CommonUtils;

public final class InviteFriendStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

    public final Fragment fragment;

    public InviteFriendStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public ViewModelStore invoke() {
        return CommonUtils.getActivityViewModelStore(fragment, "requireActivity().viewModelStore");
    }

}
