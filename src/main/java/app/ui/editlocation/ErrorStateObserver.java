/*
 * Follows the updateSalonInformation call made in EditLocationFragment.onSaveClick by switching on
 * the status ordinal. Ordinal 0 shows the loading indicator; 1 hides it and shows the exception
 * while the screen stays open; 2 hides it and finishes the activity with the result already set;
 * any other ordinal is ignored.
 */
package app.ui.editlocation;

import androidx.lifecycle.Observer;

import app.data.model.Resource;

public final class ErrorStateObserver<T> implements Observer<T> {
    public final EditLocationFragment owner;

    public ErrorStateObserver(EditLocationFragment editLocationFragment) {
        this.owner = editLocationFragment;
    }

    @Override
    public final void onChanged(T t) {
        Resource resource = (Resource) t;
        switch (resource.status.ordinal()) {
            case 0:
                EditLocationFragment.showLoading(this.owner);
                return;
            case 1:
                EditLocationFragment.hideLoading(this.owner);
                this.owner.showError(resource.exception);
                return;
            case 2:
                EditLocationFragment.hideLoading(this.owner);
                this.owner.requireActivity().finish();
                return;
            default:
                return;
        }
    }
}
