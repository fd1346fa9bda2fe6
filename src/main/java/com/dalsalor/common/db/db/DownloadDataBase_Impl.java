/*
 * Implements DownloadDataBase for Room. createOpenHelper wires a RoomOpenHelper delegate that
 * creates the single DownloadEntity table, records a schema identity hash, checks the on-disk
 * columns against an expected list, and forwards create, open and destructive-migration events to
 * registered callbacks. createInvalidationTracker lets Room notify observers when DownloadEntity
 * changes, clearAllTables empties it, and getDownloadTaskDao lazily creates one DownloadDao_Impl
 * per database. The column list in createAllTables and the one in onValidateSchema describe the
 * same table and must change together.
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

import com.dalsalor.common.db.dao.DownloadDao;
import com.dalsalor.common.db.dao.DownloadDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What Room's annotation processor generates for DownloadDataBase, written out by hand in the same
 * form (the build runs no annotation processor).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DownloadDataBase_Impl extends DownloadDataBase {
  // Volatile so the unlocked null check in getDownloadTaskDao sees a fully built DAO that another
  // thread published.
  private volatile DownloadDao _downloadDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version 1 matches the @Database version. The identity hash passed after the
    // delegate must equal the one written into room_master_table, because Room compares the stored
    // value with it on open to detect a changed schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // gameId is the primary key with no autoincrement, so a row is identified by the game id
        // set on the entity. Every INTEGER and REAL column is NOT NULL, and every TEXT column
        // accepts NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DownloadEntity` (`gameId` INTEGER NOT NULL, `path` TEXT, `key` TEXT, `url` TEXT, `icon` TEXT, `packageName` TEXT, `agent` TEXT, `createTime` INTEGER NOT NULL, `isGame` INTEGER NOT NULL, `score` REAL NOT NULL, `status` INTEGER NOT NULL, `subpackTimes` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `gameName` TEXT, `md5` TEXT, `showInstalled` INTEGER NOT NULL, `offset` INTEGER NOT NULL, `total` INTEGER NOT NULL, `platformId` INTEGER NOT NULL, `formType` INTEGER NOT NULL, `packageType` INTEGER NOT NULL, `subType` INTEGER NOT NULL, `pagerName` TEXT, `eventId` INTEGER NOT NULL, `eventName` TEXT, `gameNamePrefix` TEXT, `gameNameSuffix` TEXT, `gioTrack` TEXT, `downTotalTime` INTEGER NOT NULL, PRIMARY KEY(`gameId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single master row, so running creation again overwrites the
        // hash instead of failing on the duplicate id.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a925beb855d20552c2d504c4e0ed64db')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs when Room discards the schema, as fallbackToDestructiveMigration allows. The table
        // is dropped before the callbacks hear onDestructiveMigration, and Room then rebuilds it
        // through createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `DownloadEntity`");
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
        // The connection is stored before the invalidation tracker is initialized, so the tracker
        // and later queries use this same connection before any callback runs.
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
        // Removes any full-text-search sync triggers before migrating; this schema declares no FTS
        // table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 29 is the column count. Each Column gives name, affinity, NOT NULL flag,
        // primary key position and default. gameId alone has position 1, 0 means the column is not
        // part of the key, and no column has a default.
        final HashMap<String, TableInfo.Column> _columnsDownloadEntity = new HashMap<String, TableInfo.Column>(29);
        _columnsDownloadEntity.put("gameId", new TableInfo.Column("gameId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("agent", new TableInfo.Column("agent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("isGame", new TableInfo.Column("isGame", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("score", new TableInfo.Column("score", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("subpackTimes", new TableInfo.Column("subpackTimes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("gameName", new TableInfo.Column("gameName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("md5", new TableInfo.Column("md5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("showInstalled", new TableInfo.Column("showInstalled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("offset", new TableInfo.Column("offset", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("total", new TableInfo.Column("total", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("platformId", new TableInfo.Column("platformId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("formType", new TableInfo.Column("formType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("packageType", new TableInfo.Column("packageType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("subType", new TableInfo.Column("subType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("pagerName", new TableInfo.Column("pagerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("eventName", new TableInfo.Column("eventName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("gameNamePrefix", new TableInfo.Column("gameNamePrefix", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("gameNameSuffix", new TableInfo.Column("gameNameSuffix", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("gioTrack", new TableInfo.Column("gioTrack", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadEntity.put("downTotalTime", new TableInfo.Column("downTotalTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadEntity = new TableInfo("DownloadEntity", _columnsDownloadEntity, _foreignKeysDownloadEntity, _indicesDownloadEntity);
        // TableInfo.read inspects the table as it exists on disk. equals compares columns, foreign
        // keys and indices, so a column with a different type or nullability fails validation.
        final TableInfo _existingDownloadEntity = TableInfo.read(_db, "DownloadEntity");
        if (! _infoDownloadEntity.equals(_existingDownloadEntity)) {
          // A false result makes Room fail the open with this message listing the expected and
          // found schemas, rather than use a mismatched table.
          return new RoomOpenHelper.ValidationResult(false, "DownloadEntity(com.dalsalor.common.db.entity.DownloadEntity).\n"
                  + " Expected:\n" + _infoDownloadEntity + "\n"
                  + " Found:\n" + _existingDownloadEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a925beb855d20552c2d504c4e0ed64db", "a925beb855d20552c2d504c4e0ed64db");
    // The file name comes from the configuration, which getInstance builds with download.db. The
    // SQLite helper itself comes from the factory the configuration carries.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views, so observers are invalidated only by writes to
    // DownloadEntity.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DownloadEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, which
    // DownloadDataBase's builder does not.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `DownloadEntity`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction commits the delete only if setTransactionSuccessful was reached and
      // otherwise rolls back. The checkpoint and VACUUM run in either case, flushing the
      // write-ahead log and shrinking the file.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while a caller's outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room checks the converters that DownloadDao_Impl reports against those supplied to the
    // builder, keyed by the DAO class.
    _typeConvertersMap.put(DownloadDao.class, DownloadDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto-migrations are declared, and DownloadDataBase's builder adds
    // no migrations, so any version change relies on the destructive fallback.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public DownloadDao getDownloadTaskDao() {
    // Double-checked creation: the fast path skips locking once the DAO exists, and the second
    // check under the lock stops two threads from each building one.
    if (_downloadDao != null) {
      return _downloadDao;
    } else {
      synchronized(this) {
        if(_downloadDao == null) {
          _downloadDao = new DownloadDao_Impl(this);
        }
        return _downloadDao;
      }
    }
  }
}
