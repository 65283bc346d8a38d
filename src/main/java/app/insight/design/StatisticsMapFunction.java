/*
 * Map step for loaded post pages: each Resource is passed to updateHasMore so the view model's
 * hasMore follows the page size, then it is returned unchanged.
 */
package app.insight.design;

import kotlin.jvm.functions.Function1;

import app.data.model.Resource;

public final class StatisticsMapFunction implements Function1 {

    public final InsightPostsViewModel viewModel;

    public StatisticsMapFunction(InsightPostsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Resource resource = (Resource) obj;
        InsightPostsViewModel.updateHasMore(viewModel, resource);
        return resource;
    }
}
