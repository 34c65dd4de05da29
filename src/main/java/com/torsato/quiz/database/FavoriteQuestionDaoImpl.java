/*
 * Stores and reads favorite-question rows, each holding a question id and a favorited-at time,
 * through a Room database. Insert and delete run inside a transaction that commits only if the
 * statement finishes without throwing. Reads take a pooled query, bind its arguments, walk a
 * cursor, and release both in finally. The insertion adapter and the shared delete statement are
 * built once in the constructor and reused on every call.
 */
package com.torsato.quiz.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torsato.mgxk.entity.database.FavoriteQuestion;

import app.protect.strings.strings.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FavoriteQuestionDaoImpl implements FavoriteQuestionDao {
  private final RoomDatabase __db;

  /**
   * Writes one FavoriteQuestion per insert by binding its fields into the adapter's statement.
   */
  private final EntityInsertionAdapter<FavoriteQuestion> __insertionAdapterOfFavoriteQuestion;

  /**
   * A single compiled delete statement shared by all calls, so each acquire must be paired with a
   * release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByQuestionId;

  public FavoriteQuestionDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoriteQuestion = new EntityInsertionAdapter<FavoriteQuestion>(__db) {
      @Override
      public String createQuery() {
        return StringDecoder.decode("", "");
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt,
          final FavoriteQuestion entity) {
        // Placeholder 1 takes the question id (an int widened to long) and placeholder 2 takes the
        // favorited-at time.
        stmt.bindLong(1, entity.getQuestionId());
        stmt.bindLong(2, entity.getFavoritedAt());
      }
    };
    this.__preparedStmtOfDeleteByQuestionId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        StringDecoder.decode("", "");
        final String _query = StringDecoder.decode("", "");
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final FavoriteQuestion favorite) {
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavoriteQuestion.insert(favorite);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public boolean isFavorite(final int questionId) {
    StringDecoder.decode("", "");
    final String _sql = StringDecoder.decode("", "");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, questionId);
    __db.assertNotSuspendingTransaction();
    // The query runs with no cancellation signal and without copying the cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // Only the first column of the first row is read. A value of 3 gives true, while 0 or an
      // empty result gives false.
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteByQuestionId(final int questionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByQuestionId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, questionId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release runs even when the delete throws, which returns the shared statement for the next
      // caller.
      __preparedStmtOfDeleteByQuestionId.release(_stmt);
    }
  }

  @Override
  public List<FavoriteQuestion> getAllFavorites() {
    StringDecoder.decode("", "");
    final String _sql = StringDecoder.decode("", "");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are found by name once, before the loop; if a column is missing, this
      // throws instead of reading the wrong field.
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
      final int _cursorIndexOfFavoritedAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
      // The list is presized to the row count, so an empty table yields an empty list rather than
      // null.
      final List<FavoriteQuestion> _result = new ArrayList<FavoriteQuestion>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FavoriteQuestion _item;
        final int _tmpQuestionId;
        _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
        final long _tmpFavoritedAt;
        _tmpFavoritedAt = _cursor.getLong(_cursorIndexOfFavoritedAt);
        _item = new FavoriteQuestion(_tmpQuestionId,_tmpFavoritedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
