/*
 * Routes the sort dialog's three choices to setSortType on the held view model, each mapped to the
 * ListTab of the same name. Choosing the current tab again changes nothing, because setSortType
 * skips equal values.
 */
package app.home;

import app.type.ListTab;
import app.util2.DialogUtils;

public final class SortTabListener implements DialogUtils.SearchOptionListener {
    public final CustomerReservationViewModel viewModel;

    public SortTabListener(CustomerReservationViewModel customerReservationViewModel) {
        this.viewModel = customerReservationViewModel;
    }

    @Override public void onRankingSelected() {
        CustomerReservationViewModel.setSortType(this.viewModel, ListTab.RANKING);
    }

    @Override public void onRecommendSelected() {
        CustomerReservationViewModel.setSortType(this.viewModel, ListTab.RECOMMEND);
    }

    @Override public void onUpcomingSelected() {
        CustomerReservationViewModel.setSortType(this.viewModel, ListTab.UPCOMING);
    }
}
