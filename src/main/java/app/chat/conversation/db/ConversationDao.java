/*
 * Declares the Room queries for the conversations table, and Room generates the code that carries
 * them out. The suspend-style methods take a Continuation, while updateLatestMessage and getById
 * run synchronously on the calling thread. pagedAll feeds paging, newest conversation first.
 */
package app.chat.conversation.db;

import androidx.paging.PagingSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.Date;
import java.util.List;

import jp.co.calralix.sybetix.model.gson.message.ImprovedConversation;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@Dao
public interface ConversationDao {
   /**
    * Conflict strategy 1 is REPLACE, so a conversation that clashes on a unique key overwrites the
    * stored row.
    */
   @Insert(onConflict = 1)
   Object insertAll(List<ImprovedConversation> conversations, Continuation<? super Unit> continuation);

   @Insert(onConflict = 1)
   Object insert(ImprovedConversation conversation, Continuation<? super Unit> continuation);

   /**
    * Sets only the latest message fields and both unread counts. If no row has the given objectId,
    * nothing changes.
    */
   @Query("update conversations set latestSentTime =:latestSentTime , latestMessage =:latestMessage, userOneUnread =:userOneUnread, userTwoUnread =:userTwoUnread where objectId=:objectId")
   void updateLatestMessage(String objectId, Date latestSentTime, String latestMessage, int userOneUnread, int userTwoUnread);

   /**
    * Returns null when no conversation has this id.
    */
   @Query("select * from conversations where objectId=:id")
   ImprovedConversation getById(String id);

   @Query("delete from conversations")
   Object deleteAll(Continuation<? super Unit> continuation);

   @Query("delete from conversations where objectId=:id")
   Object deleteById(String id, Continuation<? super Unit> continuation);

   /**
    * Because of the descending latestSentTime order, the most recent conversations appear on the
    * first page.
    */
   @Query("select * from conversations order by latestSentTime desc")
   PagingSource<Integer, ImprovedConversation> pagedAll();
}
