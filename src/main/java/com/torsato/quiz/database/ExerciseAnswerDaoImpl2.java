/*
 * Implements a Room data-access object for exercise answer records. It inserts records, deletes
 * records by exam subject and question, and reads counts, record lists, day strings and per-day
 * aggregates. Inserts go through an insertion adapter that binds eight columns, and deletes go
 * through a reusable shared statement. Every read acquires a pooled RoomSQLiteQuery, binds its
 * arguments, runs it through DBUtil.query, maps the cursor, and then closes the cursor and
 * releases the query in a finally block. Each public method first calls
 * assertNotSuspendingTransaction before touching the database.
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

import com.torsato.mgxk.entity.database.ExerciseAnswerRecord;
import com.torsato.mgxk.entity.database.MgxkDayPracticeAgg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each method takes its SQL text from a call to Fuk3ib48nn.i6idxj. This class only handles
 * binding, transactions and mapping cursor rows to Java objects.
 */
public final class ExerciseAnswerDaoImpl2 implements  ExerciseAnswerRecordDao{
    /**
     * Supplies the transactions, statements and query execution for every method, so all methods
     * act on this one database.
     */
    private final RoomDatabase database;

    /**
     * Binds one ExerciseAnswerRecord into the insert statement's eight positional parameters;
     * insert() uses it inside a transaction.
     */
    private final EntityInsertionAdapter<ExerciseAnswerRecord> insertionAdapter;
    /**
     * A single compiled statement reused across calls to deleteIncorrectByQuestion; each use must
     * be paired as acquire then release.
     */
    private final SharedSQLiteStatement deleteStatement;

    public ExerciseAnswerDaoImpl2(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<ExerciseAnswerRecord>(database) {
            @Override
            public String createQuery() {
                return fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("",
                        "");
            }
            @Override
            public void bind(SupportSQLiteStatement statement, ExerciseAnswerRecord entity) {
                // Positions 1 to 8 must follow the column order of the insert SQL; swapping two
                // binds would store values in the wrong columns without any error.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getExamSubjectId());
                statement.bindLong(3, entity.getQuestionId());
                // Subject id, chapter id and user answer are nullable boxed values, so null is
                // bound explicitly; passing a null Integer to bindLong would throw a
                // NullPointerException on unboxing.
                if (entity.getSubjectId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, entity.getSubjectId());
                }
                if (entity.getChapterId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, entity.getChapterId());
                }

                if (entity.getUserAnswer() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getUserAnswer());
                }
                // SQLite has no boolean type, so the flag is stored as 1 or 0.
                // findIncorrectRecords reads it back as "not zero", so a stored 1 becomes true.
                final int _tmp = entity.isCorrect() ? 1 : 0;
                statement.bindLong(7, _tmp);
                statement.bindLong(8, entity.getAnsweredAt());
            }
        };
        // The delete SQL is built once by createQuery and then cached by SharedSQLiteStatement for
        // reuse.
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("",
                        "");
                final String _query = fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("",
                        "");
                return _query;
            }
        };
    }

    /**
     * Returns an empty list, so callers of this method get no entity classes from this DAO.
     */
    public static List<Class<?>> noEntityClasses() {
        return Collections.emptyList();
    }

    @Override
    public void insert(ExerciseAnswerRecord record) {
        // setTransactionSuccessful runs only if the insert did not throw. endTransaction in the
        // finally block then commits the row, or rolls it back on failure.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(record);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteIncorrectByQuestion(int examSubjectId, int questionId) {
        database.assertNotSuspendingTransaction();
        // The statement is acquired before binding. Parameter 1 takes examSubjectId and parameter
        // 2 takes questionId, matching the placeholder order in the delete SQL.
        SupportSQLiteStatement _stmt = deleteStatement.acquire();
        _stmt.bindLong(1, examSubjectId);
        _stmt.bindLong(2, questionId);
        database.beginTransaction();
        try {
            // The affected-row count returned here is discarded, so callers cannot tell whether
            // zero or many rows were deleted.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Release happens after endTransaction and inside finally, so the shared statement
            // goes back for reuse even when the delete throws.
            deleteStatement.release(_stmt);
        }
    }

    @Override
    public int countAnsweredQuestions(int examSubjectId) {
        fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("",
                "");
        final String _sql = fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("",
                "");
        // The second argument, 1, is the number of bind parameters. The pooled query must be
        // released once the cursor is done, which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, examSubjectId);
        this.database.assertNotSuspendingTransaction();
        final RoomDatabase db=this.database;


        // Passing false and null means the cursor is not copied into memory and no cancellation
        // signal is used.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // An empty result makes moveToFirst return false, so the count falls back to 0.
            // Otherwise the single value is read from column 0.
            if (_cursor.moveToFirst()) {
                final int _result = _cursor.getInt(0);
                return _result;
            } else {
                return 0;
            }
        } finally {
            // The cursor is closed before the query is released, whether the method returns
            // normally or throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int countIncorrectQuestions(int examSubjectId) {
        // Follows the same acquire, bind, query, read column 0, release pattern as
        // countAnsweredQuestions, but runs its own SQL.
        fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("",
                "");
        final String _sql = fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("",
                "");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, examSubjectId);
        this.database.assertNotSuspendingTransaction();
        final RoomDatabase db=this.database;
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            if (_cursor.moveToFirst()) {
                final int _result = _cursor.getInt(0);
                return _result;
            } else {
                return 0;
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int countAnsweredDays(int examSubjectId) {
        // Also returns 0 when the query yields no row, and otherwise returns the integer in column
        // 0 of the first row.
        fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("",
                "");
        final String _sql = fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("",
                "");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, examSubjectId);
        this.database.assertNotSuspendingTransaction();
        final RoomDatabase db=this.database;
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            if (_cursor.moveToFirst()) {
                final int _result = _cursor.getInt(0);
                return _result;
            } else {
                return 0;
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
    }


    @Override
    public List<ExerciseAnswerRecord> findIncorrectRecords(int examSubjectId) {
        fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("",
                "");
        final String _sql = fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("",
                "");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, examSubjectId);
        this.database.assertNotSuspendingTransaction();
        final RoomDatabase db=this.database;


        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
            // throws if the query result lacks any of the eight names.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor,
                    fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""));
            final int _cursorIndexOfExamSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor,
                    fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("",
                    ""));
            final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor,
                    fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("",
                    ""));
            final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor,
                    fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("",
                    ""));
            final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor,
                    fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("",
                    ""));
            final int _cursorIndexOfUserAnswer = CursorUtil.getColumnIndexOrThrow(_cursor,
                    fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("",
                    ""));
            final int _cursorIndexOfIsCorrect = CursorUtil.getColumnIndexOrThrow(_cursor,
                    fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("",
                    ""));
            final int _cursorIndexOfAnsweredAt = CursorUtil.getColumnIndexOrThrow(_cursor,
                    fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("",
                    ""));
            // The list is presized to the row count so adding rows in the loop does not force the
            // list to grow.
            final ArrayList<ExerciseAnswerRecord> _result = new ArrayList<ExerciseAnswerRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ExerciseAnswerRecord _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final int _tmpExamSubjectId;
                _tmpExamSubjectId = _cursor.getInt(_cursorIndexOfExamSubjectId);
                final int _tmpQuestionId;
                _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
                final Integer _tmpSubjectId;
                // getInt on a SQL NULL returns 0, so isNull is checked first to keep a missing
                // subject id distinct from id 0. The same applies to chapter id and user answer.
                if (_cursor.isNull(_cursorIndexOfSubjectId)) {
                    _tmpSubjectId = null;
                } else {
                    _tmpSubjectId = _cursor.getInt(_cursorIndexOfSubjectId);
                }
                final Integer _tmpChapterId;
                if (_cursor.isNull(_cursorIndexOfChapterId)) {
                    _tmpChapterId = null;
                } else {
                    _tmpChapterId = _cursor.getInt(_cursorIndexOfChapterId);
                }
                final String _tmpUserAnswer;
                if (_cursor.isNull(_cursorIndexOfUserAnswer)) {
                    _tmpUserAnswer = null;
                } else {
                    _tmpUserAnswer = _cursor.getString(_cursorIndexOfUserAnswer);
                }
                final boolean _tmpIsCorrect;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsCorrect);
                // Any nonzero stored value counts as correct, for example 1 becomes true and 0
                // becomes false.
                _tmpIsCorrect = _tmp != 0;
                final long _tmpAnsweredAt;
                _tmpAnsweredAt = _cursor.getLong(_cursorIndexOfAnsweredAt);
                // The constructor arguments follow the same field order as the eight binds in the
                // insertion adapter.
                _item = new ExerciseAnswerRecord(_tmpId,_tmpExamSubjectId,_tmpQuestionId,_tmpSubjectId,_tmpChapterId,_tmpUserAnswer,_tmpIsCorrect,_tmpAnsweredAt);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
    @Override
    public List<String> findAnsweredDays(int examSubjectId) {
        fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("",
                "");
        final String _sql = fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("",
                "");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, examSubjectId);
        this.database.assertNotSuspendingTransaction();
        final RoomDatabase db=this.database;
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // Each row contributes one string from column 0, kept in cursor order, and a NULL
            // value becomes a null list element.
            final ArrayList<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getString(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
    @Override
    public List<MgxkDayPracticeAgg> findDayPracticeAggregates(int examSubjectId, long startTime, long endTime) {
        fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("",
                "");
        final String _sql = fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("",
                "");
        // This query takes three parameters: 1 is examSubjectId, 2 is startTime and 3 is endTime.
        // The reassignments of _argIndex set each position explicitly.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, examSubjectId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, startTime);
        _argIndex = 3;
        _statement.bindLong(_argIndex, endTime);
        this.database.assertNotSuspendingTransaction();
        final RoomDatabase db=this.database;
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final ArrayList<MgxkDayPracticeAgg> _result = new ArrayList<MgxkDayPracticeAgg>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MgxkDayPracticeAgg _item;
                final String _tmpPracticeDate;
                // Columns are read by position rather than by name, so the query must return the
                // date, the correct count and the total count in that order. For example, a row of
                // a date string, 3 and 5 becomes an aggregate with correctCount 3 and totalCount
                // 5.
                if (_cursor.isNull(0)) {
                    _tmpPracticeDate = null;
                } else {
                    _tmpPracticeDate = _cursor.getString(0);
                }
                final int _tmpCorrectCount;
                _tmpCorrectCount = _cursor.getInt(1);
                final int _tmpTotalCount;
                _tmpTotalCount = _cursor.getInt(2);
                // A NULL date column produces an aggregate with a null practice date, while NULL
                // counts read as 0 through getInt.
                _item = new MgxkDayPracticeAgg(_tmpPracticeDate,_tmpCorrectCount,_tmpTotalCount);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
