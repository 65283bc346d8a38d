/*
 * Returns a new PromotionViewModel over the stored repository for every request, ignoring the
 * requested class, so a provider must ask for that type or the cast fails where the result is
 * used.
 */
package p.a.b.a.promotion;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class PromotionViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final PromotionPopupRepository repository;

    public PromotionViewModelFactory(PromotionPopupRepository repository) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return (T) new PromotionViewModel(this.repository);
    }
}
