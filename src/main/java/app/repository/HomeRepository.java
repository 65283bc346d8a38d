/*
 * Turns home-screen replies into Resource values on a MutableLiveData. The handlers take a reply
 * from a Parse callback or a Bolts task and publish either SUCCESS with the parsed value or ERROR
 * with the exception; none of them starts a request. Untyped map replies become typed models by
 * serializing them to JSON with Gson and parsing the JSON again.
 */
package app.repository;

import androidx.lifecycle.MutableLiveData;

import com.parse.ParseException;
import bolts.Task;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;

import app.api.proxy.ApiFactory;
import app.api.service.LocationApi;
import app.api.service.UserApi;
import app.data.model.Resource;
import app.data.model.ResultStatus;
import app.util2.RemoteConfigManager;

import jp.co.calralix.sybetix.model.gson.Banner;
import jp.co.calralix.sybetix.model.gson.HomeIxtetia;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public final class HomeRepository {
    public final LocationApi remoteConfig;
    public final UserApi userApi;

    public HomeRepository(UserApi userApi, RemoteConfigManager remoteConfigManager) {
        Intrinsics.checkNotNullParameter(userApi, "userApi");
        Intrinsics.checkNotNullParameter(remoteConfigManager, "remoteConfig");
        this.userApi = userApi;
        ApiFactory companion = ApiFactory.Companion;
        // The LocationApi is built from the shared ApiFactory instead of being passed in like
        // userApi.
        this.remoteConfig = ApiFactory.getInstance().createService(LocationApi.class);
    }

    /**
     * The list is published as received; unlike in handleBanners, a null list stays null.
     */
    public static final void handleBannerList(MutableLiveData mutableLiveData, ArrayList arrayList, ParseException parseException) {
        Intrinsics.checkNotNullParameter(mutableLiveData, "$data");
        if (parseException == null) {
            mutableLiveData.setValue(new Resource(ResultStatus.SUCCESS, arrayList, null, null));
        } else {
            mutableLiveData.setValue(new Resource(ResultStatus.ERROR, null, parseException, null));
        }
    }

    public static final void handleBanners(MutableLiveData mutableLiveData, HashMap hashMap, ParseException parseException) {
        Intrinsics.checkNotNullParameter(mutableLiveData, "$data");
        if (parseException == null) {
            // A missing banners entry serializes to the JSON text null, which Gson parses back to
            // null, so the next step swaps in an empty list; observers then get SUCCESS with no
            // banners rather than an error.
            ArrayList arrayList = new Gson().fromJson(new Gson().toJson(hashMap.get("banners")), new TypeToken<ArrayList<Banner>>() {}.getType());
            if (arrayList == null) {
                arrayList = new ArrayList();
            }
            mutableLiveData.setValue(new Resource(ResultStatus.SUCCESS, arrayList, null, null));
        } else {
            mutableLiveData.setValue(new Resource(ResultStatus.ERROR, null, parseException, null));
        }
    }

    public static final void handleHomeIxtetia(MutableLiveData mutableLiveData, HashMap hashMap, ParseException parseException) {
        Intrinsics.checkNotNullParameter(mutableLiveData, "$data");
        if (parseException == null) {
            // The map is serialized to JSON and parsed again, so Gson can bind the untyped map to
            // HomeIxtetia.
            HomeIxtetia homeIxtetia = new Gson().fromJson(new Gson().toJson(hashMap), HomeIxtetia.class);
            mutableLiveData.setValue(new Resource(ResultStatus.SUCCESS, homeIxtetia, null, null));
        } else {
            mutableLiveData.setValue(new Resource(ResultStatus.ERROR, null, parseException, null));
        }
    }

    /**
     * Used as a Bolts continuation, success needs a completed task with no error and a non-null
     * result. Any other case, such as a completed task whose result is null, is published as
     * ERROR, and then the exception in the Resource can be null.
     */
    public static final Void handleHomeIxtetiaTask(MutableLiveData mutableLiveData, Task task) {
        Intrinsics.checkNotNullParameter(mutableLiveData, "$data");
        Intrinsics.checkNotNull(task);
        if (task.isCompleted() && task.getError() == null && task.getResult() != null) {
            HomeIxtetia homeIxtetia = new Gson().fromJson(new Gson().toJson(task.getResult()), HomeIxtetia.class);
            mutableLiveData.setValue(new Resource(ResultStatus.SUCCESS, homeIxtetia, null, null));
        } else {
            Exception error = task.getError();
            mutableLiveData.setValue(new Resource(ResultStatus.ERROR, null, error, null));
        }
        // Void allows only null, so returning null ends the continuation with no value.
        return null;
    }
}
