/*
 * Room-backed data access for HighFrequencyWrongQuestion rows, whose queries take a file name
 * string and a subject id. The constructor prepares a reusable insertion adapter and a shared
 * delete statement on one RoomDatabase. Each read acquires a pooled RoomSQLiteQuery, binds
 * parameters by position, runs it through DBUtil, and closes the cursor and releases the query in
 * finally. Both write methods run inside a transaction, so a failure part way commits nothing.
 */
package com.torsato.quiz.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torsato.mgxk.entity.database.HighFrequencyWrongQuestion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import textcodec.support.strings.strings.StringDecoder;

/**
 * Room implementation of {@link HighFrequencyWrongQuestionDao}.
 */
public final class HighFrequencyWrongQuestionDao2 implements HighFrequencyWrongQuestionDao {
    private final RoomDatabase database;
    /**
     * Compiled once and reused for every insertAll call; its bind maps entity getters onto
     * parameters 1 to 7.
     */
    private final EntityInsertionAdapter<HighFrequencyWrongQuestion> insertionAdapter;
    private final SharedSQLiteStatement deleteByDbFileNameStatement;

    public HighFrequencyWrongQuestionDao2(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter<HighFrequencyWrongQuestion>(database) {
            @Override
            public String createQuery() {
                return StringDecoder.decode("", "");
            }

            @Override
            public void bind(SupportSQLiteStatement statement, HighFrequencyWrongQuestion question) {
                // Parameter positions must match the columns of the insert statement: 1 id, 2
                // dbFileName bound as NULL when absent, 3 subSubjectId, 4 subjectId, 5 questionId,
                // 6 displayOrder, 7 createdAt.
                statement.bindLong(1, question.getId());
                if (question.getDbFileName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, question.getDbFileName());
                }
                statement.bindLong(3, question.getSubSubjectId());
                statement.bindLong(4, question.getSubjectId());
                statement.bindLong(5, question.getQuestionId());
                statement.bindLong(6, question.getDisplayOrder());
                statement.bindLong(7, question.getCreatedAt());
            }
        };
        // The delete statement is compiled once and shared, so each use must acquire it and
        // release it afterwards, as deleteByDbFileName does.
        deleteByDbFileNameStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                StringDecoder.decode("", "");
                return StringDecoder.decode("", "");
            }
        };
    }

    // No type converters are required by this DAO.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<Integer> getTopQuestionIds(String dbFileName, int subjectId, int limit) {
        StringDecoder.decode("", "");
        // Three parameters are bound: 1 the file name or NULL, 2 subjectId, 3 limit; the count
        // given to acquire must equal the number of placeholders.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(StringDecoder.decode("", ""), 3);
        if (dbFileName == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, dbFileName);
        }
        query.bindLong(2, subjectId);
        query.bindLong(3, limit);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        List<Integer> list;
        try {
            // Sizing the list from getCount avoids growth; each row's first column becomes an
            // Integer, or null when the column is SQL NULL, so the list may hold null entries. No
            // rows gives an empty list, never null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0)));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    @Override
    public void insertAll(List<HighFrequencyWrongQuestion> items) {
        // The whole batch goes in one transaction: if any insert throws, setTransactionSuccessful
        // is skipped and endTransaction rolls back every row already inserted.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public int countBySubject(String dbFileName, int subjectId) {
        StringDecoder.decode("", "");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(StringDecoder.decode("", ""), 2);
        if (dbFileName == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, dbFileName);
        }
        query.bindLong(2, subjectId);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Only the first column of the first row is read; a result with no rows yields 0.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void deleteByDbFileName(String dbFileName) {
        database.assertNotSuspendingTransaction();
        // Parameter 1 is the file name, or NULL when dbFileName is null.
        SupportSQLiteStatement statement = deleteByDbFileNameStatement.acquire();
        if (dbFileName == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, dbFileName);
        }
        database.beginTransaction();
        try {
            // executeUpdateDelete returns the number of affected rows, which this method discards.
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Releasing in finally after endTransaction hands the shared statement back even when
            // the delete throws.
            deleteByDbFileNameStatement.release(statement);
        }
    }
}
