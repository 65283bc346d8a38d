package app.region.live;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

import jp.co.calralix.sybetix.SybetixApplication;
import jp.co.calralix.sybetix.model.gson.Area;
import jp.co.calralix.sybetix.model.gson.Region;

import app.api.parse.ParseRequest;
import app.data.model.ResultLiveData;

/**
 * Delivers the regions grouped for area. The full region list is fetched once, then reused from
 * the application instance.
 */
public final class AreaRegionsFunction extends Lambda implements Function1 {
    public final SalonRepository salonRepository;
    public final Area area;

    /**
     * On success the whole list is cached before grouping, so later calls for any area skip the
     * request.
     */
    public static final void onRegionsLoaded(SalonRepository this$0, Area area, ResultLiveData liveResource, ArrayList arrayList, ParseException parseException) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(area, "$area");
        Intrinsics.checkNotNullParameter(liveResource, "$this_liveResource");
        if (parseException == null) {
            // A null list on success leaves the cache null, so the next call fetches again.
            SybetixApplication.instance.regions = arrayList;
            liveResource.setSuccess(SalonRepository.selectArea(this$0, area, arrayList));
            return;
        }
        liveResource.setError(parseException);
    }

    @Override
    public Object invoke(Object o) {
        final ResultLiveData resultLiveData2 = (ResultLiveData) o;
        Intrinsics.checkNotNullParameter(resultLiveData2, "$this$liveResource");
        resultLiveData2.setLoading(0);
        // Regions are cached on the application once loaded
        final ArrayList<Region> arrayList = SybetixApplication.instance.regions;
        // A cache hit answers synchronously inside invoke. Only a miss starts a network request.
        if (arrayList != null) {
            resultLiveData2.setSuccess(SalonRepository.selectArea(this.salonRepository, this.area, arrayList));
        } else {
            ParseRequest request = this.salonRepository.typeService.getAllAreas(0);
            final SalonRepository salonRepository = this.salonRepository;
            final Area area = this.area;
            request.runCallback(new FunctionCallback<Object>() {
                @Override
                public final void done(Object obj, ParseException parseException) {
                    // The repository and area are captured as finals, so the callback groups for
                    // the area asked for, even if it runs later.
                    AreaRegionsFunction.onRegionsLoaded(salonRepository, area, resultLiveData2, (ArrayList) obj, parseException);
                }
            });
        }
        return Unit.INSTANCE;
    }

    public AreaRegionsFunction(SalonRepository salonRepository, Area area) {
        super(1);
        this.salonRepository = salonRepository;
        this.area = area;
    }
}
