/*
 * Builds PostListViewModel for ViewModelProvider from the repository given at construction. create
 * ignores the requested class and always returns a PostListViewModel cast to T, so callers must
 * ask it for that class only.
 */
package app.customer.design;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.repository.PostRepository;

import kotlin.jvm.internal.Intrinsics;

public final class PostListViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final PostRepository repository;

    public PostListViewModelFactory(PostRepository postRepository) {
        Intrinsics.checkNotNullParameter(postRepository, "postRepository");
        this.repository = postRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        return (T) new PostListViewModel(this.repository);
    }
}
