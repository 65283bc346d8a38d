/*
 * Loads the schedule through a Parse cloud function and reports it into a ResultLiveData. invoke
 * marks the target loading, builds the base parameters and calls the function named by
 * ApiFunction.getIxtetiaSchedule in the background. onScheduleLoaded then sets success with the
 * returned map, or error with the exception.
 */
package app.ixtetia.booking.history;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.HashMap;

import app.booking.data.ApiFunction;
import app.booking.data.CloudApi;
import app.data.model.ResultLiveData;

import com.parse.ParseCloud;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ScheduleFetcher extends Lambda implements Function1 {

    /**
     * The fetcher holds no fields, so one shared instance can serve every caller.
     */
    public static final ScheduleFetcher INSTANCE = new ScheduleFetcher();

    public static final void onScheduleLoaded(ResultLiveData liveData, HashMap result, ParseException error) {
        if (error == null) {
            liveData.setSuccess(result);
        } else {
            liveData.setError(error);
        }
    }

    @Override
    public Object invoke(Object o) {
        ResultLiveData liveData = (ResultLiveData) o;
        liveData.setLoading(0);
        // The callback captures liveData, so each result lands in the object passed to that same
        // invoke call.
        FunctionCallback callback = (FunctionCallback<HashMap>)
                (result, error) -> onScheduleLoaded(liveData, result, error);
        HashMap<String, Object> map = CloudApi.buildBaseParams();
        ParseCloud.callFunctionInBackground(
                ApiFunction.getIxtetiaSchedule.toString(),
                map,
                callback
        );
        return Unit.INSTANCE;
    }

    public ScheduleFetcher() {
        super(1);
    }
}
