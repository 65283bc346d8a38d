package app.insight;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import d.a0.c.Intrinsics;

/**
 * Factory that hands the same repository to each view model it creates.
 */
public final class InsightViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final InsightRepository repository;

    public InsightViewModelFactory(InsightRepository insightRepository) {
        Intrinsics.g(insightRepository, "repository");
        this.repository = insightRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        Intrinsics.g(cls, "modelClass");
        // The requested class is ignored; any class other than InsightViewModel fails where the
        // result is used.
        return (T) new InsightViewModel(this.repository);
    }
}
