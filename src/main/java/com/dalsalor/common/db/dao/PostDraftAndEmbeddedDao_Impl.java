/*
 * Reads post drafts from the PostDraftEntity table together with the vote results attached to each
 * draft, and returns each row as a PostDraftAndEmbedded pair. Both query methods run inside one
 * database transaction and make two passes over a single cursor. The first pass collects the
 * distinct draft keys into a LongSparseArray of empty lists, and
 * __fetchRelationshipVoteResultEntity fills those lists. The second pass builds each draft entity
 * and attaches its list. Stored text and numbers are turned into objects by the two converter
 * fields and by __Option_stringToEnum.
 */
package com.dalsalor.common.db.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.dalsalor.common.db.converter.PostDraftConverters;
import com.dalsalor.common.db.converter.VoteResultConverters;
import com.dalsalor.common.db.entity.PostDraftEntity;
import com.dalsalor.common.db.entity.VoteResultEntity;
import com.dalsalor.common.db.relation.PostDraftAndEmbedded;
import com.dalsalor.yiyuan.bean.VoteOptionBean;
import com.dalsalor.yiyuan.main.community.dialog.VoteChoiceModePickerDialog.Option;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PostDraftAndEmbeddedDao_Impl implements PostDraftAndEmbeddedDao {
  // Database passed in by the caller; every query and transaction in this class runs on it.
  private final RoomDatabase __db;

  // Turns the stored voteOptions text into a list of VoteOptionBean and the date number into a
  // Calendar.
  private final VoteResultConverters __voteResultConverters = new VoteResultConverters();

  // Turns the stored picPathList text into a list of strings.
  private final PostDraftConverters __postDraftConverters = new PostDraftConverters();

  public PostDraftAndEmbeddedDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // Maps the stored choice-mode text to Option: "MultipleChoice" gives Option.MultipleChoice and
  // null gives null. Any other text throws, and that makes the whole query fail.
  private Option __Option_stringToEnum(final String _value) {
    if (_value == null) return null;
    switch (_value) {
      case "SingleChoice": return Option.SingleChoice;
      case "MultipleChoice": return Option.MultipleChoice;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Fills each list in _map, in place, with the VoteResultEntity rows whose postDraftId equals
  // that list's key, so callers read the results from the same map they passed in. Keys with no
  // matching rows keep an empty list.
  private void __fetchRelationshipVoteResultEntity(
      final LongSparseArray<ArrayList<VoteResultEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // For example, 2500 keys are split into batches of 999, 999 and 502. Each recursive call then
    // takes the single-query path below.
    if (_map.size() > 999) {
      // Split into batches of 999 to stay within SQLite's bind argument limit
      LongSparseArray<ArrayList<VoteResultEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<VoteResultEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full batch is queried at once, and a fresh map is started so the next keys do not go
        // into the batch already sent.
        if (_tmpIndex == 999) {
          __fetchRelationshipVoteResultEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<VoteResultEntity>>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the last, partial batch; without this the keys after the last full 999 would get no
      // results.
      if (_tmpIndex > 0) {
        __fetchRelationshipVoteResultEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `postDraftId`,`title`,`voteOptions`,`choiceMode`,`date`,`key` FROM `VoteResultEntity` WHERE `postDraftId` IN (");
    final int _inputSize = _map.size();
    // Adds one bind placeholder per key, so three keys give "IN (?,?,?)". The keys are bound below
    // in map order, starting at index 1.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "postDraftId");
      // If the result has no postDraftId column, no row can be matched to a list, so every list
      // stays empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed positions follow the column order of the SELECT above; changing that column
      // list means changing them too.
      final int _cursorIndexOfPostDraftId = 0;
      final int _cursorIndexOfTitle = 1;
      final int _cursorIndexOfVoteOptions = 2;
      final int _cursorIndexOfChoiceMode = 3;
      final int _cursorIndexOfDate = 4;
      final int _cursorIndexOfKey = 5;
      while(_cursor.moveToNext()) {
        // A row with a null postDraftId matches no requested key, so it is skipped.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // A null here means the row's id was not among the requested keys, so the row is dropped.
        final ArrayList<VoteResultEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Long _tmpPostDraftId;
          if (_cursor.isNull(_cursorIndexOfPostDraftId)) {
            _tmpPostDraftId = null;
          } else {
            _tmpPostDraftId = _cursor.getLong(_cursorIndexOfPostDraftId);
          }
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final ArrayList<VoteOptionBean> _tmpVoteOptions;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfVoteOptions)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfVoteOptions);
          }
          _tmpVoteOptions = __voteResultConverters.fromString(_tmp);
          final Option _tmpChoiceMode;
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfChoiceMode);
          // Unlike the other columns, this one is not checked for null before reading; text other
          // than the two enum names throws here.
          _tmpChoiceMode = __Option_stringToEnum(_tmp_1);
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfDate)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfDate);
          }
          final Calendar _tmpDate;
          _tmpDate = __voteResultConverters.fromTimestamp(_tmp_2);
          final VoteResultEntity _item_1;
          _item_1 = new VoteResultEntity(_tmpPostDraftId,_tmpTitle,_tmpVoteOptions,_tmpChoiceMode,_tmpDate);
          // The key is not a constructor argument, so it is set on the entity after it is built.
          final Integer _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getInt(_cursorIndexOfKey);
          }
          _item_1.setKey(_tmpKey_1);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Returns an empty list because the converters this class uses are created as its own fields,
  // not supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Returns the drafts whose communityId equals the argument, each paired with its vote results. A
  // null argument is bound as SQL NULL, and a comparison with NULL is never true in SQL, so that
  // call returns an empty list.
  @Override
  public List<PostDraftAndEmbedded> getPostDraftAndEmbeddedByCommunityId(String communityId) {
    final String _sql = "SELECT * FROM PostDraftEntity WHERE ? = communityId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (communityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, communityId);
    }
    __db.assertNotSuspendingTransaction();
    // The draft rows and the vote result rows are read in one transaction so they come from the
    // same database state.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Unlike the vote-result lookup, a missing column here throws instead of being skipped.
        final int _cursorIndexOfPostType = CursorUtil.getColumnIndexOrThrow(_cursor, "postType");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
        final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(_cursor, "communityId");
        final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleId");
        final int _cursorIndexOfSyncIm = CursorUtil.getColumnIndexOrThrow(_cursor, "syncIm");
        final int _cursorIndexOfPicPathList = CursorUtil.getColumnIndexOrThrow(_cursor, "picPathList");
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        // Each distinct key gets one list, so several rows with the same key share one list.
        final LongSparseArray<ArrayList<VoteResultEntity>> _collectionVoteResult = new LongSparseArray<ArrayList<VoteResultEntity>>();
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          if (_cursor.isNull(_cursorIndexOfKey)) {
            continue;
          }
          _tmpKey = _cursor.getLong(_cursorIndexOfKey);
          if(_collectionVoteResult.get(_tmpKey) == null) {
            _collectionVoteResult.put(_tmpKey, new ArrayList<VoteResultEntity>());
          }
        }
        // Rewinds to before the first row; without this the second loop below would see no rows,
        // because the first pass left the cursor at the end.
        _cursor.moveToPosition(-1);
        __fetchRelationshipVoteResultEntity(_collectionVoteResult);
        // Sized to the row count, since every row yields one result, including rows with a null
        // key.
        final List<PostDraftAndEmbedded> _result = new ArrayList<PostDraftAndEmbedded>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final PostDraftEntity _postDraft;
          // A row whose columns are all null yields a null draft, but it still gets an entry in
          // the result.
          if (_cursor.isNull(_cursorIndexOfPostType) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfContent) && _cursor.isNull(_cursorIndexOfCommunityId) && _cursor.isNull(_cursorIndexOfModuleId) && _cursor.isNull(_cursorIndexOfSyncIm) && _cursor.isNull(_cursorIndexOfPicPathList) && _cursor.isNull(_cursorIndexOfKey)) {
            _postDraft = null;
          } else {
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
            // syncIm is stored as an integer: 0 gives false, any other value such as 1 gives true,
            // and null stays null.
            _tmpSyncIm = _tmp == null ? null : _tmp != 0;
            final List<String> _tmpPicPathList;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPicPathList)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPicPathList);
            }
            _tmpPicPathList = __postDraftConverters.fromString(_tmp_1);
            _postDraft = new PostDraftEntity(_tmpPostType,_tmpTitle,_tmpContent,_tmpCommunityId,_tmpModuleId,_tmpSyncIm,_tmpPicPathList);
            final Integer _tmpKey_1;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey_1 = null;
            } else {
              // The key is read here as an int for the entity, but it is read as a long when
              // grouping the vote results.
              _tmpKey_1 = _cursor.getInt(_cursorIndexOfKey);
            }
            _postDraft.setKey(_tmpKey_1);
          }
          // A row with a null key, or with no stored vote results, gets a new empty list, so the
          // second part of the pair is never null.
          ArrayList<VoteResultEntity> _tmpVoteResultCollection = null;
          final long _tmpKey_2;
          if (!_cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey_2 = _cursor.getLong(_cursorIndexOfKey);
            _tmpVoteResultCollection = _collectionVoteResult.get(_tmpKey_2);
          }
          if (_tmpVoteResultCollection == null) {
            _tmpVoteResultCollection = new ArrayList<VoteResultEntity>();
          }
          final PostDraftAndEmbedded _item;
          _item = new PostDraftAndEmbedded(_postDraft,_tmpVoteResultCollection);
          _result.add(_item);
        }
        // Marks the transaction successful only after all rows are built. If an exception is
        // thrown first, endTransaction rolls it back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the pooled statement released before the transaction ends in
        // the outer finally.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Follows the same two-pass steps as getPostDraftAndEmbeddedByCommunityId, but matches on the
  // key column. The int key is bound as a long, and every row that matches is returned in the
  // list.
  @Override
  public List<PostDraftAndEmbedded> getPostDraftAndEmbeddedByKey(int key) {
    final String _sql = "SELECT * FROM PostDraftEntity WHERE ? = `key`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, key);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfPostType = CursorUtil.getColumnIndexOrThrow(_cursor, "postType");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
        final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(_cursor, "communityId");
        final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleId");
        final int _cursorIndexOfSyncIm = CursorUtil.getColumnIndexOrThrow(_cursor, "syncIm");
        final int _cursorIndexOfPicPathList = CursorUtil.getColumnIndexOrThrow(_cursor, "picPathList");
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final LongSparseArray<ArrayList<VoteResultEntity>> _collectionVoteResult = new LongSparseArray<ArrayList<VoteResultEntity>>();
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          if (_cursor.isNull(_cursorIndexOfKey)) {
            continue;
          }
          _tmpKey = _cursor.getLong(_cursorIndexOfKey);
          if(_collectionVoteResult.get(_tmpKey) == null) {
            _collectionVoteResult.put(_tmpKey, new ArrayList<VoteResultEntity>());
          }
        }
        _cursor.moveToPosition(-1);
        // Fills the key lists before the second pass reads them; calling it after that loop would
        // leave every draft with an empty vote list.
        __fetchRelationshipVoteResultEntity(_collectionVoteResult);
        final List<PostDraftAndEmbedded> _result = new ArrayList<PostDraftAndEmbedded>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final PostDraftEntity _postDraft;
          if (_cursor.isNull(_cursorIndexOfPostType) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfContent) && _cursor.isNull(_cursorIndexOfCommunityId) && _cursor.isNull(_cursorIndexOfModuleId) && _cursor.isNull(_cursorIndexOfSyncIm) && _cursor.isNull(_cursorIndexOfPicPathList) && _cursor.isNull(_cursorIndexOfKey)) {
            _postDraft = null;
          } else {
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
            _tmpSyncIm = _tmp == null ? null : _tmp != 0;
            final List<String> _tmpPicPathList;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPicPathList)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPicPathList);
            }
            _tmpPicPathList = __postDraftConverters.fromString(_tmp_1);
            _postDraft = new PostDraftEntity(_tmpPostType,_tmpTitle,_tmpContent,_tmpCommunityId,_tmpModuleId,_tmpSyncIm,_tmpPicPathList);
            final Integer _tmpKey_1;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey_1 = null;
            } else {
              _tmpKey_1 = _cursor.getInt(_cursorIndexOfKey);
            }
            _postDraft.setKey(_tmpKey_1);
          }
          ArrayList<VoteResultEntity> _tmpVoteResultCollection = null;
          final long _tmpKey_2;
          if (!_cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey_2 = _cursor.getLong(_cursorIndexOfKey);
            _tmpVoteResultCollection = _collectionVoteResult.get(_tmpKey_2);
          }
          // A row with no matching vote results is paired with a new empty list, not null.
          if (_tmpVoteResultCollection == null) {
            _tmpVoteResultCollection = new ArrayList<VoteResultEntity>();
          }
          final PostDraftAndEmbedded _item;
          _item = new PostDraftAndEmbedded(_postDraft,_tmpVoteResultCollection);
          _result.add(_item);
        }
        // Without this call, endTransaction would roll back instead of committing, even though the
        // rows were read.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }
}
