/*
 * Loads the lines for a station's prefecture code and publishes them on a ResultLiveData, paired
 * with the line whose object id matches the station's line code. invoke reads both codes from the
 * StationModel and starts the request. onLinesLoaded builds the Pair once the results arrive.
 */
package app.region.live;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Iterator;
import java.util.List;

import jp.co.calralix.sybetix.model.gson.StationModel;

import app.data.model.ResultLiveData;

public final class StationListFunction extends Lambda implements Function1 {
    public final StationModel stationModel;
    public final SalonRepository salonRepository;

    // Delivers the line list together with the entry matching the station's line code
    public static final void onLinesLoaded(final ResultLiveData liveResource, String lineCode, List list, ParseException parseException) {
        // The first element of the Pair is the list as received. The second is the first entry
        // whose objectId equals lineCode, or null when none matches or the list is null. Example:
        // entries with ids a, b, b and lineCode b yield the first b entry.
        Intrinsics.checkNotNullParameter(liveResource, "$this_liveResource");
        Intrinsics.checkNotNullParameter(lineCode, "$lineCode");
        StationModel matchingLine = null;
        if (parseException == null) {
            if (list != null) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    StationModel stationModel = (StationModel) it.next();
                    if (Intrinsics.areEqual(stationModel.getObjectId(), lineCode)) {
                        matchingLine = stationModel;
                        // break keeps the first match when several entries share the id.
                        break;
                    }
                }
            }
            liveResource.setSuccess(new Pair(list, matchingLine));
            return;
        }
        liveResource.setError(parseException);
    }

    @Override
    public Object invoke(Object o) {
        final ResultLiveData liveResource = (ResultLiveData) o;
        Intrinsics.checkNotNullParameter(liveResource, "$this$liveResource");
        liveResource.setLoading(0);
        String lineCode = this.stationModel.getLineCode();
        // A null line code becomes an empty string so that the non-null check in onLinesLoaded
        // does not throw.
        final String lineCodeOrEmpty = lineCode == null ? "" : lineCode;
        String prefectureCode = this.stationModel.getPrefectureCode();
        // The first argument is true exactly when the prefecture code is empty.
        this.salonRepository.stationService.getLines(prefectureCode.length() == 0, prefectureCode).runCallback(new FunctionCallback<Object>() {
            @Override
            public final void done(Object result, ParseException parseException) {
                StationListFunction.onLinesLoaded(liveResource, lineCodeOrEmpty, (List) result, parseException);
            }
        });
        return Unit.INSTANCE;
    }

    public StationListFunction(StationModel stationModel, SalonRepository salonRepository) {
        super(1);
        this.stationModel = stationModel;
        this.salonRepository = salonRepository;
    }
}
