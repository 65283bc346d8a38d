/*
 * Function for LiveData mapping that sends each Resource through mapCustomerResource, which caches
 * the customer on success and returns the resource unchanged.
 */
package app.home;

import androidx.arch.core.util.Function;

import app.data.model.Resource;

public final class ResultMapper implements Function {
    public final CustomerReservationViewModel viewModel;

    public ResultMapper(CustomerReservationViewModel customerReservationViewModel) {
        this.viewModel = customerReservationViewModel;
    }

    @Override
    public final Object apply(Object resource) {
        // A value that is not a Resource throws ClassCastException at this cast.
        return CustomerReservationViewModel.mapCustomerResource(this.viewModel, (Resource) resource);
    }
}
