/*
 * Builds a CustomerDesignsViewModel around the stored PostRepository for every request, whatever
 * class is asked for, so it must back only providers that request that view model type.
 */
package app.customer.design;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import app.repository.PostRepository;

public final class CustomerDesignsViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public final PostRepository postRepository;

    public CustomerDesignsViewModelFactory(PostRepository postRepository) {
        super();
        Intrinsics.checkNotNullParameter(postRepository, "postRepository");
        this.postRepository = postRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return (T) new CustomerDesignsViewModel(this.postRepository);
    }
}
