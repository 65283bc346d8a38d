/*
 * Loads the user's search history through SearchRepository's searchApi and publishes it into a
 * ResultLiveData as loading, then success or error. It applies the same station line-name fill-in
 * as KeywordSearchRequest, but uses runCallback with no cancellation token.
 */
package app.search.keyword;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import jp.co.calralix.sybetix.model.gson.SearchKeywordResult;
import jp.co.calralix.sybetix.model.gson.StationModel;

import app.data.model.ResultLiveData;

public final class KeywordSearchLambda extends Lambda implements Function1 {
    public final SearchRepository repository;

    public KeywordSearchLambda(SearchRepository repository) {
        super(1);
        this.repository = repository;
    }

    @Override
    public Object invoke(Object liveResourceArg) {
        ResultLiveData liveResource = (ResultLiveData) liveResourceArg;
        Intrinsics.checkNotNullParameter(liveResource, "$this$liveResource");
        // Loading is published before the request starts, so observers see it even if the callback
        // comes back at once.
        liveResource.setLoading(0);
        this.repository.searchApi.getUserHistory().runCallback((FunctionCallback<SearchKeywordResult>) (result, parseException) -> handleSearchResult(liveResource, result, parseException));
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Any non-null exception becomes an error. With no exception, success is reported even when
     * result is null; in that case the station loop is skipped.
     */
    public static final void handleSearchResult(ResultLiveData liveResource, SearchKeywordResult result, ParseException parseException) {
        Intrinsics.checkNotNullParameter(liveResource, "$this_liveResource");
        if (parseException == null) {
            if (result != null) {
                // stations without a line list get their single line name as the list
                for (StationModel it : result.getStations()) {
                    if (it.getLineNames().isEmpty()) {
                        // The station's list is changed in place, so a station with an empty
                        // lineNames list and one lineName ends up with a one-entry list holding
                        // that name.
                        it.getLineNames().add(it.getLineName());
                    }
                }
            }
            liveResource.setSuccess(result);
            return;
        }
        liveResource.setError(parseException);
    }
}
