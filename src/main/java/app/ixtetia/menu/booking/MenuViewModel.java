package app.ixtetia.menu.booking;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.data.model.Resource;
import app.data.model.ResultStatus;
import app.parse.model.Menu2;
import app.repository.LiveDataBookmarkCallback;
import app.repository.IxtetiaRepository;

public final class MenuViewModel extends ViewModel {

    // Repository for fetching menu data
    public IxtetiaRepository repository;

    // Constructor with repository as a required parameter
    public MenuViewModel(IxtetiaRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    // Load menu based on menuId and its state
    public final LiveData<Resource<Object>> loadMenu(String menuId, Menu2.Availability state) {
        // Observers first see LOADING, set synchronously with setValue, so this must be called on
        // the main thread; the enqueued callback later replaces it with the API result.
        IxtetiaRepository ixtetiaRepository = repository;
        // throw null raises a NullPointerException, so a repository set to null after construction
        // fails here before any argument check.
        if (ixtetiaRepository == null) {
            throw null;
        }

        // Validate input parameters
        Intrinsics.checkNotNullParameter(menuId, "menuId");
        Intrinsics.checkNotNullParameter(state, "state");

        // Create a MutableLiveData object to hold the result
        MutableLiveData data = new MutableLiveData();

        // Set the initial value to loading
        data.setValue(new Resource(ResultStatus.LOADING, null, null, 0));

        // Call the API to fetch the menu and deliver the result to the LiveData
        ixtetiaRepository.api.updateMenuStatus(menuId, state.toString()).runCallback(new LiveDataBookmarkCallback(data));

        // Return the LiveData object
        return data;
    }

}
