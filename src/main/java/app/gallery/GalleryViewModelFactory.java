package app.gallery;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import d.a0.c.Intrinsics;

public final class GalleryViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public GalleryViewModelFactory() {

    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        return (T) new GalleryViewModel();
    }
}
