/*
 * Creates the SearchHistoryApi service from the shared ApiFactory instance once, at construction,
 * and exposes it through a final field.
 */
package app.repository;

import app.api.service.SearchHistoryApi;
import app.api.proxy.ApiFactory;

public final class RemoteServiceHolder {
    public final SearchHistoryApi api;

    public RemoteServiceHolder() {
        ApiFactory companion = ApiFactory.Companion;
        api = ApiFactory.getInstance().createService(SearchHistoryApi.class);
    }
}
