package jp.co.calralix.sybetix.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.chat.conversation.db.CachedPostDao;
import app.chat.conversation.db.ConversationDao;
import app.chat.conversation.db.ConversationDaoImpl;
import app.chat.conversation.db.PostCacheDao;
import app.chat.conversation.db.RemoteKeyDao;
import app.chat.conversation.db.RemoteKeyDaoImpl;

/**
 * Room implementation of SybetixDatabase (schema version 2), which Room.databaseBuilder loads by
 * name. It creates and validates the conversations, remote_keys and cached_posts tables and hands
 * out one instance of each DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SybetixDatabase_Impl extends SybetixDatabase {
  private volatile ConversationDao _conversationDao;

  private volatile RemoteKeyDao _remoteKeyDao;

  private volatile PostCacheDao _postCacheDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `conversations` (`objectId` TEXT NOT NULL, `latestSentTime` INTEGER, `latestMessage` TEXT, `userIds` TEXT NOT NULL, `userIdRemoves` TEXT NOT NULL, `userOneRemovedAt` INTEGER, `userTwoRemovedAt` INTEGER, `createdAt` INTEGER, `userOneId` TEXT, `userTwoId` TEXT, `userOneUnread` INTEGER NOT NULL, `userTwoUnread` INTEGER NOT NULL, `one_objectId` TEXT, `one_username` TEXT, `one_avatar` TEXT, `one_status` TEXT, `one_role` TEXT, `two_objectId` TEXT, `two_username` TEXT, `two_avatar` TEXT, `two_status` TEXT, `two_role` TEXT, PRIMARY KEY(`objectId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `remote_keys` (`id` TEXT NOT NULL, `prevKey` INTEGER, `nextKey` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `cached_posts` (`objectId` TEXT NOT NULL, `obj_objectId` TEXT, `obj_thumbnail` TEXT, `obj_nailImage` TEXT, `obj_bookmarkCount` INTEGER, `obj_caption` TEXT, `obj_isPublic` INTEGER, `obj_createdAt` INTEGER, `obj_isBookmark` INTEGER, `obj_hashtag` TEXT, `obj_createdBy` TEXT, `obj_taggedMenu` TEXT, `obj_taggedMenuPrice` INTEGER, `obj_salon` TEXT, `obj_briefCreatedBy` TEXT, `obj_nailImageRatio` TEXT, `obj_maxHashtagHighlight` INTEGER, `obj_nailImages` TEXT, `obj_isRecommend` INTEGER, `obj_isDisableSelect` INTEGER, `obj_recommendIndex` INTEGER, PRIMARY KEY(`objectId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6cb9a806f9f0161f27bfb584180a8b6b')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `conversations`");
        db.execSQL("DROP TABLE IF EXISTS `remote_keys`");
        db.execSQL("DROP TABLE IF EXISTS `cached_posts`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsConversations = new HashMap<String, TableInfo.Column>(22);
        _columnsConversations.put("objectId", new TableInfo.Column("objectId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("latestSentTime", new TableInfo.Column("latestSentTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("latestMessage", new TableInfo.Column("latestMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("userIds", new TableInfo.Column("userIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("userIdRemoves", new TableInfo.Column("userIdRemoves", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("userOneRemovedAt", new TableInfo.Column("userOneRemovedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("userTwoRemovedAt", new TableInfo.Column("userTwoRemovedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("userOneId", new TableInfo.Column("userOneId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("userTwoId", new TableInfo.Column("userTwoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("userOneUnread", new TableInfo.Column("userOneUnread", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("userTwoUnread", new TableInfo.Column("userTwoUnread", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("one_objectId", new TableInfo.Column("one_objectId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("one_username", new TableInfo.Column("one_username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("one_avatar", new TableInfo.Column("one_avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("one_status", new TableInfo.Column("one_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("one_role", new TableInfo.Column("one_role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("two_objectId", new TableInfo.Column("two_objectId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("two_username", new TableInfo.Column("two_username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("two_avatar", new TableInfo.Column("two_avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("two_status", new TableInfo.Column("two_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("two_role", new TableInfo.Column("two_role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConversations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConversations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConversations = new TableInfo("conversations", _columnsConversations, _foreignKeysConversations, _indicesConversations);
        final TableInfo _existingConversations = TableInfo.read(db, "conversations");
        if (!_infoConversations.equals(_existingConversations)) {
          return new RoomOpenHelper.ValidationResult(false, "conversations(jp.co.calralix.sybetix.model.gson.message.ImprovedConversation).\n"
                  + " Expected:\n" + _infoConversations + "\n"
                  + " Found:\n" + _existingConversations);
        }

        final HashMap<String, TableInfo.Column> _columnsRemoteKeys = new HashMap<String, TableInfo.Column>(3);
        _columnsRemoteKeys.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteKeys.put("prevKey", new TableInfo.Column("prevKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteKeys.put("nextKey", new TableInfo.Column("nextKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRemoteKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRemoteKeys = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRemoteKeys = new TableInfo("remote_keys", _columnsRemoteKeys, _foreignKeysRemoteKeys, _indicesRemoteKeys);
        final TableInfo _existingRemoteKeys = TableInfo.read(db, "remote_keys");
        if (!_infoRemoteKeys.equals(_existingRemoteKeys)) {
          return new RoomOpenHelper.ValidationResult(false, "remote_keys(app.booking.paging.RemoteKey).\n"
                  + " Expected:\n" + _infoRemoteKeys + "\n"
                  + " Found:\n" + _existingRemoteKeys);
        }

        final HashMap<String, TableInfo.Column> _columnsCachedPosts = new HashMap<String, TableInfo.Column>(21);
        _columnsCachedPosts.put("objectId", new TableInfo.Column("objectId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCachedPosts.put("obj_objectId", new TableInfo.Column("obj_objectId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCachedPosts.put("obj_thumbnail", new TableInfo.Column("obj_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCachedPosts.put("obj_nailImage", new TableInfo.Column("obj_nailImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCachedPosts.put("obj_bookmarkCount", new TableInfo.Column("obj_bookmarkCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCachedPosts.put("obj_caption", new TableInfo.Column("obj_caption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCachedPosts.put("obj_isPublic", new TableInfo.Column("obj_isPublic", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCachedPosts.put("obj_createdAt", new TableInfo.Column("obj_createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCachedPosts.put("obj_isBookmark", new TableInfo.Column("obj_isBookmark", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCachedPosts.put("obj_hashtag", new TableInfo.Column("obj_hashtag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCachedPosts.put("obj_createdBy", new TableInfo.Column("obj_createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCachedPosts.put("obj_taggedMenu", new TableInfo.Column("obj_taggedMenu", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCachedPosts.put("obj_taggedMenuPrice", new TableInfo.Column("obj_taggedMenuPrice", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCachedPosts.put("obj_salon", new TableInfo.Column("obj_salon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCachedPosts.put("obj_briefCreatedBy", new TableInfo.Column("obj_briefCreatedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCachedPosts.put("obj_nailImageRatio", new TableInfo.Column("obj_nailImageRatio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCachedPosts.put("obj_maxHashtagHighlight", new TableInfo.Column("obj_maxHashtagHighlight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCachedPosts.put("obj_nailImages", new TableInfo.Column("obj_nailImages", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCachedPosts.put("obj_isRecommend", new TableInfo.Column("obj_isRecommend", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCachedPosts.put("obj_isDisableSelect", new TableInfo.Column("obj_isDisableSelect", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCachedPosts.put("obj_recommendIndex", new TableInfo.Column("obj_recommendIndex", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCachedPosts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCachedPosts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCachedPosts = new TableInfo("cached_posts", _columnsCachedPosts, _foreignKeysCachedPosts, _indicesCachedPosts);
        final TableInfo _existingCachedPosts = TableInfo.read(db, "cached_posts");
        if (!_infoCachedPosts.equals(_existingCachedPosts)) {
          return new RoomOpenHelper.ValidationResult(false, "cached_posts(jp.co.calralix.sybetix.model.gson.post.CachedPost).\n"
                  + " Expected:\n" + _infoCachedPosts + "\n"
                  + " Found:\n" + _existingCachedPosts);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6cb9a806f9f0161f27bfb584180a8b6b", "6cb9a806f9f0161f27bfb584180a8b6b");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "conversations", "remote_keys", "cached_posts");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `conversations`");
      _db.execSQL("DELETE FROM `remote_keys`");
      _db.execSQL("DELETE FROM `cached_posts`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ConversationDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(RemoteKeyDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PostCacheDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public ConversationDao getMessageDao() {
    if (_conversationDao != null) {
      return _conversationDao;
    } else {
      synchronized(this) {
        if(_conversationDao == null) {
          _conversationDao = new ConversationDaoImpl(this);
        }
        return _conversationDao;
      }
    }
  }

  @Override
  public RemoteKeyDao getConversationDao() {
    if (_remoteKeyDao != null) {
      return _remoteKeyDao;
    } else {
      synchronized(this) {
        if(_remoteKeyDao == null) {
          _remoteKeyDao = new RemoteKeyDaoImpl(this);
        }
        return _remoteKeyDao;
      }
    }
  }

  @Override
  public PostCacheDao getPostDao() {
    if (_postCacheDao != null) {
      return _postCacheDao;
    } else {
      synchronized(this) {
        if(_postCacheDao == null) {
          _postCacheDao = new CachedPostDao(this);
        }
        return _postCacheDao;
      }
    }
  }
}
