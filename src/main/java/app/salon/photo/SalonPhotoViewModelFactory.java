/*
 * Lets the lifecycle provider create SalonPhotoViewModel. create ignores modelClass and always
 * returns that type.
 */
package app.salon.photo;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class SalonPhotoViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new SalonPhotoViewModel();
    }
}
