/*
 * Inserts and deletes vote results in the VoteResultEntity table; this class has no read methods.
 * The constructor builds an insertion adapter and a deletion adapter. The insertion adapter
 * encodes vote options through a shared converter, the choice mode enum as its constant name, and
 * the date as a Long timestamp. The deletion adapter matches rows by key. Each public method wraps
 * one adapter call in its own transaction.
 */
package com.dalsalor.common.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalsalor.common.db.converter.VoteResultConverters;
import com.dalsalor.common.db.entity.VoteResultEntity;
import com.dalsalor.yiyuan.main.community.dialog.VoteChoiceModePickerDialog;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VoteResultDao_Impl implements VoteResultDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VoteResultEntity> __insertionAdapterOfVoteResultEntity;

  private final EntityDeletionOrUpdateAdapter<VoteResultEntity> __deletionAdapterOfVoteResultEntity;

  // Converter used only when binding inserts, for the options text and the date timestamp.
  private final VoteResultConverters __voteResultConverters = new VoteResultConverters();

  public VoteResultDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR ABORT makes a constraint conflict, such as a duplicate key, throw and abort the
    // statement.
    this.__insertionAdapterOfVoteResultEntity = new EntityInsertionAdapter<VoteResultEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `VoteResultEntity` (`postDraftId`,`title`,`voteOptions`,`choiceMode`,`date`,`key`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VoteResultEntity value) {
        if (value.getPostDraftId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getPostDraftId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        final String _tmp;
        _tmp = __voteResultConverters.voteOptionsToString(value.getVoteOptions());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getChoiceMode() == null) {
          stmt.bindNull(4);
        } else {
          // The enum is stored by constant name, so MultipleChoice is written as the text
          // "MultipleChoice".
          final String _tmp_1 = __Option_enumToString(value.getChoiceMode());
          stmt.bindString(4, _tmp_1);
        }
        final Long _tmp_2;
        // The date goes through the converter first; a null timestamp is stored as NULL.
        _tmp_2 = __voteResultConverters.dateToTimestamp(value.getDate());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_2);
        }
        if (value.getKey() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getKey());
        }
      }
    };
    // Rows are matched by key only. A null key binds NULL and matches no row.
    this.__deletionAdapterOfVoteResultEntity = new EntityDeletionOrUpdateAdapter<VoteResultEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `VoteResultEntity` WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VoteResultEntity value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getKey());
        }
      }
    };
  }

  // Maps each of the two known constants to its name. Any other value throws
  // IllegalArgumentException, which inside bind aborts the insert.
  private String __Option_enumToString(VoteChoiceModePickerDialog.Option _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case SingleChoice:
        return "SingleChoice";
        case MultipleChoice:
        return "MultipleChoice";
        default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void delete(final VoteResultEntity voteResultEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfVoteResultEntity.handle(voteResultEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All deletes share one transaction, so a failure part way through rolls back the whole list.
  @Override
  public void deleteAll(final List<VoteResultEntity> voteResultEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfVoteResultEntity.handleMultiple(voteResultEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All rows are inserted in one transaction. An aborted insert throws and rolls back the rest of
  // the batch.
  @Override
  public void insertAll(final VoteResultEntity... voteResultEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVoteResultEntity.insert(voteResultEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
