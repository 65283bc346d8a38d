/*
 * Holds one SearchHistoryApi service, created from the ApiFactory singleton when the repository is
 * built, for the request lambdas to call.
 */
package app.search.keyword;

import app.api.proxy.ApiFactory;
import app.api.service.SearchHistoryApi;

public final class SearchRepository {
    public final SearchHistoryApi searchApi;

    public SearchRepository() {
        ApiFactory companion = ApiFactory.Companion;
        this.searchApi = ApiFactory.getInstance().createService(SearchHistoryApi.class);
    }
}
