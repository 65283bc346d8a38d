/*
 * Supplies the loading body for a station selection result. It reports loading, then selects the
 * station's prefecture in the application-wide region list, fetching and caching that list first
 * when it is absent. The cached list is shared, so the flag changes made by selectStation are
 * visible to every other user of it.
 */
package app.region.live;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

import app.data.model.ResultLiveData;

import jp.co.calralix.sybetix.SybetixApplication;
import jp.co.calralix.sybetix.model.gson.Prefecture;
import jp.co.calralix.sybetix.model.gson.Region;
import jp.co.calralix.sybetix.model.gson.StationModel;

/**
 * The arity of 1 passed to the Lambda base matches invoke, which takes the ResultLiveData.
 */
public final class StationLoadAction extends Lambda implements Function1 {
    public static final void onStationsLoaded(SalonRepository repository, StationModel station,
                                              ResultLiveData resultLiveData, ArrayList regions, ParseException exception) {
        if (exception == null) {
            // The loaded list is cached before selection, so later invocations skip the network
            // call.
            SybetixApplication.instance.regions = regions;
            resultLiveData.setSuccess(SalonRepository.selectStation(repository, station, regions));
        } else
            resultLiveData.setError(exception);
    }

    public StationLoadAction(SalonRepository repository, StationModel station) {
        super(1);
        this.repository = repository;
        this.station = station;
    }

    @Override
    public Object invoke(Object o) {

        // The argument must be a ResultLiveData; any other type throws ClassCastException.
        final ResultLiveData<Pair<Region, Prefecture>> liveResource = (ResultLiveData) o;
        liveResource.setLoading(0);
        ArrayList<Region> regions = SybetixApplication.instance.regions;
        if (regions != null)
            liveResource.setSuccess(SalonRepository.selectStation(repository, station, regions));
        else
            // regions are not cached yet, load them first
            repository.typeService.getAllAreas(0)
                    .runCallback((FunctionCallback<ArrayList>) (loaded, error) ->
                            onStationsLoaded(repository, station, liveResource, loaded, error));

        return Unit.INSTANCE;
    }

    public final SalonRepository repository;
    public final StationModel station;
}
