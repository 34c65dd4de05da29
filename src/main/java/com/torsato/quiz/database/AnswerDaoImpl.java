/*
 * Implements the text-exercise answer DAO on a RoomDatabase, storing and reading
 * TextExerciseAnswer rows. The constructor builds one insertion adapter and two shared delete
 * statements once; the write methods reuse them inside a transaction. Each read method builds its
 * SQL text, binds its arguments to a pooled RoomSQLiteQuery, runs it through DBUtil.query and maps
 * the cursor, with no transaction of its own. Every database method calls
 * assertNotSuspendingTransaction before touching the database, and each acquired statement and
 * cursor is released in a finally block, so a failing query does not leak them.
 */
package com.torsato.quiz.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torsato.mgxk.entity.database.TextExerciseAnswer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import protect.strings.core.core.StringDecoder;

public final class AnswerDaoImpl implements TextExerciseAnswerDao {
  /**
   * Database every statement, query and transaction in this class runs against; it is set once in
   * the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Converts a TextExerciseAnswer into one insert by binding its six properties to the adapter's
   * statement; used only by insert.
   */
  private final EntityInsertionAdapter<TextExerciseAnswer> __insertionAdapterOfTextExerciseAnswer;

  /**
   * Reusable statement used by deleteInContainerQuestion, which binds four arguments to it; it is
   * acquired per call and must be released afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Reusable statement used by deleteByExamQuestion, which binds two arguments to it; it is
   * acquired and released on each call just like the four-argument delete.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByExamQuestion;

  /**
   * Builds the adapter and statement holders once, all tied to the same database, so later calls
   * only bind values instead of recreating these objects.
   */
  public AnswerDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTextExerciseAnswer = new EntityInsertionAdapter<TextExerciseAnswer>(__db) {
      @Override
      public String createQuery() {
        // Supplies the insert SQL; its six placeholders must match the six positions bound in bind
        // below.
        return StringDecoder.decode("", "");
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TextExerciseAnswer value) {
        // Positions 1 to 4 take the four int keys in the order exam subject, container type,
        // container id, question id, so the insert text must list its columns in that order.
        stmt.bindLong(1, value.getExamSubjectId());
        stmt.bindLong(2, value.getContainerType());
        stmt.bindLong(3, value.getContainerId());
        stmt.bindLong(4, value.getQuestionId());
        // A null answer is stored as SQL NULL rather than being converted to a string, and
        // findByQuestion reads it back as null.
        if (value.getAnswer() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAnswer());
        }
        final Integer _tmp;
        // Maps the nullable Boolean to a nullable Integer: true becomes 1, false becomes 0, and
        // null stays null so the column is bound as NULL below.
        _tmp = value.isCorrect() == null ? null : (value.isCorrect() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
      }
    };
    // Holds the delete statement that takes exam subject, container type, container id and
    // question id in positions 1 to 4.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        StringDecoder.decode("", "");
        final String _query = StringDecoder.decode("", "");
        return _query;
      }
    };
    // Holds the delete statement that takes exam subject and question id in positions 1 and 2.
    this.__preparedStmtOfDeleteByExamQuestion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        StringDecoder.decode("", "");
        final String _query = StringDecoder.decode("", "");
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because nothing in this class relies on type converters; the Boolean
   * flag is converted by hand to and from 0 and 1.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(TextExerciseAnswer answer) {
    // Checked before beginTransaction so the call fails early instead of running inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction; if the adapter throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTextExerciseAnswer.insert(answer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteInContainerQuestion(int examSubjectId, int containerType, int containerId,
      int questionId) {
    __db.assertNotSuspendingTransaction();
    // Acquire hands out the shared statement; the four values must be bound before execution, in
    // the same order as the placeholders in its SQL text.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, examSubjectId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, containerType);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, containerId);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, questionId);
    // The delete is committed only if executeUpdateDelete returns normally; its affected-row count
    // is ignored.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement goes back to its holder after the transaction ends, even when the delete
      // threw, so the next caller can acquire it again.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void deleteByExamQuestion(int examSubjectId, int questionId) {
    __db.assertNotSuspendingTransaction();
    // Same pattern as the four-argument delete, with exam subject at position 1 and question id at
    // position 2.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByExamQuestion.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, examSubjectId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, questionId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByExamQuestion.release(_stmt);
    }
  }

  @Override
  public TextExerciseAnswer findByQuestion(int examSubjectId, int containerType, int containerId,
      int questionId) {
    StringDecoder.decode("", "");
    final String _sql = StringDecoder.decode("", "");
    // Takes a pooled query sized for four arguments; the bind calls below fill positions 1 to 4
    // with exam subject, container type, container id and question id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, examSubjectId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, containerType);
    _argIndex = 3;
    _statement.bindLong(_argIndex, containerId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, questionId);
    __db.assertNotSuspendingTransaction();
    // Runs the query outside any transaction; false and null ask for no cursor copy and no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before reading rows; getColumnIndexOrThrow
      // throws if the result lacks any of the six columns.
      final int _cursorIndexOfExamSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
      final int _cursorIndexOfContainerType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
      final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
      final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
      final int _cursorIndexOfIsCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
      final TextExerciseAnswer _result;
      // Only the first row is read, so if several rows match, the rest are ignored; an empty
      // result returns null.
      if (_cursor.moveToFirst()) {
        final int _tmpExamSubjectId;
        _tmpExamSubjectId = _cursor.getInt(_cursorIndexOfExamSubjectId);
        final int _tmpContainerType;
        _tmpContainerType = _cursor.getInt(_cursorIndexOfContainerType);
        final int _tmpContainerId;
        _tmpContainerId = _cursor.getInt(_cursorIndexOfContainerId);
        final int _tmpQuestionId;
        _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
        final String _tmpAnswer;
        // The answer column is checked for NULL so that a stored NULL comes back as null instead
        // of whatever getString would give.
        if (_cursor.isNull(_cursorIndexOfAnswer)) {
          _tmpAnswer = null;
        } else {
          _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        }
        final Boolean _tmpIsCorrect;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsCorrect)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsCorrect);
        }
        // Any nonzero stored value reads as true: 1 gives true, 0 gives false, 2 would also give
        // true, and NULL gives null, which is the reverse of the mapping in bind.
        _tmpIsCorrect = _tmp == null ? null : _tmp != 0;
        _result = new TextExerciseAnswer(_tmpExamSubjectId,_tmpContainerType,_tmpContainerId,_tmpQuestionId,_tmpAnswer,_tmpIsCorrect);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released to the pool, and both happen even if
      // mapping threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TextExerciseAnswer> findByIds(int examSubjectId, int containerType, int containerId,
      List<Integer> questionIds) {
    // The SQL is assembled at call time because the number of placeholders depends on how many
    // question ids are passed.
    final StringBuilder _sb = StringUtil.newStringBuilder();
    _sb.append("\n");
    _sb.append(StringDecoder.decode("", ""));
    _sb.append("\n");
    _sb.append(StringDecoder.decode("", ""));
    _sb.append(StringDecoder.decode("", ""));
    _sb.append("\n");
    _sb.append(StringDecoder.decode("", ""));
    _sb.append(StringDecoder.decode("", ""));
    _sb.append("\n");
    _sb.append(StringDecoder.decode("", ""));
    final int _inputSize = questionIds.size();
    // Appends one comma-separated placeholder per id; for example three ids add "?,?,?" between
    // the text before and after the list.
    StringUtil.appendPlaceholders(_sb, _inputSize);
    _sb.append(StringDecoder.decode("", ""));
    _sb.append("\n");
    _sb.append("        ");
    final String _sql = _sb.toString();
    // The three fixed arguments plus one per id: three ids give 6 arguments, and an empty list
    // gives 3 and no list placeholders.
    final int _argCount = 3 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, examSubjectId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, containerType);
    _argIndex = 3;
    _statement.bindLong(_argIndex, containerId);
    // List values start at position 4, right after the three fixed arguments, and keep the list's
    // order; a null element is bound as SQL NULL.
    _argIndex = 4;
    for (Integer _item : questionIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfExamSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
      final int _cursorIndexOfContainerType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
      final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
      final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
      final int _cursorIndexOfIsCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
      // Sized to the row count up front; rows are added in the order the cursor returns them,
      // which the query text decides.
      final List<TextExerciseAnswer> _result = new ArrayList<TextExerciseAnswer>(_cursor.getCount());
      // Every row is mapped with the same per-column rules as findByQuestion, so a NULL answer or
      // flag becomes null in the entity.
      while (_cursor.moveToNext()) {
        final TextExerciseAnswer _item_1;
        final int _tmpExamSubjectId;
        _tmpExamSubjectId = _cursor.getInt(_cursorIndexOfExamSubjectId);
        final int _tmpContainerType;
        _tmpContainerType = _cursor.getInt(_cursorIndexOfContainerType);
        final int _tmpContainerId;
        _tmpContainerId = _cursor.getInt(_cursorIndexOfContainerId);
        final int _tmpQuestionId;
        _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
        final String _tmpAnswer;
        if (_cursor.isNull(_cursorIndexOfAnswer)) {
          _tmpAnswer = null;
        } else {
          _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        }
        final Boolean _tmpIsCorrect;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsCorrect)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsCorrect);
        }
        _tmpIsCorrect = _tmp == null ? null : _tmp != 0;
        _item_1 = new TextExerciseAnswer(_tmpExamSubjectId,_tmpContainerType,_tmpContainerId,_tmpQuestionId,_tmpAnswer,_tmpIsCorrect);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countCorrectQuestions(int examSubjectId, int containerType, int containerId,
      List<Integer> questionIds) {
    // Builds its SQL around the id list just as findByIds does, with a different fixed text around
    // the placeholders.
    final StringBuilder _sb = StringUtil.newStringBuilder();
    _sb.append("\n");
    _sb.append(StringDecoder.decode("", ""));
    _sb.append("\n");
    _sb.append(StringDecoder.decode("", ""));
    _sb.append(StringDecoder.decode("", ""));
    _sb.append("\n");
    _sb.append(StringDecoder.decode("", ""));
    _sb.append(StringDecoder.decode("", ""));
    _sb.append("\n");
    _sb.append(StringDecoder.decode("", ""));
    final int _inputSize = questionIds.size();
    StringUtil.appendPlaceholders(_sb, _inputSize);
    _sb.append(StringDecoder.decode("", ""));
    _sb.append("\n");
    _sb.append(StringDecoder.decode("", ""));
    _sb.append("\n");
    _sb.append("        ");
    final String _sql = _sb.toString();
    // The argument count is 3 plus the list size, bound in the same order as findByIds: three
    // fixed ints, then each id from position 4.
    final int _argCount = 3 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, examSubjectId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, containerType);
    _argIndex = 3;
    _statement.bindLong(_argIndex, containerId);
    _argIndex = 4;
    for (Integer _item : questionIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The result is read from column 0 of the first row; if the cursor has no row at all the
      // method returns 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countIncorrectQuestions(int examSubjectId, int containerType, int containerId,
      List<Integer> questionIds) {
    // Same construction and binding as countCorrectQuestions; only the decoded SQL pieces differ.
    final StringBuilder _sb = StringUtil.newStringBuilder();
    _sb.append("\n");
    _sb.append(StringDecoder.decode("", ""));
    _sb.append("\n");
    _sb.append(StringDecoder.decode("", ""));
    _sb.append(StringDecoder.decode("", ""));
    _sb.append("\n");
    _sb.append(StringDecoder.decode("", ""));
    _sb.append(StringDecoder.decode("", ""));
    _sb.append("\n");
    _sb.append(StringDecoder.decode("", ""));
    final int _inputSize = questionIds.size();
    StringUtil.appendPlaceholders(_sb, _inputSize);
    _sb.append(StringDecoder.decode("", ""));
    _sb.append("\n");
    _sb.append(StringDecoder.decode("", ""));
    _sb.append("\n");
    _sb.append("        ");
    final String _sql = _sb.toString();
    final int _argCount = 3 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, examSubjectId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, containerType);
    _argIndex = 3;
    _statement.bindLong(_argIndex, containerId);
    _argIndex = 4;
    for (Integer _item : questionIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Like the other counts, column 0 of the first row is the answer, and 0 is returned when no
      // row comes back.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countQuestionsByExam(int examSubjectId) {
    StringDecoder.decode("", "");
    final String _sql = StringDecoder.decode("", "");
    // Needs a single argument, the exam subject at position 1, so no SQL is built around a list
    // here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, examSubjectId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Column 0 of the first row holds the result; an empty cursor yields 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countIncorrectQuestionsByExam(int examSubjectId) {
    StringDecoder.decode("", "");
    final String _sql = StringDecoder.decode("", "");
    // Same single-argument shape as countQuestionsByExam, with its own SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, examSubjectId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Column 0 of the first row is read as an int; an empty cursor yields 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Integer> findQuestionIds(int examSubjectId, int containerType, int containerId,
      List<Integer> questionIds) {
    // Builds the list query the same way as findByIds, then returns one Integer per row instead of
    // whole entities.
    final StringBuilder _sb = StringUtil.newStringBuilder();
    _sb.append("\n");
    _sb.append(StringDecoder.decode("", ""));
    _sb.append("\n");
    _sb.append(StringDecoder.decode("", ""));
    _sb.append(StringDecoder.decode("", ""));
    _sb.append("\n");
    _sb.append(StringDecoder.decode("", ""));
    _sb.append(StringDecoder.decode("", ""));
    _sb.append("\n");
    _sb.append(StringDecoder.decode("", ""));
    final int _inputSize = questionIds.size();
    StringUtil.appendPlaceholders(_sb, _inputSize);
    _sb.append(StringDecoder.decode("", ""));
    _sb.append("\n");
    _sb.append("        ");
    final String _sql = _sb.toString();
    // Three fixed arguments plus one per id; three ids give 6 bound positions.
    final int _argCount = 3 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, examSubjectId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, containerType);
    _argIndex = 3;
    _statement.bindLong(_argIndex, containerId);
    _argIndex = 4;
    for (Integer _item : questionIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item_1;
        // A NULL in column 0 becomes a null element, so the returned list can hold nulls; its
        // order is the cursor's.
        if (_cursor.isNull(0)) {
          _item_1 = null;
        } else {
          _item_1 = _cursor.getInt(0);
        }
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countByCorrectness(int examSubjectId, int containerType, int containerId,
      List<Integer> questionIds, boolean isCorrect) {
    // Builds a list query like the other count methods, then adds one more placeholder after the
    // id list for the correctness flag.
    final StringBuilder _sb = StringUtil.newStringBuilder();
    _sb.append("\n");
    _sb.append(StringDecoder.decode("", ""));
    _sb.append("\n");
    _sb.append(StringDecoder.decode("", ""));
    _sb.append(StringDecoder.decode("", ""));
    _sb.append("\n");
    _sb.append(StringDecoder.decode("", ""));
    _sb.append(StringDecoder.decode("", ""));
    _sb.append("\n");
    _sb.append(StringDecoder.decode("", ""));
    final int _inputSize = questionIds.size();
    StringUtil.appendPlaceholders(_sb, _inputSize);
    _sb.append(StringDecoder.decode("", ""));
    _sb.append("\n");
    _sb.append(StringDecoder.decode("", ""));
    _sb.append(StringDecoder.decode("", ""));
    _sb.append("\n");
    _sb.append("        ");
    final String _sql = _sb.toString();
    // The extra 1 is the flag: two ids give 3 fixed plus 2 ids plus 1 flag, 6 arguments in total.
    final int _argCount = 3 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, examSubjectId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, containerType);
    _argIndex = 3;
    _statement.bindLong(_argIndex, containerId);
    _argIndex = 4;
    for (Integer _item : questionIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Sets the flag position just past the last id, so with two ids the ids fill 4 and 5 and the
    // flag goes to 6; with no ids it goes to 4.
    _argIndex = 4 + _inputSize;
    // The flag is bound as 1 for true and 0 for false, matching how bind stores isCorrect.
    _statement.bindLong(_argIndex, isCorrect ? 1 : 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Column 0 of the first row is the count; an empty cursor gives 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TextExerciseAnswer findFirstByQuestion(int containerId, int questionId) {
    StringDecoder.decode("", "");
    final String _sql = StringDecoder.decode("", "");
    // Takes two arguments only: container id at position 1 and question id at position 2, with no
    // exam subject or container type.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, containerId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, questionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfExamSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
      final int _cursorIndexOfContainerType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
      final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
      final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
      final int _cursorIndexOfIsCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
      final TextExerciseAnswer _result;
      // As in findByQuestion, only the first row is mapped, so which row comes back when several
      // match depends on the SQL text; no row yields null.
      if (_cursor.moveToFirst()) {
        final int _tmpExamSubjectId;
        _tmpExamSubjectId = _cursor.getInt(_cursorIndexOfExamSubjectId);
        final int _tmpContainerType;
        _tmpContainerType = _cursor.getInt(_cursorIndexOfContainerType);
        final int _tmpContainerId;
        _tmpContainerId = _cursor.getInt(_cursorIndexOfContainerId);
        final int _tmpQuestionId;
        _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
        final String _tmpAnswer;
        if (_cursor.isNull(_cursorIndexOfAnswer)) {
          _tmpAnswer = null;
        } else {
          _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        }
        final Boolean _tmpIsCorrect;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsCorrect)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsCorrect);
        }
        // Applies the same flag rule as the other lookups: nonzero becomes true, 0 becomes false,
        // NULL becomes null.
        _tmpIsCorrect = _tmp == null ? null : _tmp != 0;
        _result = new TextExerciseAnswer(_tmpExamSubjectId,_tmpContainerType,_tmpContainerId,_tmpQuestionId,_tmpAnswer,_tmpIsCorrect);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
