/*
 * Declares follow calls: paged suggested followers, paged follower posts as an untyped map, a
 * yes/no check on one followerId, and a filtered, paged follower list. Both methods returning
 * FollowList carry ApiMethod; the map and Boolean methods do not.
 */
package app.api.service;

import java.util.HashMap;

import jp.co.calralix.sybetix.model.gson.FollowList;

import app.api.annotation.ApiAnnotation;
import app.api.annotation.ApiMethod;
import app.api.annotation.KeyedField;
import app.api.annotation.MethodKey;
import app.api.parse.ParseRequest;
import app.booking.data.ApiFunction;

public interface FollowApi {
    @ApiMethod
    @ApiAnnotation(api = ApiFunction.getSuggestionFollowersV2)
    ParseRequest<FollowList> getSuggestedFollowers(
            @KeyedField(key = "page")
            int page,
            @KeyedField(key = "limit")
            int limit
    );

    @ApiAnnotation(api = ApiFunction.GetMyFollowerPostsV2)
    ParseRequest<HashMap<String, Object>> getMyFollowerPosts(
            @KeyedField(key = "page")
            int page,
            @KeyedField(key = "limit")
            int limit
    );

    @ApiAnnotation(api = ApiFunction.HasFollowed)
    ParseRequest<Boolean> hasFollowed(
            @KeyedField(key = "followerId")
            String followerId);

    /**
     * MethodKey names userId at method level, and no parameter carries that key. keyword adds a
     * text filter, and onlyGetIxtetia and getAllRecommendSlots are sent as named boolean flags.
     */
    @ApiMethod
    @MethodKey(key = "userId")
    @ApiAnnotation(api = ApiFunction.getMyFollowersV2)
    ParseRequest<FollowList> getMyFollowers(
            @KeyedField(key = "page") int page,
            @KeyedField(key = "limit") int limit,
            @KeyedField(key = "keyword") String keyword,
            @KeyedField(key = "onlyGetIxtetia") boolean onlyGetIxtetia,
            @KeyedField(key = "getAllRecommendSlots") boolean getAllRecommendSlots
    );
}
