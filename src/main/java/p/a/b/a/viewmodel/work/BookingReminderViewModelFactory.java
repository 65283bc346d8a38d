/*
 * Factory that builds a BookingReminderViewModel with the WorkManager passed in, whatever class is
 * requested, and only checks that class for null. Callers must ask for BookingReminderViewModel,
 * or their cast of the returned object fails.
 */
package p.a.b.a.viewmodel.work;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.WorkManager;

import kotlin.jvm.internal.Intrinsics;

public final class BookingReminderViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public final WorkManager workManager;

    public BookingReminderViewModelFactory(WorkManager workManager) {
        super();
        Intrinsics.checkNotNullParameter(workManager, "workManager");
        this.workManager = workManager;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> aClass) {
        Intrinsics.checkNotNullParameter(aClass, "modelClass");
        return (T)new BookingReminderViewModel(this.workManager);
    }

}
