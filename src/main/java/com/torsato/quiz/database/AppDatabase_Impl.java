/*
 * Connects the abstract Room database to SQLite. It builds the open helper whose callback creates,
 * drops and validates the schema at version 4, empties every table on request, tells the
 * invalidation tracker which six tables to watch, and hands out five DAO implementations. Room
 * calls createOpenHelper and createInvalidationTracker while setting the database up. The open
 * callback then runs createAllTables on a new file, and onOpen wires the live connection into the
 * tracker. The DAO getters share the instance lock, build each DAO once and pass this database in,
 * so every query goes through the same open helper.
 */
package com.torsato.quiz.database;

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

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Final subclass that Room instantiates for AppDatabase, and the only place the schema is spelled
 * out. An entity change must be mirrored in createAllTables, dropAllTables, the tracker names and
 * onValidateSchema together. A table missing from the tracker list never notifies observers, and a
 * column missing from the expected TableInfo makes validation fail on open.
 */
@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached TextExerciseAnswerDao, written once under the instance lock. It is volatile so that a
   * thread taking the unlocked fast path in textExerciseAnswerDao sees a fully built instance.
   */
  private volatile TextExerciseAnswerDao pageDao;

  /**
   * Cached QuestionCategoryDao returned by examDao, with the same lazy, locked creation as
   * pageDao.
   */
  private volatile QuestionCategoryDao examDao;

  /**
   * Cached ExerciseAnswerRecordDao returned by exerciseAnswerRecordDao, holding an
   * ExerciseAnswerDaoImpl once built.
   */
  private volatile ExerciseAnswerRecordDao noteDao;

  /**
   * Cached QuestionDao returned by readingDao, created on first request.
   */
  private volatile QuestionDao readingDao;

  /**
   * Cached CategoriesDao returned by categoriesDao, holding a CategoryDaoImpl once built.
   */
  private volatile CategoriesDao contentDao;

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because running statements against every table blocks
    // on disk I/O.
    super.assertNotMainThread();
    // The writable connection is fetched before the transaction starts, so the same handle serves
    // the follow-up query and statement in the finally block.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six statements share one transaction, so if any of them throws, none of their changes
      // is kept.
      super.beginTransaction();
      // The statements run in the listed order. An exception from any of them skips
      // setTransactionSuccessful, so endTransaction rolls the whole group back and the exception
      // reaches the caller.
      _db.execSQL(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""));
      _db.execSQL(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""));
      _db.execSQL(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""));
      _db.execSQL(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""));
      _db.execSQL(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""));
      _db.execSQL(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""));
      // Marks the transaction for commit; without this call endTransaction would roll everything
      // back.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not a statement threw, so the transaction is always closed before the
      // follow-up query.
      super.endTransaction();
      // The cursor is closed at once, so only running the query matters and its rows are never
      // read.
      _db.query(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", "")).close();
      // The last statement runs only when this connection holds no transaction. That is the case
      // unless the caller had already opened an outer transaction around clearAllTables.
      if (!_db.inTransaction()) {
        _db.execSQL(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""));
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views are declared, so both maps are empty and the tracker watches only
    // the table names passed below.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The six names passed here are the tables whose writes notify observers. A table left out
    // would never refresh the queries that read it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables,
        fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""),
        fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""),
        fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""),
        fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""),
        fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""),
        fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""));
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 4 handed to the delegate is the schema version, so a file stored at another version goes
    // through the configured migration path. The two trailing strings are the identity values
    // RoomOpenHelper keeps in the file and compares on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs on a newly created file. The eight statements execute in order, and the tables they
        // define are the ones onValidateSchema later compares by name and columns.
        _db.execSQL(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""));
        _db.execSQL(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""));
        _db.execSQL(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""));
        _db.execSQL(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""));
        _db.execSQL(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""));
        _db.execSQL(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""));
        _db.execSQL(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""));
        _db.execSQL(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used when the stored schema is rebuilt instead of migrated. The six statements remove
        // the existing tables, and each registered callback then gets onDestructiveMigration with
        // the same connection.
        _db.execSQL(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""));
        _db.execSQL(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""));
        _db.execSQL(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""));
        _db.execSQL(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""));
        _db.execSQL(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""));
        _db.execSQL(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""));
        // mCallbacks is null when no callback was added on the builder, hence the guard. The same
        // guard appears in onCreate and onOpen.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Hands the new file to each builder callback in registration order, so callbacks can seed
        // or inspect it.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the live connection in the base class before the tracker setup and the callbacks
        // below use it.
        mDatabase = _db;
        // Sets up change tracking on this connection before any user callback runs, so writes made
        // from an onOpen callback are already observed.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops the FTS sync triggers before migrations run, so a migration that rewrites tables
        // does not fire them midway.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // No work is needed after migrating; the empty body only satisfies the delegate.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each table check builds the expected TableInfo from a column map, foreign keys and
        // indices, reads the stored one with TableInfo.read, and returns a failure at the first
        // mismatch. Tables after a failing one are not checked.
        final HashMap<String, TableInfo.Column> _columnsFirstTable = new HashMap<String, TableInfo.Column>(7);
        // TableInfo.Column takes the name, SQL type, not-null flag, primary-key position, default
        // value and origin. Position 0 means the column is outside the key and 1 marks the first
        // key column. In this table the first column is the sole key column and no column is
        // not-null.
        _columnsFirstTable.put(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), new TableInfo.Column(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFirstTable.put(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), new TableInfo.Column(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFirstTable.put(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), new TableInfo.Column(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFirstTable.put(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), new TableInfo.Column(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFirstTable.put(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), new TableInfo.Column(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFirstTable.put(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), new TableInfo.Column(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFirstTable.put(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), new TableInfo.Column(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean the expected table declares no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysFirstTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFirstTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFirstTable = new TableInfo(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), _columnsFirstTable, _foreignKeysFirstTable, _indicesFirstTable);
        final TableInfo _existingFirstTable = TableInfo.read(_db, fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""));
        // On a mismatch the failure message joins the expected and the found TableInfo, so the
        // exception Room raises shows both side by side.
        if (!_infoFirstTable.equals(_existingFirstTable)) {
          return new RoomOpenHelper.ValidationResult(false, fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", "")
                  + _infoFirstTable
                  + fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", "") + _existingFirstTable);
        }
        // Second table: eight columns, the first being the single primary-key column, and none
        // marked not-null.
        final HashMap<String, TableInfo.Column> _columnsSecondTable = new HashMap<String, TableInfo.Column>(8);
        _columnsSecondTable.put(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), new TableInfo.Column(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSecondTable.put(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), new TableInfo.Column(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSecondTable.put(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), new TableInfo.Column(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSecondTable.put(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), new TableInfo.Column(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSecondTable.put(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), new TableInfo.Column(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSecondTable.put(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), new TableInfo.Column(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSecondTable.put(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), new TableInfo.Column(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSecondTable.put(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), new TableInfo.Column(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSecondTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSecondTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSecondTable = new TableInfo(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), _columnsSecondTable, _foreignKeysSecondTable, _indicesSecondTable);
        final TableInfo _existingSecondTable = TableInfo.read(_db, fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""));
        if (!_infoSecondTable.equals(_existingSecondTable)) {
          return new RoomOpenHelper.ValidationResult(false, fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", "")
                  + _infoSecondTable
                  + fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", "") + _existingSecondTable);
        }
        // Third table: three columns, with the first as the only primary-key column and all three
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsThirdTable = new HashMap<String, TableInfo.Column>(3);
        _columnsThirdTable.put(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), new TableInfo.Column(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThirdTable.put(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), new TableInfo.Column(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThirdTable.put(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), new TableInfo.Column(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysThirdTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesThirdTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoThirdTable = new TableInfo(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), _columnsThirdTable, _foreignKeysThirdTable, _indicesThirdTable);
        final TableInfo _existingThirdTable = TableInfo.read(_db, fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""));
        if (!_infoThirdTable.equals(_existingThirdTable)) {
          return new RoomOpenHelper.ValidationResult(false, fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", "")
                  + _infoThirdTable
                  + fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", "") + _existingThirdTable);
        }
        // Fourth table: the first four columns are not-null and carry key positions 1 to 4, so the
        // primary key is composite in that order. For example, two rows that differ only in the
        // fourth key column are distinct rows. The last two columns are nullable and outside the
        // key.
        final HashMap<String, TableInfo.Column> _columnsFourthTable = new HashMap<String, TableInfo.Column>(6);
        _columnsFourthTable.put(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), new TableInfo.Column(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFourthTable.put(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), new TableInfo.Column(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFourthTable.put(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), new TableInfo.Column(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFourthTable.put(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), new TableInfo.Column(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFourthTable.put(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), new TableInfo.Column(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFourthTable.put(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), new TableInfo.Column(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFourthTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFourthTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFourthTable = new TableInfo(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), _columnsFourthTable, _foreignKeysFourthTable, _indicesFourthTable);
        final TableInfo _existingFourthTable = TableInfo.read(_db, fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""));
        if (!_infoFourthTable.equals(_existingFourthTable)) {
          return new RoomOpenHelper.ValidationResult(false, fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", "")
                  + _infoFourthTable
                  + fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", "") + _existingFourthTable);
        }
        // Fifth table: the first column is the primary key. Columns two, three, six and seven are
        // also not-null, while four and five accept null.
        final HashMap<String, TableInfo.Column> _columnsFifthTable = new HashMap<String, TableInfo.Column>(7);
        _columnsFifthTable.put(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), new TableInfo.Column(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFifthTable.put(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), new TableInfo.Column(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFifthTable.put(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), new TableInfo.Column(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFifthTable.put(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), new TableInfo.Column(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFifthTable.put(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), new TableInfo.Column(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFifthTable.put(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), new TableInfo.Column(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFifthTable.put(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), new TableInfo.Column(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFifthTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFifthTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFifthTable = new TableInfo(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), _columnsFifthTable, _foreignKeysFifthTable, _indicesFifthTable);
        final TableInfo _existingFifthTable = TableInfo.read(_db, fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""));
        if (!_infoFifthTable.equals(_existingFifthTable)) {
          return new RoomOpenHelper.ValidationResult(false, fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", "")
                  + _infoFifthTable
                  + fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", "") + _existingFifthTable);
        }
        // Sixth table: the key column first, then two not-null columns, three nullable ones and
        // two more not-null ones, eight in all.
        final HashMap<String, TableInfo.Column> _columnsSixthTable = new HashMap<String, TableInfo.Column>(8);
        _columnsSixthTable.put(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), new TableInfo.Column(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSixthTable.put(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), new TableInfo.Column(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSixthTable.put(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), new TableInfo.Column(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSixthTable.put(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), new TableInfo.Column(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSixthTable.put(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), new TableInfo.Column(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSixthTable.put(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), new TableInfo.Column(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSixthTable.put(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), new TableInfo.Column(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSixthTable.put(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), new TableInfo.Column(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSixthTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSixthTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSixthTable = new TableInfo(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), _columnsSixthTable, _foreignKeysSixthTable, _indicesSixthTable);
        final TableInfo _existingSixthTable = TableInfo.read(_db, fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""));
        if (!_infoSixthTable.equals(_existingSixthTable)) {
          return new RoomOpenHelper.ValidationResult(false, fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", "")
                  + _infoSixthTable
                  + fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", "") + _existingSixthTable);
        }
        // Reached only when all six tables match; a null message means there is no error to
        // report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""), fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""));
    // The platform configuration carries the context, the file name from the builder and the
    // callback built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory supplied through the Room configuration decides which SQLite implementation
    // backs the helper, and this method returns that helper to Room.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations exist, so any version change depends on migrations added on the builder
    // or on the destructive path.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because no auto-migration needs a spec class; Room checks this set against the specs
    // supplied on the builder.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation requires, so Room can
    // check on build that all of them were supplied. CategoriesDao pairs with CategoryDaoImpl and
    // ExerciseAnswerRecordDao with ExerciseAnswerDaoImpl, the same classes the getters below
    // create.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CategoriesDao.class, CategoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(QuestionDao.class, QuestionDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(QuestionCategoryDao.class, QuestionCategoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TextExerciseAnswerDao.class, TextExerciseAnswerDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ExerciseAnswerRecordDao.class, ExerciseAnswerDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public TextExerciseAnswerDao textExerciseAnswerDao() {
    // Lock-free fast path once the DAO exists; the volatile read returns a fully built instance.
    if (pageDao != null) {
      return pageDao;
    } else {
      // The second null check under the lock stops two racing threads from each building a DAO.
      // All five getters lock the same object, so they briefly serialize only during first
      // creation.
      synchronized(this) {
        if(pageDao == null) {
          pageDao = new TextExerciseAnswerDaoImpl(this);
        }
        return pageDao;
      }
    }
  }

  /**
   * Returns the one QuestionDao for this database, built as a QuestionDaoImpl on first call and
   * cached in readingDao.
   */
  @Override
  public QuestionDao readingDao() {
    if (readingDao != null) {
      return readingDao;
    } else {
      synchronized(this) {
        if(readingDao == null) {
          readingDao = new QuestionDaoImpl(this);
        }
        return readingDao;
      }
    }
  }

  /**
   * Returns the one CategoriesDao, created as a CategoryDaoImpl on first request and cached in
   * contentDao.
   */
  @Override
  public CategoriesDao categoriesDao() {
    if (contentDao != null) {
      return contentDao;
    } else {
      synchronized(this) {
        if(contentDao == null) {
          contentDao = new CategoryDaoImpl(this);
        }
        return contentDao;
      }
    }
  }

  /**
   * Returns the one QuestionCategoryDao, built on first request and cached in the examDao field.
   */
  @Override
  public QuestionCategoryDao examDao() {
    if (examDao != null) {
      return examDao;
    } else {
      synchronized(this) {
        if(examDao == null) {
          examDao = new QuestionCategoryDaoImpl(this);
        }
        return examDao;
      }
    }
  }

  /**
   * Returns the one ExerciseAnswerRecordDao, created as an ExerciseAnswerDaoImpl on first call and
   * cached in noteDao.
   */
  @Override
  public ExerciseAnswerRecordDao exerciseAnswerRecordDao() {
    if (noteDao != null) {
      return noteDao;
    } else {
      synchronized(this) {
        if(noteDao == null) {
          noteDao = new ExerciseAnswerDaoImpl(this);
        }
        return noteDao;
      }
    }
  }
}
