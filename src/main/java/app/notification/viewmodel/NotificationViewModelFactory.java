/*
 * Factory that hands the same NotificationRepository to every NotificationViewModel it creates.
 */
package app.notification.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final NotificationRepository repository;

    public NotificationViewModelFactory(NotificationRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return (T) new NotificationViewModel(this.repository);
    }
}
