package app.repository;

import androidx.lifecycle.MutableLiveData;

import com.parse.ParseException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.ArrayList;
import java.util.List;

import jp.co.calralix.sybetix.model.gson.BookmarkResult;
import jp.co.calralix.sybetix.model.gson.PostDetail;
import jp.co.calralix.sybetix.model.gson.post.CachedPost;

import app.api.service.BookmarkApi;
import app.api.service.PostApi;
import app.chat.conversation.db.PostCacheDao;
import app.data.model.Resource;
import app.data.model.ResultStatus;
import kotlin.collections.CollectionsKt;

/**
 * Post data access combining the remote post and bookmark APIs with the local PostCacheDao cache.
 */
public final class PostRepository {

    public final PostApi postApi;

    public final BookmarkApi bookmarkApi;

    public final PostCacheDao postCacheDao;

    public PostRepository(PostApi postApi, BookmarkApi bookmarkApi, PostCacheDao postCacheDao) {
        this.postApi = postApi;
        this.bookmarkApi = bookmarkApi;
        this.postCacheDao = postCacheDao;
    }

    /**
     * Wraps each post in a CachedPost keyed by its objectId. A null objectId is stored as an empty
     * string, so all posts without an id share that key.
     */
    public final Object cachePosts(List<? extends PostDetail> list, Continuation<? super Unit> continuation) {
        ArrayList<CachedPost> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (PostDetail postDetail : list) {
            String cacheKey = "";
            String objectId = postDetail.getObjectId();
            if (objectId != null) {
                cacheKey = objectId;
            }
            arrayList.add(new CachedPost(cacheKey, postDetail));
        }
        // insertAll may suspend. Returning COROUTINE_SUSPENDED unchanged lets the caller resume
        // later; otherwise the insert finished and Unit is returned.
        Object result = this.postCacheDao.insertAll(arrayList, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Posts SUCCESS with the list or ERROR with the exception. setValue must be called on the main
     * thread.
     */
    public static final void postListResult(MutableLiveData mutableLiveData, ArrayList arrayList, ParseException parseException) {
        if (parseException == null) {
            mutableLiveData.setValue(new Resource(ResultStatus.SUCCESS, arrayList, null, null));
        } else {
            mutableLiveData.setValue(new Resource(ResultStatus.ERROR, null, parseException, null));
        }
    }

    /**
     * Same pattern as postListResult, carrying a Boolean payload.
     */
    public static final void postBooleanResult(MutableLiveData mutableLiveData, Boolean bool, ParseException parseException) {
        if (parseException == null) {
            mutableLiveData.setValue(new Resource(ResultStatus.SUCCESS, bool, null, null));
        } else {
            mutableLiveData.setValue(new Resource(ResultStatus.ERROR, null, parseException, null));
        }
    }

    /**
     * Suspends until getHasMorePosts for the given page and limit responds.
     */
    public final Object fetchPosts(String ixtetiaId, int page, int limit, Continuation<? super List<? extends PostDetail>> continuation) {
        return this.postApi.getHasMorePosts(ixtetiaId, page, limit).awaitResult(continuation);
    }

    /**
     * Sets or clears the bookmark on the post according to the flag, suspending until the
     * response.
     */
    public final Object bookmarkPost(String postId, boolean bookmarked, Continuation<? super BookmarkResult> continuation) {
        return this.bookmarkApi.setBookmark(postId, bookmarked).awaitResult(continuation);
    }
}
