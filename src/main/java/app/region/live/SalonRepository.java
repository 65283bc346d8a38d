/*
 * Loads location and salon data through API services built in the constructor and exposes the
 * results as LiveData Resource objects with loading, success and error states. The static helpers
 * mark selections inside a Region, Prefecture and Area tree. Other helpers adapt Parse callbacks
 * and bolts Task results into Resource or ResultLiveData updates. Station queries use liveResource
 * to create the LiveData, report loading, and then start a request whose callback later sets
 * success or error.
 */
package app.region.live;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.parse.FunctionCallback;
import com.parse.ParseException;
import bolts.Task;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.api.proxy.ApiFactory;
import app.api.service.LocationApi;
import app.api.service.IxtetiaApi;
import app.api.service.ProfileApi;
import app.api.service.UserApi;
import app.data.model.ResultLiveData;
import app.data.model.Resource;
import app.data.model.ResultStatus;
import app.util.BindingAdapters;

import jp.co.calralix.sybetix.model.gson.Area;
import jp.co.calralix.sybetix.model.gson.IxtetiaPageModel;
import jp.co.calralix.sybetix.model.gson.Prefecture;
import jp.co.calralix.sybetix.model.gson.Region;
import jp.co.calralix.sybetix.model.gson.SalonModel;
import jp.co.calralix.sybetix.model.gson.SalonType;
import jp.co.calralix.sybetix.model.gson.StationModel;

public final class SalonRepository {
    /**
     * Walks every region, prefecture and area, clearing all flags and setting them only along the
     * path to an area whose objectId equals the selected one. Returns the last matching region and
     * prefecture, or null for a null list or when nothing matches. A null selected throws on the
     * first area.
     */
    public static final Pair<Region, Prefecture> selectArea(SalonRepository repository, Area selected, ArrayList<Region> input) {
        Pair<Region, Prefecture> result = null;
        if (input != null) {
            for (Region region : input) {
                region.setSelected(false);
                for (Prefecture prefecture : region.getPrefectures()) {
                    prefecture.setSelected(false);
                    for (Area area : prefecture.getAreas()) {
                        if (Intrinsics.areEqual(area.getObjectId(), selected.getObjectId())) {
                            region.setSelected(true);
                            prefecture.setSelected(true);
                            area.setCheck(true);
                            result = new Pair<>(region, prefecture);
                            // continue skips the reset below, so the matching area keeps its
                            // check.
                            continue;
                        }
                        area.setCheck(false);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Uses the same clearing walk as selectArea but matches on prefectureCode, and leaves area
     * check flags untouched. Example: a station whose prefecture code appears under the second
     * region marks that region and prefecture, clears the rest, and returns that pair.
     */
    public static final Pair<Region, Prefecture> selectStation(SalonRepository repository, StationModel selected, ArrayList<Region> input) {
        Pair<Region, Prefecture> result = null;
        if (input != null) {
            for (Region region : input) {
                region.setSelected(false);
                for (Prefecture prefecture : region.getPrefectures()) {
                    prefecture.setSelected(false);
                    if (Intrinsics.areEqual(prefecture.getPrefectureCode(), selected.getPrefectureCode())) {
                        region.setSelected(true);
                        prefecture.setSelected(true);
                        result = new Pair<>(region, prefecture);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Wraps a Parse result in a Resource. With no exception it is SUCCESS with the page model;
     * otherwise it is ERROR with the exception and no data.
     */
    public static final void onPageLoaded(MutableLiveData mutableLiveData, IxtetiaPageModel ixtetiaPageModel, ParseException exception) {
        if (exception == null)
            mutableLiveData.setValue(new Resource(ResultStatus.SUCCESS, ixtetiaPageModel, null, null));
        else
            mutableLiveData.setValue(new Resource(ResultStatus.ERROR, null, exception, null));
    }

    /**
     * A task that is not completed counts as an error even if getError is null, and then the ERROR
     * resource carries a null error. Always returns null.
     */
    public static final Void onTaskComplete(MutableLiveData mutableLiveData, Task task) {
        if (!task.isCompleted() || task.getError() != null)
            mutableLiveData.setValue(new Resource(ResultStatus.ERROR, null, task.getError(), null));
        else
            mutableLiveData.setValue(new Resource(ResultStatus.SUCCESS, task.getResult(), null, null));
        return null;
    }

    /**
     * Marks each salon type whose objectId equals any selected id, then returns every type,
     * selected or not, in the original order. Example: types A, B and C with selection [B] succeed
     * with [A, B, C] and only B marked. Flags that are already true are never cleared.
     */
    public static final void onSalonTypesLoaded(ArrayList typesSelected, ResultLiveData resource,
                                                ArrayList salonTypes, ParseException exception) {
        if (exception == null) {
            ArrayList<SalonType> results = new ArrayList<>();
            for (SalonType p : (Iterable<SalonType>) salonTypes) {
                check:
                {
                    if (!typesSelected.isEmpty()) {
                        Iterator it = typesSelected.iterator();
                        while (it.hasNext()) {
                            if (TextUtils.equals(p.getObjectId(), (String) it.next())) {
                                p.setIsSelected(true);
                                // Leaving the labeled block stops scanning the selection after the
                                // first match.
                                break check;
                            }
                        }
                    }
                }
                results.add(p);
            }
            resource.setSuccess(results);
        } else
            resource.setError(exception);
    }

    public static final void onSalonLoaded(MutableLiveData mutableLiveData, SalonModel salonModel, ParseException exception) {
        if (exception == null)
            mutableLiveData.setValue(new Resource(ResultStatus.SUCCESS, salonModel, null, null));
        else
            mutableLiveData.setValue(new Resource(ResultStatus.ERROR, null, exception, null));
    }

    /**
     * Same completion rule as onTaskComplete, but the result is reported through the
     * ResultLiveData setters.
     */
    public static final Void onSalonTaskComplete(ResultLiveData resultLiveData, Task task) {
        if (!task.isCompleted() || task.getError() != null)
            resultLiveData.setError(task.getError());
        else
            resultLiveData.setSuccess(task.getResult());
        return null;
    }

    public static final void onSalonLoadedForResource(ResultLiveData resultLiveData,
                                                      SalonModel salonModel, ParseException exception) {
        if (exception == null)
            resultLiveData.setSuccess(salonModel);
        else
            resultLiveData.setError(exception);
    }

    public final ProfileApi areaService;
    public final LocationApi typeService;
    public final IxtetiaApi stationService;
    public final UserApi salonService;

    /**
     * Builds the four services from ApiFactory.getInstance(). stationService is created by
     * createPaymentApi, and the others by createService with their interface class.
     */
    public SalonRepository() {
        final ApiFactory companion = ApiFactory.Companion;
        this.stationService = ApiFactory.getInstance().createPaymentApi();
        final ApiFactory companion2 = ApiFactory.Companion;
        this.salonService = ApiFactory.getInstance().createService(UserApi.class);
        final ApiFactory companion3 = ApiFactory.Companion;
        this.typeService = ApiFactory.getInstance().createService(LocationApi.class);
        final ApiFactory companion4 = ApiFactory.Companion;
        this.areaService = ApiFactory.getInstance().createService(ProfileApi.class);
    }


    public final LiveData<Resource<List<StationModel>>> getStationsByPrefectures(final String prefectureCodes) {
        return BindingAdapters.liveResource(new Function1<ResultLiveData<List<StationModel>>, Unit>() {
            @Override
            public Unit invoke(final ResultLiveData<List<StationModel>> liveResource) {
                // Loading is reported before the request starts, so observers see it first; the
                // callback later replaces it with success or error.
                liveResource.setLoading(0);
                // The first argument is true only for an empty code string, and a null string
                // throws here.
                stationService.getLines(prefectureCodes.length() == 0, prefectureCodes)
                        .runCallback((FunctionCallback<List<StationModel>>) (List<StationModel> stations, ParseException exception) -> {
                            if (exception == null) {
                                liveResource.setSuccess(stations);
                            } else {
                                liveResource.setError(exception);
                            }
                        });
                return Unit.INSTANCE;
            }
        });
    }

    public final LiveData<Resource<List<StationModel>>> getStationsByLine(final String prefectureCode, final String lineCode) {
        return BindingAdapters.liveResource(new Function1<ResultLiveData<List<StationModel>>, Unit>() {
            @Override
            public Unit invoke(final ResultLiveData<List<StationModel>> liveResource) {
                liveResource.setLoading(0);
                // Same flow as getStationsByPrefectures, passing both codes straight to
                // getStations.
                stationService.getStations(prefectureCode, lineCode)
                        .runCallback((FunctionCallback<List<StationModel>>) (List<StationModel> stations, ParseException exception) -> {
                            if (exception == null) {
                                liveResource.setSuccess(stations);
                            } else {
                                liveResource.setError(exception);
                            }
                        });
                return Unit.INSTANCE;
            }
        });
    }
}
