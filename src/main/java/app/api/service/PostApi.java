/*
 * Declares post calls: paged post lists by ixtetia, by type and user, or by recent views; one
 * post's detail; and two calls that record a view or a recent post. The list and detail reads
 * carry ApiMethod and PostDetail types. viewPost and trackRecentPost return Boolean and have no
 * ApiMethod marker.
 */
package app.api.service;

import java.util.List;

import jp.co.calralix.sybetix.model.gson.PostDetail;

import app.api.annotation.ApiAnnotation;
import app.api.annotation.ApiMethod;
import app.api.annotation.KeyedField;
import app.api.annotation.MethodKey;
import app.api.parse.ParseRequest;
import app.booking.data.ApiFunction;

public interface PostApi {

    /**
     * ixtetiaId comes first here, before page and limit.
     */
    @ApiMethod
    @ApiAnnotation(api = ApiFunction.GetHasMorePosts)
    ParseRequest<List<PostDetail>> getHasMorePosts(
            @KeyedField(key = "ixtetiaId") String ixtetiaId,
            @KeyedField(key = "page") int page,
            @KeyedField(key = "limit") int limit
    );

    /**
     * Unlike getRecentViewedPosts, this method takes userId as an explicit argument, sent last
     * after type.
     */
    @ApiMethod
    @ApiAnnotation(api = ApiFunction.getPostsV3)
    ParseRequest<List<PostDetail>> getPosts(
            @KeyedField(key = "page") int page,
            @KeyedField(key = "limit") int limit,
            @KeyedField(key = "type") String type,
            @KeyedField(key = "userId") String userId
    );

    @ApiAnnotation(api = ApiFunction.viewPost)
    ParseRequest<Boolean> viewPost(
            @KeyedField(key = "postId") String postId
    );

    /**
     * Names getDetailPostV4 and reads one PostDetail, the same type the list calls hold.
     */
    @ApiMethod
    @ApiAnnotation(api = ApiFunction.getDetailPostV4)
    ParseRequest<PostDetail> getPostDetail(
            @KeyedField(key = "postId") String postId
    );

    @ApiAnnotation(api = ApiFunction.TrackingRecentPost)
    ParseRequest<Boolean> trackRecentPost(
            @KeyedField(key = "postId") String postId
    );

    /**
     * userId comes only from MethodKey; the signature takes just page and limit.
     */
    @MethodKey(key = "userId")
    @ApiMethod
    @ApiAnnotation(api = ApiFunction.GetRecentViewedPost)
    ParseRequest<List<PostDetail>> getRecentViewedPosts(
            @KeyedField(key = "page") int page,
            @KeyedField(key = "limit") int limit
    );
}
