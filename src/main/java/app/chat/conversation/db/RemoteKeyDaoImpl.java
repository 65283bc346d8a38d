package app.chat.conversation.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import app.booking.paging.RemoteKey;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of RemoteKeyDao over the remote_keys table (id, prevKey, nextKey).
 */
public final class RemoteKeyDaoImpl implements RemoteKeyDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<RemoteKey> __insertionAdapterOfRemoteKey;

    public final SharedSQLiteStatement __preparedStmtOfDeleteByLabel;

    public RemoteKeyDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfRemoteKey = new EntityInsertionAdapter<RemoteKey>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `remote_keys` (`id`,`prevKey`,`nextKey`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, RemoteKey entity) {
                statement.bindString(1, entity.id);
                if (entity.prevKey == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.prevKey);
                }
                if (entity.nextKey == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.nextKey);
                }
            }
        };
        this.__preparedStmtOfDeleteByLabel = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM remote_keys WHERE id = ?";
            }
        };
    }

    @Override
    public Object insert(final RemoteKey remoteKey, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfRemoteKey.insert(remoteKey);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteByLabel(final String label, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByLabel.acquire();
                _stmt.bindString(1, label);
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteByLabel.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object getById(final String remoteKeyId, final Continuation<? super RemoteKey> $completion) {
        final String _sql = "SELECT * FROM remote_keys WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindString(1, remoteKeyId);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RemoteKey>() {
            @Override
            public RemoteKey call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfPrevKey = CursorUtil.getColumnIndexOrThrow(_cursor, "prevKey");
                    final int _cursorIndexOfNextKey = CursorUtil.getColumnIndexOrThrow(_cursor, "nextKey");
                    final RemoteKey _result;
                    if (_cursor.moveToFirst()) {
                        final String _tmpId = _cursor.getString(_cursorIndexOfId);
                        final Integer _tmpPrevKey = _cursor.isNull(_cursorIndexOfPrevKey) ? null : _cursor.getInt(_cursorIndexOfPrevKey);
                        final Integer _tmpNextKey = _cursor.isNull(_cursorIndexOfNextKey) ? null : _cursor.getInt(_cursorIndexOfNextKey);
                        _result = new RemoteKey(_tmpId, _tmpPrevKey, _tmpNextKey);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }
}
