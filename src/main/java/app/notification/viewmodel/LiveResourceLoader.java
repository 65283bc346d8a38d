/*
 * One-argument function that takes a ResultLiveData, marks it as loading, starts the repository's
 * getMoneyPaymentBookingByTime call and returns immediately. When the Parse callback fires,
 * deliverResult sets the response as success or the exception as error.
 */
package app.notification.viewmodel;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.data.model.ResultLiveData;

import java.util.HashMap;

public final class LiveResourceLoader extends Lambda implements Function1 {
    public final NotificationRepository repository;

    public LiveResourceLoader(NotificationRepository repository) {
        super(1);
        this.repository = repository;
    }

    public static final void deliverResult(ResultLiveData liveResource, HashMap response, ParseException e) {
        Intrinsics.checkNotNullParameter(liveResource, "$this_liveResource");
        // A null exception counts as success even if the response is null, so observers may
        // receive a null payload.
        if (e == null) {
            liveResource.setSuccess(response);
        } else {
            liveResource.setError(e);
        }
    }

    @Override
    public Object invoke(Object receiver) {
        ResultLiveData liveResource = (ResultLiveData) receiver;
        Intrinsics.checkNotNullParameter(liveResource, "$this$liveResource");
        liveResource.setLoading(0);
        this.repository.notificationService.getMoneyPaymentBookingByTime().runCallback(
                (FunctionCallback<HashMap<String, Object>>) (response, e) -> deliverResult(liveResource, response, e));
        return Unit.INSTANCE;
    }
}
