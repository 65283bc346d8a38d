/*
 * Factory that creates a new TransferViewModel around its TransferServiceHolder on each create
 * call and ignores the requested class apart from a null check. ViewModelProvider caches the
 * result per owner and key, so create runs only when no cached instance exists.
 */
package app.sybetix.viewmodel.coroutines;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.repository.TransferServiceHolder;
import kotlin.jvm.internal.Intrinsics;

public final class TransferViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public final TransferServiceHolder transferRepository;

    public TransferViewModelFactory(TransferServiceHolder transferRepository) {
        super();
        Intrinsics.checkNotNullParameter(transferRepository, "transferRepository");
        this.transferRepository = transferRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return (T) new TransferViewModel(transferRepository);
    }

}
