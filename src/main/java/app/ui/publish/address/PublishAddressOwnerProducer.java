/*
 * Returns the fragment itself as owner, so the publish-address processor is stored in and built
 * for this fragment alone.
 */
package app.ui.publish.address;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PublishAddressOwnerProducer extends Lambda implements Function0 {

    public final Fragment fragment;

    @Override
    public Object invoke() {
        return this.fragment;
    }

    public PublishAddressOwnerProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
