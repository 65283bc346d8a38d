/*
 * Creates the insight API service once, through the shared ApiFactory instance, for the statistics
 * fetchers to call.
 */
package app.insight.design;

import app.api.proxy.ApiFactory;
import app.api.service.InsightApi;

public final class InsightRepository {
    public final InsightApi statisticsService;

    public InsightRepository() {
        this.statisticsService = ApiFactory.getInstance().createService(InsightApi.class);
    }
}
