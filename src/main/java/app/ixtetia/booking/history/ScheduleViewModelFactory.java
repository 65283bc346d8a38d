/*
 * Lets the lifecycle provider build a ScheduleViewModel bound to a given repository, which a
 * no-argument constructor could not supply. create ignores modelClass and always returns a
 * ScheduleViewModel, so it should only be asked for that class.
 */
package app.ixtetia.booking.history;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;

public final class ScheduleViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    @NotNull
    public final TutorialRepository repository;

    @NotNull
    @Override
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        //noinspection unchecked
        return (T) new ScheduleViewModel(this.repository);
    }

    public ScheduleViewModelFactory(@NotNull TutorialRepository repository) {
        super();
        this.repository = repository;
    }
}
