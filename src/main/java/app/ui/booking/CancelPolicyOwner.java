/*
 * No-argument function that returns the fragment it was built with; CancelPolicyFragment uses it
 * as the owner for the ConfigViewModel store and factory lookup.
 */
package app.ui.booking;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CancelPolicyOwner extends Lambda implements Function0 {
    public final Fragment fragment;

    public CancelPolicyOwner(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return this.fragment;
    }
}
