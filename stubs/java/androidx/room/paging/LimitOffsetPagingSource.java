package androidx.room.paging;

// Stand-in for LimitOffsetPagingSource of androidx.room:room-paging, which no registry reachable
// here serves (Maven Central has no room-paging). For
// app.chat.conversation.db.ConversationDaoImpl.pagedAll(): it pages a Room query with LIMIT and
// OFFSET (the key is the offset of a page's first row) and invalidates itself when one of the
// observed tables changes. Pages are read on the database's query executor, as Room requires off the
// main thread.

import android.database.Cursor;

import androidx.paging.PagingSource;
import androidx.paging.PagingState;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.ExecutorsKt;

public abstract class LimitOffsetPagingSource<Value> extends PagingSource<Integer, Value> {
    private final RoomSQLiteQuery sourceQuery;
    private final RoomDatabase db;
    private final InvalidationTracker.Observer observer;
    private final AtomicBoolean registered = new AtomicBoolean(false);

    protected LimitOffsetPagingSource(RoomSQLiteQuery sourceQuery, RoomDatabase db, String... tables) {
        this.sourceQuery = sourceQuery;
        this.db = db;
        this.observer = new InvalidationTracker.Observer(tables) {
            @Override
            public void onInvalidated(Set<String> changed) {
                invalidate();
            }
        };
    }

    protected abstract List<Value> convertRows(Cursor cursor);

    @Override
    public Object load(LoadParams<Integer> params, Continuation<? super LoadResult<Integer, Value>> continuation) {
        return BuildersKt.withContext(ExecutorsKt.from(db.getQueryExecutor()), (scope, c) -> loadPage(params), continuation);
    }

    private LoadResult<Integer, Value> loadPage(LoadParams<Integer> params) {
        if (registered.compareAndSet(false, true)) {
            db.getInvalidationTracker().addWeakObserver(observer);
        }
        int key = params.getKey() == null ? 0 : params.getKey();
        int limit = params.getLoadSize();
        int offset = key;
        if (params instanceof LoadParams.Prepend) {
            // A prepend key is the offset where the already loaded rows start.
            limit = Math.min(key, params.getLoadSize());
            offset = Math.max(0, key - params.getLoadSize());
        }
        int argCount = sourceQuery.getArgCount();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ( " + sourceQuery.getSql() + " ) LIMIT ? OFFSET ?", argCount + 2);
        query.copyArgumentsFrom(sourceQuery);
        query.bindLong(argCount + 1, limit);
        query.bindLong(argCount + 2, offset);
        List<Value> data;
        Cursor cursor = db.query(query);
        try {
            data = convertRows(cursor);
        } finally {
            cursor.close();
            query.release();
        }
        if (getInvalid()) {
            return new LoadResult.Invalid<Integer, Value>();
        }
        Integer prevKey = offset > 0 ? offset : null;
        Integer nextKey = data.size() < limit ? null : offset + data.size();
        return new LoadResult.Page<Integer, Value>(data, prevKey, nextKey);
    }

    @Override
    public Integer getRefreshKey(PagingState<Integer, Value> state) {
        Integer anchor = state.getAnchorPosition();
        return anchor == null ? null : Math.max(0, anchor - state.getConfig().initialLoadSize / 2);
    }
}
