package app.postflow;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.repository.PostRepository;

import d.a0.c.Intrinsics;

public final class PostViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final PostRepository postRepository;

    public PostViewModelFactory(PostRepository postRepository) {
        Intrinsics.g(postRepository, "postRepository");
        this.postRepository = postRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        Intrinsics.g(cls, "modelClass");
        // Ignores the requested class and always builds a PostViewModel. Requesting any other type
        // fails at the caller's cast.
        return (T) new PostViewModel(this.postRepository);
    }
}
