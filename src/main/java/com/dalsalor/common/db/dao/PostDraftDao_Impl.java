/*
 * Stores post drafts in the PostDraftEntity table and reads them back, mapping each entity field
 * to a SQL column. The constructor builds three statement adapters, for insert, delete and update.
 * The insert and update adapters use one converter instance to turn the picture path list into a
 * single text column, and store the Boolean sync flag as 1, 0 or NULL. Each write method wraps one
 * adapter call in its own transaction. The two read methods bind one long argument, read the
 * cursor column by column and rebuild entities, setting the key after construction.
 */
package com.dalsalor.common.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalsalor.common.db.converter.PostDraftConverters;
import com.dalsalor.common.db.entity.PostDraftEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PostDraftDao_Impl implements PostDraftDao {
  // Database handle shared by all three adapters and both queries, so every read and write goes
  // through the same connection and transaction state.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PostDraftEntity> __insertionAdapterOfPostDraftEntity;

  private final EntityDeletionOrUpdateAdapter<PostDraftEntity> __deletionAdapterOfPostDraftEntity;

  private final EntityDeletionOrUpdateAdapter<PostDraftEntity> __updateAdapterOfPostDraftEntity;

  // The same converter instance encodes the picture list when binding inserts and updates, and
  // decodes it in both reads.
  private final PostDraftConverters __postDraftConverters = new PostDraftConverters();

  public PostDraftDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds eight placeholders in the column order of the INSERT. OR ABORT means a constraint
    // conflict, such as a duplicate key, aborts the statement and throws.
    this.__insertionAdapterOfPostDraftEntity = new EntityInsertionAdapter<PostDraftEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `PostDraftEntity` (`postType`,`title`,`content`,`communityId`,`moduleId`,`syncIm`,`picPathList`,`key`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PostDraftEntity value) {
        // Each nullable getter is checked before binding, because passing a null boxed value to
        // bindLong would unbox it and throw NullPointerException.
        if (value.getPostType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getPostType());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContent());
        }
        if (value.getCommunityId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCommunityId());
        }
        if (value.getModuleId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getModuleId());
        }
        // The nullable Boolean is stored in three states: true becomes 1, false becomes 0, and
        // null becomes SQL NULL.
        final Integer _tmp;
        if (value.getSyncIm() == null) {
          _tmp = null;
        } else {
          _tmp = value.getSyncIm() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        final String _tmp_1;
        // Whatever the converter returns is bound as is; a null result is stored as NULL rather
        // than as a string.
        _tmp_1 = __postDraftConverters.picPathListToString(value.getPicPathList());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        // The key is written like any other column, so a null key binds NULL.
        if (value.getKey() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getKey());
        }
      }
    };
    // Deletes match rows by key alone. A null key binds NULL, and since `key` = NULL is never true
    // in SQL, no row is deleted.
    this.__deletionAdapterOfPostDraftEntity = new EntityDeletionOrUpdateAdapter<PostDraftEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `PostDraftEntity` WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PostDraftEntity value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getKey());
        }
      }
    };
    // The SET clause rewrites every column, including key, and the WHERE clause picks the row by
    // that same key.
    this.__updateAdapterOfPostDraftEntity = new EntityDeletionOrUpdateAdapter<PostDraftEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `PostDraftEntity` SET `postType` = ?,`title` = ?,`content` = ?,`communityId` = ?,`moduleId` = ?,`syncIm` = ?,`picPathList` = ?,`key` = ? WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PostDraftEntity value) {
        if (value.getPostType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getPostType());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContent());
        }
        if (value.getCommunityId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCommunityId());
        }
        if (value.getModuleId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getModuleId());
        }
        final Integer _tmp;
        if (value.getSyncIm() == null) {
          _tmp = null;
        } else {
          _tmp = value.getSyncIm() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __postDraftConverters.picPathListToString(value.getPicPathList());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        // The key is bound twice, at index 8 for the SET and index 9 for the WHERE. Both come from
        // the same getter, so the matched row keeps its key.
        if (value.getKey() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getKey());
        }
        if (value.getKey() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getKey());
        }
      }
    };
  }

  // Reports no converter classes to supply from outside, because PostDraftConverters is created
  // directly by the field initializer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // If handle throws, setTransactionSuccessful is skipped and endTransaction rolls the delete
  // back.
  @Override
  public void delete(final PostDraftEntity postDraftEntity) {
    // Guards against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPostDraftEntity.handle(postDraftEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the row id reported by insertAndReturnId. A conflict throws instead, and the
  // transaction is rolled back.
  @Override
  public long insert(final PostDraftEntity postDraftEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfPostDraftEntity.insertAndReturnId(postDraftEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // All entities go in one transaction. If one insert aborts, the exception skips
  // setTransactionSuccessful, and endTransaction rolls back the rows already inserted in this
  // batch.
  @Override
  public void insertAll(final PostDraftEntity... postDraftEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPostDraftEntity.insert(postDraftEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Each entity is updated by its key. An entity whose key matches no row changes nothing and
  // raises no error.
  @Override
  public void update(final PostDraftEntity... postDraftEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPostDraftEntity.handleMultiple(postDraftEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public PostDraftEntity findByKey(final long key) {
    // The bound parameter is compared with the key column; putting the placeholder on the left
    // does not change the match.
    final String _sql = "SELECT * FROM PostDraftEntity WHERE ? = `key`";
    // Takes a pooled query object sized for one argument. It is returned to the pool in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, key);
    __db.assertNotSuspendingTransaction();
    // Passing false and null runs the query without copying the cursor and without a cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws if the SELECT * result lacks any of the eight columns.
      final int _cursorIndexOfPostType = CursorUtil.getColumnIndexOrThrow(_cursor, "postType");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(_cursor, "communityId");
      final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleId");
      final int _cursorIndexOfSyncIm = CursorUtil.getColumnIndexOrThrow(_cursor, "syncIm");
      final int _cursorIndexOfPicPathList = CursorUtil.getColumnIndexOrThrow(_cursor, "picPathList");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final PostDraftEntity _result;
      // Only the first row is read. An empty result makes the method return null.
      if(_cursor.moveToFirst()) {
        final Integer _tmpPostType;
        if (_cursor.isNull(_cursorIndexOfPostType)) {
          _tmpPostType = null;
        } else {
          _tmpPostType = _cursor.getInt(_cursorIndexOfPostType);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final String _tmpCommunityId;
        if (_cursor.isNull(_cursorIndexOfCommunityId)) {
          _tmpCommunityId = null;
        } else {
          _tmpCommunityId = _cursor.getString(_cursorIndexOfCommunityId);
        }
        final Long _tmpModuleId;
        if (_cursor.isNull(_cursorIndexOfModuleId)) {
          _tmpModuleId = null;
        } else {
          _tmpModuleId = _cursor.getLong(_cursorIndexOfModuleId);
        }
        final Boolean _tmpSyncIm;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfSyncIm)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfSyncIm);
        }
        if (_tmp == null) {
          _tmpSyncIm = null;
        } else {
          // Any non-zero stored value reads as true: 2 gives true, 0 gives false, and NULL stays
          // null.
          _tmpSyncIm = _tmp != 0;
        }
        final String _tmpPicPathList;
        if (_cursor.isNull(_cursorIndexOfPicPathList)) {
          _tmpPicPathList = null;
        } else {
          _tmpPicPathList = _cursor.getString(_cursorIndexOfPicPathList);
        }
        final List<String> _tmpPicPathList_1;
        // The converter is called even when the column is NULL, so its own null handling decides
        // the resulting list.
        _tmpPicPathList_1 = __postDraftConverters.fromString(_tmpPicPathList);
        final Integer _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getInt(_cursorIndexOfKey);
        }
        // The key is not a constructor argument, so it is assigned after the entity is built.
        _result = new PostDraftEntity(_tmpPostType,_tmpTitle,_tmpContent,_tmpCommunityId,_tmpModuleId,_tmpSyncIm,_tmpPicPathList_1);
        _result.setKey(_tmpKey);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PostDraftEntity> findByCommunityId(final long communityId) {
    // The long argument is bound with bindLong and compared with the communityId column.
    final String _sql = "SELECT * FROM PostDraftEntity WHERE ? = `communityId`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, communityId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPostType = CursorUtil.getColumnIndexOrThrow(_cursor, "postType");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(_cursor, "communityId");
      final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleId");
      final int _cursorIndexOfSyncIm = CursorUtil.getColumnIndexOrThrow(_cursor, "syncIm");
      final int _cursorIndexOfPicPathList = CursorUtil.getColumnIndexOrThrow(_cursor, "picPathList");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      // The list is sized to the row count. No matching rows gives an empty list, never null.
      final List<PostDraftEntity> _result = new ArrayList<PostDraftEntity>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits every row in cursor order.
      while(_cursor.moveToNext()) {
        final PostDraftEntity _item;
        final Integer _tmpPostType;
        if (_cursor.isNull(_cursorIndexOfPostType)) {
          _tmpPostType = null;
        } else {
          _tmpPostType = _cursor.getInt(_cursorIndexOfPostType);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final String _tmpCommunityId;
        if (_cursor.isNull(_cursorIndexOfCommunityId)) {
          _tmpCommunityId = null;
        } else {
          _tmpCommunityId = _cursor.getString(_cursorIndexOfCommunityId);
        }
        final Long _tmpModuleId;
        if (_cursor.isNull(_cursorIndexOfModuleId)) {
          _tmpModuleId = null;
        } else {
          _tmpModuleId = _cursor.getLong(_cursorIndexOfModuleId);
        }
        final Boolean _tmpSyncIm;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfSyncIm)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfSyncIm);
        }
        if (_tmp == null) {
          _tmpSyncIm = null;
        } else {
          _tmpSyncIm = _tmp != 0;
        }
        final String _tmpPicPathList;
        if (_cursor.isNull(_cursorIndexOfPicPathList)) {
          _tmpPicPathList = null;
        } else {
          _tmpPicPathList = _cursor.getString(_cursorIndexOfPicPathList);
        }
        final List<String> _tmpPicPathList_1;
        _tmpPicPathList_1 = __postDraftConverters.fromString(_tmpPicPathList);
        _item = new PostDraftEntity(_tmpPostType,_tmpTitle,_tmpContent,_tmpCommunityId,_tmpModuleId,_tmpSyncIm,_tmpPicPathList_1);
        final Integer _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getInt(_cursorIndexOfKey);
        }
        _item.setKey(_tmpKey);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
