/*
 * Persists download-task records in the SQLite table DownloadEntity through Room and reads them
 * back as DownloadEntity objects. The constructor builds one insert adapter, one delete adapter,
 * one update adapter and one shared delete-all statement, all bound to the same RoomDatabase. Each
 * write method wraps its adapter call in a transaction, so a batch is committed only if every row
 * succeeds. The two query methods borrow a pooled RoomSQLiteQuery, map each cursor column by name
 * onto a new entity, and release the cursor and query in finally. The insert and update bind
 * positions must follow the exact column order written in their SQL strings.
 */
package com.dalsalor.common.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalsalor.common.db.entity.DownloadEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Maps DownloadEntity objects to 29 columns and back. Writes go through the adapters and statement
 * built once in the constructor; reads rebuild entities with setters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DownloadDao_Impl implements DownloadDao {
  // Every adapter, shared statement and query in this class runs against this database, and every
  // public method first calls its suspending-transaction guard.
  private final RoomDatabase __db;

  // Writes all 29 columns of each entity. Bind index n matches the n-th column named in its INSERT
  // statement.
  private final EntityInsertionAdapter<DownloadEntity> __insertionAdapterOfDownloadEntity;

  // Matches rows on gameId alone, so the other fields of an entity passed to delete play no part
  // in which row is removed.
  private final EntityDeletionOrUpdateAdapter<DownloadEntity> __deletionAdapterOfDownloadEntity;

  // Rewrites every column of the row whose gameId equals the entity's gameId, using 30 bind
  // positions.
  private final EntityDeletionOrUpdateAdapter<DownloadEntity> __updateAdapterOfDownloadEntity;

  // A reusable compiled DELETE with no arguments. It is borrowed with acquire and returned with
  // release so it is compiled once and shared between calls.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds all three adapters and the shared statement up front. Each anonymous subclass supplies
  // only its SQL text and, where the SQL has placeholders, the binding of an entity's fields to
  // them.
  public DownloadDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownloadEntity = new EntityInsertionAdapter<DownloadEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint conflict such as a repeated key makes the statement throw.
        // The calling insert then never marks its transaction successful, so every row of that
        // batch is rolled back.
        return "INSERT OR ABORT INTO `DownloadEntity` (`gameId`,`path`,`key`,`url`,`icon`,`packageName`,`agent`,`createTime`,`isGame`,`score`,`status`,`subpackTimes`,`progress`,`gameName`,`md5`,`showInstalled`,`offset`,`total`,`platformId`,`formType`,`packageType`,`subType`,`pagerName`,`eventId`,`eventName`,`gameNamePrefix`,`gameNameSuffix`,`gioTrack`,`downTotalTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadEntity value) {
        stmt.bindLong(1, value.getGameId());
        // Every nullable String field follows this pattern: a null value becomes SQL NULL through
        // bindNull rather than being handed to bindString.
        if (value.getPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPath());
        }
        if (value.getKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKey());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIcon());
        }
        if (value.getPackageName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPackageName());
        }
        if (value.getAgent() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAgent());
        }
        // createTime is stored as a 64-bit integer and read back with getLong, so the full long
        // value survives the round trip.
        stmt.bindLong(8, value.getCreateTime());
        stmt.bindLong(9, value.getIsGame());
        // score is bound as a double and read back with getFloat. A float widens to double
        // exactly, so 4.5f is stored as 4.5 and reads back as 4.5f.
        stmt.bindDouble(10, value.getScore());
        stmt.bindLong(11, value.getStatus());
        stmt.bindLong(12, value.getSubpackTimes());
        stmt.bindLong(13, value.getProgress());
        if (value.getGameName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getGameName());
        }
        if (value.getMd5() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMd5());
        }
        final int _tmp;
        // SQLite has no boolean type, so showInstalled is stored as 1 or 0. The readers treat any
        // nonzero value as true.
        _tmp = value.isShowInstalled() ? 1 : 0;
        stmt.bindLong(16, _tmp);
        // offset and total are bound as longs and read back with getLong, so byte counts beyond
        // the int range keep their value.
        stmt.bindLong(17, value.getOffset());
        stmt.bindLong(18, value.getTotal());
        stmt.bindLong(19, value.getPlatformId());
        stmt.bindLong(20, value.getFormType());
        stmt.bindLong(21, value.getPackageType());
        stmt.bindLong(22, value.getSubType());
        if (value.getPagerName() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getPagerName());
        }
        stmt.bindLong(24, value.getEventId());
        if (value.getEventName() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getEventName());
        }
        if (value.getGameNamePrefix() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getGameNamePrefix());
        }
        if (value.getGameNameSuffix() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getGameNameSuffix());
        }
        if (value.getGioTrack() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getGioTrack());
        }
        stmt.bindLong(29, value.getDownTotalTime());
      }
    };
    // Uses the same gameId that the update adapter matches on. An entity whose gameId matches no
    // row deletes nothing and raises no error.
    this.__deletionAdapterOfDownloadEntity = new EntityDeletionOrUpdateAdapter<DownloadEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DownloadEntity` WHERE `gameId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadEntity value) {
        stmt.bindLong(1, value.getGameId());
      }
    };
    this.__updateAdapterOfDownloadEntity = new EntityDeletionOrUpdateAdapter<DownloadEntity>(__db) {
      @Override
      public String createQuery() {
        // Uses the same column order as the INSERT above for positions 1 to 29, then the WHERE key
        // as position 30. With OR ABORT, a constraint failure throws and rolls back the enclosing
        // update batch.
        return "UPDATE OR ABORT `DownloadEntity` SET `gameId` = ?,`path` = ?,`key` = ?,`url` = ?,`icon` = ?,`packageName` = ?,`agent` = ?,`createTime` = ?,`isGame` = ?,`score` = ?,`status` = ?,`subpackTimes` = ?,`progress` = ?,`gameName` = ?,`md5` = ?,`showInstalled` = ?,`offset` = ?,`total` = ?,`platformId` = ?,`formType` = ?,`packageType` = ?,`subType` = ?,`pagerName` = ?,`eventId` = ?,`eventName` = ?,`gameNamePrefix` = ?,`gameNameSuffix` = ?,`gioTrack` = ?,`downTotalTime` = ? WHERE `gameId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadEntity value) {
        // Positions 1 to 29 mirror the insert binding exactly. A column added to one adapter must
        // be added to the other in the same position, or update will shift every later value by
        // one.
        stmt.bindLong(1, value.getGameId());
        if (value.getPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPath());
        }
        if (value.getKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKey());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIcon());
        }
        if (value.getPackageName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPackageName());
        }
        if (value.getAgent() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAgent());
        }
        stmt.bindLong(8, value.getCreateTime());
        stmt.bindLong(9, value.getIsGame());
        stmt.bindDouble(10, value.getScore());
        stmt.bindLong(11, value.getStatus());
        stmt.bindLong(12, value.getSubpackTimes());
        stmt.bindLong(13, value.getProgress());
        if (value.getGameName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getGameName());
        }
        if (value.getMd5() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMd5());
        }
        final int _tmp;
        _tmp = value.isShowInstalled() ? 1 : 0;
        stmt.bindLong(16, _tmp);
        stmt.bindLong(17, value.getOffset());
        stmt.bindLong(18, value.getTotal());
        stmt.bindLong(19, value.getPlatformId());
        stmt.bindLong(20, value.getFormType());
        stmt.bindLong(21, value.getPackageType());
        stmt.bindLong(22, value.getSubType());
        if (value.getPagerName() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getPagerName());
        }
        stmt.bindLong(24, value.getEventId());
        if (value.getEventName() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getEventName());
        }
        if (value.getGameNamePrefix() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getGameNamePrefix());
        }
        if (value.getGameNameSuffix() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getGameNameSuffix());
        }
        if (value.getGioTrack() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getGioTrack());
        }
        stmt.bindLong(29, value.getDownTotalTime());
        // The WHERE key takes the same gameId as position 1, so an update can never move a row to
        // a different key. It only overwrites the row that already has that id.
        stmt.bindLong(30, value.getGameId());
      }
    };
    // Holds no placeholders, so no bind step is needed. The compiled statement is reused across
    // deleteAll calls instead of being prepared anew each time.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so running this statement empties the whole table.
        final String _query = "DELETE FROM DownloadEntity";
        return _query;
      }
    };
  }

  // Inserts all given records in one transaction. An empty argument list commits an empty
  // transaction, and a failure on any record rolls back the records inserted before it in the same
  // call.
  @Override
  public void insert(final DownloadEntity... record) {
    // Room's guard that throws if this blocking call is made while a suspending transaction is
    // open on this database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownloadEntity.insert(record);
      // Marked successful only after every row is written. If the adapter throws, this line is
      // skipped, and endTransaction in finally rolls the batch back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure, so the transaction is always closed and the database is
      // never left inside an open transaction.
      __db.endTransaction();
    }
  }

  // Removes one row per record, matched by gameId, in a single transaction. Records with no
  // matching row are passed over silently.
  @Override
  public void delete(final DownloadEntity... record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and executes the delete for each record and returns the total count
      // of rows affected. That count is dropped here.
      __deletionAdapterOfDownloadEntity.handleMultiple(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites each matching row with every field of the given entity, all inside one transaction.
  // An entity whose gameId is not in the table changes nothing.
  @Override
  public void update(final DownloadEntity... data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count returned by handleMultiple is discarded. Callers cannot tell from
      // this method whether any row actually matched.
      __updateAdapterOfDownloadEntity.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the table inside a transaction using the shared prepared statement.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is borrowed before the transaction opens and handed back only in finally. This
    // keeps the shared slot from staying taken if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The number of deleted rows returned here is not used, so an already empty table behaves
      // the same as a full one.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the statement returns to the shared slot on every path,
      // including when executeUpdateDelete fails.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns every stored task as a new list. There is no ORDER BY, so row order is whatever SQLite
  // yields, and an empty table gives an empty list rather than null.
  @Override
  public List<DownloadEntity> getAllDownloadTask() {
    final String _sql = "SELECT * FROM DownloadEntity";
    // The second argument is the number of bind arguments. The query has none, so it is 0, and
    // acquire may hand back a pooled instance that release later returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument asks for the live cursor rather than a copied one, and null means no
    // cancellation signal. The cursor must be closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All column positions are resolved by name once, before the row loop. getColumnIndexOrThrow
      // throws if a column is missing, so a schema mismatch fails before any entity is built.
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "agent");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfIsGame = CursorUtil.getColumnIndexOrThrow(_cursor, "isGame");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSubpackTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "subpackTimes");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfGameName = CursorUtil.getColumnIndexOrThrow(_cursor, "gameName");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfShowInstalled = CursorUtil.getColumnIndexOrThrow(_cursor, "showInstalled");
      final int _cursorIndexOfOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "offset");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfPlatformId = CursorUtil.getColumnIndexOrThrow(_cursor, "platformId");
      final int _cursorIndexOfFormType = CursorUtil.getColumnIndexOrThrow(_cursor, "formType");
      final int _cursorIndexOfPackageType = CursorUtil.getColumnIndexOrThrow(_cursor, "packageType");
      final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "subType");
      final int _cursorIndexOfPagerName = CursorUtil.getColumnIndexOrThrow(_cursor, "pagerName");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventName");
      final int _cursorIndexOfGameNamePrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "gameNamePrefix");
      final int _cursorIndexOfGameNameSuffix = CursorUtil.getColumnIndexOrThrow(_cursor, "gameNameSuffix");
      final int _cursorIndexOfGioTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "gioTrack");
      final int _cursorIndexOfDownTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "downTotalTime");
      // Sized to the cursor's row count so the list does not need to grow while rows are added.
      final List<DownloadEntity> _result = new ArrayList<DownloadEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadEntity _item;
        // Each row becomes a fresh entity built with the no-argument constructor, with every
        // column then copied in through a setter.
        _item = new DownloadEntity();
        final int _tmpGameId;
        // gameId is read as an int even though it was bound with bindLong. The value round-trips
        // as long as it stays within the int range.
        _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
        _item.setGameId(_tmpGameId);
        final String _tmpPath;
        // String columns are checked with isNull first so a stored NULL becomes a Java null rather
        // than whatever getString would return for it.
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        _item.setPath(_tmpPath);
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        _item.setKey(_tmpKey);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrl(_tmpUrl);
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        _item.setIcon(_tmpIcon);
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        _item.setPackageName(_tmpPackageName);
        final String _tmpAgent;
        if (_cursor.isNull(_cursorIndexOfAgent)) {
          _tmpAgent = null;
        } else {
          _tmpAgent = _cursor.getString(_cursorIndexOfAgent);
        }
        _item.setAgent(_tmpAgent);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final int _tmpIsGame;
        // isGame, status, subpackTimes and progress are plain integers copied straight from the
        // cursor with no range check.
        _tmpIsGame = _cursor.getInt(_cursorIndexOfIsGame);
        _item.setIsGame(_tmpIsGame);
        final float _tmpScore;
        _tmpScore = _cursor.getFloat(_cursorIndexOfScore);
        _item.setScore(_tmpScore);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final int _tmpSubpackTimes;
        _tmpSubpackTimes = _cursor.getInt(_cursorIndexOfSubpackTimes);
        _item.setSubpackTimes(_tmpSubpackTimes);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        _item.setProgress(_tmpProgress);
        final String _tmpGameName;
        if (_cursor.isNull(_cursorIndexOfGameName)) {
          _tmpGameName = null;
        } else {
          _tmpGameName = _cursor.getString(_cursorIndexOfGameName);
        }
        _item.setGameName(_tmpGameName);
        final String _tmpMd5;
        if (_cursor.isNull(_cursorIndexOfMd5)) {
          _tmpMd5 = null;
        } else {
          _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
        }
        _item.setMd5(_tmpMd5);
        final boolean _tmpShowInstalled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShowInstalled);
        // Inverse of the 1/0 encoding used when binding. For example, a stored 0 reads false, and
        // a stored 1 or any other nonzero value reads true.
        _tmpShowInstalled = _tmp != 0;
        _item.setShowInstalled(_tmpShowInstalled);
        final long _tmpOffset;
        _tmpOffset = _cursor.getLong(_cursorIndexOfOffset);
        _item.setOffset(_tmpOffset);
        final long _tmpTotal;
        _tmpTotal = _cursor.getLong(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final int _tmpPlatformId;
        _tmpPlatformId = _cursor.getInt(_cursorIndexOfPlatformId);
        _item.setPlatformId(_tmpPlatformId);
        final int _tmpFormType;
        _tmpFormType = _cursor.getInt(_cursorIndexOfFormType);
        _item.setFormType(_tmpFormType);
        final int _tmpPackageType;
        _tmpPackageType = _cursor.getInt(_cursorIndexOfPackageType);
        _item.setPackageType(_tmpPackageType);
        final int _tmpSubType;
        _tmpSubType = _cursor.getInt(_cursorIndexOfSubType);
        _item.setSubType(_tmpSubType);
        final String _tmpPagerName;
        if (_cursor.isNull(_cursorIndexOfPagerName)) {
          _tmpPagerName = null;
        } else {
          _tmpPagerName = _cursor.getString(_cursorIndexOfPagerName);
        }
        _item.setPagerName(_tmpPagerName);
        final int _tmpEventId;
        _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
        _item.setEventId(_tmpEventId);
        final String _tmpEventName;
        if (_cursor.isNull(_cursorIndexOfEventName)) {
          _tmpEventName = null;
        } else {
          _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
        }
        _item.setEventName(_tmpEventName);
        final String _tmpGameNamePrefix;
        if (_cursor.isNull(_cursorIndexOfGameNamePrefix)) {
          _tmpGameNamePrefix = null;
        } else {
          _tmpGameNamePrefix = _cursor.getString(_cursorIndexOfGameNamePrefix);
        }
        _item.setGameNamePrefix(_tmpGameNamePrefix);
        final String _tmpGameNameSuffix;
        if (_cursor.isNull(_cursorIndexOfGameNameSuffix)) {
          _tmpGameNameSuffix = null;
        } else {
          _tmpGameNameSuffix = _cursor.getString(_cursorIndexOfGameNameSuffix);
        }
        _item.setGameNameSuffix(_tmpGameNameSuffix);
        final String _tmpGioTrack;
        if (_cursor.isNull(_cursorIndexOfGioTrack)) {
          _tmpGioTrack = null;
        } else {
          _tmpGioTrack = _cursor.getString(_cursorIndexOfGioTrack);
        }
        _item.setGioTrack(_tmpGioTrack);
        final int _tmpDownTotalTime;
        _tmpDownTotalTime = _cursor.getInt(_cursorIndexOfDownTotalTime);
        _item.setDownTotalTime(_tmpDownTotalTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen in finally, so both are freed
      // even if a column lookup or getter throws partway through.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up a single task by its file path and returns it, or returns null when no row matches.
  @Override
  public DownloadEntity getUserTaskByPath(final String path) {
    // SQL equality never matches NULL. If path is null, NULL is bound here, no row can satisfy
    // path=?, and the method returns null.
    final String _sql = "SELECT * FROM DownloadEntity WHERE path=?";
    // The second argument declares one bind argument, which must match the single placeholder in
    // the SQL above.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite bind indices start at 1, not 0.
    int _argIndex = 1;
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Resolves the same column positions as getAllDownloadTask, so a column added to the table
      // must be read in both methods.
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "agent");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfIsGame = CursorUtil.getColumnIndexOrThrow(_cursor, "isGame");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSubpackTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "subpackTimes");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfGameName = CursorUtil.getColumnIndexOrThrow(_cursor, "gameName");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfShowInstalled = CursorUtil.getColumnIndexOrThrow(_cursor, "showInstalled");
      final int _cursorIndexOfOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "offset");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfPlatformId = CursorUtil.getColumnIndexOrThrow(_cursor, "platformId");
      final int _cursorIndexOfFormType = CursorUtil.getColumnIndexOrThrow(_cursor, "formType");
      final int _cursorIndexOfPackageType = CursorUtil.getColumnIndexOrThrow(_cursor, "packageType");
      final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "subType");
      final int _cursorIndexOfPagerName = CursorUtil.getColumnIndexOrThrow(_cursor, "pagerName");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventName");
      final int _cursorIndexOfGameNamePrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "gameNamePrefix");
      final int _cursorIndexOfGameNameSuffix = CursorUtil.getColumnIndexOrThrow(_cursor, "gameNameSuffix");
      final int _cursorIndexOfGioTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "gioTrack");
      final int _cursorIndexOfDownTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "downTotalTime");
      final DownloadEntity _result;
      // Only the first row is mapped. If several rows share the same path, the rest are ignored,
      // and which one comes first is not fixed because the query has no ORDER BY.
      if(_cursor.moveToFirst()) {
        _result = new DownloadEntity();
        final int _tmpGameId;
        _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
        _result.setGameId(_tmpGameId);
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        _result.setPath(_tmpPath);
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        _result.setKey(_tmpKey);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _result.setUrl(_tmpUrl);
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        _result.setIcon(_tmpIcon);
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        _result.setPackageName(_tmpPackageName);
        final String _tmpAgent;
        if (_cursor.isNull(_cursorIndexOfAgent)) {
          _tmpAgent = null;
        } else {
          _tmpAgent = _cursor.getString(_cursorIndexOfAgent);
        }
        _result.setAgent(_tmpAgent);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final int _tmpIsGame;
        _tmpIsGame = _cursor.getInt(_cursorIndexOfIsGame);
        _result.setIsGame(_tmpIsGame);
        final float _tmpScore;
        _tmpScore = _cursor.getFloat(_cursorIndexOfScore);
        _result.setScore(_tmpScore);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final int _tmpSubpackTimes;
        _tmpSubpackTimes = _cursor.getInt(_cursorIndexOfSubpackTimes);
        _result.setSubpackTimes(_tmpSubpackTimes);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        _result.setProgress(_tmpProgress);
        final String _tmpGameName;
        if (_cursor.isNull(_cursorIndexOfGameName)) {
          _tmpGameName = null;
        } else {
          _tmpGameName = _cursor.getString(_cursorIndexOfGameName);
        }
        _result.setGameName(_tmpGameName);
        final String _tmpMd5;
        if (_cursor.isNull(_cursorIndexOfMd5)) {
          _tmpMd5 = null;
        } else {
          _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
        }
        _result.setMd5(_tmpMd5);
        // Same nonzero-is-true decoding as in getAllDownloadTask.
        final boolean _tmpShowInstalled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShowInstalled);
        _tmpShowInstalled = _tmp != 0;
        _result.setShowInstalled(_tmpShowInstalled);
        final long _tmpOffset;
        _tmpOffset = _cursor.getLong(_cursorIndexOfOffset);
        _result.setOffset(_tmpOffset);
        final long _tmpTotal;
        _tmpTotal = _cursor.getLong(_cursorIndexOfTotal);
        _result.setTotal(_tmpTotal);
        final int _tmpPlatformId;
        _tmpPlatformId = _cursor.getInt(_cursorIndexOfPlatformId);
        _result.setPlatformId(_tmpPlatformId);
        final int _tmpFormType;
        _tmpFormType = _cursor.getInt(_cursorIndexOfFormType);
        _result.setFormType(_tmpFormType);
        final int _tmpPackageType;
        _tmpPackageType = _cursor.getInt(_cursorIndexOfPackageType);
        _result.setPackageType(_tmpPackageType);
        final int _tmpSubType;
        _tmpSubType = _cursor.getInt(_cursorIndexOfSubType);
        _result.setSubType(_tmpSubType);
        final String _tmpPagerName;
        if (_cursor.isNull(_cursorIndexOfPagerName)) {
          _tmpPagerName = null;
        } else {
          _tmpPagerName = _cursor.getString(_cursorIndexOfPagerName);
        }
        _result.setPagerName(_tmpPagerName);
        final int _tmpEventId;
        _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
        _result.setEventId(_tmpEventId);
        final String _tmpEventName;
        if (_cursor.isNull(_cursorIndexOfEventName)) {
          _tmpEventName = null;
        } else {
          _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
        }
        _result.setEventName(_tmpEventName);
        final String _tmpGameNamePrefix;
        if (_cursor.isNull(_cursorIndexOfGameNamePrefix)) {
          _tmpGameNamePrefix = null;
        } else {
          _tmpGameNamePrefix = _cursor.getString(_cursorIndexOfGameNamePrefix);
        }
        _result.setGameNamePrefix(_tmpGameNamePrefix);
        final String _tmpGameNameSuffix;
        if (_cursor.isNull(_cursorIndexOfGameNameSuffix)) {
          _tmpGameNameSuffix = null;
        } else {
          _tmpGameNameSuffix = _cursor.getString(_cursorIndexOfGameNameSuffix);
        }
        _result.setGameNameSuffix(_tmpGameNameSuffix);
        final String _tmpGioTrack;
        if (_cursor.isNull(_cursorIndexOfGioTrack)) {
          _tmpGioTrack = null;
        } else {
          _tmpGioTrack = _cursor.getString(_cursorIndexOfGioTrack);
        }
        _result.setGioTrack(_tmpGioTrack);
        final int _tmpDownTotalTime;
        _tmpDownTotalTime = _cursor.getInt(_cursorIndexOfDownTotalTime);
        _result.setDownTotalTime(_tmpDownTotalTime);
      } else {
        // Reached when the cursor is empty, meaning no row had this path.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, meaning this DAO needs no type converters. Every column above is mapped
  // through built-in bind and get calls for primitives, Strings and the 1/0 boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
