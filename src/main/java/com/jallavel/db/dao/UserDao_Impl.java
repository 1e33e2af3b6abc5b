/*
 * Maps User objects to rows of the users table and back. The constructor builds one insert
 * adapter, one update adapter and one delete adapter, each running a fixed statement, and
 * insertUser, updateUser and delete wrap them in a transaction. Every read goes through
 * __queryUser, which turns the first cursor row into a User with __entityCursorConverter_User.
 * getObserveUser and getAllUser wrap that same read in a Flow that reruns whenever the users table
 * changes.
 */
package com.jallavel.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jallavel.db.entity.User;
import com.jallavel.db.model.ActivityLevel;
import com.jallavel.db.model.DietPlan;
import com.jallavel.db.model.FitnessGoal;
import com.jallavel.db.model.Formula;
import com.jallavel.db.model.Gender;
import com.jallavel.db.model.HeightUnit;
import com.jallavel.db.model.MealPerDay;
import com.jallavel.db.model.WaterUnit;
import com.jallavel.db.model.WeightUnit;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Room data access for the users table. birthDay is stored as epoch milliseconds and read back in
 * the device's zone; enums are stored by name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  private final EntityDeletionOrUpdateAdapter<User> __deletionAdapterOfUser;

  private final EntityDeletionOrUpdateAdapter<User> __updateAdapterOfUser;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // nullif turns the default id 0 into NULL, so SQLite assigns the next AUTOINCREMENT key.
        return "INSERT OR ABORT INTO `users` (`id`,`userId`,`name`,`birthDay`,`gender`,`heightInCm`,`exerciseLevel`,`heightUnit`,`weightUnit`,`userWeightInLb`,`fitnessGoal`,`dietPlan`,`mealPerDay`,`formula`,`bodyFatPercent`,`caloriesPerDay`,`waterUnit`,`waterAmountInOunce`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        __bindUser(stmt, value);
      }
    };
    // Deletes by primary key only; the other fields of the passed User are ignored.
    this.__deletionAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `users` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Rewrites every column of the row whose id matches; when no row matches, nothing changes and
    // nothing throws.
    this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `users` SET `id` = ?,`userId` = ?,`name` = ?,`birthDay` = ?,`gender` = ?,`heightInCm` = ?,`exerciseLevel` = ?,`heightUnit` = ?,`weightUnit` = ?,`userWeightInLb` = ?,`fitnessGoal` = ?,`dietPlan` = ?,`mealPerDay` = ?,`formula` = ?,`bodyFatPercent` = ?,`caloriesPerDay` = ?,`waterUnit` = ?,`waterAmountInOunce` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        __bindUser(stmt, value);
        // Position 19 is the WHERE id, bound after the 18 SET values, so the row is found by the
        // User's current id.
        stmt.bindLong(19, value.getId());
      }
    };
  }

  // Positions 1-18 follow the column order of the users table.
  private static void __bindUser(SupportSQLiteStatement stmt, User value) {
    // An id of 0 here is what nullif in the insert turns into a new key; update and delete use the
    // stored id as it is.
    stmt.bindLong(1, value.getId());
    stmt.bindString(2, value.getUserId());
    stmt.bindString(3, value.getName());
    // Only the instant is stored and the offset is dropped, so the same moment given at +02:00 or
    // at UTC stores the same number.
    stmt.bindLong(4, value.getBirthDay().toInstant().toEpochMilli());
    stmt.bindString(5, value.getGender().name());
    stmt.bindLong(6, value.getHeightInCm());
    stmt.bindString(7, value.getExerciseLevel().name());
    stmt.bindString(8, value.getHeightUnit().name());
    stmt.bindString(9, value.getWeightUnit().name());
    stmt.bindDouble(10, value.getUserWeightInLb());
    stmt.bindString(11, value.getFitnessGoal().name());
    stmt.bindString(12, value.getDietPlan().name());
    stmt.bindString(13, value.getMealPerDay().name());
    stmt.bindString(14, value.getFormula().name());
    stmt.bindDouble(15, value.getBodyFatPercent());
    stmt.bindLong(16, value.getCaloriesPerDay());
    stmt.bindString(17, value.getWaterUnit().name());
    stmt.bindDouble(18, value.getWaterAmountInOunce());
  }

  // Columns are found by name, so the column order of SELECT * does not matter; a missing column
  // throws IllegalArgumentException, and an enum column holding an unknown name throws from
  // valueOf.
  private static User __entityCursorConverter_User(Cursor _cursor) {
    // Read back in the device's current zone: the instant matches what was stored, but the offset
    // is the device's, not the one that was saved.
    final long _birthDay = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "birthDay"));
    return new User(
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "userId")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "name")),
        OffsetDateTime.ofInstant(Instant.ofEpochMilli(_birthDay), ZoneId.systemDefault()),
        Gender.valueOf(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "gender"))),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "heightInCm")),
        ActivityLevel.valueOf(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "exerciseLevel"))),
        HeightUnit.valueOf(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "heightUnit"))),
        WeightUnit.valueOf(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "weightUnit"))),
        _cursor.getDouble(CursorUtil.getColumnIndexOrThrow(_cursor, "userWeightInLb")),
        FitnessGoal.valueOf(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "fitnessGoal"))),
        DietPlan.valueOf(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "dietPlan"))),
        MealPerDay.valueOf(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "mealPerDay"))),
        Formula.valueOf(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "formula"))),
        _cursor.getDouble(CursorUtil.getColumnIndexOrThrow(_cursor, "bodyFatPercent")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "caloriesPerDay")),
        WaterUnit.valueOf(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "waterUnit"))),
        _cursor.getDouble(CursorUtil.getColumnIndexOrThrow(_cursor, "waterAmountInOunce")));
  }

  @Override
  public long insertUser(final User user) {
    // Throws if called from inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // INSERT OR ABORT throws on a constraint conflict such as a duplicate id; the exception
      // skips setTransactionSuccessful, so endTransaction rolls back. On success the value is the
      // new row id.
      final long _result = __insertionAdapterOfUser.insertAndReturnId(user);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUser(final User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which this method does not pass on.
      __updateAdapterOfUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deleting a User whose id has no row changes nothing and does not throw.
      __deletionAdapterOfUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the first row of the query, or null when it has none.
  private User __queryUser(final RoomSQLiteQuery _statement) {
    // false and null: the cursor is not copied into memory, and the query has no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only the first row is converted; any further rows the query returns are skipped.
      return _cursor.moveToFirst() ? __entityCursorConverter_User(_cursor) : null;
    } finally {
      _cursor.close();
    }
  }

  // The statement is acquired once and reused by every rerun of the Flow, so it is released only
  // in finalize, when the Callable itself is collected, not after each query.
  private Flow<User> __observeUser(final String _sql) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false: the query does not run in a transaction. Listing users makes the Flow rerun the query
    // after every change to that table, and it emits null when the table is empty.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"users"}, new Callable<User>() {
      @Override
      public User call() throws Exception {
        return __queryUser(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public User getUserById(final String id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM users WHERE id = ?", 1);
    // A null id binds NULL, and id = NULL is never true in SQL, so the result is then null.
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    __db.assertNotSuspendingTransaction();
    try {
      return __queryUser(_statement);
    } finally {
      _statement.release();
    }
  }

  @Override
  public User getUser() {
    // Without ORDER BY, LIMIT 1 yields whichever row SQLite returns first; when there are no rows
    // the result is null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM users LIMIT 1", 0);
    __db.assertNotSuspendingTransaction();
    try {
      return __queryUser(_statement);
    } finally {
      _statement.release();
    }
  }

  @Override
  public Flow<User> getObserveUser() {
    // Same query as getUser, but emitted again after each change to users.
    return __observeUser("SELECT * FROM users LIMIT 1");
  }

  @Override
  public Flow<User> getAllUser() {
    return __observeUser("SELECT * FROM users");
  }
}
