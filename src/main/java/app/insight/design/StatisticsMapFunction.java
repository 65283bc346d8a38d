package app.insight.design;

import androidx.arch.core.util.Function;

import app.data.model.Resource;

public final class StatisticsMapFunction implements Function {

    public final InsightPostsViewModel viewModel;

    public StatisticsMapFunction(InsightPostsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Passes the resource through unchanged; the mapping exists only to refresh the view model's
     * has-more flag.
     */
    @Override
    public final Object apply(Object obj) {
        Resource resource = (Resource) obj;
        InsightPostsViewModel.updateHasMore(viewModel, resource);
        return resource;
    }
}
