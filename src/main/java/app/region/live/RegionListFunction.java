/*
 * Loads the full area list through the salon repository's station service and publishes it on a
 * ResultLiveData, going from loading to success or error.
 */
package app.region.live;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import app.data.model.ResultLiveData;

public final class RegionListFunction extends Lambda implements Function1 {
    public final SalonRepository salonRepository;

    /**
     * An exception takes precedence; otherwise the list, whether null or empty, is posted
     * unchanged as success.
     */
    public static final void onAreasLoaded(ResultLiveData liveResource, List list, ParseException parseException) {
        Intrinsics.checkNotNullParameter(liveResource, "$this_liveResource");
        if (parseException == null) {
            liveResource.setSuccess(list);
        } else {
            liveResource.setError(parseException);
        }
    }

    @Override
    public Object invoke(Object o) {
        final ResultLiveData liveResource = (ResultLiveData) o;
        Intrinsics.checkNotNullParameter(liveResource, "$this$liveResource");
        liveResource.setLoading(0);
        // Each invocation issues a new request; nothing here reads or fills a cache.
        this.salonRepository.stationService.getAllAreas(0).runCallback(new FunctionCallback<Object>() {
            @Override
            public final void done(Object result, ParseException parseException) {
                RegionListFunction.onAreasLoaded(liveResource, (List) result, parseException);
            }
        });
        return Unit.INSTANCE;
    }

    public RegionListFunction(SalonRepository salonRepository) {
        // Arity 1: invoke receives the ResultLiveData, and the repository is the only state.
        super(1);
        this.salonRepository = salonRepository;
    }
}
