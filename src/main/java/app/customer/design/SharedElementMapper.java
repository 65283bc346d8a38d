/*
 * Shared-element callback that SharedTransitionHelper installs as the activity's exit callback on
 * return. After the Material container-transform base has mapped elements, it lets the helper's
 * TransitionCallback put in the view at the helper's current postPosition.
 */
package app.customer.design;

import android.view.View;

import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

public final class SharedElementMapper extends MaterialContainerTransformSharedElementCallback {
    public final SharedTransitionHelper helper;

    public SharedElementMapper(SharedTransitionHelper sharedTransitionHelper) {
        this.helper = sharedTransitionHelper;
    }

    @Override
    public void onMapSharedElements(List<String> list, Map<String, View> map) {
        Intrinsics.checkNotNullParameter(list, "names");
        Intrinsics.checkNotNullParameter(map, "sharedElements");
        // The base mapping runs first, so the callback's put can replace the entry for the first
        // name. The empty check keeps names.get(0) in mapElements from failing.
        super.onMapSharedElements(list, map);
        if (!list.isEmpty()) {
            SharedTransitionHelper sharedTransitionHelper = this.helper;
            sharedTransitionHelper.callback.mapElements(list, map, sharedTransitionHelper.postPosition);
        }
    }
}
