package app.customer.design;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.core.livedata.SingleEventLiveData;
import app.repository.PostRepository;

import kotlin.jvm.internal.Intrinsics;

/**
 * Paging state for the designs list. page is the read-only view of pageMutable; both fields hold
 * the same object.
 */
public final class PostListViewModel extends ViewModel {
    public final LiveData<Integer> page;
    public final SingleEventLiveData<Integer> pageMutable;
    public final int pageSize;
    public final PostRepository repository;

    public PostListViewModel(PostRepository postRepository) {
        Intrinsics.checkNotNullParameter(postRepository, "postRepository");
        this.repository = postRepository;
        // Each page requests 18 items.
        this.pageSize = 18;
        SingleEventLiveData<Integer> singleEventLiveData = new SingleEventLiveData<>();
        this.pageMutable = singleEventLiveData;
        this.page = singleEventLiveData;
    }
}
