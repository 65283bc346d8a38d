/*
 * Stores chat conversations in a local SQLite table named conversations and reads them back, using
 * Room to run the SQL. Each conversation becomes one row of 22 columns. Dates become longs through
 * converters, the two id lists become JSON text through its Gson instance, and the two embedded
 * LiteUser objects are spread over column groups prefixed one_ and two_. Writes and deletes are
 * suspending calls that run inside a Room transaction, while updateLatestMessage and getById block
 * the calling thread. Both readers rebuild the same object from a cursor: pagedAll for a paged
 * list ordered newest first, getById for a single lookup by objectId.
 */
package app.chat.conversation.db;

import android.database.Cursor;

import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.booking.data.RecordStatus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import jp.co.calralix.sybetix.model.gson.message.ImprovedConversation;
import jp.co.calralix.sybetix.model.gson.message.LiteUser;

/**
 * Every method sends its SQL through the one RoomDatabase passed to the constructor, so all of
 * them share its connections and its transaction state.
 */
public final class ConversationDaoImpl implements ConversationDao {
    /**
     * Owns the connections and transactions. Each shared statement below is bound to this database
     * and must be used only with it.
     */
    public final RoomDatabase database;

    /**
     * Compiled from createQuery and reused by both insert and insertAll. Each call binds one
     * ImprovedConversation to the 22 placeholders.
     */
    public final EntityInsertionAdapter<ImprovedConversation> insertAdapter;

    /**
     * Shared by the binder and both readers, so a Date written as a long or a list written as JSON
     * is turned back by the matching converter method on read.
     */
    public final Converters2 converters = new Converters2();

    /**
     * Reusable compiled UPDATE for updateLatestMessage. Every acquire must be matched by a release
     * in finally so the statement can be handed out again.
     */
    public final SharedSQLiteStatement updateLatestStatement;

    /**
     * Reusable DELETE without a WHERE clause, used only by deleteAll.
     */
    public final SharedSQLiteStatement deleteAllStatement;

    /**
     * Reusable DELETE keyed on objectId, used only by deleteById.
     */
    public final SharedSQLiteStatement deleteByIdStatement;

    /**
     * Only builds the statement holders; no SQL runs here, because each SharedSQLiteStatement
     * compiles its query the first time it is acquired.
     */
    public ConversationDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<ImprovedConversation>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE turns insert into an upsert: if the new row clashes with an existing
                // one on a unique key, the old row is deleted first. Inserting the same
                // conversation twice therefore leaves one row with the later values. The column
                // order here fixes the bind indexes: 1 to 12 for the conversation's own fields, 13
                // to 17 for userOne and 18 to 22 for userTwo.
                return "INSERT OR REPLACE INTO `conversations` (`objectId`,`latestSentTime`,`latestMessage`,`userIds`,`userIdRemoves`,`userOneRemovedAt`,`userTwoRemovedAt`,`createdAt`,`userOneId`,`userTwoId`,`userOneUnread`,`userTwoUnread`,`one_objectId`,`one_username`,`one_avatar`,`one_status`,`one_role`,`two_objectId`,`two_username`,`two_avatar`,`two_status`,`two_role`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ImprovedConversation value) {
                // Every one of the 22 placeholders is bound on each call, and a missing value goes
                // in as SQL NULL. The explicit null checks are needed because Android's bindString
                // rejects a null argument.
                if (value.getObjectId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getObjectId());
                }
                // The converter may return null, and only a non-null result is bound as a number;
                // otherwise column 2 gets NULL.
                final Long _tmp = converters.dateToLong(value.getLatestSentTime());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, _tmp);
                }
                // A null message is stored as NULL, and the readers turn it back into null.
                if (value.getLatestMessage() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getLatestMessage());
                }
                // The id lists are bound as Gson JSON text without a null check. Gson's toJson
                // always returns a string, and a null list becomes the text null, so this path
                // never leaves column 4 as SQL NULL.
                final String _tmp_1 = converters.getGson().toJson(value.getUserIds());
                stmt.bindString(4, _tmp_1);
                // Column 5 follows the same JSON rule for the list of removed ids.
                final String _tmp_2 = converters.getGson().toJson(value.getUserIdRemoves());
                stmt.bindString(5, _tmp_2);
                final Long _tmp_3 = converters.dateToLong(value.getUserOneRemovedAt());
                if (_tmp_3 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, _tmp_3);
                }
                final Long _tmp_4 = converters.dateToLong(value.getUserTwoRemovedAt());
                if (_tmp_4 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, _tmp_4);
                }
                // The creation time uses the same date-to-long rule as the other three date
                // columns.
                final Long _tmp_5 = converters.dateToLong(value.getCreatedAt());
                if (_tmp_5 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, _tmp_5);
                }
                // Participant ids are plain strings, separate from the embedded user objects bound
                // further down.
                if (value.getUserOneId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getUserOneId());
                }
                if (value.getUserTwoId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getUserTwoId());
                }
                // Unread counts are ints, widened to long for binding and always bound, never
                // NULL. The readers take them back with getInt.
                stmt.bindLong(11, value.getUserOneUnread());
                stmt.bindLong(12, value.getUserTwoUnread());
                // A missing userOne writes NULL to all five of its columns. That all-NULL pattern
                // is exactly what the readers test for when deciding to return a null userOne.
                final LiteUser _tmpOne = value.getUserOne();
                if (_tmpOne != null) {
                    if (_tmpOne.getObjectId() == null) {
                        stmt.bindNull(13);
                    } else {
                        stmt.bindString(13, _tmpOne.getObjectId());
                    }
                    if (_tmpOne.getUsername() == null) {
                        stmt.bindNull(14);
                    } else {
                        stmt.bindString(14, _tmpOne.getUsername());
                    }
                    if (_tmpOne.getAvatar() == null) {
                        stmt.bindNull(15);
                    } else {
                        stmt.bindString(15, _tmpOne.getAvatar());
                    }
                    final RecordStatus _tmpStatus = _tmpOne.getStatus();
                    // Status is stored as its toString text. The readers pass that text to
                    // converters.toRecordStatus, so the two must agree for a status to survive a
                    // round trip.
                    final String _tmp_6 = _tmpStatus == null ? null : _tmpStatus.toString();
                    if (_tmp_6 == null) {
                        stmt.bindNull(16);
                    } else {
                        stmt.bindString(16, _tmp_6);
                    }
                    if (_tmpOne.getRole() == null) {
                        stmt.bindNull(17);
                    } else {
                        stmt.bindString(17, _tmpOne.getRole());
                    }
                } else {
                    stmt.bindNull(13);
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                    stmt.bindNull(16);
                    stmt.bindNull(17);
                }
                // userTwo uses the same layout as userOne, shifted to indexes 18 to 22.
                final LiteUser _tmpTwo = value.getUserTwo();
                if (_tmpTwo != null) {
                    if (_tmpTwo.getObjectId() == null) {
                        stmt.bindNull(18);
                    } else {
                        stmt.bindString(18, _tmpTwo.getObjectId());
                    }
                    if (_tmpTwo.getUsername() == null) {
                        stmt.bindNull(19);
                    } else {
                        stmt.bindString(19, _tmpTwo.getUsername());
                    }
                    if (_tmpTwo.getAvatar() == null) {
                        stmt.bindNull(20);
                    } else {
                        stmt.bindString(20, _tmpTwo.getAvatar());
                    }
                    final RecordStatus _tmpStatus_1 = _tmpTwo.getStatus();
                    // Same status-to-text rule as for userOne, written to column 21.
                    final String _tmp_7 = _tmpStatus_1 == null ? null : _tmpStatus_1.toString();
                    if (_tmp_7 == null) {
                        stmt.bindNull(21);
                    } else {
                        stmt.bindString(21, _tmp_7);
                    }
                    if (_tmpTwo.getRole() == null) {
                        stmt.bindNull(22);
                    } else {
                        stmt.bindString(22, _tmpTwo.getRole());
                    }
                } else {
                    stmt.bindNull(18);
                    stmt.bindNull(19);
                    stmt.bindNull(20);
                    stmt.bindNull(21);
                    stmt.bindNull(22);
                }
            }
        };
        // Changes only the four fields that move when a message arrives and leaves membership,
        // users and dates untouched. An objectId that matches no row changes nothing.
        this.updateLatestStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "update conversations set latestSentTime =? , latestMessage =?, userOneUnread =?, userTwoUnread =? where objectId=?";
                return _query;
            }
        };
        // No WHERE clause, so every conversation row is removed.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "delete from conversations";
                return _query;
            }
        };
        // Removes only rows whose objectId equals the bound value.
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "delete from conversations where objectId=?";
                return _query;
            }
        };
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> arg0) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired before the transaction starts and released in finally
                // after endTransaction, so it goes back for reuse even when the delete throws.
                final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    // endTransaction rolls the work back unless it is marked successful first.
                    // This line is reached only if executeUpdateDelete did not throw.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteAllStatement.release(_stmt);
                }
            }
        }, arg0);
    }

    @Override
    public Object insertAll(final List<ImprovedConversation> conversations,
            Continuation<? super Unit> arg1) {
        // Runs as a suspending call under the same transaction dispatcher as deleteAll.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // All rows go into one transaction, so either the whole list is stored or, if
                    // any insert throws, none is. An empty list commits an empty transaction.
                    insertAdapter.insert(conversations);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, arg1);
    }

    @Override
    public Object insert(final ImprovedConversation conversation,
            Continuation<? super Unit> arg1) {
        // Single-row form of insertAll, with the same upsert rule from the adapter's query.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // If this row clashes on a unique key with an existing row, it replaces that
                    // row instead of failing.
                    insertAdapter.insert(conversation);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, arg1);
    }

    @Override
    public void updateLatestMessage(final String objectId, final Date latestSentTime,
            final String latestMessage, final int userOneUnread, final int userTwoUnread) {
        // This method blocks rather than suspends. The assertion throws when it is called from
        // inside a suspending Room transaction.
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = updateLatestStatement.acquire();
        // The indexes follow the placeholder order in updateLatestStatement's query: time,
        // message, the two unread counts, and then objectId for the WHERE clause.
        int _argIndex = 1;
        // A null time is stored as NULL, which puts the row after all timed rows in pagedAll's
        // newest-first order.
        final Long _tmp = converters.dateToLong(latestSentTime);
        if (_tmp == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, _tmp);
        }
        _argIndex = 2;
        _stmt.bindString(_argIndex, latestMessage);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, userOneUnread);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, userTwoUnread);
        _argIndex = 5;
        _stmt.bindString(_argIndex, objectId);
        // The update commits only if executeUpdateDelete returns normally. The statement is
        // released in finally either way.
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateLatestStatement.release(_stmt);
        }
    }

    @Override
    public Object deleteById(final String objectId, Continuation<? super Unit> arg1) {
        // Suspending delete of a single conversation, run under the transaction dispatcher like
        // the other writes.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
                int _argIndex = 1;
                // A null objectId is bound as NULL, and objectId=NULL is never true in SQL, so in
                // that case the call deletes nothing.
                if (objectId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, objectId);
                }
                // The statement is bound before the transaction begins, so the transaction covers
                // only the delete itself.
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteByIdStatement.release(_stmt);
                }
            }
        }, arg1);
    }

    @Override
    public PagingSource<Integer, ImprovedConversation> pagedAll() {
        // Rows with the newest latestSentTime come first. Rows whose time is NULL come after all
        // others, because SQLite treats NULL as the lowest value.
        final String _sql = "select * from conversations order by latestSentTime desc";
        // The query has no bind arguments, so the count is 0. The paging source adds its own LIMIT
        // and OFFSET for each page.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new LimitOffsetPagingSource<ImprovedConversation>(_statement, database, "conversations") {
            @Override
            public List<ImprovedConversation> convertRows(Cursor cursor) {
                final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(cursor, "objectId");
                final int _cursorIndexOfLatestSentTime = CursorUtil.getColumnIndexOrThrow(cursor, "latestSentTime");
                final int _cursorIndexOfLatestMessage = CursorUtil.getColumnIndexOrThrow(cursor, "latestMessage");
                final int _cursorIndexOfUserIds = CursorUtil.getColumnIndexOrThrow(cursor, "userIds");
                final int _cursorIndexOfUserIdRemoves = CursorUtil.getColumnIndexOrThrow(cursor, "userIdRemoves");
                final int _cursorIndexOfUserOneRemovedAt = CursorUtil.getColumnIndexOrThrow(cursor, "userOneRemovedAt");
                final int _cursorIndexOfUserTwoRemovedAt = CursorUtil.getColumnIndexOrThrow(cursor, "userTwoRemovedAt");
                final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                final int _cursorIndexOfUserOneId = CursorUtil.getColumnIndexOrThrow(cursor, "userOneId");
                final int _cursorIndexOfUserTwoId = CursorUtil.getColumnIndexOrThrow(cursor, "userTwoId");
                final int _cursorIndexOfUserOneUnread = CursorUtil.getColumnIndexOrThrow(cursor, "userOneUnread");
                final int _cursorIndexOfUserTwoUnread = CursorUtil.getColumnIndexOrThrow(cursor, "userTwoUnread");
                // The one_ and two_ prefixes keep the two users apart, because both LiteUser
                // objects have fields with the same names.
                final int _cursorIndexOfObjectId_1 = CursorUtil.getColumnIndexOrThrow(cursor, "one_objectId");
                final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(cursor, "one_username");
                final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(cursor, "one_avatar");
                final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "one_status");
                final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(cursor, "one_role");
                final int _cursorIndexOfObjectId_2 = CursorUtil.getColumnIndexOrThrow(cursor, "two_objectId");
                final int _cursorIndexOfUsername_1 = CursorUtil.getColumnIndexOrThrow(cursor, "two_username");
                final int _cursorIndexOfAvatar_1 = CursorUtil.getColumnIndexOrThrow(cursor, "two_avatar");
                final int _cursorIndexOfStatus_1 = CursorUtil.getColumnIndexOrThrow(cursor, "two_status");
                final int _cursorIndexOfRole_1 = CursorUtil.getColumnIndexOrThrow(cursor, "two_role");
                // Sized to the page's row count, so the list does not grow while it is filled.
                final List<ImprovedConversation> _result = new ArrayList<ImprovedConversation>(cursor.getCount());
                // The cursor starts before its first row, so moveToNext visits each row of the
                // page exactly once. An empty page gives an empty list.
                while(cursor.moveToNext()) {
                    final ImprovedConversation _item;
                    final String _tmpObjectId;
                    // Each nullable column is checked with isNull before it is read, because
                    // getString and getLong do not reliably report NULL.
                    if (cursor.isNull(_cursorIndexOfObjectId)) {
                        _tmpObjectId = null;
                    } else {
                        _tmpObjectId = cursor.getString(_cursorIndexOfObjectId);
                    }
                    final Date _tmpLatestSentTime;
                    final Long _tmp;
                    // getLong gives 0 for a NULL column, so without this check longToDate would
                    // receive 0 instead of null.
                    if (cursor.isNull(_cursorIndexOfLatestSentTime)) {
                        _tmp = null;
                    } else {
                        _tmp = cursor.getLong(_cursorIndexOfLatestSentTime);
                    }
                    // The same longToDate conversion is applied to all four date columns,
                    // mirroring dateToLong in the binder.
                    _tmpLatestSentTime = converters.longToDate(_tmp);
                    final String _tmpLatestMessage;
                    if (cursor.isNull(_cursorIndexOfLatestMessage)) {
                        _tmpLatestMessage = null;
                    } else {
                        _tmpLatestMessage = cursor.getString(_cursorIndexOfLatestMessage);
                    }
                    final List<String> _tmpUserIds;
                    final String _tmp_1;
                    if (cursor.isNull(_cursorIndexOfUserIds)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = cursor.getString(_cursorIndexOfUserIds);
                    }
                    // jsonToStringList receives null for a NULL column and the stored JSON text
                    // otherwise, and its result becomes the list of user ids.
                    _tmpUserIds = converters.jsonToStringList(_tmp_1);
                    final List<String> _tmpUserIdRemoves;
                    final String _tmp_2;
                    if (cursor.isNull(_cursorIndexOfUserIdRemoves)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = cursor.getString(_cursorIndexOfUserIdRemoves);
                    }
                    _tmpUserIdRemoves = converters.jsonToStringList(_tmp_2);
                    final Date _tmpUserOneRemovedAt;
                    final Long _tmp_3;
                    if (cursor.isNull(_cursorIndexOfUserOneRemovedAt)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = cursor.getLong(_cursorIndexOfUserOneRemovedAt);
                    }
                    _tmpUserOneRemovedAt = converters.longToDate(_tmp_3);
                    final Date _tmpUserTwoRemovedAt;
                    final Long _tmp_4;
                    if (cursor.isNull(_cursorIndexOfUserTwoRemovedAt)) {
                        _tmp_4 = null;
                    } else {
                        _tmp_4 = cursor.getLong(_cursorIndexOfUserTwoRemovedAt);
                    }
                    _tmpUserTwoRemovedAt = converters.longToDate(_tmp_4);
                    final Date _tmpCreatedAt;
                    final Long _tmp_5;
                    if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                        _tmp_5 = null;
                    } else {
                        _tmp_5 = cursor.getLong(_cursorIndexOfCreatedAt);
                    }
                    _tmpCreatedAt = converters.longToDate(_tmp_5);
                    final String _tmpUserOneId;
                    if (cursor.isNull(_cursorIndexOfUserOneId)) {
                        _tmpUserOneId = null;
                    } else {
                        _tmpUserOneId = cursor.getString(_cursorIndexOfUserOneId);
                    }
                    final String _tmpUserTwoId;
                    if (cursor.isNull(_cursorIndexOfUserTwoId)) {
                        _tmpUserTwoId = null;
                    } else {
                        _tmpUserTwoId = cursor.getString(_cursorIndexOfUserTwoId);
                    }
                    // Unread counts are read without a NULL check, so a NULL stored there comes
                    // back as 0.
                    final int _tmpUserOneUnread;
                    _tmpUserOneUnread = cursor.getInt(_cursorIndexOfUserOneUnread);
                    final int _tmpUserTwoUnread;
                    _tmpUserTwoUnread = cursor.getInt(_cursorIndexOfUserTwoUnread);
                    final LiteUser _tmpOne;
                    // userOne is rebuilt only when at least one of its five columns is non-NULL.
                    // For example, a row where only one_username holds guest yields a LiteUser
                    // with that username and the other four fields null, while five NULLs yield a
                    // null userOne. A LiteUser written with all five fields null therefore reads
                    // back as null.
                    if (!(cursor.isNull(_cursorIndexOfObjectId_1) && cursor.isNull(_cursorIndexOfUsername) && cursor.isNull(_cursorIndexOfAvatar) && cursor.isNull(_cursorIndexOfStatus) && cursor.isNull(_cursorIndexOfRole))) {
                        final String _tmpObjectId_1;
                        if (cursor.isNull(_cursorIndexOfObjectId_1)) {
                            _tmpObjectId_1 = null;
                        } else {
                            _tmpObjectId_1 = cursor.getString(_cursorIndexOfObjectId_1);
                        }
                        final String _tmpUsername;
                        if (cursor.isNull(_cursorIndexOfUsername)) {
                            _tmpUsername = null;
                        } else {
                            _tmpUsername = cursor.getString(_cursorIndexOfUsername);
                        }
                        final String _tmpAvatar;
                        if (cursor.isNull(_cursorIndexOfAvatar)) {
                            _tmpAvatar = null;
                        } else {
                            _tmpAvatar = cursor.getString(_cursorIndexOfAvatar);
                        }
                        final RecordStatus _tmpStatus;
                        final String _tmp_6;
                        if (cursor.isNull(_cursorIndexOfStatus)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = cursor.getString(_cursorIndexOfStatus);
                        }
                        // The status text goes through toRecordStatus, the reading side of the
                        // toString used when binding.
                        _tmpStatus = converters.toRecordStatus(_tmp_6);
                        final String _tmpRole;
                        if (cursor.isNull(_cursorIndexOfRole)) {
                            _tmpRole = null;
                        } else {
                            _tmpRole = cursor.getString(_cursorIndexOfRole);
                        }
                        // The LiteUser arguments are in column order: objectId, username, avatar,
                        // status, role.
                        _tmpOne = new LiteUser(_tmpObjectId_1,_tmpUsername,_tmpAvatar,_tmpStatus,_tmpRole);
                    }  else  {
                        _tmpOne = null;
                    }
                    final LiteUser _tmpTwo;
                    // The same all-NULL test applies to userTwo's five columns.
                    if (!(cursor.isNull(_cursorIndexOfObjectId_2) && cursor.isNull(_cursorIndexOfUsername_1) && cursor.isNull(_cursorIndexOfAvatar_1) && cursor.isNull(_cursorIndexOfStatus_1) && cursor.isNull(_cursorIndexOfRole_1))) {
                        final String _tmpObjectId_2;
                        if (cursor.isNull(_cursorIndexOfObjectId_2)) {
                            _tmpObjectId_2 = null;
                        } else {
                            _tmpObjectId_2 = cursor.getString(_cursorIndexOfObjectId_2);
                        }
                        final String _tmpUsername_1;
                        if (cursor.isNull(_cursorIndexOfUsername_1)) {
                            _tmpUsername_1 = null;
                        } else {
                            _tmpUsername_1 = cursor.getString(_cursorIndexOfUsername_1);
                        }
                        final String _tmpAvatar_1;
                        if (cursor.isNull(_cursorIndexOfAvatar_1)) {
                            _tmpAvatar_1 = null;
                        } else {
                            _tmpAvatar_1 = cursor.getString(_cursorIndexOfAvatar_1);
                        }
                        final RecordStatus _tmpStatus_1;
                        final String _tmp_7;
                        if (cursor.isNull(_cursorIndexOfStatus_1)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = cursor.getString(_cursorIndexOfStatus_1);
                        }
                        _tmpStatus_1 = converters.toRecordStatus(_tmp_7);
                        final String _tmpRole_1;
                        if (cursor.isNull(_cursorIndexOfRole_1)) {
                            _tmpRole_1 = null;
                        } else {
                            _tmpRole_1 = cursor.getString(_cursorIndexOfRole_1);
                        }
                        _tmpTwo = new LiteUser(_tmpObjectId_2,_tmpUsername_1,_tmpAvatar_1,_tmpStatus_1,_tmpRole_1);
                    }  else  {
                        _tmpTwo = null;
                    }
                    // The constructor takes the two users before userOneId and userTwoId, which is
                    // a different order from the table's columns. Arguments are matched by
                    // position, so this line must follow any change to that constructor's
                    // parameter list.
                    _item = new ImprovedConversation(_tmpObjectId,_tmpLatestSentTime,_tmpLatestMessage,_tmpUserIds,_tmpUserIdRemoves,_tmpUserOneRemovedAt,_tmpUserTwoRemovedAt,_tmpCreatedAt,_tmpOne,_tmpTwo,_tmpUserOneId,_tmpUserTwoId,_tmpUserOneUnread,_tmpUserTwoUnread);
                    // Rows are appended in cursor order, which keeps the newest-first order of the
                    // query.
                    _result.add(_item);
                }
                return _result;
            }
        };
    }

    @Override
    public ImprovedConversation getById(final String objectId) {
        final String _sql = "select * from conversations where objectId=?";
        // The 1 is the number of bind arguments. The query object comes from a shared pool and is
        // returned to it in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (objectId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, objectId);
        }
        // Like updateLatestMessage, this blocks and must not be called from inside a suspending
        // transaction.
        database.assertNotSuspendingTransaction();
        // The false argument skips copying the cursor into memory, so the cursor stays open until
        // mapping is done and is closed in finally.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
            final int _cursorIndexOfLatestSentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "latestSentTime");
            final int _cursorIndexOfLatestMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "latestMessage");
            final int _cursorIndexOfUserIds = CursorUtil.getColumnIndexOrThrow(_cursor, "userIds");
            final int _cursorIndexOfUserIdRemoves = CursorUtil.getColumnIndexOrThrow(_cursor, "userIdRemoves");
            final int _cursorIndexOfUserOneRemovedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "userOneRemovedAt");
            final int _cursorIndexOfUserTwoRemovedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "userTwoRemovedAt");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUserOneId = CursorUtil.getColumnIndexOrThrow(_cursor, "userOneId");
            final int _cursorIndexOfUserTwoId = CursorUtil.getColumnIndexOrThrow(_cursor, "userTwoId");
            final int _cursorIndexOfUserOneUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "userOneUnread");
            final int _cursorIndexOfUserTwoUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "userTwoUnread");
            final int _cursorIndexOfObjectId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "one_objectId");
            final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "one_username");
            final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "one_avatar");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "one_status");
            final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "one_role");
            final int _cursorIndexOfObjectId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "two_objectId");
            final int _cursorIndexOfUsername_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "two_username");
            final int _cursorIndexOfAvatar_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "two_avatar");
            final int _cursorIndexOfStatus_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "two_status");
            final int _cursorIndexOfRole_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "two_role");
            final ImprovedConversation _result;
            // Only the first row is read, which gives either a single object or null.
            if(_cursor.moveToFirst()) {
                final String _tmpObjectId;
                if (_cursor.isNull(_cursorIndexOfObjectId)) {
                    _tmpObjectId = null;
                } else {
                    _tmpObjectId = _cursor.getString(_cursorIndexOfObjectId);
                }
                final Date _tmpLatestSentTime;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfLatestSentTime)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfLatestSentTime);
                }
                _tmpLatestSentTime = converters.longToDate(_tmp);
                final String _tmpLatestMessage;
                if (_cursor.isNull(_cursorIndexOfLatestMessage)) {
                    _tmpLatestMessage = null;
                } else {
                    _tmpLatestMessage = _cursor.getString(_cursorIndexOfLatestMessage);
                }
                final List<String> _tmpUserIds;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfUserIds)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfUserIds);
                }
                // The id lists are decoded by the same converter calls as in pagedAll.
                _tmpUserIds = converters.jsonToStringList(_tmp_1);
                final List<String> _tmpUserIdRemoves;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfUserIdRemoves)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfUserIdRemoves);
                }
                _tmpUserIdRemoves = converters.jsonToStringList(_tmp_2);
                final Date _tmpUserOneRemovedAt;
                final Long _tmp_3;
                if (_cursor.isNull(_cursorIndexOfUserOneRemovedAt)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getLong(_cursorIndexOfUserOneRemovedAt);
                }
                _tmpUserOneRemovedAt = converters.longToDate(_tmp_3);
                final Date _tmpUserTwoRemovedAt;
                final Long _tmp_4;
                if (_cursor.isNull(_cursorIndexOfUserTwoRemovedAt)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getLong(_cursorIndexOfUserTwoRemovedAt);
                }
                _tmpUserTwoRemovedAt = converters.longToDate(_tmp_4);
                final Date _tmpCreatedAt;
                final Long _tmp_5;
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getLong(_cursorIndexOfCreatedAt);
                }
                _tmpCreatedAt = converters.longToDate(_tmp_5);
                final String _tmpUserOneId;
                if (_cursor.isNull(_cursorIndexOfUserOneId)) {
                    _tmpUserOneId = null;
                } else {
                    _tmpUserOneId = _cursor.getString(_cursorIndexOfUserOneId);
                }
                final String _tmpUserTwoId;
                if (_cursor.isNull(_cursorIndexOfUserTwoId)) {
                    _tmpUserTwoId = null;
                } else {
                    _tmpUserTwoId = _cursor.getString(_cursorIndexOfUserTwoId);
                }
                final int _tmpUserOneUnread;
                // As in pagedAll, a NULL unread count reads as 0.
                _tmpUserOneUnread = _cursor.getInt(_cursorIndexOfUserOneUnread);
                final int _tmpUserTwoUnread;
                _tmpUserTwoUnread = _cursor.getInt(_cursorIndexOfUserTwoUnread);
                final LiteUser _tmpOne;
                // Same rule as in pagedAll: an all-NULL one_ group yields a null userOne.
                if (!(_cursor.isNull(_cursorIndexOfObjectId_1) && _cursor.isNull(_cursorIndexOfUsername) && _cursor.isNull(_cursorIndexOfAvatar) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfRole))) {
                    final String _tmpObjectId_1;
                    if (_cursor.isNull(_cursorIndexOfObjectId_1)) {
                        _tmpObjectId_1 = null;
                    } else {
                        _tmpObjectId_1 = _cursor.getString(_cursorIndexOfObjectId_1);
                    }
                    final String _tmpUsername;
                    if (_cursor.isNull(_cursorIndexOfUsername)) {
                        _tmpUsername = null;
                    } else {
                        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                    }
                    final String _tmpAvatar;
                    if (_cursor.isNull(_cursorIndexOfAvatar)) {
                        _tmpAvatar = null;
                    } else {
                        _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                    }
                    final RecordStatus _tmpStatus;
                    final String _tmp_6;
                    if (_cursor.isNull(_cursorIndexOfStatus)) {
                        _tmp_6 = null;
                    } else {
                        _tmp_6 = _cursor.getString(_cursorIndexOfStatus);
                    }
                    _tmpStatus = converters.toRecordStatus(_tmp_6);
                    final String _tmpRole;
                    if (_cursor.isNull(_cursorIndexOfRole)) {
                        _tmpRole = null;
                    } else {
                        _tmpRole = _cursor.getString(_cursorIndexOfRole);
                    }
                    _tmpOne = new LiteUser(_tmpObjectId_1,_tmpUsername,_tmpAvatar,_tmpStatus,_tmpRole);
                }  else  {
                    _tmpOne = null;
                }
                final LiteUser _tmpTwo;
                // The same all-NULL test applies to the two_ columns.
                if (!(_cursor.isNull(_cursorIndexOfObjectId_2) && _cursor.isNull(_cursorIndexOfUsername_1) && _cursor.isNull(_cursorIndexOfAvatar_1) && _cursor.isNull(_cursorIndexOfStatus_1) && _cursor.isNull(_cursorIndexOfRole_1))) {
                    final String _tmpObjectId_2;
                    if (_cursor.isNull(_cursorIndexOfObjectId_2)) {
                        _tmpObjectId_2 = null;
                    } else {
                        _tmpObjectId_2 = _cursor.getString(_cursorIndexOfObjectId_2);
                    }
                    final String _tmpUsername_1;
                    if (_cursor.isNull(_cursorIndexOfUsername_1)) {
                        _tmpUsername_1 = null;
                    } else {
                        _tmpUsername_1 = _cursor.getString(_cursorIndexOfUsername_1);
                    }
                    final String _tmpAvatar_1;
                    if (_cursor.isNull(_cursorIndexOfAvatar_1)) {
                        _tmpAvatar_1 = null;
                    } else {
                        _tmpAvatar_1 = _cursor.getString(_cursorIndexOfAvatar_1);
                    }
                    final RecordStatus _tmpStatus_1;
                    final String _tmp_7;
                    if (_cursor.isNull(_cursorIndexOfStatus_1)) {
                        _tmp_7 = null;
                    } else {
                        _tmp_7 = _cursor.getString(_cursorIndexOfStatus_1);
                    }
                    _tmpStatus_1 = converters.toRecordStatus(_tmp_7);
                    final String _tmpRole_1;
                    if (_cursor.isNull(_cursorIndexOfRole_1)) {
                        _tmpRole_1 = null;
                    } else {
                        _tmpRole_1 = _cursor.getString(_cursorIndexOfRole_1);
                    }
                    _tmpTwo = new LiteUser(_tmpObjectId_2,_tmpUsername_1,_tmpAvatar_1,_tmpStatus_1,_tmpRole_1);
                }  else  {
                    _tmpTwo = null;
                }
                // Built with the same argument order as in pagedAll, so both readers produce equal
                // objects from the same row.
                _result = new ImprovedConversation(_tmpObjectId,_tmpLatestSentTime,_tmpLatestMessage,_tmpUserIds,_tmpUserIdRemoves,_tmpUserOneRemovedAt,_tmpUserTwoRemovedAt,_tmpCreatedAt,_tmpOne,_tmpTwo,_tmpUserOneId,_tmpUserTwoId,_tmpUserOneUnread,_tmpUserTwoUnread);
            } else {
                // No matching row was found, so the caller gets null rather than an exception.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the query released even if mapping throws, so neither is
            // held past this call.
            _cursor.close();
            _statement.release();
        }
    }
}
