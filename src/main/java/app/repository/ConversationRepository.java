/*
 * Holds the conversation API, database and DAO, and offers two operations. fetchConversation runs
 * a Parse query on the calling thread inside a SafeContinuation. The query leaves out
 * conversations the current user has removed, and the continuation is resumed with an
 * ImprovedConversation or with a failure. Because the resume happens before getOrThrow, the value
 * comes back directly or the stored exception is thrown. cacheConversation writes a conversation's
 * latest message fields and both unread counts through the DAO.
 */
package app.repository;

import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.api.service.ConversationApi;
import app.chat.conversation.db.ConversationDao;
import app.parse.model.Conversation;
import kotlin.ResultKt;
import jp.co.calralix.sybetix.db.SybetixDatabase;
import jp.co.calralix.sybetix.model.gson.message.ImprovedConversation;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ConversationRepository {
    public final ConversationApi api;

    public final SybetixDatabase database;

    public final ConversationDao dao;

    public ConversationRepository(ConversationApi conversationApi, SybetixDatabase database, ConversationDao conversationDao) {
        Intrinsics.checkNotNullParameter(conversationApi, "conversationApi");
        Intrinsics.checkNotNullParameter(database, "database");
        Intrinsics.checkNotNullParameter(conversationDao, "conversationDao");
        this.api = conversationApi;
        this.database = database;
        this.dao = conversationDao;
    }

    /**
     * ParseQuery.getFirst is a blocking network call, so this method blocks whichever thread calls
     * it until the query finishes.
     */
    public final Object fetchConversation(final String conversationId, Continuation<? super ImprovedConversation> continuation) {
        SafeContinuation safeContinuation = new SafeContinuation<>(IntrinsicsKt.intercepted(continuation));
        final ParseQuery query = Conversation.getQuery();
        // The includes make the related users and their avatars come back with the conversation in
        // the same query.
        query.include("userTwo");
        query.include("userOne");
        query.include("userTwo.avatar");
        query.include("userOne.avatar");
        ParseObject currentUser = ParseUser.getCurrentUser();
        String userId;
        if (currentUser == null) {
            userId = null;
        } else {
            userId = currentUser.getObjectId();
        }
        // A missing user id is swapped before building the list, so the list never holds a null.
        List removedUserIds = CollectionsKt.listOf(userId == null ? "" : userId);
        // Skip conversations the current user has removed
        query.whereNotContainedIn("userIdRemoves", removedUserIds);

        try {
            // Matches on objectId through a where condition, so the userIdRemoves condition
            // added above still applies to this lookup.
            query.whereEqualTo("objectId", conversationId);
            // getFirst throws a ParseException when nothing matches, including when the only match
            // was removed by the current user; the catch turns that into a failure.
            Conversation result = (Conversation) query.getFirst();
            ImprovedConversation.Companion companion = ImprovedConversation.Companion;
            Intrinsics.checkNotNullExpressionValue(result, "result");
            safeContinuation.resumeWith(companion.from(result));
        } catch (Exception e) {
            safeContinuation.resumeWith(ResultKt.createFailure(e));
        }

        // The continuation was already resumed above, so this returns the value or throws the
        // exception stored by the catch.
        Object outcome = safeContinuation.getOrThrow();
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            Intrinsics.checkNotNullParameter(continuation, "frame");
        }

        return outcome;

    }

    /**
     * Each required field is checked before the DAO call, so a conversation missing its object id,
     * latest sent time or latest message fails before anything is written. The DAO runs on the
     * calling thread, and Unit is returned.
     */
    public final Object cacheConversation(Conversation conversation) {

        ConversationDao conversationDao = this.dao;
        String objectId = conversation.getObjectId();
        Intrinsics.checkNotNullExpressionValue(objectId, "conversation.objectId");
        Date latestSentTime = conversation.getLatestSentTime();
        Intrinsics.checkNotNullExpressionValue(latestSentTime, "conversation.latestSentTime");
        String latestMessage = conversation.getLatestMessage();
        Intrinsics.checkNotNullExpressionValue(latestMessage, "conversation.latestMessage");
        // Parse getInt yields 0 for a missing key, so an absent unread field is stored as 0.
        conversationDao.updateLatestMessage(
                objectId, latestSentTime, latestMessage,
                conversation.getInt("userOneUnRead"),
                conversation.getInt("userTwoUnRead"));


        return Unit.INSTANCE;
    }

}
