/*
 * Zero-argument function returning the fragment it was built with; the fragment uses it as owner
 * of both its view-model store and its default factory.
 */
package app.conversation.search;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerFragmentProducer extends Lambda implements Function0 {
    public final Fragment fragment;

    public Object invoke() {
        return this.fragment;
    }

    public OwnerFragmentProducer(Fragment fragment) {

        super(0);
        this.fragment = fragment;
    }
}
