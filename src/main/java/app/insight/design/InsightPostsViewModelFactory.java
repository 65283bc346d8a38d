/*
 * Lets a ViewModelProvider build InsightPostsViewModel with a repository passed in, since the
 * default factory only calls no-argument constructors.
 */
package app.insight.design;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class InsightPostsViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public final InsightRepository repository;

    public InsightPostsViewModelFactory(InsightRepository repository) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // The requested class is not checked, so this factory suits only requests for
        // InsightPostsViewModel.
        return (T) new InsightPostsViewModel(this.repository);
    }
}
