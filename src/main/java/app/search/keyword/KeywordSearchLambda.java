package app.search.keyword;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import d.a0.b.l_2;
import d.a0.c.k_2;
import d.a0.c.m_2;

import jp.co.calralix.sybetix.model.gson.SearchKeywordResult;
import jp.co.calralix.sybetix.model.gson.StationModel;

import app.data.model.ResultLiveData;

/**
 * Loads the user's search history into a ResultLiveData.
 */
public final class KeywordSearchLambda extends m_2 implements l_2 {
    public final SearchRepository repository;

    public KeywordSearchLambda(SearchRepository repository) {
        super(1);
        this.repository = repository;
    }

    @Override
    public Object invoke(Object p1) {
        ResultLiveData liveResource = (ResultLiveData) p1;
        k_2.g(liveResource, "$this$liveResource");
        // Loading is published before the call, so observers see it before any result arrives.
        liveResource.setLoading(0);
        // The result is handled through the same normalising path as a keyword search.
        this.repository.searchApi.getUserHistory().runCallback((FunctionCallback<SearchKeywordResult>) (result, parseException) -> handleSearchResult(liveResource, result, parseException));
        return d.t_2.a;
    }

    /**
     * A null exception means success even when the result is null. In that case the station loop
     * is skipped and null is published.
     */
    public static final void handleSearchResult(ResultLiveData liveResource, SearchKeywordResult result, ParseException parseException) {
        k_2.g(liveResource, "$this_liveResource");
        if (parseException == null) {
            if (result != null) {
                // stations without a line list get their single line name as the list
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
