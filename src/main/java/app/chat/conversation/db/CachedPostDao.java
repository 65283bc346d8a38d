/*
 * Stores and reads cached posts in the cached_posts table, with each post's detail object spread
 * over the obj_ columns of its row. An insertion adapter binds each CachedPost into a 21-parameter
 * INSERT OR REPLACE, and a cursor loop in getCachedPosts rebuilds CachedPost objects from the same
 * columns in the same order. Dates and nested objects pass through the shared Converters instance,
 * mostly as Gson JSON text. Writes run inside a database transaction through
 * CoroutinesRoom.execute. Reads come back as a Flow that Room re-queries whenever cached_posts
 * changes.
 */
package app.chat.conversation.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import jp.co.calralix.sybetix.model.gson.CreatedByWrapper;
import jp.co.calralix.sybetix.model.gson.PostDetail;
import jp.co.calralix.sybetix.model.gson.SalonWrapper;
import jp.co.calralix.sybetix.model.gson.TaggedMenuWrapper;
import jp.co.calralix.sybetix.model.gson.post.CachedPost;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import com.google.gson.internal.Primitives;

public final class CachedPostDao implements PostCacheDao {
   public final RoomDatabase __db;
   /**
    * Turns CachedPost objects into row writes; it is built once in the constructor and reused by
    * every insertAll call.
    */
   public final EntityInsertionAdapter<CachedPost> __insertionAdapter;
   /**
    * One Converters instance is shared by the write path and the read path, so both use the same
    * date conversion and the same Gson setup.
    */
   public final Converters __converters = new Converters();
   /**
    * Shared statement that empties the whole table; deleteAll acquires it and must release it so
    * later calls can reuse it.
    */
   public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

   public CachedPostDao(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapter = new EntityInsertionAdapter<CachedPost>(__db) {
         @Override
         public String createQuery() {
            // With OR REPLACE, a row that clashes with an existing one on a unique key is deleted
            // and written again instead of failing the insert. The column order here fixes the
            // bind index that bind uses for each field.
            return "INSERT OR REPLACE INTO `cached_posts` (`objectId`,`obj_objectId`,`obj_thumbnail`,`obj_nailImage`,`obj_bookmarkCount`,`obj_caption`,`obj_isPublic`,`obj_createdAt`,`obj_isBookmark`,`obj_hashtag`,`obj_createdBy`,`obj_taggedMenu`,`obj_taggedMenuPrice`,`obj_salon`,`obj_briefCreatedBy`,`obj_nailImageRatio`,`obj_maxHashtagHighlight`,`obj_nailImages`,`obj_isRecommend`,`obj_isDisableSelect`,`obj_recommendIndex`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         // Fills placeholders 1 to 21 in the same order as the column list in createQuery. Index 1
         // is the row's own id, and indexes 2 to 21 come from the post detail. Reordering either
         // side without the other would put values in the wrong columns.
         @Override
         public void bind(SupportSQLiteStatement stmt, CachedPost value) {
            // A null id is bound as SQL NULL rather than passed to bindString.
            if (value.getObjectId() == null) {
               stmt.bindNull(1);
            } else {
               stmt.bindString(1, value.getObjectId());
            }

            PostDetail _tmpFIRst = value.getPost();
            // When the post detail is null, every obj_ column is written as NULL. The read path
            // relies on that to give back a null post.
            if (_tmpFIRst != null) {
               String _tmpString;
               if (_tmpFIRst.getObjectId() == null) {
                  stmt.bindNull(2);
               } else {
                  stmt.bindString(2, _tmpFIRst.getObjectId());
               }

               if (_tmpFIRst.getThumbnail() == null) {
                  stmt.bindNull(3);
               } else {
                  stmt.bindString(3, _tmpFIRst.getThumbnail());
               }

               if (_tmpFIRst.getNailImage() == null) {
                  stmt.bindNull(4);
               } else {
                  stmt.bindString(4, _tmpFIRst.getNailImage());
               }

               // Primitive int fields are bound directly, so a non-null post always writes a
               // non-null value in this column. A non-null post therefore never reads back as
               // null.
               stmt.bindLong(5, (long)_tmpFIRst.getBookmarkCount());
               if (_tmpFIRst.getCaption() == null) {
                  stmt.bindNull(6);
               } else {
                  stmt.bindString(6, _tmpFIRst.getCaption());
               }

               // Booleans are stored as 1 or 0. The read path turns any non-zero value back into
               // true.
               int _tmp = _tmpFIRst.isPublic() ? 1 : 0;
               stmt.bindLong(7, (long)_tmp);
               // The date goes through Converters.dateToTimestamp, and a null result is stored as
               // SQL NULL. For example, a null createdAt leaves column 8 empty.
               Long _tmp_1 = CachedPostDao.this.__converters.dateToTimestamp(_tmpFIRst.getCreatedAt());
               if (_tmp_1 == null) {
                  stmt.bindNull(8);
               } else {
                  stmt.bindLong(8, _tmp_1);
               }

               int _tmp_2 = _tmpFIRst.isBookmark() ? 1 : 0;
               stmt.bindLong(9, (long)_tmp_2);
               Converters _tmpCnverters = CachedPostDao.this.__converters;
               ArrayList<String> _castFrom = _tmpFIRst.getHashtag();
               // The hashtag list is stored as JSON text. Gson writes a null list as the text
               // "null", so this column is not SQL NULL whenever a post is present.
               _tmpString = _tmpCnverters.getGson().toJson(_castFrom);
               stmt.bindString(10, _tmpString);
               Converters _createdByConverters = CachedPostDao.this.__converters;
               CreatedByWrapper _castFrom_1 = _tmpFIRst.getCreatedBy();
               // The creator object is stored as JSON text, using the same Gson instance that
               // reads it back later.
               _tmpString = _createdByConverters.getGson().toJson(_castFrom_1);
               if (_tmpString == null) {
                  stmt.bindNull(11);
               } else {
                  stmt.bindString(11, _tmpString);
               }

               Converters _taggedMenuConverters = CachedPostDao.this.__converters;
               TaggedMenuWrapper _castFrom_2 = _tmpFIRst.getTaggedMenu();
               _tmpString = _taggedMenuConverters.getGson().toJson(_castFrom_2);
               if (_tmpString == null) {
                  stmt.bindNull(12);
               } else {
                  stmt.bindString(12, _tmpString);
               }

               stmt.bindLong(13, (long)_tmpFIRst.getTaggedMenuPrice());
               Converters _salonConverters = CachedPostDao.this.__converters;
               SalonWrapper _castFrom_3 = _tmpFIRst.getSalon();
               _tmpString = _salonConverters.getGson().toJson(_castFrom_3);
               if (_tmpString == null) {
                  stmt.bindNull(14);
               } else {
                  stmt.bindString(14, _tmpString);
               }

               Converters _briefCreatedByConverters = CachedPostDao.this.__converters;
               CreatedByWrapper _castFrom_4 = _tmpFIRst.getBriefCreatedBy();
               _tmpString = _briefCreatedByConverters.getGson().toJson(_castFrom_4);
               if (_tmpString == null) {
                  stmt.bindNull(15);
               } else {
                  stmt.bindString(15, _tmpString);
               }

               if (_tmpFIRst.getNailImageRatio() == null) {
                  stmt.bindNull(16);
               } else {
                  stmt.bindString(16, _tmpFIRst.getNailImageRatio());
               }

               // maxHashtagHighlight is read here as a public field, not through a getter.
               stmt.bindLong(17, (long)_tmpFIRst.maxHashtagHighlight);
               Converters _nailImagesConverters = CachedPostDao.this.__converters;
               ArrayList<String> _castFrom_5 = _tmpFIRst.getNailImages();
               _tmpString = _nailImagesConverters.getGson().toJson(_castFrom_5);
               stmt.bindString(18, _tmpString);
               int _tmp_3 = _tmpFIRst.isRecommend() ? 1 : 0;
               stmt.bindLong(19, (long)_tmp_3);
               _tmp_3 = _tmpFIRst.isDisableSelect() ? 1 : 0;
               stmt.bindLong(20, (long)_tmp_3);
               stmt.bindLong(21, (long)_tmpFIRst.getRecommendIndex());
            } else {
               // A null post clears columns 2 through 21, so an old row replaced by this one keeps
               // none of its previous post values.
               stmt.bindNull(2);
               stmt.bindNull(3);
               stmt.bindNull(4);
               stmt.bindNull(5);
               stmt.bindNull(6);
               stmt.bindNull(7);
               stmt.bindNull(8);
               stmt.bindNull(9);
               stmt.bindNull(10);
               stmt.bindNull(11);
               stmt.bindNull(12);
               stmt.bindNull(13);
               stmt.bindNull(14);
               stmt.bindNull(15);
               stmt.bindNull(16);
               stmt.bindNull(17);
               stmt.bindNull(18);
               stmt.bindNull(19);
               stmt.bindNull(20);
               stmt.bindNull(21);
            }

         }
      };
      this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            String _query = "delete from cached_posts";
            return _query;
         }
      };
      new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            String _query = "delete from cached_posts where objectId=?";
            return _query;
         }
      };
   }

   /**
    * Clears every cached post in one write transaction on Room's coroutine executor, then resumes
    * the caller with Unit.
    */
   @Override
   public Object deleteAll(Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(this.__db, true, (Callable)(new Callable<Unit>() {
         @Override
         public Unit call() {
            // Acquiring the shared statement reuses one compiled delete rather than preparing a
            // new one on each call.
            SupportSQLiteStatement _stmt = CachedPostDao.this.__preparedStmtOfDeleteAll.acquire();
            CachedPostDao.this.__db.beginTransaction();

            Unit _unit;
            try {
               // setTransactionSuccessful is reached only if the delete does not throw. Otherwise
               // endTransaction rolls the delete back.
               _stmt.executeUpdateDelete();
               CachedPostDao.this.__db.setTransactionSuccessful();
               _unit = Unit.INSTANCE;
            } finally {
               // The finally block always ends the transaction and hands the statement back, even
               // when the delete fails.
               CachedPostDao.this.__db.endTransaction();
               CachedPostDao.this.__preparedStmtOfDeleteAll.release(_stmt);
            }

            return _unit;
         }
      }), $completion);
   }

   /**
    * Writes the whole list in one transaction, so either all rows are stored or, if any write
    * throws, none are. An empty list commits a transaction that writes nothing.
    */
   @Override
   public Object insertAll(final List<CachedPost> posts, Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(this.__db, true, (Callable)(new Callable<Unit>() {
         @Override
         public Unit call() {
            CachedPostDao.this.__db.beginTransaction();

            Unit _unit;
            try {
               // Each post goes through bind and the OR REPLACE insert. Posts that clash on a
               // unique key replace the stored rows instead of adding duplicates.
               CachedPostDao.this.__insertionAdapter.insert(posts);
               CachedPostDao.this.__db.setTransactionSuccessful();
               _unit = Unit.INSTANCE;
            } finally {
               CachedPostDao.this.__db.endTransaction();
            }

            return _unit;
         }
      }), $completion);
   }

   /**
    * Returns a Flow that runs the select when collected and runs it again each time Room reports a
    * change to cached_posts. Every emission is a complete fresh list.
    */
   @Override
   public kotlinx.coroutines.flow.Flow<List<CachedPost>> getCachedPosts() {
      final String _sql = "select * from cached_posts";
      // The query takes no arguments, so it is acquired with zero bind slots and reused on each
      // re-run of the flow.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      // The table name array is what Room watches for invalidation. The false flag means the query
      // does not run inside a transaction.
      return CoroutinesRoom.createFlow(this.__db, false, new String[]{"cached_posts"}, (Callable)(new Callable<List<? extends CachedPost>>() {
         @Override
         public List<CachedPost> call() {
            // Every query opens a new cursor, and the finally block below closes it even when a
            // column lookup or a JSON parse throws.
            Cursor _cursor = DBUtil.query(CachedPostDao.this.__db, _statement, false, null);

            List _list;
            try {
               // Column positions are looked up by name once per query, not once per row. If any
               // named column is missing, the lookup throws.
               int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
               int _cursorIndexOfObjObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "obj_objectId");
               int _cursorIndexOfObjThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "obj_thumbnail");
               int _cursorIndexOfObjNailImage = CursorUtil.getColumnIndexOrThrow(_cursor, "obj_nailImage");
               int _cursorIndexOfObjBookmarkCount = CursorUtil.getColumnIndexOrThrow(_cursor, "obj_bookmarkCount");
               int _cursorIndexOfObjCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "obj_caption");
               int _cursorIndexOfObjIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "obj_isPublic");
               int _cursorIndexOfObjCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "obj_createdAt");
               int _cursorIndexOfObjIsBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "obj_isBookmark");
               int _cursorIndexOfObjHashtag = CursorUtil.getColumnIndexOrThrow(_cursor, "obj_hashtag");
               int _cursorIndexOfObjCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "obj_createdBy");
               int _cursorIndexOfObjTaggedMenu = CursorUtil.getColumnIndexOrThrow(_cursor, "obj_taggedMenu");
               int _cursorIndexOfObjTaggedMenuPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "obj_taggedMenuPrice");
               int _cursorIndexOfObjSalon = CursorUtil.getColumnIndexOrThrow(_cursor, "obj_salon");
               int _cursorIndexOfObjBriefCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "obj_briefCreatedBy");
               int _cursorIndexOfObjNailImageRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "obj_nailImageRatio");
               int _cursorIndexOfObjMaxHashtagHighlight = CursorUtil.getColumnIndexOrThrow(_cursor, "obj_maxHashtagHighlight");
               int _cursorIndexOfObjNailImages = CursorUtil.getColumnIndexOrThrow(_cursor, "obj_nailImages");
               int _cursorIndexOfObjIsRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "obj_isRecommend");
               int _cursorIndexOfObjIsDisableSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "obj_isDisableSelect");
               int _cursorIndexOfObjRecommendIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "obj_recommendIndex");
               // The list is sized from the cursor's row count, so an empty table gives an empty
               // list, not null.
               List _result = new ArrayList(_cursor.getCount());

               String _tmpString;
               while(_cursor.moveToNext()) {
                  PostDetail _tmpObject;
                  int _tmp_2;
                  String _tmpObjectId;
                  // The row id can be null, and it is passed to CachedPost as it stands.
                  if (_cursor.isNull(_cursorIndexOfObjectId)) {
                     _tmpObjectId = null;
                  } else {
                     _tmpObjectId = _cursor.getString(_cursorIndexOfObjectId);
                  }

                  boolean _tmp;
                  // A PostDetail is rebuilt only if at least one obj_ column is non-null. A row
                  // written with a null post has all 20 of them NULL, so it reads back as a
                  // CachedPost with a null post.
                  if (!_cursor.isNull(_cursorIndexOfObjObjectId) || !_cursor.isNull(_cursorIndexOfObjThumbnail) || !_cursor.isNull(_cursorIndexOfObjNailImage) || !_cursor.isNull(_cursorIndexOfObjBookmarkCount) || !_cursor.isNull(_cursorIndexOfObjCaption) || !_cursor.isNull(_cursorIndexOfObjIsPublic) || !_cursor.isNull(_cursorIndexOfObjCreatedAt) || !_cursor.isNull(_cursorIndexOfObjIsBookmark) || !_cursor.isNull(_cursorIndexOfObjHashtag) || !_cursor.isNull(_cursorIndexOfObjCreatedBy) || !_cursor.isNull(_cursorIndexOfObjTaggedMenu) || !_cursor.isNull(_cursorIndexOfObjTaggedMenuPrice) || !_cursor.isNull(_cursorIndexOfObjSalon) || !_cursor.isNull(_cursorIndexOfObjBriefCreatedBy) || !_cursor.isNull(_cursorIndexOfObjNailImageRatio) || !_cursor.isNull(_cursorIndexOfObjMaxHashtagHighlight) || !_cursor.isNull(_cursorIndexOfObjNailImages) || !_cursor.isNull(_cursorIndexOfObjIsRecommend) || !_cursor.isNull(_cursorIndexOfObjIsDisableSelect) || !_cursor.isNull(_cursorIndexOfObjRecommendIndex)) {
                     PostDetail _tmpPost = new PostDetail();
                     if (_cursor.isNull(_cursorIndexOfObjObjectId)) {
                        _tmpString = null;
                     } else {
                        _tmpString = _cursor.getString(_cursorIndexOfObjObjectId);
                     }

                     _tmpPost.setObjectId(_tmpString);
                     if (_cursor.isNull(_cursorIndexOfObjThumbnail)) {
                        _tmpString = null;
                     } else {
                        _tmpString = _cursor.getString(_cursorIndexOfObjThumbnail);
                     }

                     _tmpPost.setThumbnail(_tmpString);
                     if (_cursor.isNull(_cursorIndexOfObjNailImage)) {
                        _tmpString = null;
                     } else {
                        _tmpString = _cursor.getString(_cursorIndexOfObjNailImage);
                     }

                     _tmpPost.setNailImage(_tmpString);
                     // Integer and boolean columns are read with getInt and no null check. Inside
                     // this branch a stored post always wrote them, as bind shows.
                     _tmpPost.setBookmarkCount(_cursor.getInt(_cursorIndexOfObjBookmarkCount));
                     if (_cursor.isNull(_cursorIndexOfObjCaption)) {
                        _tmpString = null;
                     } else {
                        _tmpString = _cursor.getString(_cursorIndexOfObjCaption);
                     }

                     _tmpPost.setCaption(_tmpString);
                     _tmp_2 = _cursor.getInt(_cursorIndexOfObjIsPublic);
                     _tmp = _tmp_2 != 0;
                     _tmpPost.setPublic(_tmp);
                     Long _tmp_1;
                     if (_cursor.isNull(_cursorIndexOfObjCreatedAt)) {
                        _tmp_1 = null;
                     } else {
                        _tmp_1 = _cursor.getLong(_cursorIndexOfObjCreatedAt);
                     }

                     // A NULL timestamp is passed as null to Converters.timestampToDate rather
                     // than skipped.
                     _tmpPost.setCreatedAt(CachedPostDao.this.__converters.timestampToDate(_tmp_1));
                     _tmp_2 = _cursor.getInt(_cursorIndexOfObjIsBookmark);
                     _tmp = _tmp_2 != 0;
                     _tmpPost.setBookmark(_tmp);
                     if (_cursor.isNull(_cursorIndexOfObjHashtag)) {
                        _tmpString = null;
                     } else {
                        _tmpString = _cursor.getString(_cursorIndexOfObjHashtag);
                     }

                     Converters _tmpCnverters = CachedPostDao.this.__converters;
                     if (_tmpCnverters == null) {
                        throw null;
                     }

                     // The Type from StringListTypeToken is handed to Gson so the JSON array is
                     // read with that full generic type rather than a raw class. Gson returns null
                     // for both a null string and the text "null".
                     Type _hashtagType = (new StringListTypeToken()).getType();
                     Object _castFrom = _tmpCnverters.getGson().fromJson(_tmpString, _hashtagType);
                     _tmpPost.setHashtag((ArrayList)_castFrom);
                     if (_cursor.isNull(_cursorIndexOfObjCreatedBy)) {
                        _tmpString = null;
                     } else {
                        _tmpString = _cursor.getString(_cursorIndexOfObjCreatedBy);
                     }

                     _tmpPost.setCreatedBy(CachedPostDao.this.__converters.createdByFromJson(_tmpString));
                     if (_cursor.isNull(_cursorIndexOfObjTaggedMenu)) {
                        _tmpString = null;
                     } else {
                        _tmpString = _cursor.getString(_cursorIndexOfObjTaggedMenu);
                     }

                     // Nested objects are parsed with their class, and the cast through
                     // Primitives.wrap checks the result against that class before it is set.
                     Object _castFrom_2 = CachedPostDao.this.__converters.getGson().fromJson(_tmpString, TaggedMenuWrapper.class);
                     _tmpPost.setTaggedMenu((TaggedMenuWrapper)Primitives.wrap(TaggedMenuWrapper.class).cast(_castFrom_2));
                     _tmp_2 = _cursor.getInt(_cursorIndexOfObjTaggedMenuPrice);
                     _tmpPost.setTaggedMenuPrice(_tmp_2);
                     if (_cursor.isNull(_cursorIndexOfObjSalon)) {
                        _tmpString = null;
                     } else {
                        _tmpString = _cursor.getString(_cursorIndexOfObjSalon);
                     }

                     Object _castFrom_3 = CachedPostDao.this.__converters.getGson().fromJson(_tmpString, SalonWrapper.class);
                     _tmpPost.setSalon((SalonWrapper)Primitives.wrap(SalonWrapper.class).cast(_castFrom_3));
                     if (_cursor.isNull(_cursorIndexOfObjBriefCreatedBy)) {
                        _tmpString = null;
                     } else {
                        _tmpString = _cursor.getString(_cursorIndexOfObjBriefCreatedBy);
                     }

                     // Both creator columns use Converters.createdByFromJson, while the write path
                     // serialises them with getGson().toJson.
                     _tmpPost.setBriefCreatedBy(CachedPostDao.this.__converters.createdByFromJson(_tmpString));
                     if (_cursor.isNull(_cursorIndexOfObjNailImageRatio)) {
                        _tmpString = null;
                     } else {
                        _tmpString = _cursor.getString(_cursorIndexOfObjNailImageRatio);
                     }

                     _tmpPost.setNailImageRatio(_tmpString);
                     _tmp_2 = _cursor.getInt(_cursorIndexOfObjMaxHashtagHighlight);
                     _tmpPost.maxHashtagHighlight = _tmp_2;
                     if (_cursor.isNull(_cursorIndexOfObjNailImages)) {
                        _tmpString = null;
                     } else {
                        _tmpString = _cursor.getString(_cursorIndexOfObjNailImages);
                     }

                     Converters _tmpCnverters_1 = CachedPostDao.this.__converters;
                     if (_tmpCnverters_1 == null) {
                        throw null;
                     }

                     Type _nailImagesType = (new StringListTypeToken()).getType();
                     Object _castFrom_4 = _tmpCnverters_1.getGson().fromJson(_tmpString, _nailImagesType);
                     _tmpPost.setNailImages((ArrayList)_castFrom_4);
                     _tmp_2 = _cursor.getInt(_cursorIndexOfObjIsRecommend);
                     _tmp = _tmp_2 != 0;
                     _tmpPost.setRecommend(_tmp);
                     _tmp_2 = _cursor.getInt(_cursorIndexOfObjIsDisableSelect);
                     _tmp = _tmp_2 != 0;
                     _tmpPost.setDisableSelect(_tmp);
                     _tmp_2 = _cursor.getInt(_cursorIndexOfObjRecommendIndex);
                     _tmpPost.setRecommendIndex(_tmp_2);
                     // Shares the nail images handling with hashtags: the same list type is parsed
                     // from JSON text, and a null string comes back as null.
                     _tmpObject = _tmpPost;
                  } else {
                     _tmpObject = null;
                  }

                  // Each row becomes one CachedPost, whose post part is either the rebuilt detail
                  // or null.
                  CachedPost _item = new CachedPost(_tmpObjectId, _tmpObject);
                  _result.add(_item);
               }

               _list = _result;
            } finally {
               // The cursor is closed here on both normal and exceptional exit, so a bad row
               // cannot leave it open.
               _cursor.close();
            }

            return _list;
         }

         // The reusable query statement is released only when this Callable is finalized, so it
         // stays usable for every re-run of the flow while the flow is alive.
         @Override
         public void finalize() {
            _statement.release();
         }
      }));
   }
}
