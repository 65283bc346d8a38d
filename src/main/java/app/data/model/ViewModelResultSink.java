/*
 * Result LiveData whose coroutine scope is the view model's viewModelScope, so coroutines launched
 * through it are cancelled when the view model is cleared.
 */
package app.data.model;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.CoroutineContext;

public final class ViewModelResultSink<T> extends ResultLiveData<T> implements ScopedResultSink<T> {

    public final ViewModel viewModel;

    public ViewModelResultSink(ViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @NonNull
    @Override
    public CoroutineContext getCoroutineContext() {
        return ViewModelKt.getViewModelScope(viewModel).getCoroutineContext();
    }
}
