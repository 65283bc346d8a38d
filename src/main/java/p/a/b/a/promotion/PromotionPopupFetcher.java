/*
 * Serves as the body of a liveResource builder that loads the promotion popup. It marks the
 * ResultLiveData as loading, then calls the cloud function named by
 * ApiFunction.GetInformationPopup through ParseCloud with CloudApi's base parameters. The callback
 * result is routed to deliverResult.
 */
package p.a.b.a.promotion;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

import jp.co.calralix.sybetix.model.gson.PromotionPopup;

import com.parse.ParseCloud;
import app.booking.data.ApiFunction;
import app.booking.data.CloudApi;
import app.booking.data.PromotionPopupsCallback;
import app.data.model.ResultLiveData;

public final class PromotionPopupFetcher extends Lambda implements Function1 {
    /**
     * Holds no state, so one shared instance serves every call.
     */
    public static final PromotionPopupFetcher INSTANCE = new PromotionPopupFetcher();

    public static final void deliverResult(ResultLiveData resultLiveData, PromotionPopup popup, ParseException exception) {
        Intrinsics.checkNotNullParameter(resultLiveData, "$this_liveResource");
        // A null exception means success, even when popup is null; any exception becomes the error
        // state.
        if (exception == null) {
            resultLiveData.setSuccess(popup);
        } else {
            resultLiveData.setError(exception);
        }
    }

    @Override
    public Object invoke(Object receiver) {
        ResultLiveData resultLiveData = (ResultLiveData) receiver;
        Intrinsics.checkNotNullParameter(resultLiveData, "$this$liveResource");
        resultLiveData.setLoading(0);
        FunctionCallback callback = (FunctionCallback<PromotionPopup>) (popup, exception) -> deliverResult(resultLiveData, popup, exception);
        HashMap<String, Object> map = CloudApi.buildBaseParams();
        // The call runs in the background, so the LiveData stays in loading until the callback
        // fires.
        ParseCloud.callFunctionInBackground(ApiFunction.GetInformationPopup.toString(), map, new PromotionPopupsCallback(callback));
        return Unit.INSTANCE;
    }

    public PromotionPopupFetcher() {
        super(1);
    }
}
