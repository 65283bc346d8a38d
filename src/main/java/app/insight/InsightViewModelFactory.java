/*
 * Returns a new InsightViewModel around the given repository, whatever class is asked for. Callers
 * must request only InsightViewModel, because the result is cast to the requested type.
 */
package app.insight;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class InsightViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final InsightRepository repository;

    public InsightViewModelFactory(InsightRepository insightRepository) {
        Intrinsics.checkNotNullParameter(insightRepository, "repository");
        this.repository = insightRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        return (T) new InsightViewModel(this.repository);
    }
}
