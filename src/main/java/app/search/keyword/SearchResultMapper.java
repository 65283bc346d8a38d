/*
 * Mapping function for Transformations.map in SearchViewModel.searchKeywords. It hands each
 * Resource to mapSearchResult with the refresh flag fixed at construction. It returns that same
 * Resource, so its only effect is on the view model's state.
 */
package app.search.keyword;

import androidx.arch.core.util.Function;

import app.data.model.Resource;

public final class SearchResultMapper implements Function {
    public final SearchViewModel viewModel;
    public final boolean refresh;

    public SearchResultMapper(SearchViewModel searchViewModel, boolean refresh) {
        this.viewModel = searchViewModel;
        this.refresh = refresh;
    }

    @Override
    public final Object apply(Object res) {
        SearchViewModel searchViewModel = this.viewModel;
        boolean refresh = this.refresh;
        Resource resource = (Resource) res;
        SearchViewModel.mapSearchResult(searchViewModel, refresh, resource);
        return resource;
    }
}
