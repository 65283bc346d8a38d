/*
 * Zero-argument function returning the fragment it was built with. InsertUserNameFragment passes
 * itself, which makes it the ViewModelStore and factory owner for UserNameInputViewModel.
 */
package app.ui.ixtetia.username;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public Object invoke() {
        return this.fragment;
    }

    public FragmentOwnerGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
