/*
 * Holds the insight API service, which the shared ApiFactory builds when the repository is
 * created.
 */
package app.insight;

import app.api.proxy.ApiFactory;
import app.api.service.InsightApi;

public final class InsightRepository {
    public final InsightApi api;

    public InsightRepository() {
        ApiFactory apiFactory = ApiFactory.getInstance();
        api = ApiFactory.getInstance().createService(InsightApi.class);
    }
}
