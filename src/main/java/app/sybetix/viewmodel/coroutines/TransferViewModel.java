/*
 * View model that only holds a TransferServiceHolder, passed in as transferRepository and checked
 * to be non-null at construction. It adds no behavior of its own.
 */
package app.sybetix.viewmodel.coroutines;

import androidx.lifecycle.ViewModel;

import app.repository.TransferServiceHolder;
import kotlin.jvm.internal.Intrinsics;

public final class TransferViewModel extends ViewModel {

    public final TransferServiceHolder transferRepository;

    public TransferViewModel(TransferServiceHolder transferRepository) {
        super();
        Intrinsics.checkNotNullParameter(transferRepository, "transferRepository");
        this.transferRepository = transferRepository;
    }

}
