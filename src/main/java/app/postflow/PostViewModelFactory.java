/*
 * Builds PostViewModel instances that share the single PostRepository given to the factory.
 */
package app.postflow;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.repository.PostRepository;

import kotlin.jvm.internal.Intrinsics;

public final class PostViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final PostRepository postRepository;

    public PostViewModelFactory(PostRepository postRepository) {
        Intrinsics.checkNotNullParameter(postRepository, "postRepository");
        this.postRepository = postRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // Whatever class is requested, a PostViewModel comes back through an unchecked cast.
        return (T) new PostViewModel(this.postRepository);
    }
}
