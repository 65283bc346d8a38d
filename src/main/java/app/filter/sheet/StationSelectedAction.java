/*
 * A one-argument Kotlin function that forwards a tapped station to
 * SearchFilterSheet.onStationToggled, together with the sheet it was built with.
 */
package app.filter.sheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import jp.co.calralix.sybetix.model.gson.StationModel;

public final class StationSelectedAction extends Lambda implements Function1 {
    public final SearchFilterSheet sheet;

    @Override
    public Object invoke(Object o) {
        // An argument that is not a StationModel fails the cast, and a null one fails the check;
        // the result is always Unit.
        StationModel model = (StationModel) o;
        Intrinsics.checkNotNullParameter(model, "it");
        SearchFilterSheet.onStationToggled(sheet, model);
        return Unit.INSTANCE;
    }

    public StationSelectedAction(SearchFilterSheet sheet) {
        super(1);
        this.sheet = sheet;
    }

}
