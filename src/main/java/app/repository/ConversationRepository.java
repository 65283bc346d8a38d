package app.repository;

import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import d.Unit;
import d.a0.c.Intrinsics;
import d.y.Continuation;
import d.y.SafeContinuation;
import d.y.j.CoroutineSingletons;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.api.service.ConversationApi;
import app.binding.BindingAdapters;
import app.chat.conversation.db.ConversationDao;
import app.parse.model.Conversation;
import app.util2.ViewUtils;
import jp.co.calralix.sybetix.db.SybetixDatabase;
import jp.co.calralix.sybetix.model.gson.message.ImprovedConversation;

/**
 * Reads conversations through Parse queries and writes their latest-message state to the local
 * DAO.
 */
public final class ConversationRepository {
    public final ConversationApi api;

    public final SybetixDatabase database;

    public final ConversationDao dao;

    public ConversationRepository(ConversationApi conversationApi, SybetixDatabase database, ConversationDao conversationDao) {
        Intrinsics.g(conversationApi, "conversationApi");
        Intrinsics.g(database, "database");
        Intrinsics.g(conversationDao, "conversationDao");
        this.api = conversationApi;
        this.database = database;
        this.dao = conversationDao;
    }

    /**
     * Returns the ImprovedConversation, a failure, or COROUTINE_SUSPENDED, as a suspend function
     * does.
     */
    public final Object fetchConversation(final String conversationId, Continuation<? super ImprovedConversation> continuation) {
        SafeContinuation safeContinuation = new SafeContinuation<>(ViewUtils.intercepted(continuation));
        final ParseQuery query = Conversation.getQuery();
        // Pulls both users and their avatars in with the conversation, so no second fetch is
        // needed for them.
        query.builder.includes.add("userTwo");
        query.builder.includes.add("userOne");
        query.builder.includes.add("userTwo.avatar");
        query.builder.includes.add("userOne.avatar");
        ParseObject currentUser = ParseUser.getCurrentUser();
        String userId;
        if (currentUser == null) {
            userId = null;
        } else {
            userId = currentUser.getObjectId();
        }
        // A null user id is replaced, so the exclusion list never holds null.
        List removedUserIds = ViewUtils.listOf(userId == null ? "" : userId);
        ParseQuery.State.Builder builder = query.builder;
        // Skip conversations the current user has removed
        builder.addConditionInternal("userIdRemoves", "$nin", Collections.unmodifiableCollection(removedUserIds));

        try {
            ParseQuery.State.Builder getBuilder = query.builder;
            // -1 is the builder's unset value for skip.
            getBuilder.skip = -1;
            // Clearing where also drops the userIdRemoves condition added above, so this lookup
            // matches on objectId alone.
            getBuilder.where.clear();
            getBuilder.where.put("objectId", conversationId);
            Conversation result = (Conversation) BindingAdapters.wait(query.getFirstAsync(getBuilder.build()));
            ImprovedConversation.Companion companion = ImprovedConversation.Companion;
            Intrinsics.f(result, "result");
            safeContinuation.resumeWith(companion.from(result));
        } catch (Exception e) {
            safeContinuation.resumeWith(ViewUtils.createFailure(e));
        }

        // The result is set above before this runs, so this is the ready value unless the marker
        // says the call suspended.
        Object outcome = safeContinuation.a();
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            Intrinsics.g(continuation, "frame");
        }

        return outcome;

    }

    /**
     * Copies the latest message, its time and both unread counts into the local cache.
     */
    public final Object cacheConversation(Conversation conversation) {

        ConversationDao conversationDao = this.dao;
        String objectId = conversation.getObjectId();
        Intrinsics.f(objectId, "conversation.objectId");
        Date latestSentTime = conversation.getLatestSentTime();
        Intrinsics.f(latestSentTime, "conversation.latestSentTime");
        String latestMessage = conversation.getLatestMessage();
        Intrinsics.f(latestMessage, "conversation.latestMessage");
        // getInt returns 0 for a missing unread count.
        conversationDao.updateLatestMessage(
                objectId, latestSentTime, latestMessage,
                conversation.getInt("userOneUnRead"),
                conversation.getInt("userTwoUnRead"));


        return Unit.a;
    }

}
