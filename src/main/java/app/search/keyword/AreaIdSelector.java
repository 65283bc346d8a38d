/*
 * Stateless key selector that maps an Area to its objectId, shared through INSTANCE and usable as
 * the Function1 selector of SearchViewModel.mergeDistinctBy.
 */
package app.search.keyword;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import jp.co.calralix.sybetix.model.gson.Area;

public final class AreaIdSelector extends Lambda implements Function1 {
    public static final AreaIdSelector INSTANCE = new AreaIdSelector();

    public AreaIdSelector() {
        super(1);
    }

    @Override
    public Object invoke(Object item) {
        // The cast fails for anything but an Area, and a null item passes the cast but is rejected
        // on the next line.
        Area it = (Area) item;
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getObjectId();
    }
}
