/*
 * Declares the single call that sets or clears a bookmark on a post, sending the post ID and the
 * boolean flag and reading the reply into BookmarkResult.
 */
package app.api.service;

import jp.co.calralix.sybetix.model.gson.BookmarkResult;

import app.api.annotation.ApiAnnotation;
import app.api.annotation.ApiMethod;
import app.api.annotation.KeyedField;
import app.api.parse.ParseRequest;
import app.booking.data.ApiFunction;

public interface BookmarkApi {
    @ApiMethod
    @ApiAnnotation(api = ApiFunction.setBookmarkV2)
    ParseRequest<BookmarkResult> setBookmark(
            @KeyedField(key = "postId")
            String postId,
            @KeyedField(key = "isBookmark")
            boolean isBookmark
    );
}
