/*
 * Stateless key selector that maps a StationModel to its objectId, shared through INSTANCE and
 * usable as the Function1 selector of SearchViewModel.mergeDistinctBy.
 */
package app.search.keyword;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import jp.co.calralix.sybetix.model.gson.StationModel;

public final class StationIdSelector extends Lambda implements Function1 {
    public static final StationIdSelector INSTANCE = new StationIdSelector();

    public StationIdSelector() {
        super(1);
    }

    @Override
    public Object invoke(Object item) {
        // The cast fails for anything but a StationModel, and a null item passes the cast but is
        // rejected on the next line.
        StationModel it = (StationModel) item;
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getObjectId();
    }
}
