/*
 * Turns bookmark and unbookmark requests into LiveData streams and holds the post list's page
 * number. Both request methods hand BindingAdapters.liveDataOf this view model and a step that
 * calls likePost or unlikePost with the post id, the sink and the continuation. The step pushes
 * Resource states into the sink. page and pageMutable are one object, exposed under two types.
 */
package app.customer.design;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.core.livedata.SingleEventLiveData;
import app.data.model.Resource;
import app.util.BindingAdapters;
import jp.co.calralix.sybetix.model.gson.BookmarkResult;
import app.repository.PostRepository;

import kotlin.jvm.internal.Intrinsics;

public final class PostListViewModel extends ViewModel {
    public final LiveData<Integer> page;
    public final SingleEventLiveData<Integer> pageMutable;
    public final int pageSize;
    public final PostRepository repository;

    public PostListViewModel(PostRepository postRepository) {
        Intrinsics.checkNotNullParameter(postRepository, "postRepository");
        this.repository = postRepository;
        // Number of posts per page request, fixed at 18.
        this.pageSize = 18;
        SingleEventLiveData<Integer> singleEventLiveData = new SingleEventLiveData<>();
        this.pageMutable = singleEventLiveData;
        // Both fields refer to the same object, so a value set through pageMutable is what
        // observers of page receive.
        this.page = singleEventLiveData;
    }

    /** Bookmarks the post: loading, then the server's result or the error. */
    public final LiveData<Resource<BookmarkResult>> bookmarkPost(String postId) {
        return BindingAdapters.liveDataOf(this, (sink, continuation) -> LikePostCoroutineKt.likePost(this, postId, sink, continuation));
    }

    /** Removes the bookmark: loading, then the server's result or the error. */
    public final LiveData<Resource<BookmarkResult>> unlikePost(String postId) {
        return BindingAdapters.liveDataOf(this, (sink, continuation) -> UnlikePostCoroutineKt.unlikePost(this, postId, sink, continuation));
    }
}
