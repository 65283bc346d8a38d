/*
 * Turns the three choices from the search-option dialog into tab changes on the shared
 * IxtetiaListViewModel2; setTab ignores a choice that matches the current tab, so reselecting it
 * causes no update.
 */
package app.ixtetia.home;

import app.type.ListTab;
import app.util2.DialogUtils;

public final class IxtetiaTabListener implements DialogUtils.SearchOptionListener {

    public final IxtetiaListViewModel2 viewModel;

    public IxtetiaTabListener(IxtetiaListViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onUpcomingSelected() {
        IxtetiaListViewModel2.setTab(viewModel, ListTab.UPCOMING);
    }

    @Override
    public void onRecommendSelected() {
        IxtetiaListViewModel2.setTab(viewModel, ListTab.RECOMMEND);
    }

    @Override
    public void onRankingSelected() {
        IxtetiaListViewModel2.setTab(viewModel, ListTab.RANKING);
    }
}
