/*
 * A one-argument function object that puts a ResultLiveData holder into loading state when invoked
 * and asks the repository's count API for notification count details. A NotificationCountModel
 * reply is delivered as success, and a ParseException as error, through handleNotificationCount.
 */
package app.repository;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import jp.co.calralix.sybetix.model.gson.NotificationCountModel;

import app.data.model.ResultLiveData;

public final class NotificationCountLambda extends Lambda<Unit> implements Function1<ResultLiveData, Unit> {
    public final String source;
    public final CustomerRepository repository;

    /**
     * 通知件数取得結果を流す
     */
    public static void handleNotificationCount(ResultLiveData liveResource, NotificationCountModel result, ParseException ex) {
        if (ex == null) {
            liveResource.setSuccess(result);
        } else {
            liveResource.setError(ex);
        }
    }


    public NotificationCountLambda(String source, CustomerRepository repository) {
        super(1);
        this.source = source;
        this.repository = repository;
    }

    @Override
    public Unit invoke(ResultLiveData liveResource) {
        ResultLiveData.setLoadingWithDefault(liveResource, 0, 1, null);
        // An empty source is sent as null, so "" and null make the same request, while non-empty
        // text such as "home" is passed through as is.
        String param = source.length() > 0 ? source : null;
        repository.getCountApi().getCountDetail(param).runCallback((FunctionCallback<NotificationCountModel>) (result, ex) -> handleNotificationCount(liveResource, result, ex));
        return Unit.INSTANCE;
    }
}
