/*
 * Creates the FollowApi service from the shared ApiFactory instance, and offers static helpers
 * that turn callback results into Resource values on a MutableLiveData. One helper also marks each
 * returned user with their follow state before posting.
 */
package app.repository;

import androidx.lifecycle.MutableLiveData;

import com.parse.ParseException;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.calralix.sybetix.model.gson.FollowList;
import jp.co.calralix.sybetix.model.gson.TopIxtetia;

import app.api.proxy.ApiFactory;
import app.api.service.FollowApi;
import app.data.model.Resource;
import app.data.model.ResultStatus;

public final class FollowRepository {
    public final FollowApi api;

    public FollowRepository() {
        ApiFactory companion = ApiFactory.Companion;
        api = ApiFactory.getInstance().createService(FollowApi.class);
    }

    /**
     * On success each user is set to following only when the followership map holds their object
     * id with true; a missing id or false gives FALSE. For example, map a true and b false, with
     * users a, b and c, gives true, false and false. The marking is skipped when the map is null
     * or empty or there are no users, and the users list is posted either way; an error posts
     * ERROR with no data.
     */
    public static final void postFollowList(MutableLiveData data, final FollowList response, ParseException error) {
        Intrinsics.checkNotNullParameter(data, "$data");

        if (error == null) {
            HashMap<String, Boolean> followership = response.getFollowership();
            ArrayList users = response.getUsers();
            if (followership != null && !followership.isEmpty() && !users.isEmpty()) {
                for (TopIxtetia user : (ArrayList<TopIxtetia>) users) {
                    if (followership.containsKey(user.getObjectId()) && followership.get(user.getObjectId())) {
                        user.setIsFollowing(Boolean.TRUE);
                    } else {
                        user.setIsFollowing(Boolean.FALSE);
                    }
                }
            }

            data.setValue(new Resource(ResultStatus.SUCCESS, users, null, null));
        } else {
            data.setValue(new Resource(ResultStatus.ERROR, null, error, null));
        }

    }

    /**
     * A null error posts the map as SUCCESS; otherwise ERROR carries the error and no data.
     */
    public static final void postHashMap(MutableLiveData data, final HashMap response, ParseException error) {
        Intrinsics.checkNotNullParameter(data, "$data");

        if (error == null) {
            data.setValue(new Resource(ResultStatus.SUCCESS, response, null, null));
        } else {
            data.setValue(new Resource(ResultStatus.ERROR, null, error, null));
        }

    }
}
