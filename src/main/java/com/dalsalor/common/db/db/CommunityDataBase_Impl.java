/*
 * Implements CommunityDataBase for Room. createOpenHelper wires a RoomOpenHelper whose delegate
 * creates, drops, opens and checks the tables PostDraftEntity and VoteResultEntity at schema
 * version 1. createInvalidationTracker names those tables for change tracking, and clearAllTables
 * empties them. Each of the three DAO getters builds its implementation on the first call and
 * returns that same object afterwards. The CREATE statements and the expected columns in
 * onValidateSchema describe the same tables, so a change to one needs the matching change in the
 * other.
 */
package com.dalsalor.common.db.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dalsalor.common.db.dao.PostDraftDao;
import com.dalsalor.common.db.dao.PostDraftDao_Impl;
import com.dalsalor.common.db.dao.PostDraftAndEmbeddedDao;
import com.dalsalor.common.db.dao.PostDraftAndEmbeddedDao_Impl;
import com.dalsalor.common.db.dao.VoteResultDao;
import com.dalsalor.common.db.dao.VoteResultDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What Room's annotation processor generates for CommunityDataBase, written out by hand in the same
 * form (the build runs no annotation processor).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CommunityDataBase_Impl extends CommunityDataBase {
  // Each DAO field is filled at most once by its getter; volatile lets the unlocked first check
  // see a DAO built on another thread.
  private volatile PostDraftDao _postDraftDao;

  private volatile PostDraftAndEmbeddedDao _postDraftAndEmbeddedDao;

  private volatile VoteResultDao _voteResultDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) sets the schema version; a database stored at another version goes through
    // Room's migration path, which may call dropAllTables and createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PostDraftEntity` (`postType` INTEGER, `title` TEXT, `content` TEXT, `communityId` TEXT, `moduleId` INTEGER, `syncIm` INTEGER, `picPathList` TEXT, `key` INTEGER PRIMARY KEY AUTOINCREMENT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VoteResultEntity` (`postDraftId` INTEGER, `title` TEXT, `voteOptions` TEXT NOT NULL, `choiceMode` TEXT, `date` INTEGER, `key` INTEGER PRIMARY KEY AUTOINCREMENT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash stored here is the same one passed to RoomOpenHelper below; Room
        // compares the stored value with it when the database opens.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8df92d292910bc02b1ecd0b685a23a92')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the two entity tables, then lets each registered callback react to the
        // destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `PostDraftEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `VoteResultEntity`");
        // The null check covers a database built without callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored and the invalidation tracker is set up before any user
        // callback runs.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Triggers of full-text tables are dropped before a migration; this schema declares no
        // such tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected layout of PostDraftEntity. Each Column gives the name, SQL type, not-null flag,
        // position in the primary key (0 for none) and default value.
        final HashMap<String, TableInfo.Column> _columnsPostDraftEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsPostDraftEntity.put("postType", new TableInfo.Column("postType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostDraftEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostDraftEntity.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostDraftEntity.put("communityId", new TableInfo.Column("communityId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostDraftEntity.put("moduleId", new TableInfo.Column("moduleId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostDraftEntity.put("syncIm", new TableInfo.Column("syncIm", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostDraftEntity.put("picPathList", new TableInfo.Column("picPathList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // key is column 1 of the primary key, matching INTEGER PRIMARY KEY AUTOINCREMENT; not-null
        // is false because the CREATE statement declares no NOT NULL for it.
        _columnsPostDraftEntity.put("key", new TableInfo.Column("key", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPostDraftEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPostDraftEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPostDraftEntity = new TableInfo("PostDraftEntity", _columnsPostDraftEntity, _foreignKeysPostDraftEntity, _indicesPostDraftEntity);
        // TableInfo.read loads the columns, foreign keys and indices the database actually has,
        // and equals compares them all with the expected set.
        final TableInfo _existingPostDraftEntity = TableInfo.read(_db, "PostDraftEntity");
        // The first table that differs ends validation with a message giving the expected and
        // found layouts, and Room then fails the open.
        if (! _infoPostDraftEntity.equals(_existingPostDraftEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PostDraftEntity(com.dalsalor.common.db.entity.PostDraftEntity).\n"
                  + " Expected:\n" + _infoPostDraftEntity + "\n"
                  + " Found:\n" + _existingPostDraftEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsVoteResultEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsVoteResultEntity.put("postDraftId", new TableInfo.Column("postDraftId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoteResultEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // voteOptions is the only not-null column, matching NOT NULL in its CREATE statement.
        _columnsVoteResultEntity.put("voteOptions", new TableInfo.Column("voteOptions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoteResultEntity.put("choiceMode", new TableInfo.Column("choiceMode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoteResultEntity.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoteResultEntity.put("key", new TableInfo.Column("key", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVoteResultEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVoteResultEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVoteResultEntity = new TableInfo("VoteResultEntity", _columnsVoteResultEntity, _foreignKeysVoteResultEntity, _indicesVoteResultEntity);
        final TableInfo _existingVoteResultEntity = TableInfo.read(_db, "VoteResultEntity");
        if (! _infoVoteResultEntity.equals(_existingVoteResultEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "VoteResultEntity(com.dalsalor.common.db.entity.VoteResultEntity).\n"
                  + " Expected:\n" + _infoVoteResultEntity + "\n"
                  + " Found:\n" + _existingVoteResultEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8df92d292910bc02b1ecd0b685a23a92", "8df92d292910bc02b1ecd0b685a23a92");
    // The helper is built by the factory the configuration carries, with the database file name
    // and the callback above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so only the two entity tables are tracked, and writes
    // to them notify observers of those names.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PostDraftEntity","VoteResultEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the work below blocks.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes run in one transaction, so either both tables are emptied or, on failure,
      // neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `PostDraftEntity`");
      _db.execSQL("DELETE FROM `VoteResultEntity`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block ends the transaction even when a delete throws; without
      // setTransactionSuccessful the deletes roll back.
      super.endTransaction();
      // A full checkpoint writes the write-ahead log back into the main file before VACUUM shrinks
      // it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while a caller's outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs; Room checks these
    // against the converters it was given.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PostDraftDao.class, PostDraftDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PostDraftAndEmbeddedDao.class, PostDraftAndEmbeddedDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VoteResultDao.class, VoteResultDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto-migrations are declared here.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public PostDraftDao postDraftDao() {
    // Double-checked creation: the unlocked read returns an existing DAO, and the locked re-check
    // keeps two threads from each building one.
    if (_postDraftDao != null) {
      return _postDraftDao;
    } else {
      synchronized(this) {
        if(_postDraftDao == null) {
          _postDraftDao = new PostDraftDao_Impl(this);
        }
        return _postDraftDao;
      }
    }
  }

  @Override
  public PostDraftAndEmbeddedDao postDraftAndEmbeddedDao() {
    // Same once-only creation as postDraftDao.
    if (_postDraftAndEmbeddedDao != null) {
      return _postDraftAndEmbeddedDao;
    } else {
      synchronized(this) {
        if(_postDraftAndEmbeddedDao == null) {
          _postDraftAndEmbeddedDao = new PostDraftAndEmbeddedDao_Impl(this);
        }
        return _postDraftAndEmbeddedDao;
      }
    }
  }

  @Override
  public VoteResultDao voteResultDao() {
    // Same once-only creation as postDraftDao.
    if (_voteResultDao != null) {
      return _voteResultDao;
    } else {
      synchronized(this) {
        if(_voteResultDao == null) {
          _voteResultDao = new VoteResultDao_Impl(this);
        }
        return _voteResultDao;
      }
    }
  }
}
