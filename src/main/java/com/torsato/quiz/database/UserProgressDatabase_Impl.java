/*
 * Implements the Room database for quiz progress: it creates, validates and clears the schema,
 * tracks table changes and hands out five DAOs. Room drives the flow. createOpenHelper wires a
 * RoomOpenHelper delegate whose callbacks create, drop, validate and open the SQLite file, and
 * onOpen passes the connection to the tracker built by createInvalidationTracker. Every SQL
 * statement, table name, column name and message comes from StringDecoder.decode where it is used,
 * so the schema is defined by those encoded literals. Each DAO is built on first request and then
 * shared by all callers of the same database instance.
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

import stringguard.runtime.codec.codec.StringDecoder;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete subclass of UserProgressDatabase that supplies the overridden open helper, tracker,
 * converter map and DAO getters; the suppressed warnings cover unchecked generic use and
 * deprecated Room API calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserProgressDatabase_Impl extends UserProgressDatabase {
  // Cached DAO, null until getTextExerciseAnswerDao first runs. It is volatile so the getter's
  // unlocked fast-path read sees a fully constructed object published by another thread. The four
  // DAO fields below follow the same rule with their own getters.
  private volatile TextExerciseAnswerDao _textExerciseAnswerDao;

  private volatile ExerciseAnswerRecordDao _exerciseAnswerRecordDao;

  private volatile FavoriteQuestionDao _favoriteQuestionDao;

  private volatile UserExamDao _userExamDao;

  private volatile HighFrequencyWrongQuestionDao _highFrequencyWrongQuestionDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Room stores the schema version (4 here) and the identity hashes, passed as the two decoded
    // strings after the delegate, in the database file. It compares them on each open to choose
    // between creating, migrating or opening the file as it is, so they must change together with
    // the schema below.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      // Runs nine decoded statements against a file that has no schema yet. Room also reaches this
      // after dropAllTables during a destructive migration.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL(StringDecoder.decode("",
            ""));
        _db.execSQL(StringDecoder.decode("",
            ""));
        _db.execSQL(StringDecoder.decode("",
            ""));
        _db.execSQL(StringDecoder.decode("",
            ""));
        _db.execSQL(StringDecoder.decode("",
            ""));
        _db.execSQL(StringDecoder.decode("",
            ""));
        _db.execSQL(StringDecoder.decode("",
            ""));
        _db.execSQL(StringDecoder.decode("",
            ""));
        _db.execSQL(StringDecoder.decode("",
            ""));
      }

      // Runs five decoded statements for a destructive migration, then notifies the registered
      // callbacks on the same connection, so app code runs after the old tables are gone.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL(StringDecoder.decode("",
            ""));
        _db.execSQL(StringDecoder.decode("",
            ""));
        _db.execSQL(StringDecoder.decode("",
            ""));
        _db.execSQL(StringDecoder.decode("",
            ""));
        _db.execSQL(StringDecoder.decode("",
            ""));
        // mCallbacks comes from the base class and is null when no callbacks were added, so every
        // loop over it is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Fires after createAllTables on a new file, letting callbacks act on the fresh schema. No
      // table work happens here.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Order matters. mDatabase is set before internalInitInvalidationTracker sets up change
      // tracking on this connection, and both happen before the user onOpen callbacks. Any query
      // those callbacks run therefore already has a working database and tracker.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Asks Room's DBUtil to drop FTS sync triggers before migration steps run against the
      // tables.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty: nothing is re-created after migration for this schema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks five tables in turn. For each one it builds the expected TableInfo from the entity
      // definition and compares it with TableInfo.read from the live file. The first mismatch
      // returns false with a message holding the expected and the found info, so later tables are
      // not reported.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Initial capacity 6 matches the six columns put below. Each Column takes a name, declared
        // type, not-null flag, primary key position and default value. Position 0 means the column
        // is outside the key.
        final HashMap<String, TableInfo.Column> _columnsTextExercisesAnswerRecord = new HashMap<String, TableInfo.Column>(6);
        // Positions 1 through 4 on the first four columns make a composite primary key ordered by
        // that numbering, and all four are not null.
        _columnsTextExercisesAnswerRecord.put(StringDecoder.decode("",
            ""), new TableInfo.Column(StringDecoder.decode("",
            ""), StringDecoder.decode("",
            ""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextExercisesAnswerRecord.put(StringDecoder.decode("",
            ""), new TableInfo.Column(StringDecoder.decode("",
            ""), StringDecoder.decode("",
            ""), true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextExercisesAnswerRecord.put(StringDecoder.decode("",
            ""), new TableInfo.Column(StringDecoder.decode("",
            ""), StringDecoder.decode("",
            ""), true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextExercisesAnswerRecord.put(StringDecoder.decode("",
            ""), new TableInfo.Column(StringDecoder.decode("",
            ""), StringDecoder.decode("",
            ""), true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        // This column and the next carry not-null false and position 0, so they may hold NULL and
        // are not part of the key.
        _columnsTextExercisesAnswerRecord.put(StringDecoder.decode("",
            ""), new TableInfo.Column(StringDecoder.decode("",
            ""), StringDecoder.decode("",
            ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextExercisesAnswerRecord.put(StringDecoder.decode("",
            ""), new TableInfo.Column(StringDecoder.decode("",
            ""), StringDecoder.decode("",
            ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // With no foreign keys or indices expected, a live table that has any fails the
        // comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTextExercisesAnswerRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTextExercisesAnswerRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTextExercisesAnswerRecord = new TableInfo(StringDecoder.decode("",
            ""), _columnsTextExercisesAnswerRecord, _foreignKeysTextExercisesAnswerRecord, _indicesTextExercisesAnswerRecord);
        // TableInfo.read inspects the actual table in the opened file, under the same decoded
        // table name as the expected info.
        final TableInfo _existingTextExercisesAnswerRecord = TableInfo.read(_db, StringDecoder.decode("",
            ""));
        // TableInfo equality covers the name, columns, foreign keys and indices. A changed column
        // type affinity, nullability or key position in any column fails here.
        if (!_infoTextExercisesAnswerRecord.equals(_existingTextExercisesAnswerRecord)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("",
              "") + _infoTextExercisesAnswerRecord + StringDecoder.decode("",
              "") + _existingTextExercisesAnswerRecord);
        }
        // Eight columns, and only the first has key position 1, so the key is a single column. The
        // not-null flags run true, true, true, false, false, false, true, true across the puts.
        final HashMap<String, TableInfo.Column> _columnsExercisesAnswerRecord = new HashMap<String, TableInfo.Column>(8);
        _columnsExercisesAnswerRecord.put(StringDecoder.decode("",
            ""), new TableInfo.Column(StringDecoder.decode("",
            ""), StringDecoder.decode("",
            ""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExercisesAnswerRecord.put(StringDecoder.decode("",
            ""), new TableInfo.Column(StringDecoder.decode("",
            ""), StringDecoder.decode("",
            ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExercisesAnswerRecord.put(StringDecoder.decode("",
            ""), new TableInfo.Column(StringDecoder.decode("",
            ""), StringDecoder.decode("",
            ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExercisesAnswerRecord.put(StringDecoder.decode("",
            ""), new TableInfo.Column(StringDecoder.decode("",
            ""), StringDecoder.decode("",
            ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExercisesAnswerRecord.put(StringDecoder.decode("",
            ""), new TableInfo.Column(StringDecoder.decode("",
            ""), StringDecoder.decode("",
            ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExercisesAnswerRecord.put(StringDecoder.decode("",
            ""), new TableInfo.Column(StringDecoder.decode("",
            ""), StringDecoder.decode("",
            ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExercisesAnswerRecord.put(StringDecoder.decode("",
            ""), new TableInfo.Column(StringDecoder.decode("",
            ""), StringDecoder.decode("",
            ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExercisesAnswerRecord.put(StringDecoder.decode("",
            ""), new TableInfo.Column(StringDecoder.decode("",
            ""), StringDecoder.decode("",
            ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExercisesAnswerRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExercisesAnswerRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExercisesAnswerRecord = new TableInfo(StringDecoder.decode("",
            ""), _columnsExercisesAnswerRecord, _foreignKeysExercisesAnswerRecord, _indicesExercisesAnswerRecord);
        final TableInfo _existingExercisesAnswerRecord = TableInfo.read(_db, StringDecoder.decode("",
            ""));
        if (!_infoExercisesAnswerRecord.equals(_existingExercisesAnswerRecord)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("",
              "") + _infoExercisesAnswerRecord + StringDecoder.decode("",
              "") + _existingExercisesAnswerRecord);
        }
        // Two not-null columns; the first alone is the primary key.
        final HashMap<String, TableInfo.Column> _columnsUserExecuteRecord = new HashMap<String, TableInfo.Column>(2);
        _columnsUserExecuteRecord.put(StringDecoder.decode("",
            ""), new TableInfo.Column(StringDecoder.decode("",
            ""), StringDecoder.decode("",
            ""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserExecuteRecord.put(StringDecoder.decode("",
            ""), new TableInfo.Column(StringDecoder.decode("",
            ""), StringDecoder.decode("",
            ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserExecuteRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserExecuteRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserExecuteRecord = new TableInfo(StringDecoder.decode("",
            ""), _columnsUserExecuteRecord, _foreignKeysUserExecuteRecord, _indicesUserExecuteRecord);
        final TableInfo _existingUserExecuteRecord = TableInfo.read(_db, StringDecoder.decode("",
            ""));
        if (!_infoUserExecuteRecord.equals(_existingUserExecuteRecord)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("",
              "") + _infoUserExecuteRecord + StringDecoder.decode("",
              "") + _existingUserExecuteRecord);
        }
        // Eight columns with the first as the single-column key. Only the fifth and sixth puts
        // allow NULL.
        final HashMap<String, TableInfo.Column> _columnsQuestionRecord = new HashMap<String, TableInfo.Column>(8);
        _columnsQuestionRecord.put(StringDecoder.decode("",
            ""), new TableInfo.Column(StringDecoder.decode("",
            ""), StringDecoder.decode("",
            ""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionRecord.put(StringDecoder.decode("",
            ""), new TableInfo.Column(StringDecoder.decode("",
            ""), StringDecoder.decode("",
            ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionRecord.put(StringDecoder.decode("",
            ""), new TableInfo.Column(StringDecoder.decode("",
            ""), StringDecoder.decode("",
            ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionRecord.put(StringDecoder.decode("",
            ""), new TableInfo.Column(StringDecoder.decode("",
            ""), StringDecoder.decode("",
            ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionRecord.put(StringDecoder.decode("",
            ""), new TableInfo.Column(StringDecoder.decode("",
            ""), StringDecoder.decode("",
            ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionRecord.put(StringDecoder.decode("",
            ""), new TableInfo.Column(StringDecoder.decode("",
            ""), StringDecoder.decode("",
            ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionRecord.put(StringDecoder.decode("",
            ""), new TableInfo.Column(StringDecoder.decode("",
            ""), StringDecoder.decode("",
            ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionRecord.put(StringDecoder.decode("",
            ""), new TableInfo.Column(StringDecoder.decode("",
            ""), StringDecoder.decode("",
            ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestionRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestionRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestionRecord = new TableInfo(StringDecoder.decode("",
            ""), _columnsQuestionRecord, _foreignKeysQuestionRecord, _indicesQuestionRecord);
        final TableInfo _existingQuestionRecord = TableInfo.read(_db, StringDecoder.decode("",
            ""));
        if (!_infoQuestionRecord.equals(_existingQuestionRecord)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("",
              "") + _infoQuestionRecord + StringDecoder.decode("",
              "") + _existingQuestionRecord);
        }
        // All seven columns are not null and the first is the single-column key. This is the only
        // table checked here that expects indices.
        final HashMap<String, TableInfo.Column> _columnsExecuteRecord = new HashMap<String, TableInfo.Column>(7);
        _columnsExecuteRecord.put(StringDecoder.decode("",
            ""), new TableInfo.Column(StringDecoder.decode("",
            ""), StringDecoder.decode("",
            ""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExecuteRecord.put(StringDecoder.decode("",
            ""), new TableInfo.Column(StringDecoder.decode("",
            ""), StringDecoder.decode("",
            ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExecuteRecord.put(StringDecoder.decode("",
            ""), new TableInfo.Column(StringDecoder.decode("",
            ""), StringDecoder.decode("",
            ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExecuteRecord.put(StringDecoder.decode("",
            ""), new TableInfo.Column(StringDecoder.decode("",
            ""), StringDecoder.decode("",
            ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExecuteRecord.put(StringDecoder.decode("",
            ""), new TableInfo.Column(StringDecoder.decode("",
            ""), StringDecoder.decode("",
            ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExecuteRecord.put(StringDecoder.decode("",
            ""), new TableInfo.Column(StringDecoder.decode("",
            ""), StringDecoder.decode("",
            ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExecuteRecord.put(StringDecoder.decode("",
            ""), new TableInfo.Column(StringDecoder.decode("",
            ""), StringDecoder.decode("",
            ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExecuteRecord = new HashSet<TableInfo.ForeignKey>(0);
        // Capacity 2 for the two indices added next. Both must exist in the file with the same
        // name, uniqueness and column order for validation to pass.
        final HashSet<TableInfo.Index> _indicesExecuteRecord = new HashSet<TableInfo.Index>(2);
        // Unique index over four columns. The first list gives the columns in index order and the
        // second gives one sort order per column.
        _indicesExecuteRecord.add(new TableInfo.Index(StringDecoder.decode("",
            ""), true, Arrays.asList(StringDecoder.decode("",
            ""),StringDecoder.decode("",
            ""),StringDecoder.decode("",
            ""),StringDecoder.decode("",
            "")), Arrays.asList(StringDecoder.decode("",
            ""),StringDecoder.decode("",
            ""),StringDecoder.decode("",
            ""),StringDecoder.decode("",
            ""))));
        // Non-unique index over three columns, with a matching list of three sort orders.
        _indicesExecuteRecord.add(new TableInfo.Index(StringDecoder.decode("",
            ""), false, Arrays.asList(StringDecoder.decode("",
            ""),StringDecoder.decode("",
            ""),StringDecoder.decode("",
            "")), Arrays.asList(StringDecoder.decode("",
            ""),StringDecoder.decode("",
            ""),StringDecoder.decode("",
            ""))));
        final TableInfo _infoExecuteRecord = new TableInfo(StringDecoder.decode("",
            ""), _columnsExecuteRecord, _foreignKeysExecuteRecord, _indicesExecuteRecord);
        final TableInfo _existingExecuteRecord = TableInfo.read(_db, StringDecoder.decode("",
            ""));
        if (!_infoExecuteRecord.equals(_existingExecuteRecord)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("",
              "") + _infoExecuteRecord + StringDecoder.decode("",
              "") + _existingExecuteRecord);
        }
        // Reached only when all five expected tables equal the live ones. The message is null
        // because there is nothing to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, StringDecoder.decode("",
        ""), StringDecoder.decode("",
        ""));
    // Builds the SQLite helper configuration from the Room configuration's context and file name,
    // attaching the RoomOpenHelper so its version and hash checks run when the file is opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from Room's configuration produces the concrete helper. The file is opened
    // later, on the first request for a readable or writable database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // The returned tracker tells observers when any of the listed tables is written.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables or views are declared, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The five decoded names after the maps are the tables whose writes trigger invalidation. A
    // table left out of this list would not notify observers when it changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.decode("",
        ""),StringDecoder.decode("",
        ""),StringDecoder.decode("",
        ""),StringDecoder.decode("",
        ""),StringDecoder.decode("",
        ""));
  }

  // Runs five decoded statements in one transaction, then one query and one more statement after
  // the transaction has ended.
  @Override
  public void clearAllTables() {
    // Fails when called on the main thread unless the Room configuration allows main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Begins the transaction through the base class rather than on _db directly, so Room's own
      // transaction handling covers it. The five statements then commit or roll back together.
      super.beginTransaction();
      _db.execSQL(StringDecoder.decode("",
          ""));
      _db.execSQL(StringDecoder.decode("",
          ""));
      _db.execSQL(StringDecoder.decode("",
          ""));
      _db.execSQL(StringDecoder.decode("",
          ""));
      _db.execSQL(StringDecoder.decode("",
          ""));
      // Success is marked only after all five statements have run. An exception skips this line,
      // so endTransaction rolls all of them back.
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally, so this transaction is ended even when a statement throws.
      super.endTransaction();
      // The cursor from this decoded query is closed at once. Only running the query matters here,
      // not its rows.
      _db.query(StringDecoder.decode("",
          "")).close();
      // If a caller's outer transaction is still open, endTransaction above closed only the nested
      // one, so this statement is skipped. It runs only when the connection is outside every
      // transaction.
      if (!_db.inTransaction()) {
        _db.execSQL(StringDecoder.decode("",
            ""));
      }
    }
  }

  // No automatic migrations are declared, so the spec map is not read and an empty list is
  // returned.
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  // Empty set: no auto-migration spec classes have to be supplied when the database is built.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Maps each DAO interface to the converter classes listed by a static method on its
  // implementation class. Room uses the map to check that the required converters were registered.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TextExerciseAnswerDao.class, AnswerDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ExerciseAnswerRecordDao.class, ExerciseAnswerDaoImpl2.noEntityClasses());
    _typeConvertersMap.put(FavoriteQuestionDao.class, FavoriteQuestionDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserExamDao.class, UserExamDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(HighFrequencyWrongQuestionDao.class, HighFrequencyWrongQuestionDao2.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Double-checked lazy creation. The unlocked read returns an existing instance cheaply.
  // Otherwise the lock on this database serialises construction, and the second null check stops
  // two threads that both saw null from each building an instance, giving one AnswerDaoImpl per
  // database.
  @Override
  public TextExerciseAnswerDao getTextExerciseAnswerDao() {
    if (_textExerciseAnswerDao != null) {
      return _textExerciseAnswerDao;
    } else {
      synchronized(this) {
        if(_textExerciseAnswerDao == null) {
          _textExerciseAnswerDao = new AnswerDaoImpl(this);
        }
        return _textExerciseAnswerDao;
      }
    }
  }

  // Same lazy pattern, building one ExerciseAnswerDaoImpl2 bound to this database on the first
  // call and returning it on every later call.
  @Override
  public ExerciseAnswerRecordDao getExerciseRecordDao() {
    if (_exerciseAnswerRecordDao != null) {
      return _exerciseAnswerRecordDao;
    } else {
      synchronized(this) {
        if(_exerciseAnswerRecordDao == null) {
          _exerciseAnswerRecordDao = new ExerciseAnswerDaoImpl2(this);
        }
        return _exerciseAnswerRecordDao;
      }
    }
  }

  // Same lazy pattern, creating a single FavoriteQuestionDaoImpl that every later call reuses.
  @Override
  public FavoriteQuestionDao getFavoriteQuestionDao() {
    if (_favoriteQuestionDao != null) {
      return _favoriteQuestionDao;
    } else {
      synchronized(this) {
        if(_favoriteQuestionDao == null) {
          _favoriteQuestionDao = new FavoriteQuestionDaoImpl(this);
        }
        return _favoriteQuestionDao;
      }
    }
  }

  // Same lazy pattern, creating a single UserExamDaoImpl that every later call reuses.
  @Override
  public UserExamDao getUserExamDao() {
    if (_userExamDao != null) {
      return _userExamDao;
    } else {
      synchronized(this) {
        if(_userExamDao == null) {
          _userExamDao = new UserExamDaoImpl(this);
        }
        return _userExamDao;
      }
    }
  }

  // Same lazy pattern, creating a single HighFrequencyWrongQuestionDao2 that every later call
  // reuses.
  @Override
  public HighFrequencyWrongQuestionDao getHighFrequencyWrongQuestionDao() {
    if (_highFrequencyWrongQuestionDao != null) {
      return _highFrequencyWrongQuestionDao;
    } else {
      synchronized(this) {
        if(_highFrequencyWrongQuestionDao == null) {
          _highFrequencyWrongQuestionDao = new HighFrequencyWrongQuestionDao2(this);
        }
        return _highFrequencyWrongQuestionDao;
      }
    }
  }
}
