/*
 * Implements the Room database for four tables: users, usdaFood, customFood and water.
 * createOpenHelper wraps a RoomOpenHelper delegate whose hooks create, drop and validate those
 * tables, and it records a schema identity hash in room_master_table. The invalidation tracker is
 * given the same four table names, so write notifications cover exactly this set. clearAllTables
 * empties all four tables in one transaction, then checkpoints the write-ahead log and vacuums the
 * file. Each of the two DAO getters builds its implementation once per database instance through
 * double-checked locking on this.
 */
package com.jallavel.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.jallavel.db.dao.UsdaFoodDao;
import com.jallavel.db.dao.UsdaFoodDao_Impl;
import com.jallavel.db.dao.UserDao;
import com.jallavel.db.dao.UserDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Set lazily by userDao(). volatile makes a reference stored inside the synchronized block
   * visible to threads that read it without the lock.
   */
  private volatile UserDao _userDao;

  /**
   * Set lazily by usdaFoodDao(), under the same volatile and locking rules as _userDao.
   */
  private volatile UsdaFoodDao _usdaFoodDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(3) gives the schema version to the helper. The first string after the delegate is
    // the identity hash, the same literal written into room_master_table below. The second is the
    // legacy hash the helper also accepts.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Every users column except id is NOT NULL, so each insert must supply all of them. id is
        // an autoincrement integer key. IF NOT EXISTS leaves an existing table untouched.
        db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `name` TEXT NOT NULL, `birthDay` INTEGER NOT NULL, `gender` TEXT NOT NULL, `heightInCm` INTEGER NOT NULL, `exerciseLevel` TEXT NOT NULL, `heightUnit` TEXT NOT NULL, `weightUnit` TEXT NOT NULL, `userWeightInLb` REAL NOT NULL, `fitnessGoal` TEXT NOT NULL, `dietPlan` TEXT NOT NULL, `mealPerDay` TEXT NOT NULL, `formula` TEXT NOT NULL, `bodyFatPercent` REAL NOT NULL, `caloriesPerDay` INTEGER NOT NULL, `waterUnit` TEXT NOT NULL, `waterAmountInOunce` REAL NOT NULL)");
        // usda_id is a TEXT primary key, so SQLite assigns it no value and the caller must provide
        // a unique string for each row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `usdaFood` (`usda_id` TEXT NOT NULL, `usda_userId` TEXT NOT NULL, `usda_dateCreated` INTEGER NOT NULL, `usdaFood_name` TEXT NOT NULL, `usdaFood_fdcId` INTEGER NOT NULL, `usdaFood_nutrientPerHundredGram` TEXT NOT NULL, `usdaFood_servingSize` TEXT NOT NULL, `usda_selectedServing` TEXT NOT NULL, `usda_selectedServingAmount` REAL NOT NULL, `usda_isFavourite` INTEGER NOT NULL, `usda_mealType` TEXT NOT NULL, `usda_uid` TEXT NOT NULL, PRIMARY KEY(`usda_id`))");
        // customFood likewise uses a caller-supplied TEXT key, custom_food_id, and all of its
        // columns are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `customFood` (`custom_food_id` TEXT NOT NULL, `custom_userId` TEXT NOT NULL, `custom_dateCreated` INTEGER NOT NULL, `custom_name` TEXT NOT NULL, `custom_energyKcal` REAL NOT NULL, `custom_servingSize` REAL NOT NULL, `custom_servingPerContainer` REAL NOT NULL, `custom_carbs` REAL NOT NULL, `custom_protein` REAL NOT NULL, `custom_fat` REAL NOT NULL, `custom_mealType` TEXT NOT NULL, `custom_favourite` INTEGER NOT NULL, `custom_unit` TEXT NOT NULL, `custom_uid` TEXT NOT NULL, PRIMARY KEY(`custom_food_id`))");
        // Each water row keys on a caller-supplied TEXT water_id. The amount is stored as a REAL
        // in ounces.
        db.execSQL("CREATE TABLE IF NOT EXISTS `water` (`water_id` TEXT NOT NULL, `water_userId` TEXT NOT NULL, `water_dateCreated` INTEGER NOT NULL, `water_amountInOunce` REAL NOT NULL, `water_uid` TEXT NOT NULL, PRIMARY KEY(`water_id`))");
        // room_master_table holds one row at a fixed id. INSERT OR REPLACE overwrites it rather
        // than adding a second row. RoomOpenHelper compares the stored hash with the constructor's
        // identity hash when it opens the file.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '12c047d6e1102f9dac0fca8ec9c7da76')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Only the four entity tables are dropped here; room_master_table is kept. Registered
        // callbacks are then told a destructive migration happened.
        db.execSQL("DROP TABLE IF EXISTS `users`");
        db.execSQL("DROP TABLE IF EXISTS `usdaFood`");
        db.execSQL("DROP TABLE IF EXISTS `customFood`");
        db.execSQL("DROP TABLE IF EXISTS `water`");
        if (mCallbacks != null) {
          // The list size is read once before the loop. mCallbacks is null-checked first, here and
          // in onCreate and onOpen.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase db) {
        // Table creation is done in createAllTables, so this hook only forwards the event to
        // registered callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The database reference is stored and the invalidation tracker is initialised on it
        // before user callbacks run. Code in an onOpen callback therefore already sees a tracker
        // bound to this database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes FTS sync triggers before migrations run. None of the four tables created here is
        // an FTS table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // No extra work is needed after a migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Builds the expected shape of each table and compares it with the one read from the file,
        // in the order users, usdaFood, customFood, water. The first mismatch returns a failure.
        // Column arguments are name, type, not-null flag, primary key position, default value and
        // origin. Position 1 here marks id as the sole key column, and 0 means a column is not
        // part of the key.
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(18);
        _columnsUsers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("birthDay", new TableInfo.Column("birthDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("gender", new TableInfo.Column("gender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("heightInCm", new TableInfo.Column("heightInCm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("exerciseLevel", new TableInfo.Column("exerciseLevel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("heightUnit", new TableInfo.Column("heightUnit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("weightUnit", new TableInfo.Column("weightUnit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("userWeightInLb", new TableInfo.Column("userWeightInLb", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("fitnessGoal", new TableInfo.Column("fitnessGoal", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("dietPlan", new TableInfo.Column("dietPlan", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("mealPerDay", new TableInfo.Column("mealPerDay", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("formula", new TableInfo.Column("formula", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("bodyFatPercent", new TableInfo.Column("bodyFatPercent", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("caloriesPerDay", new TableInfo.Column("caloriesPerDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("waterUnit", new TableInfo.Column("waterUnit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("waterAmountInOunce", new TableInfo.Column("waterAmountInOunce", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The foreign-key and index sets are empty, so TableInfo.equals only holds if the table on
        // disk also has none.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        // TableInfo.read queries the open database for the table's actual columns, foreign keys
        // and indices.
        final TableInfo _existingUsers = TableInfo.read(db, "users");
        if (!_infoUsers.equals(_existingUsers)) {
          // The failure message names the table and its entity class, then prints the expected and
          // found descriptions one after the other.
          return new RoomOpenHelper.ValidationResult(false, "users(com.jallavel.db.entity.User).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        // The map capacity of 12 matches the twelve usdaFood columns. usda_id is the only column
        // at key position 1.
        final HashMap<String, TableInfo.Column> _columnsUsdaFood = new HashMap<String, TableInfo.Column>(12);
        _columnsUsdaFood.put("usda_id", new TableInfo.Column("usda_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsdaFood.put("usda_userId", new TableInfo.Column("usda_userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsdaFood.put("usda_dateCreated", new TableInfo.Column("usda_dateCreated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsdaFood.put("usdaFood_name", new TableInfo.Column("usdaFood_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsdaFood.put("usdaFood_fdcId", new TableInfo.Column("usdaFood_fdcId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsdaFood.put("usdaFood_nutrientPerHundredGram", new TableInfo.Column("usdaFood_nutrientPerHundredGram", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsdaFood.put("usdaFood_servingSize", new TableInfo.Column("usdaFood_servingSize", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsdaFood.put("usda_selectedServing", new TableInfo.Column("usda_selectedServing", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsdaFood.put("usda_selectedServingAmount", new TableInfo.Column("usda_selectedServingAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsdaFood.put("usda_isFavourite", new TableInfo.Column("usda_isFavourite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsdaFood.put("usda_mealType", new TableInfo.Column("usda_mealType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsdaFood.put("usda_uid", new TableInfo.Column("usda_uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsdaFood = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsdaFood = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsdaFood = new TableInfo("usdaFood", _columnsUsdaFood, _foreignKeysUsdaFood, _indicesUsdaFood);
        // usdaFood is only checked once users has matched.
        final TableInfo _existingUsdaFood = TableInfo.read(db, "usdaFood");
        if (!_infoUsdaFood.equals(_existingUsdaFood)) {
          return new RoomOpenHelper.ValidationResult(false, "usdaFood(com.jallavel.db.entity.UsdaFood).\n"
                  + " Expected:\n" + _infoUsdaFood + "\n"
                  + " Found:\n" + _existingUsdaFood);
        }
        // customFood has fourteen columns, with custom_food_id as its single-column primary key.
        final HashMap<String, TableInfo.Column> _columnsCustomFood = new HashMap<String, TableInfo.Column>(14);
        _columnsCustomFood.put("custom_food_id", new TableInfo.Column("custom_food_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomFood.put("custom_userId", new TableInfo.Column("custom_userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomFood.put("custom_dateCreated", new TableInfo.Column("custom_dateCreated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomFood.put("custom_name", new TableInfo.Column("custom_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomFood.put("custom_energyKcal", new TableInfo.Column("custom_energyKcal", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomFood.put("custom_servingSize", new TableInfo.Column("custom_servingSize", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomFood.put("custom_servingPerContainer", new TableInfo.Column("custom_servingPerContainer", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomFood.put("custom_carbs", new TableInfo.Column("custom_carbs", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomFood.put("custom_protein", new TableInfo.Column("custom_protein", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomFood.put("custom_fat", new TableInfo.Column("custom_fat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomFood.put("custom_mealType", new TableInfo.Column("custom_mealType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomFood.put("custom_favourite", new TableInfo.Column("custom_favourite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomFood.put("custom_unit", new TableInfo.Column("custom_unit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomFood.put("custom_uid", new TableInfo.Column("custom_uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomFood = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomFood = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomFood = new TableInfo("customFood", _columnsCustomFood, _foreignKeysCustomFood, _indicesCustomFood);
        // A mismatch here means users and usdaFood already matched.
        final TableInfo _existingCustomFood = TableInfo.read(db, "customFood");
        if (!_infoCustomFood.equals(_existingCustomFood)) {
          return new RoomOpenHelper.ValidationResult(false, "customFood(com.jallavel.db.entity.CustomFood).\n"
                  + " Expected:\n" + _infoCustomFood + "\n"
                  + " Found:\n" + _existingCustomFood);
        }
        // water has five columns. water_id is at key position 1 and all columns are non-null.
        final HashMap<String, TableInfo.Column> _columnsWater = new HashMap<String, TableInfo.Column>(5);
        _columnsWater.put("water_id", new TableInfo.Column("water_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWater.put("water_userId", new TableInfo.Column("water_userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWater.put("water_dateCreated", new TableInfo.Column("water_dateCreated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWater.put("water_amountInOunce", new TableInfo.Column("water_amountInOunce", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWater.put("water_uid", new TableInfo.Column("water_uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWater = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWater = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWater = new TableInfo("water", _columnsWater, _foreignKeysWater, _indicesWater);
        // water is the last table checked, so matching here lets control reach the success result
        // below.
        final TableInfo _existingWater = TableInfo.read(db, "water");
        if (!_infoWater.equals(_existingWater)) {
          return new RoomOpenHelper.ValidationResult(false, "water(com.jallavel.db.entity.Water).\n"
                  + " Expected:\n" + _infoWater + "\n"
                  + " Found:\n" + _existingWater);
        }
        // Reached only when all four tables match their expected description.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "12c047d6e1102f9dac0fca8ec9c7da76", "c59f4d77ca3e3c9d6dfca0344d112d3d");
    // The helper config carries the context, the database name from the Room configuration and the
    // callback built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory from the configuration creates the actual open helper. The callback's hooks run
    // once the helper opens the database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no shadow tables and no views. The tracker therefore watches only the
    // four named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "users","usdaFood","customFood","water");
  }

  @Override
  public void clearAllTables() {
    // Deleting every row is blocking work, so the call is rejected on the main thread before any
    // SQL runs.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four DELETEs share one transaction, so either every table is emptied or, on failure,
      // none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `users`");
      _db.execSQL("DELETE FROM `usdaFood`");
      _db.execSQL("DELETE FROM `customFood`");
      _db.execSQL("DELETE FROM `water`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction always runs. If setTransactionSuccessful was not reached, the deletes roll
      // back.
      super.endTransaction();
      // A FULL checkpoint writes logged pages back into the main file. The returned cursor is
      // closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller opened an outer transaction,
      // endTransaction only closed the nested level, inTransaction stays true, and VACUUM is
      // skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public UserDao userDao() {
    // The fast path returns the cached instance without taking the lock.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two threads that both saw null on the first check still
        // create only one UserDao_Impl.
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public UsdaFoodDao usdaFoodDao() {
    // Unlocked fast path for the common case where the DAO already exists.
    if (_usdaFoodDao != null) {
      return _usdaFoodDao;
    } else {
      synchronized(this) {
        // The second check inside the lock prevents a duplicate UsdaFoodDao_Impl when threads race
        // past the first check.
        if(_usdaFoodDao == null) {
          _usdaFoodDao = new UsdaFoodDao_Impl(this);
        }
        return _usdaFoodDao;
      }
    }
  }
}
