/*
 * Builds the IxtetiaListViewModel2 for the list screen. It holds the home repository, the post
 * repository and the remote config manager that the view model needs at construction. The view
 * model reads remote config only once, in its constructor, to pick the starting tab, so later
 * config changes do not affect a view model that already exists.
 */
package app.ixtetia.home;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.repository.HomeRepository;
import app.repository.PostRepository;
import app.util2.RemoteConfigManager;

import kotlin.jvm.internal.Intrinsics;

public final class IxtetiaViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final HomeRepository ixtetiaRepository;
    public final RemoteConfigManager remoteConfig;
    public final PostRepository postRepository;

    public IxtetiaViewModelFactory(
            HomeRepository ixtetiaRepository,
            RemoteConfigManager remoteConfig,
            PostRepository postRepository
    ) {
        super();
        // These checks throw as soon as the factory is created, so a missing dependency fails here
        // rather than later inside create.
        Intrinsics.checkNotNullParameter(ixtetiaRepository, "ixtetiaRepository");
        Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
        Intrinsics.checkNotNullParameter(postRepository, "postRepository");
        this.ixtetiaRepository = ixtetiaRepository;
        this.remoteConfig = remoteConfig;
        this.postRepository = postRepository;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // Always builds a IxtetiaListViewModel2, whatever modelClass is. The constructor takes the
        // post repository before the remote config, which is the reverse of this factory's
        // parameter order.
        return (T) new IxtetiaListViewModel2(
                this.ixtetiaRepository,
                this.postRepository,
                this.remoteConfig
        );
    }
}
