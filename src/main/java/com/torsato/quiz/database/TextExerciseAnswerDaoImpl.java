/*
 * Stores and reads TextExerciseAnswer rows through Room, using one insertion adapter, two reusable
 * delete statements and a set of read queries keyed by exam subject, container type, container id
 * and question id. Each write binds its arguments and runs inside a database transaction that
 * commits only when execution returns normally. Each read binds into a pooled RoomSQLiteQuery,
 * runs it through DBUtil.query, then closes the cursor and releases the query in a finally block.
 * Rows become TextExerciseAnswer objects by reading six columns, with the answer text and the
 * correctness flag kept nullable. The list-taking queries append one placeholder per question id
 * after three fixed arguments, so their argument count grows with the list.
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

import guard.runtime.strings.strings.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements TextExerciseAnswerDao on top of a single RoomDatabase; every statement created here
 * shares that database and its transaction state.
 */
public final class TextExerciseAnswerDaoImpl implements TextExerciseAnswerDao {
    /**
     * Database used for every transaction, query and thread check in this class.
     */
    private final RoomDatabase database;

    /**
     * Writes a whole TextExerciseAnswer through six bound positions; only insert uses it.
     */
    private final EntityInsertionAdapter<TextExerciseAnswer> insertionAdapter;

    /**
     * Reusable compiled delete with four arguments (exam subject, container type, container id,
     * question id), acquired and released by deleteInContainerQuestion.
     */
    private final SharedSQLiteStatement deleteByContainerStatement;

    /**
     * Reusable compiled delete with two arguments (exam subject, question id), acquired and
     * released by deleteByExamQuestion.
     */
    private final SharedSQLiteStatement deleteByQuestionStatement;

    /**
     * Only builds the adapter and the statements; Room compiles their SQL later, when a statement
     * is first acquired, not in this constructor.
     */
    public TextExerciseAnswerDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<TextExerciseAnswer>(database) {
            // SQL for the insert; it must hold six placeholders, because bind below fills
            // positions 1 to 6.
            @Override
            public String createQuery() {
                return StringDecoder.decode("", "");
            }

            // Binds one entity to the insert statement: the four ids as longs at positions 1 to 4,
            // the answer text at 5 and the correctness flag at 6.
            @Override
            public void bind(SupportSQLiteStatement statement, TextExerciseAnswer value) {
                statement.bindLong(1, value.getExamSubjectId());
                statement.bindLong(2, value.getContainerType());
                statement.bindLong(3, value.getContainerId());
                statement.bindLong(4, value.getQuestionId());
                // A null answer is bound with bindNull, because bindString does not accept null.
                if (value.getAnswer() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getAnswer());
                }

                // The Boolean correctness flag has three states and is stored as an integer: true
                // becomes 1, false becomes 0 and null stays SQL NULL, so an unmarked answer stays
                // distinct from a wrong one.
                final Integer _tmp;
                if (value.isCorrect() == null) {
                    _tmp = null;
                } else {
                    // This unboxing is reached only when isCorrect is non-null, so it cannot
                    // throw.
                    _tmp = value.isCorrect() ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, _tmp);
                }

            }
        };
        // Room compiles the SQL returned by createQuery and hands that compiled statement out
        // through acquire while no other caller holds it.
        this.deleteByContainerStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = StringDecoder.decode("", "");
                return StringDecoder.decode("", "");
            }
        };
        this.deleteByQuestionStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = StringDecoder.decode("", "");
                return StringDecoder.decode("", "");
            }
        };
    }

    /**
     * Returns no converter classes, because the only non-primitive mapping, Boolean to integer, is
     * done inline in bind and in the row readers.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(TextExerciseAnswer entity) {
        // Room's check that this blocking call is not made from inside a suspending transaction;
        // it throws if it is.
        this.database.assertNotSuspendingTransaction();
        // The insert runs in its own transaction. If insertionAdapter.insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the insert back. Inside an
        // outer transaction this one nests and commits only together with the outer one.
        this.database.beginTransaction();
        try {
            // EntityInsertionAdapter.insert acquires its shared statement, calls bind with the
            // entity, executes the insert and releases the statement.
            this.insertionAdapter.insert(entity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Deletes through the shared four-argument statement. The arguments are bound in parameter
     * order before the transaction starts. The affected-row count from executeUpdateDelete is
     * discarded, so a call that deletes nothing is not reported.
     */
    @Override
    public void deleteInContainerQuestion(int examSubjectId, int containerType, int containerId,
                                          int questionId) {
        this.database.assertNotSuspendingTransaction();
        // acquire must be paired with the release in finally, which hands the statement back even
        // when the delete throws, so later callers can reuse it.
        final SupportSQLiteStatement _stmt = this.deleteByContainerStatement.acquire();
        _stmt.bindLong(1, examSubjectId);
        _stmt.bindLong(2, containerType);
        _stmt.bindLong(3, containerId);
        _stmt.bindLong(4, questionId);
        // endTransaction runs before release, so the statement is handed back only after the
        // transaction has been committed or rolled back.
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteByContainerStatement.release(_stmt);
        }
    }

    /**
     * Same pattern as deleteInContainerQuestion, but with the two-argument statement: exam subject
     * at position 1 and question id at position 2.
     */
    @Override
    public void deleteByExamQuestion(int examSubjectId, int questionId) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteByQuestionStatement.acquire();
        _stmt.bindLong(1, examSubjectId);
        _stmt.bindLong(2, questionId);
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteByQuestionStatement.release(_stmt);
        }
    }

    /**
     * Returns the first row of a four-argument query as an entity, or null when nothing matches.
     */
    @Override
    public TextExerciseAnswer findByQuestion(int examSubjectId, int containerType,
                                             int containerId, int questionId) {
        StringDecoder.decode("", "");
        final String _sql = StringDecoder.decode("", "");
        // The count passed to acquire is the highest argument index used, and 4 matches the four
        // bindLong calls. The object comes from Room's shared pool, so the release in finally is
        // needed to return it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        _statement.bindLong(1, examSubjectId);
        _statement.bindLong(2, containerType);
        _statement.bindLong(3, containerId);
        _statement.bindLong(4, questionId);
        // Checked after binding but before the cursor opens, so misuse throws before any database
        // work is done.
        this.database.assertNotSuspendingTransaction();
        // Passing null means the query runs without a cancellation signal.
        Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column indexes are looked up once, by name. getColumnIndexOrThrow throws
            // IllegalArgumentException when a column is missing from the result, so a mismatch
            // between query and entity fails here instead of filling the wrong fields.
            final int _cursorIndexOfExamSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.decode("", ""));
            final int _cursorIndexOfContainerType = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.decode("", ""));
            final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.decode("", ""));
            final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.decode("", ""));
            final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.decode("", ""));
            final int _cursorIndexOfIsCorrect = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.decode("", ""));
            final TextExerciseAnswer _result;
            // Only the first row is read and any further rows are ignored; an empty result yields
            // null instead of throwing.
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
                // Reverses the encoding used in bind: NULL reads as null, 0 as false and any other
                // integer as true, so a stored 2 would also read as true.
                final Boolean _tmpIsCorrect;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsCorrect)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsCorrect);
                }
                if (_tmp == null) {
                    _tmpIsCorrect = null;
                } else {
                    _tmpIsCorrect = _tmp != 0;
                }
                // The arguments follow the entity constructor's order, and four of them are ints,
                // so swapping any two would compile and silently mix up the ids.
                _result = new TextExerciseAnswer(_tmpExamSubjectId, _tmpContainerType, _tmpContainerId, _tmpQuestionId, _tmpAnswer, _tmpIsCorrect);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Two-argument counterpart of findByQuestion. It binds only exam subject and question id,
     * reads the row the same way and returns the first row or null.
     */
    @Override
    public TextExerciseAnswer findFirstByQuestion(int examSubjectId, int questionId) {
        StringDecoder.decode("", "");
        final String _sql = StringDecoder.decode("", "");
        // Two arguments: exam subject at position 1, question id at position 2.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        _statement.bindLong(1, examSubjectId);
        _statement.bindLong(2, questionId);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfExamSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.decode("", ""));
            final int _cursorIndexOfContainerType = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.decode("", ""));
            final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.decode("", ""));
            final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.decode("", ""));
            final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.decode("", ""));
            final int _cursorIndexOfIsCorrect = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.decode("", ""));
            final TextExerciseAnswer _result;
            // If several rows match, the one kept is whichever the query yields first; nothing
            // here orders them.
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
                if (_tmp == null) {
                    _tmpIsCorrect = null;
                } else {
                    _tmpIsCorrect = _tmp != 0;
                }
                _result = new TextExerciseAnswer(_tmpExamSubjectId, _tmpContainerType, _tmpContainerId, _tmpQuestionId, _tmpAnswer, _tmpIsCorrect);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every matching row as a list. The SQL is built at call time because its placeholder
     * count depends on questionIds; the newlines and trailing spaces only format the text.
     */
    @Override
    public List<TextExerciseAnswer> findByIds(int examSubjectId, int containerType,
                                              int containerId, List<Integer> questionIds) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("\n");
        _stringBuilder.append(StringDecoder.decode("", ""));
        _stringBuilder.append("\n");
        _stringBuilder.append(StringDecoder.decode("", ""));
        _stringBuilder.append(StringDecoder.decode("", ""));
        _stringBuilder.append("\n");
        _stringBuilder.append(StringDecoder.decode("", ""));
        _stringBuilder.append(StringDecoder.decode("", ""));
        _stringBuilder.append("\n");
        _stringBuilder.append(StringDecoder.decode("", ""));
        _stringBuilder.append(StringDecoder.decode("", ""));
        _stringBuilder.append("\n");
        _stringBuilder.append(StringDecoder.decode("", ""));
        // questionIds must not be null, since size() is called on it directly. For three ids,
        // appendPlaceholders writes three comma-separated placeholders, and the query then takes 3
        // + 3 = 6 arguments.
        final int _inputSize = questionIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(StringDecoder.decode("", ""));
        _stringBuilder.append("\n");
        _stringBuilder.append("        ");
        final String _sql = _stringBuilder.toString();
        // The argument count equals the highest index bound below: three fixed arguments plus one
        // per id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3 + _inputSize);
        _statement.bindLong(1, examSubjectId);
        _statement.bindLong(2, containerType);
        _statement.bindLong(3, containerId);
        // Question ids fill positions 4 onward in list order; for ids [7, 9], 7 is bound at 4 and
        // 9 at 5. A null element is bound as SQL NULL instead of being unboxed, so it does not
        // throw. With an empty list only positions 1 to 3 are bound.
        int _argIndex = 4;
        for (Integer _item : questionIds) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfExamSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.decode("", ""));
            final int _cursorIndexOfContainerType = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.decode("", ""));
            final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.decode("", ""));
            final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.decode("", ""));
            final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.decode("", ""));
            final int _cursorIndexOfIsCorrect = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.decode("", ""));
            // Capacity is preset to the cursor's row count so the list does not grow while it
            // fills. An empty result returns an empty list, never null.
            final List<TextExerciseAnswer> _result = new ArrayList<>(_cursor.getCount());
            while(_cursor.moveToNext()) {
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
                if (_tmp == null) {
                    _tmpIsCorrect = null;
                } else {
                    _tmpIsCorrect = _tmp != 0;
                }
                // Each row produces a new entity, and rows are added in the order the query yields
                // them.
                _item_1 = new TextExerciseAnswer(_tmpExamSubjectId, _tmpContainerType, _tmpContainerId, _tmpQuestionId, _tmpAnswer, _tmpIsCorrect);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Runs a one-argument query and returns the integer in column 0 of its first row; a result
     * with no rows gives 0 instead of an exception.
     */
    @Override
    public int countQuestionsByExam(int examSubjectId) {
        StringDecoder.decode("", "");
        final String _sql = StringDecoder.decode("", "");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, examSubjectId);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _result;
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

    /**
     * Built and bound like findByIds, with one more fixed fragment after the placeholder list. The
     * count is read from column 0 of the first row, or 0 when there is no row.
     */
    @Override
    public int countCorrectQuestions(int examSubjectId, int containerType, int containerId,
                                     List<Integer> questionIds) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("\n");
        _stringBuilder.append(StringDecoder.decode("", ""));
        _stringBuilder.append("\n");
        _stringBuilder.append(StringDecoder.decode("", ""));
        _stringBuilder.append(StringDecoder.decode("", ""));
        _stringBuilder.append("\n");
        _stringBuilder.append(StringDecoder.decode("", ""));
        _stringBuilder.append(StringDecoder.decode("", ""));
        _stringBuilder.append("\n");
        _stringBuilder.append(StringDecoder.decode("", ""));
        _stringBuilder.append(StringDecoder.decode("", ""));
        _stringBuilder.append("\n");
        _stringBuilder.append(StringDecoder.decode("", ""));
        final int _inputSize = questionIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(StringDecoder.decode("", ""));
        _stringBuilder.append("\n");
        _stringBuilder.append(StringDecoder.decode("", ""));
        _stringBuilder.append("\n");
        _stringBuilder.append("        ");
        final String _sql = _stringBuilder.toString();
        // Three fixed arguments plus one per question id, matching the binding loop below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3 + _inputSize);
        _statement.bindLong(1, examSubjectId);
        _statement.bindLong(2, containerType);
        _statement.bindLong(3, containerId);
        int _argIndex = 4;
        for (Integer _item : questionIds) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _result;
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

    /**
     * Built and bound exactly like countCorrectQuestions; only the query text differs, and the
     * result is read the same way.
     */
    @Override
    public int countIncorrectQuestions(int examSubjectId, int containerType, int containerId,
                                       List<Integer> questionIds) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("\n");
        _stringBuilder.append(StringDecoder.decode("", ""));
        _stringBuilder.append("\n");
        _stringBuilder.append(StringDecoder.decode("", ""));
        _stringBuilder.append(StringDecoder.decode("", ""));
        _stringBuilder.append("\n");
        _stringBuilder.append(StringDecoder.decode("", ""));
        _stringBuilder.append(StringDecoder.decode("", ""));
        _stringBuilder.append("\n");
        _stringBuilder.append(StringDecoder.decode("", ""));
        _stringBuilder.append(StringDecoder.decode("", ""));
        _stringBuilder.append("\n");
        _stringBuilder.append(StringDecoder.decode("", ""));
        final int _inputSize = questionIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(StringDecoder.decode("", ""));
        _stringBuilder.append("\n");
        _stringBuilder.append(StringDecoder.decode("", ""));
        _stringBuilder.append("\n");
        _stringBuilder.append("        ");
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3 + _inputSize);
        _statement.bindLong(1, examSubjectId);
        _statement.bindLong(2, containerType);
        _statement.bindLong(3, containerId);
        int _argIndex = 4;
        for (Integer _item : questionIds) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _result;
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

    /**
     * Like countQuestionsByExam, it binds only the exam subject and returns column 0 of the first
     * row, or 0 when there is no row.
     */
    @Override
    public int countIncorrectQuestionsByExam(int examSubjectId) {
        StringDecoder.decode("", "");
        final String _sql = StringDecoder.decode("", "");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, examSubjectId);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _result;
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

    /**
     * Like countCorrectQuestions, but the correctness value is a parameter, bound as the last
     * argument after the question ids.
     */
    @Override
    public int countByCorrectness(int examSubjectId, int containerType, int containerId,
                                  List<Integer> questionIds, boolean isCorrect) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("\n");
        _stringBuilder.append(StringDecoder.decode("", ""));
        _stringBuilder.append("\n");
        _stringBuilder.append(StringDecoder.decode("", ""));
        _stringBuilder.append(StringDecoder.decode("", ""));
        _stringBuilder.append("\n");
        _stringBuilder.append(StringDecoder.decode("", ""));
        _stringBuilder.append(StringDecoder.decode("", ""));
        _stringBuilder.append("\n");
        _stringBuilder.append(StringDecoder.decode("", ""));
        _stringBuilder.append(StringDecoder.decode("", ""));
        _stringBuilder.append("\n");
        _stringBuilder.append(StringDecoder.decode("", ""));
        final int _inputSize = questionIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(StringDecoder.decode("", ""));
        _stringBuilder.append("\n");
        _stringBuilder.append(StringDecoder.decode("", ""));
        _stringBuilder.append(StringDecoder.decode("", ""));
        _stringBuilder.append("\n");
        _stringBuilder.append("        ");
        final String _sql = _stringBuilder.toString();
        // One more argument than the other list queries: three fixed ones, one per id, then the
        // flag.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4 + _inputSize);
        _statement.bindLong(1, examSubjectId);
        _statement.bindLong(2, containerType);
        _statement.bindLong(3, containerId);
        int _argIndex = 4;
        for (Integer _item : questionIds) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        // The flag position is recomputed from the list size instead of taken from the loop
        // counter; both equal 4 + n after the loop. With two ids, the ids sit at 4 and 5 and the
        // flag at 6.
        _argIndex = 4 + _inputSize;
        // Bound as 1 or 0, matching how bind stores isCorrect.
        _statement.bindLong(_argIndex, isCorrect ? 1 : 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _result;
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

    /**
     * Returns column 0 of every result row as an Integer. The SQL is built and bound the same way
     * as in findByIds.
     */
    @Override
    public List<Integer> findQuestionIds(int examSubjectId, int containerType, int containerId,
                                         List<Integer> questionIds) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("\n");
        _stringBuilder.append(StringDecoder.decode("", ""));
        _stringBuilder.append("\n");
        _stringBuilder.append(StringDecoder.decode("", ""));
        _stringBuilder.append(StringDecoder.decode("", ""));
        _stringBuilder.append("\n");
        _stringBuilder.append(StringDecoder.decode("", ""));
        _stringBuilder.append(StringDecoder.decode("", ""));
        _stringBuilder.append("\n");
        _stringBuilder.append(StringDecoder.decode("", ""));
        _stringBuilder.append(StringDecoder.decode("", ""));
        _stringBuilder.append("\n");
        _stringBuilder.append(StringDecoder.decode("", ""));
        final int _inputSize = questionIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(StringDecoder.decode("", ""));
        _stringBuilder.append("\n");
        _stringBuilder.append("        ");
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3 + _inputSize);
        _statement.bindLong(1, examSubjectId);
        _statement.bindLong(2, containerType);
        _statement.bindLong(3, containerId);
        int _argIndex = 4;
        for (Integer _item : questionIds) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final List<Integer> _result = new ArrayList<>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Integer _item_1;
                // A NULL in column 0 is kept as a null element, so callers must handle null
                // entries; duplicate values are kept as the query returns them.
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
}
