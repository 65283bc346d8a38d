/*
 * A one-argument Kotlin function object for a ResultLiveData of IxtetiaPageModel. Invoking it
 * marks the holder loading, then requests the customer-side my-page data for the stored user
 * through the repository's user API. The reply is routed into the holder by handleIxtetiaPage. The
 * user id and refresh flag fixed at construction are reused on every invocation.
 */
package app.repository;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import jp.co.calralix.sybetix.model.gson.IxtetiaPageModel;

import app.data.model.ResultLiveData;

public final class IxtetiaPageLambda extends Lambda<Unit> implements Function1<ResultLiveData<IxtetiaPageModel>, Unit> {
    public final HomeRepository repository;
    public final String userId;
    public final boolean forceRefresh;

    /**
     * ネイリスト向けページ情報取得結果を流す
     */
    public static void handleIxtetiaPage(ResultLiveData<IxtetiaPageModel> liveResource, IxtetiaPageModel result, ParseException ex) {
        // A non-null exception decides the branch, so the result is ignored and the holder
        // receives only the error.
        if (ex == null) {
            liveResource.setSuccess(result);
        } else {
            liveResource.setError(ex);
        }
    }


    public IxtetiaPageLambda(HomeRepository repository, String userId, boolean forceRefresh) {
        // Arity 1 tells kotlin.jvm.internal.Lambda that this function takes one argument.
        super(1);
        this.repository = repository;
        this.userId = userId;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public Unit invoke(ResultLiveData<IxtetiaPageModel> liveResource) {
        liveResource.setLoading(0);
        // APIへ問い合わせ
        repository.userApi.getMyPageSideCustomer(userId, forceRefresh).runCallback((FunctionCallback<IxtetiaPageModel>) (result, ex) -> handleIxtetiaPage(liveResource, result, ex));
        return Unit.INSTANCE;
    }
}
