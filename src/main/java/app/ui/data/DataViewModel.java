/*
 * Starts a follower posts fetch on demand and reports it through LiveData. Each fetchData call
 * builds a new LiveData, marks it loading at once and lets FollowRepository.postHashMap fill in
 * the outcome when the callback fires, so observers must watch the object each call returns.
 */
package app.ui.data;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.parse.FunctionCallback;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import app.repository.FollowRepository;
import app.data.model.Resource;
import app.data.model.ResultStatus;

/**
 * データ取得用のViewModel
 * モデル層(Repository)にデータ取得を依頼して、結果をLiveDataで受け取る
 * (取得結果を公開するのはLiveDataで、取得結果の変更はMutableLiveDataを使う)
 */
public final class DataViewModel extends ViewModel {
    public FollowRepository repository;

    public DataViewModel(@NotNull FollowRepository repository) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    /**
     * Every call sends a new getMyFollowerPosts(1, 1) request and returns its own LiveData, which
     * holds LOADING until the callback posts.
     */
    public final LiveData<Resource<HashMap<String, Object>>> fetchData() {
        FollowRepository followRepository = repository;
        if (followRepository == null) {
            // throw null raises a NullPointerException if the public repository field has been set
            // to null after construction.
            throw null;
        }
        MutableLiveData<Resource<HashMap<String, Object>>> liveData = new MutableLiveData<>();
        // setValue must run on the main thread, so fetchData has to be called from it; the LOADING
        // resource carries no data and no error.
        liveData.setValue(new Resource<>(ResultStatus.LOADING, null, null, 0));
        // postHashMap writes the result or error into this liveData when the callback fires.
        followRepository.api.getMyFollowerPosts(1, 1).runCallback((FunctionCallback<HashMap<String, Object>>) (result, e) -> FollowRepository.postHashMap(liveData, result, e));
        return liveData;
    }
}
