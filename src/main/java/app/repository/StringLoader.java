/*
 * Requests a shareable deep link for the stored key through the HomeRepository's UserApi and
 * publishes it through a ResultLiveData. invoke sets loading, starts getDeepLinkToShare and hands
 * the callback values to handleString.
 */
package app.repository;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.data.model.ResultLiveData;

public final class StringLoader extends Lambda implements Function1 {
    public final String key;
    public final HomeRepository repository;

    public StringLoader(HomeRepository homeRepository, String key) {
        super(1);
        this.repository = homeRepository;
        this.key = key;
    }

    /**
     * The link is passed on unchanged, so a null link with no exception is a success with null.
     */
    public static final void handleString(ResultLiveData resultLiveData, String link, ParseException parseException) {
        Intrinsics.checkNotNullParameter(resultLiveData, "$this_liveResource");
        if (parseException == null) {
            resultLiveData.setSuccess(link);
        } else {
            resultLiveData.setError(parseException);
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        final ResultLiveData resultLiveData = (ResultLiveData) obj;
        Intrinsics.checkNotNullParameter(resultLiveData, "$this$liveResource");
        // Loading goes out before the request, so it is the first state observers see.
        resultLiveData.setLoading(0);
        this.repository.userApi.getDeepLinkToShare(this.key).runCallback((FunctionCallback<String>) (link, error) -> handleString(resultLiveData, link, error));
        return Unit.INSTANCE;
    }
}
