/*
 * Resolves an area's regions for a ResultLiveData. It uses the list cached on the application
 * object when present; otherwise it loads all areas and stores them there. In both paths the
 * delivered value is SalonRepository.selectArea applied to the repository, the area and the region
 * list, so the two paths agree.
 */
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

public final class AreaRegionsFunction extends Lambda implements Function1 {
    public final SalonRepository salonRepository;
    public final Area area;

    /**
     * On success, the loaded list is stored on the application before it is used, so later
     * invocations take the cached path. On error the cache is left untouched, and the next
     * invocation requests again.
     */
    public static final void onRegionsLoaded(SalonRepository repository, Area area, ResultLiveData liveResource, ArrayList arrayList, ParseException parseException) {
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Intrinsics.checkNotNullParameter(area, "$area");
        Intrinsics.checkNotNullParameter(liveResource, "$this_liveResource");
        if (parseException == null) {
            SybetixApplication.instance.regions = arrayList;
            liveResource.setSuccess(SalonRepository.selectArea(repository, area, arrayList));
            return;
        }
        liveResource.setError(parseException);
    }

    @Override
    public Object invoke(Object o) {
        final ResultLiveData liveResource = (ResultLiveData) o;
        Intrinsics.checkNotNullParameter(liveResource, "$this$liveResource");
        liveResource.setLoading(0);
        // Regions are cached on the application once loaded
        final ArrayList<Region> arrayList = SybetixApplication.instance.regions;
        // On a cache hit, success is set synchronously inside invoke and no request is made.
        if (arrayList != null) {
            liveResource.setSuccess(SalonRepository.selectArea(this.salonRepository, this.area, arrayList));
        } else {
            ParseRequest request = this.salonRepository.typeService.getAllAreas(0);
            // The fields are copied into final locals for capture by the anonymous callback.
            final SalonRepository salonRepository = this.salonRepository;
            final Area area = this.area;
            request.runCallback(new FunctionCallback<Object>() {
                @Override
                public final void done(Object result, ParseException parseException) {
                    AreaRegionsFunction.onRegionsLoaded(salonRepository, area, liveResource, (ArrayList) result, parseException);
                }
            });
        }
        return Unit.INSTANCE;
    }

    public AreaRegionsFunction(SalonRepository salonRepository, Area area) {
        // Arity 1: invoke takes only the ResultLiveData receiver.
        super(1);
        this.salonRepository = salonRepository;
        this.area = area;
    }
}
