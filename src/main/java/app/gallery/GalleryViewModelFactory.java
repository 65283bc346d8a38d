/*
 * Factory that ignores the requested class and always returns a new GalleryViewModel, so it should
 * be asked only for that type.
 */
package app.gallery;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class GalleryViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public GalleryViewModelFactory() {

    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        return (T) new GalleryViewModel();
    }
}
