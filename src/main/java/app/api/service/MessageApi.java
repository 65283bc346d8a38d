/*
 * Declares messaging calls: sending text or an image to a receiver, reading a user's message list
 * in a full or short form, and a read call keyed by userId. sendImageMessage and sendMessage both
 * name CreateMessage, differing only in whether an image ParseFile or a message String goes with
 * receiverId. getMessageList and getRecentMessages both name GetMessageList.
 */
package app.api.service;

import com.parse.ParseFile;

import java.util.Date;

import jp.co.calralix.sybetix.model.gson.message.ListMessagesResponse;

import app.api.annotation.ApiAnnotation;
import app.api.annotation.ApiMethod;
import app.api.annotation.KeyedField;
import app.api.parse.ParseRequest;
import app.booking.data.ApiFunction;

public interface MessageApi {
    @ApiAnnotation(api = ApiFunction.CreateMessage)
    ParseRequest<Object> sendImageMessage(
            @KeyedField(key = "receiverId") String receiverId,
            @KeyedField(key = "image") ParseFile imageFile
    );

    /**
     * Two Dates and collectionType, which is sent as inCollection, carry acceptNull = false.
     * getRecentMessages sends only userId and limit.
     */
    @ApiMethod
    @ApiAnnotation(api = ApiFunction.GetMessageList)
    ParseRequest<ListMessagesResponse> getMessageList(
            @KeyedField(key = "userId") String userId,
            @KeyedField(key = "limit") int limit,
            @KeyedField(key = "latestSentAt", acceptNull = false) Date latestSentAt,
            @KeyedField(key = "messageRemovedAt", acceptNull = false) Date messageRemovedAt,
            @KeyedField(key = "inCollection", acceptNull = false) String collectionType
    );

    @ApiAnnotation(api = ApiFunction.CreateMessage)
    ParseRequest<Object> sendMessage(
            @KeyedField(key = "receiverId") String receiverId,
            @KeyedField(key = "message") String message
    );

    @ApiMethod
    @ApiAnnotation(api = ApiFunction.GetMessageList)
    ParseRequest<ListMessagesResponse> getRecentMessages(
            @KeyedField(key = "userId") String userId,
            @KeyedField(key = "limit") int limit
    );

    @ApiAnnotation(api = ApiFunction.ReadMessage)
    ParseRequest<Object> readMessage(
            @KeyedField(key = "userId") String userId
    );
}
