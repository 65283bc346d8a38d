/*
 * Declares two conversation lookups: a paged keyword search that returns a list of
 * ImprovedConversation, and a detail fetch that returns one ImprovedConversation.
 */
package app.api.service;

import java.util.List;

import jp.co.calralix.sybetix.model.gson.message.ImprovedConversation;

import app.api.annotation.ApiAnnotation;
import app.api.annotation.ApiMethod;
import app.api.annotation.KeyedField;
import app.api.parse.ParseRequest;
import app.booking.data.ApiFunction;

public interface ConversationApi {
    @ApiMethod
    @ApiAnnotation(api = ApiFunction.SearchConversationByKeyword)
    ParseRequest<List<ImprovedConversation>> searchConversations(
            @KeyedField(key = "keyword") String keyword,
            @KeyedField(key = "page") int page,
            @KeyedField(key = "limit") int limit
    );

    /**
     * The Java argument otherUserId is sent under the key userId.
     */
    @ApiMethod
    @ApiAnnotation(api = ApiFunction.GetConversationDetail)
    ParseRequest<ImprovedConversation> getConversationDetail(
            @KeyedField(key = "userId")
            String otherUserId);
}
