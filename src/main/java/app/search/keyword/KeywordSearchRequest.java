/*
 * Runs one keyword search page against SearchRepository's searchApi and reports its progress into
 * a ResultLiveData. SearchViewModel.searchKeywords builds it with values copied at call time.
 * invoke marks loading, picks an endpoint from ixtetiaLimit, and sends the call with the
 * cancellation token. handleSearchResult then normalizes station line names and sets success or
 * error.
 */
package app.search.keyword;

import com.parse.FunctionCallback;
import com.parse.ParseException;
import com.parse.ParseGeoPoint;
import bolts.CancellationToken;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import jp.co.calralix.sybetix.model.gson.SearchKeywordResult;
import jp.co.calralix.sybetix.model.gson.StationModel;

import app.data.model.ResultLiveData;

public final class KeywordSearchRequest extends Lambda implements Function1 {
    /**
     * Null selects the no-suggestion endpoint; SearchViewModel passes a non-null value only on
     * refresh.
     */
    public final Integer ixtetiaLimit;
    public final SearchRepository repository;
    public final String keyword;
    public final int page;
    public final int pageSize;
    public final ParseGeoPoint location;
    /**
     * Handed to callAsync so the request is tied to the view model's cancellation source.
     */
    public final CancellationToken token;

    public KeywordSearchRequest(Integer ixtetiaLimit, SearchRepository repository, String keyword, int page, int pageSize, ParseGeoPoint location, CancellationToken token) {
        super(1);
        this.ixtetiaLimit = ixtetiaLimit;
        this.repository = repository;
        this.keyword = keyword;
        this.page = page;
        this.pageSize = pageSize;
        this.location = location;
        this.token = token;
    }

    @Override
    public Object invoke(Object liveResourceArg) {
        ResultLiveData liveResource = (ResultLiveData) liveResourceArg;
        Intrinsics.checkNotNullParameter(liveResource, "$this$liveResource");
        liveResource.setLoading(0);
        Integer ixtetiaLimit = this.ixtetiaLimit;
        // with a limit the search also returns suggestions, without it only nailists
        (ixtetiaLimit != null ? this.repository.searchApi.searchIxtetiaByKeyword(this.keyword, this.page, this.pageSize, ixtetiaLimit.intValue(), this.location) : this.repository.searchApi.searchIxtetiaByKeywordNoSuggest(this.keyword, this.page, this.pageSize, this.location))
                .callAsync(this.token, (FunctionCallback<SearchKeywordResult>) (result, parseException) -> handleSearchResult(liveResource, result, parseException));
        return kotlin.Unit.INSTANCE;
    }

    /**
     * A null exception means success, even with a null result. An empty lineNames list gets the
     * station's single lineName added in place, so stations always leave with at least that entry.
     */
    public static final void handleSearchResult(ResultLiveData liveResource, SearchKeywordResult result, ParseException parseException) {
        Intrinsics.checkNotNullParameter(liveResource, "$this_liveResource");
        if (parseException == null) {
            if (result != null) {
                for (StationModel it : result.getStations()) {
                    if (it.getLineNames().isEmpty()) {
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
