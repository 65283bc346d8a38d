/*
 * Zero-argument function returning exactly the fragment passed to its constructor, not that
 * fragment's parent; InsertUserNameFragment passes itself.
 */
package app.ui.ixtetia.username;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ParentFragmentGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public Object invoke() {
        return this.fragment;
    }

    public ParentFragmentGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
