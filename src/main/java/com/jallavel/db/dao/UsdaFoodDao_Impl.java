/*
 * Implements UsdaFoodDao over a Room database for three tables: usdaFood, customFood and water.
 * Writes go through adapters built once in the constructor. Each adapter pairs an SQL statement
 * with a bind method that copies an entity's getters into numbered parameters, and each write runs
 * inside its own transaction. Reads bind their arguments into a pooled RoomSQLiteQuery and rebuild
 * each cursor row into an entity by column name. Dates, meal types, units, the serving-size map
 * and the nutrient list pass through the two shared converter instances, so writing and reading
 * use the same encoding. Blocking reads return their result at once and release the query, while
 * the date-range reads return Flows that rerun the query whenever their table changes.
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

import com.jallavel.db.Converters;
import com.jallavel.db.LocalDateTimeConverter;
import com.jallavel.db.entity.CustomFood;
import com.jallavel.db.entity.UsdaFood;
import com.jallavel.db.entity.Water;
import com.jallavel.db.model.MealType;
import com.jallavel.db.model.Units;
import com.jallavel.db.model.usda.UsdaFoodDetailNutrient;

import java.time.LocalDateTime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Every method works against the one RoomDatabase passed to the constructor. The adapters and
 * converters are created once and reused on every call, so one instance serves all three tables.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UsdaFoodDao_Impl implements UsdaFoodDao {
  // Database behind every transaction, query and adapter; it is supplied by the caller and is
  // never reassigned.
  private final RoomDatabase __db;

  // Turns LocalDateTime into the long stored in each *_dateCreated column and back again. The same
  // instance serves both binding and reading, so the two directions always use one encoding.
  private final LocalDateTimeConverter __localDateTimeConverter = new LocalDateTimeConverter();

  // Turns meal types, units, the serving-size map and the nutrient list into strings for their
  // columns and back again; a null string from it is written as SQL NULL.
  private final Converters __converters = new Converters();

  // Insert statement for usdaFood rows. Its SQL comes from createQuery and its values from bind,
  // and only insertUsdaFood uses it.
  private final EntityInsertionAdapter<UsdaFood> __insertionAdapterOfUsdaFood;

  // Insert statement for customFood rows; only insertCustomFood uses it.
  private final EntityInsertionAdapter<CustomFood> __insertionAdapterOfCustomFood;

  // Insert statement for water rows; only insertWater uses it.
  private final EntityInsertionAdapter<Water> __insertionAdapterOfWater;

  // Delete statements match on the entity's id alone, so every other field of the object passed in
  // is ignored.
  private final EntityDeletionOrUpdateAdapter<UsdaFood> __deletionAdapterOfUsdaFood;

  private final EntityDeletionOrUpdateAdapter<CustomFood> __deletionAdapterOfCustomFood;

  private final EntityDeletionOrUpdateAdapter<Water> __deletionAdapterOfWater;

  // Update statements rewrite every column of the row whose id matches. Only UsdaFood and
  // CustomFood have one; Water rows can only be inserted, replaced or deleted.
  private final EntityDeletionOrUpdateAdapter<UsdaFood> __updateAdapterOfUsdaFood;

  private final EntityDeletionOrUpdateAdapter<CustomFood> __updateAdapterOfCustomFood;

  public UsdaFoodDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUsdaFood = new EntityInsertionAdapter<UsdaFood>(__db) {
      @Override
      public String createQuery() {
        // Parameter positions follow this column list one for one. OR REPLACE means that a row
        // clashing on a primary-key or unique constraint is removed and the new row is written
        // instead, so inserting an entity again with an existing key overwrites the old row rather
        // than failing.
        return "INSERT OR REPLACE INTO `usdaFood` (`usda_id`,`usda_userId`,`usda_dateCreated`,`usdaFood_name`,`usdaFood_fdcId`,`usdaFood_nutrientPerHundredGram`,`usdaFood_servingSize`,`usda_selectedServing`,`usda_selectedServingAmount`,`usda_isFavourite`,`usda_mealType`,`usda_uid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UsdaFood value) {
        // Each nullable String is checked first because bindString does not take null; a missing
        // value is written as SQL NULL instead.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        final long _tmp;
        // dateToLong returns a primitive long, so this column is always bound as a number and
        // never as NULL; what a null date becomes is decided inside the converter.
        _tmp = __localDateTimeConverter.dateToLong(value.getDateCreated());
        stmt.bindLong(3, _tmp);
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        // fdcId is bound as a number with no null branch because the getter yields a primitive.
        stmt.bindLong(5, value.getFdcId());
        final String _tmp_1;
        // The nutrient list is stored as one string, and toUsdaFoodDetailNutrient must be able to
        // read that format back when rows are loaded.
        _tmp_1 = __converters.fromUsdaFoodDetailNutrient(value.getNutrientPerHundredGram());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        final String _tmp_2;
        // The serving-size map is flattened to a single string through fromHasMap, and toHasMap
        // reverses it on read.
        _tmp_2 = __converters.fromHasMap(value.getServingSize());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        if (value.getSelectedServing() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSelectedServing());
        }
        // The selected serving amount is a primitive double and is written as REAL with no null
        // case.
        stmt.bindDouble(9, value.getSelectedServingAmount());
        final int _tmp_3;
        // SQLite has no boolean type, so true is stored as 1 and false as 0. getFavFood's
        // `usda_isFavourite = 1` filter depends on exactly this encoding.
        _tmp_3 = value.isFavourite() ? 1 : 0;
        stmt.bindLong(10, _tmp_3);
        final String _tmp_4;
        // The meal type is written as the converter's string, and toMealType turns it back when
        // rows are read.
        _tmp_4 = __converters.fromMealType(value.getMealType());
        if (_tmp_4 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_4);
        }
        if (value.getUid() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUid());
        }
      }
    };
    this.__insertionAdapterOfCustomFood = new EntityInsertionAdapter<CustomFood>(__db) {
      @Override
      public String createQuery() {
        // Same replace-on-conflict behaviour as the usdaFood insert, here across fourteen columns
        // keyed by custom_food_id.
        return "INSERT OR REPLACE INTO `customFood` (`custom_food_id`,`custom_userId`,`custom_dateCreated`,`custom_name`,`custom_energyKcal`,`custom_servingSize`,`custom_servingPerContainer`,`custom_carbs`,`custom_protein`,`custom_fat`,`custom_mealType`,`custom_favourite`,`custom_unit`,`custom_uid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomFood value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        final long _tmp;
        _tmp = __localDateTimeConverter.dateToLong(value.getDateCreated());
        stmt.bindLong(3, _tmp);
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        // The six nutrition doubles fill positions 5 to 10 in column order. They are all REAL, so
        // swapping two getters would store values under the wrong columns with no error.
        stmt.bindDouble(5, value.getEnergyKcal());
        stmt.bindDouble(6, value.getServingSize());
        stmt.bindDouble(7, value.getServingPerContainer());
        stmt.bindDouble(8, value.getCarbs());
        stmt.bindDouble(9, value.getProtein());
        stmt.bindDouble(10, value.getFat());
        final String _tmp_1;
        _tmp_1 = __converters.fromMealType(value.getMealType());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        final int _tmp_2;
        // The favourite flag is stored as 1 or 0, read back later as nonzero means true.
        _tmp_2 = value.getFavourite() ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
        final String _tmp_3;
        // The unit is written as the converter's string and restored with toUnits.
        _tmp_3 = __converters.fromUnits(value.getUnit());
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_3);
        }
        if (value.getUid() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUid());
        }
      }
    };
    this.__insertionAdapterOfWater = new EntityInsertionAdapter<Water>(__db) {
      @Override
      public String createQuery() {
        // Water rows carry only an id, owner, timestamp, ounce amount and uid, bound in that order
        // as positions 1 to 5.
        return "INSERT OR REPLACE INTO `water` (`water_id`,`water_userId`,`water_dateCreated`,`water_amountInOunce`,`water_uid`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Water value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        final long _tmp;
        _tmp = __localDateTimeConverter.dateToLong(value.getDateCreated());
        stmt.bindLong(3, _tmp);
        // The ounce amount is a primitive double and is written as REAL.
        stmt.bindDouble(4, value.getWaterAmountInOunce());
        if (value.getUid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUid());
        }
      }
    };
    this.__deletionAdapterOfUsdaFood = new EntityDeletionOrUpdateAdapter<UsdaFood>(__db) {
      @Override
      public String createQuery() {
        // With a NULL parameter, `usda_id = ?` matches no row, because NULL = NULL is not true in
        // SQL. Deleting an entity whose id is null therefore removes nothing.
        return "DELETE FROM `usdaFood` WHERE `usda_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UsdaFood value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__deletionAdapterOfCustomFood = new EntityDeletionOrUpdateAdapter<CustomFood>(__db) {
      @Override
      public String createQuery() {
        // Only custom_food_id is bound, so an object with the right id and stale other fields
        // still deletes the stored row.
        return "DELETE FROM `customFood` WHERE `custom_food_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomFood value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__deletionAdapterOfWater = new EntityDeletionOrUpdateAdapter<Water>(__db) {
      @Override
      public String createQuery() {
        // Removes water rows by water_id alone; a null id matches nothing, as with the other
        // deletes.
        return "DELETE FROM `water` WHERE `water_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Water value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfUsdaFood = new EntityDeletionOrUpdateAdapter<UsdaFood>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT stops the statement and raises an exception on a constraint violation. The SET
        // values take positions 1 to 12 and the WHERE id takes position 13.
        return "UPDATE OR ABORT `usdaFood` SET `usda_id` = ?,`usda_userId` = ?,`usda_dateCreated` = ?,`usdaFood_name` = ?,`usdaFood_fdcId` = ?,`usdaFood_nutrientPerHundredGram` = ?,`usdaFood_servingSize` = ?,`usda_selectedServing` = ?,`usda_selectedServingAmount` = ?,`usda_isFavourite` = ?,`usda_mealType` = ?,`usda_uid` = ? WHERE `usda_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UsdaFood value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        final long _tmp;
        _tmp = __localDateTimeConverter.dateToLong(value.getDateCreated());
        stmt.bindLong(3, _tmp);
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        stmt.bindLong(5, value.getFdcId());
        final String _tmp_1;
        _tmp_1 = __converters.fromUsdaFoodDetailNutrient(value.getNutrientPerHundredGram());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __converters.fromHasMap(value.getServingSize());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        if (value.getSelectedServing() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSelectedServing());
        }
        stmt.bindDouble(9, value.getSelectedServingAmount());
        final int _tmp_3;
        _tmp_3 = value.isFavourite() ? 1 : 0;
        stmt.bindLong(10, _tmp_3);
        final String _tmp_4;
        _tmp_4 = __converters.fromMealType(value.getMealType());
        if (_tmp_4 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_4);
        }
        if (value.getUid() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUid());
        }
        // The id is bound a second time for the WHERE clause. Because SET writes the same value,
        // an update always finds the row by its current id and can never move it to a new id.
        if (value.getId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getId());
        }
      }
    };
    this.__updateAdapterOfCustomFood = new EntityDeletionOrUpdateAdapter<CustomFood>(__db) {
      @Override
      public String createQuery() {
        // Fourteen SET positions plus custom_food_id at position 15 in the WHERE clause, so the
        // row is matched by the entity's own id.
        return "UPDATE OR ABORT `customFood` SET `custom_food_id` = ?,`custom_userId` = ?,`custom_dateCreated` = ?,`custom_name` = ?,`custom_energyKcal` = ?,`custom_servingSize` = ?,`custom_servingPerContainer` = ?,`custom_carbs` = ?,`custom_protein` = ?,`custom_fat` = ?,`custom_mealType` = ?,`custom_favourite` = ?,`custom_unit` = ?,`custom_uid` = ? WHERE `custom_food_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomFood value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        final long _tmp;
        _tmp = __localDateTimeConverter.dateToLong(value.getDateCreated());
        stmt.bindLong(3, _tmp);
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        stmt.bindDouble(5, value.getEnergyKcal());
        stmt.bindDouble(6, value.getServingSize());
        stmt.bindDouble(7, value.getServingPerContainer());
        stmt.bindDouble(8, value.getCarbs());
        stmt.bindDouble(9, value.getProtein());
        stmt.bindDouble(10, value.getFat());
        final String _tmp_1;
        _tmp_1 = __converters.fromMealType(value.getMealType());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        final int _tmp_2;
        _tmp_2 = value.getFavourite() ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
        final String _tmp_3;
        _tmp_3 = __converters.fromUnits(value.getUnit());
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_3);
        }
        if (value.getUid() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUid());
        }
        // The id is repeated at position 15 so that the WHERE clause targets the row being
        // rewritten.
        if (value.getId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getId());
        }
      }
    };
  }

  @Override
  public long insertUsdaFood(final UsdaFood usdaFood) {
    // Blocking write. Room's assertion rejects calling it from inside a coroutine-based
    // transaction on this thread.
    __db.assertNotSuspendingTransaction();
    // Begin, then mark success, then end. The insert commits only if setTransactionSuccessful is
    // reached; an exception skips that call, and endTransaction rolls the change back.
    __db.beginTransaction();
    try {
      // insertAndReturnId returns SQLite's numeric rowid for the written row, not the entity's
      // String id.
      final long _result = __insertionAdapterOfUsdaFood.insertAndReturnId(usdaFood);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both success and failure, so a failed bind or insert never leaves a transaction
      // open on the connection.
      __db.endTransaction();
    }
  }

  @Override
  public long insertCustomFood(final CustomFood customFood) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the customFood row. Under OR REPLACE, a replaced row gets a new
      // rowid.
      final long _result = __insertionAdapterOfCustomFood.insertAndReturnId(customFood);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertWater(final Water water) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the water row written under the same transaction pattern.
      final long _result = __insertionAdapterOfWater.insertAndReturnId(water);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUsdaFood(final UsdaFood usdaFood) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows it affected, but the count is dropped here, so deleting
      // an entity with no stored row does nothing and reports nothing.
      __deletionAdapterOfUsdaFood.handle(usdaFood);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCustomFood(final CustomFood customFood) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A custom food with no matching custom_food_id leaves the table unchanged and raises no
      // error.
      __deletionAdapterOfCustomFood.handle(customFood);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteWater(final Water water) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes the water row whose water_id matches; the entity's other fields play no part.
      __deletionAdapterOfWater.handle(water);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUsdaFood(final UsdaFood usdaFood) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A row that no longer exists is not an error. Zero rows are updated, and the caller cannot
      // tell, because handle's count is discarded.
      __updateAdapterOfUsdaFood.handle(usdaFood);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCustomFood(final CustomFood customFood) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every column of the matching customFood row is overwritten, so the caller must pass a
      // fully filled entity, not just the fields that changed.
      __updateAdapterOfCustomFood.handle(customFood);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public UsdaFood getFoodById(final String id) {
    // Looks up a single usdaFood row by its String id.
    final String _sql = "SELECT * FROM usdaFood WHERE usda_id = ?";
    // Takes a pooled query with one argument slot. It must be released after use, which the
    // finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL. Since `usda_id = NULL` matches no row, the method then returns
    // null rather than throwing.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread. false means the cursor is not copied into memory, and null means
    // no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the column order produced by SELECT * does not matter. A
      // renamed or missing column throws here, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "usda_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "usda_userId");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "usda_dateCreated");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "usdaFood_name");
      final int _cursorIndexOfFdcId = CursorUtil.getColumnIndexOrThrow(_cursor, "usdaFood_fdcId");
      final int _cursorIndexOfNutrientPerHundredGram = CursorUtil.getColumnIndexOrThrow(_cursor, "usdaFood_nutrientPerHundredGram");
      final int _cursorIndexOfServingSize = CursorUtil.getColumnIndexOrThrow(_cursor, "usdaFood_servingSize");
      final int _cursorIndexOfSelectedServing = CursorUtil.getColumnIndexOrThrow(_cursor, "usda_selectedServing");
      final int _cursorIndexOfSelectedServingAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "usda_selectedServingAmount");
      final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "usda_isFavourite");
      final int _cursorIndexOfMealType = CursorUtil.getColumnIndexOrThrow(_cursor, "usda_mealType");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "usda_uid");
      final UsdaFood _result;
      // Reads only the first row of the result. Example: an id with no stored row leaves
      // moveToFirst false, so the result is null.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final LocalDateTime _tmpDateCreated;
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfDateCreated);
        // The stored long goes back through the same converter that wrote it, giving the
        // LocalDateTime again.
        _tmpDateCreated = __localDateTimeConverter.longToDate(_tmp);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpFdcId;
        // fdcId was written with bindLong and is read with getInt, so only values that fit in an
        // int come back unchanged.
        _tmpFdcId = _cursor.getInt(_cursorIndexOfFdcId);
        final List<UsdaFoodDetailNutrient> _tmpNutrientPerHundredGram;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfNutrientPerHundredGram);
        // The stored string goes back into a nutrient list. A NULL column gives a null string, and
        // the converter decides what that becomes.
        _tmpNutrientPerHundredGram = __converters.toUsdaFoodDetailNutrient(_tmp_1);
        final HashMap<String, Double> _tmpServingSize;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfServingSize);
        _tmpServingSize = __converters.toHasMap(_tmp_2);
        final String _tmpSelectedServing;
        _tmpSelectedServing = _cursor.getString(_cursorIndexOfSelectedServing);
        final double _tmpSelectedServingAmount;
        _tmpSelectedServingAmount = _cursor.getDouble(_cursorIndexOfSelectedServingAmount);
        final boolean _tmpIsFavourite;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsFavourite);
        // Any nonzero value reads as true. Example: a stored 1 gives true and a stored 0 gives
        // false.
        _tmpIsFavourite = _tmp_3 != 0;
        final MealType _tmpMealType;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfMealType);
        _tmpMealType = __converters.toMealType(_tmp_4);
        final String _tmpUid;
        _tmpUid = _cursor.getString(_cursorIndexOfUid);
        // Constructor arguments must stay in this exact order, which matches the entity's field
        // order and not the cursor's.
        _result = new UsdaFood(_tmpId,_tmpUserId,_tmpDateCreated,_tmpName,_tmpFdcId,_tmpNutrientPerHundredGram,_tmpServingSize,_tmpSelectedServing,_tmpSelectedServingAmount,_tmpIsFavourite,_tmpMealType,_tmpUid);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed first, then the query is released back to the pool; both happen even
      // if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<UsdaFood>> getUsdaFoodByDate(final LocalDateTime start, final LocalDateTime end) {
    // BETWEEN includes both ends, so a row stamped exactly at start or at end is returned. The
    // range compares the stored longs, so it holds only as far as dateToLong keeps time order.
    final String _sql = "SELECT * FROM usdaFood WHERE usda_dateCreated BETWEEN ? And ?";
    // Two argument slots: position 1 for start and position 2 for end.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final long _tmp;
    // Both bounds are converted to longs once, when the Flow is created; later emissions reuse
    // these bound values.
    _tmp = __localDateTimeConverter.dateToLong(start);
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final long _tmp_1;
    _tmp_1 = __localDateTimeConverter.dateToLong(end);
    _statement.bindLong(_argIndex, _tmp_1);
    // Emits a fresh list each time the usdaFood table is changed, rerunning the Callable. false
    // means the query is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"usdaFood"}, new Callable<List<UsdaFood>>() {
      @Override
      public List<UsdaFood> call() throws Exception {
        // Every rerun reuses the same bound statement. It is only read here, never released,
        // because later emissions still need it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "usda_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "usda_userId");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "usda_dateCreated");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "usdaFood_name");
          final int _cursorIndexOfFdcId = CursorUtil.getColumnIndexOrThrow(_cursor, "usdaFood_fdcId");
          final int _cursorIndexOfNutrientPerHundredGram = CursorUtil.getColumnIndexOrThrow(_cursor, "usdaFood_nutrientPerHundredGram");
          final int _cursorIndexOfServingSize = CursorUtil.getColumnIndexOrThrow(_cursor, "usdaFood_servingSize");
          final int _cursorIndexOfSelectedServing = CursorUtil.getColumnIndexOrThrow(_cursor, "usda_selectedServing");
          final int _cursorIndexOfSelectedServingAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "usda_selectedServingAmount");
          final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "usda_isFavourite");
          final int _cursorIndexOfMealType = CursorUtil.getColumnIndexOrThrow(_cursor, "usda_mealType");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "usda_uid");
          // The list is sized from the row count. An empty date range yields an empty list, never
          // null.
          final List<UsdaFood> _result = new ArrayList<UsdaFood>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UsdaFood _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final LocalDateTime _tmpDateCreated;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfDateCreated);
            // Turns the stored long back into a date, as in getFoodById.
            _tmpDateCreated = __localDateTimeConverter.longToDate(_tmp_2);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpFdcId;
            _tmpFdcId = _cursor.getInt(_cursorIndexOfFdcId);
            final List<UsdaFoodDetailNutrient> _tmpNutrientPerHundredGram;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfNutrientPerHundredGram);
            _tmpNutrientPerHundredGram = __converters.toUsdaFoodDetailNutrient(_tmp_3);
            final HashMap<String, Double> _tmpServingSize;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfServingSize);
            _tmpServingSize = __converters.toHasMap(_tmp_4);
            final String _tmpSelectedServing;
            _tmpSelectedServing = _cursor.getString(_cursorIndexOfSelectedServing);
            final double _tmpSelectedServingAmount;
            _tmpSelectedServingAmount = _cursor.getDouble(_cursorIndexOfSelectedServingAmount);
            final boolean _tmpIsFavourite;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsFavourite);
            _tmpIsFavourite = _tmp_5 != 0;
            final MealType _tmpMealType;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfMealType);
            _tmpMealType = __converters.toMealType(_tmp_6);
            final String _tmpUid;
            _tmpUid = _cursor.getString(_cursorIndexOfUid);
            // Builds one entity per row with the same argument order as the single-row lookup.
            _item = new UsdaFood(_tmpId,_tmpUserId,_tmpDateCreated,_tmpName,_tmpFdcId,_tmpNutrientPerHundredGram,_tmpServingSize,_tmpSelectedServing,_tmpSelectedServingAmount,_tmpIsFavourite,_tmpMealType,_tmpUid);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement outlives each emission.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is handed back only when the Callable is garbage-collected, because
        // the Flow can rerun the query at any time before that.
        _statement.release();
      }
    });
  }

  @Override
  public List<UsdaFood> getFavFood() {
    // GROUP BY usdaFood_name yields one row per distinct favourite name. Which matching row
    // supplies the other columns is left to SQLite. No date or user filter is applied.
    final String _sql = "SELECT * FROM usdaFood WHERE usda_isFavourite = 1 group by usdaFood_name ";
    // Has no parameters, so the query is acquired with zero argument slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "usda_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "usda_userId");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "usda_dateCreated");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "usdaFood_name");
      final int _cursorIndexOfFdcId = CursorUtil.getColumnIndexOrThrow(_cursor, "usdaFood_fdcId");
      final int _cursorIndexOfNutrientPerHundredGram = CursorUtil.getColumnIndexOrThrow(_cursor, "usdaFood_nutrientPerHundredGram");
      final int _cursorIndexOfServingSize = CursorUtil.getColumnIndexOrThrow(_cursor, "usdaFood_servingSize");
      final int _cursorIndexOfSelectedServing = CursorUtil.getColumnIndexOrThrow(_cursor, "usda_selectedServing");
      final int _cursorIndexOfSelectedServingAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "usda_selectedServingAmount");
      final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "usda_isFavourite");
      final int _cursorIndexOfMealType = CursorUtil.getColumnIndexOrThrow(_cursor, "usda_mealType");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "usda_uid");
      // When no row has the flag set to 1, the result is an empty list.
      final List<UsdaFood> _result = new ArrayList<UsdaFood>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UsdaFood _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final LocalDateTime _tmpDateCreated;
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfDateCreated);
        _tmpDateCreated = __localDateTimeConverter.longToDate(_tmp);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpFdcId;
        _tmpFdcId = _cursor.getInt(_cursorIndexOfFdcId);
        final List<UsdaFoodDetailNutrient> _tmpNutrientPerHundredGram;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfNutrientPerHundredGram);
        _tmpNutrientPerHundredGram = __converters.toUsdaFoodDetailNutrient(_tmp_1);
        final HashMap<String, Double> _tmpServingSize;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfServingSize);
        _tmpServingSize = __converters.toHasMap(_tmp_2);
        final String _tmpSelectedServing;
        _tmpSelectedServing = _cursor.getString(_cursorIndexOfSelectedServing);
        final double _tmpSelectedServingAmount;
        _tmpSelectedServingAmount = _cursor.getDouble(_cursorIndexOfSelectedServingAmount);
        final boolean _tmpIsFavourite;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsFavourite);
        // Within this query every returned row had a stored value of exactly 1, so the flag always
        // reads true here.
        _tmpIsFavourite = _tmp_3 != 0;
        final MealType _tmpMealType;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfMealType);
        _tmpMealType = __converters.toMealType(_tmp_4);
        final String _tmpUid;
        _tmpUid = _cursor.getString(_cursorIndexOfUid);
        // Each grouped row becomes one UsdaFood, so duplicates by name never appear in the result.
        _item = new UsdaFood(_tmpId,_tmpUserId,_tmpDateCreated,_tmpName,_tmpFdcId,_tmpNutrientPerHundredGram,_tmpServingSize,_tmpSelectedServing,_tmpSelectedServingAmount,_tmpIsFavourite,_tmpMealType,_tmpUid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<CustomFood>> getCustomFoodByDate(final LocalDateTime start, final LocalDateTime end) {
    // Selects custom foods whose stored timestamp falls inclusively between the two bounds, with
    // the same long comparison as the usdaFood range query.
    final String _sql = "SELECT * FROM customFood WHERE custom_dateCreated BETWEEN ? And ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final long _tmp;
    _tmp = __localDateTimeConverter.dateToLong(start);
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final long _tmp_1;
    _tmp_1 = __localDateTimeConverter.dateToLong(end);
    // Binds end at position 2, after start at position 1; swapping the two would return nothing
    // whenever start is earlier than end.
    _statement.bindLong(_argIndex, _tmp_1);
    // Observes only the customFood table, so changes to usdaFood or water never trigger a new
    // emission of this Flow.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"customFood"}, new Callable<List<CustomFood>>() {
      @Override
      public List<CustomFood> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_food_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_userId");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_dateCreated");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_name");
          final int _cursorIndexOfEnergyKcal = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_energyKcal");
          final int _cursorIndexOfServingSize = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_servingSize");
          final int _cursorIndexOfServingPerContainer = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_servingPerContainer");
          final int _cursorIndexOfCarbs = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_carbs");
          final int _cursorIndexOfProtein = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_protein");
          final int _cursorIndexOfFat = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_fat");
          final int _cursorIndexOfMealType = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_mealType");
          final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_favourite");
          final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_unit");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_uid");
          final List<CustomFood> _result = new ArrayList<CustomFood>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CustomFood _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final LocalDateTime _tmpDateCreated;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfDateCreated);
            _tmpDateCreated = __localDateTimeConverter.longToDate(_tmp_2);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final double _tmpEnergyKcal;
            // getDouble on a NULL REAL column yields 0.0, because the targets here are primitive
            // doubles.
            _tmpEnergyKcal = _cursor.getDouble(_cursorIndexOfEnergyKcal);
            final double _tmpServingSize;
            _tmpServingSize = _cursor.getDouble(_cursorIndexOfServingSize);
            final double _tmpServingPerContainer;
            _tmpServingPerContainer = _cursor.getDouble(_cursorIndexOfServingPerContainer);
            final double _tmpCarbs;
            _tmpCarbs = _cursor.getDouble(_cursorIndexOfCarbs);
            final double _tmpProtein;
            _tmpProtein = _cursor.getDouble(_cursorIndexOfProtein);
            final double _tmpFat;
            _tmpFat = _cursor.getDouble(_cursorIndexOfFat);
            final MealType _tmpMealType;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfMealType);
            // The meal type string is turned back into the enum-like MealType through the shared
            // converter.
            _tmpMealType = __converters.toMealType(_tmp_3);
            final boolean _tmpFavourite;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfFavourite);
            // The stored 1 or 0 turns back into the favourite flag; any nonzero value counts as
            // true.
            _tmpFavourite = _tmp_4 != 0;
            final Units _tmpUnit;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfUnit);
            // The unit string is restored to Units by the converter that wrote it.
            _tmpUnit = __converters.toUnits(_tmp_5);
            final String _tmpUid;
            _tmpUid = _cursor.getString(_cursorIndexOfUid);
            // Fourteen constructor arguments in entity field order; a mismatch here would silently
            // shift nutrition values between fields.
            _item = new CustomFood(_tmpId,_tmpUserId,_tmpDateCreated,_tmpName,_tmpEnergyKcal,_tmpServingSize,_tmpServingPerContainer,_tmpCarbs,_tmpProtein,_tmpFat,_tmpMealType,_tmpFavourite,_tmpUnit,_tmpUid);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled statement once the Callable is garbage-collected, like the usdaFood
        // Flow.
        _statement.release();
      }
    });
  }

  @Override
  public List<CustomFood> getMyFood() {
    // Every customFood row, grouped so that each distinct custom_name appears once, whatever its
    // favourite flag or owner. The other columns come from one row of each group, chosen by
    // SQLite.
    final String _sql = "SELECT * FROM customFood group by custom_name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Blocking read, subject to the same check against running inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_food_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_userId");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_dateCreated");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_name");
      final int _cursorIndexOfEnergyKcal = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_energyKcal");
      final int _cursorIndexOfServingSize = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_servingSize");
      final int _cursorIndexOfServingPerContainer = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_servingPerContainer");
      final int _cursorIndexOfCarbs = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_carbs");
      final int _cursorIndexOfProtein = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_protein");
      final int _cursorIndexOfFat = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_fat");
      final int _cursorIndexOfMealType = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_mealType");
      final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_favourite");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_unit");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_uid");
      // An empty customFood table yields an empty list.
      final List<CustomFood> _result = new ArrayList<CustomFood>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CustomFood _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final LocalDateTime _tmpDateCreated;
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfDateCreated);
        _tmpDateCreated = __localDateTimeConverter.longToDate(_tmp);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final double _tmpEnergyKcal;
        _tmpEnergyKcal = _cursor.getDouble(_cursorIndexOfEnergyKcal);
        final double _tmpServingSize;
        _tmpServingSize = _cursor.getDouble(_cursorIndexOfServingSize);
        final double _tmpServingPerContainer;
        _tmpServingPerContainer = _cursor.getDouble(_cursorIndexOfServingPerContainer);
        final double _tmpCarbs;
        _tmpCarbs = _cursor.getDouble(_cursorIndexOfCarbs);
        final double _tmpProtein;
        _tmpProtein = _cursor.getDouble(_cursorIndexOfProtein);
        final double _tmpFat;
        _tmpFat = _cursor.getDouble(_cursorIndexOfFat);
        final MealType _tmpMealType;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfMealType);
        _tmpMealType = __converters.toMealType(_tmp_1);
        final boolean _tmpFavourite;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFavourite);
        _tmpFavourite = _tmp_2 != 0;
        final Units _tmpUnit;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfUnit);
        _tmpUnit = __converters.toUnits(_tmp_3);
        final String _tmpUid;
        _tmpUid = _cursor.getString(_cursorIndexOfUid);
        _item = new CustomFood(_tmpId,_tmpUserId,_tmpDateCreated,_tmpName,_tmpEnergyKcal,_tmpServingSize,_tmpServingPerContainer,_tmpCarbs,_tmpProtein,_tmpFat,_tmpMealType,_tmpFavourite,_tmpUnit,_tmpUid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released straight away because this read is one-shot, unlike the Flow queries.
      _statement.release();
    }
  }

  @Override
  public Flow<List<Water>> getWaterByDate(final LocalDateTime start, final LocalDateTime end) {
    // Selects water entries whose timestamp lies inclusively between start and end.
    final String _sql = "SELECT * FROM water WHERE water_dateCreated BETWEEN ? And ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final long _tmp;
    _tmp = __localDateTimeConverter.dateToLong(start);
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final long _tmp_1;
    _tmp_1 = __localDateTimeConverter.dateToLong(end);
    _statement.bindLong(_argIndex, _tmp_1);
    // Observes only the water table. Any insert, replace or delete there makes the list be queried
    // and emitted again.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"water"}, new Callable<List<Water>>() {
      @Override
      public List<Water> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "water_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "water_userId");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "water_dateCreated");
          final int _cursorIndexOfWaterAmountInOunce = CursorUtil.getColumnIndexOrThrow(_cursor, "water_amountInOunce");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "water_uid");
          final List<Water> _result = new ArrayList<Water>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Water _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final LocalDateTime _tmpDateCreated;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfDateCreated);
            _tmpDateCreated = __localDateTimeConverter.longToDate(_tmp_2);
            final double _tmpWaterAmountInOunce;
            // A NULL ounce amount reads as 0.0, since the target is a primitive double.
            _tmpWaterAmountInOunce = _cursor.getDouble(_cursorIndexOfWaterAmountInOunce);
            final String _tmpUid;
            _tmpUid = _cursor.getString(_cursorIndexOfUid);
            // Rebuilds each Water from five columns, in the constructor's field order.
            _item = new Water(_tmpId,_tmpUserId,_tmpDateCreated,_tmpWaterAmountInOunce,_tmpUid);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement bound at creation is returned to the pool only when this Callable is
        // collected.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<Water>> getWaterByDateFlow(final LocalDateTime start, final LocalDateTime end) {
    // Uses the same SQL, binding and row mapping as getWaterByDate. Each call still creates its
    // own statement and its own independent Flow.
    final String _sql = "SELECT * FROM water WHERE water_dateCreated BETWEEN ? And ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final long _tmp;
    _tmp = __localDateTimeConverter.dateToLong(start);
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final long _tmp_1;
    _tmp_1 = __localDateTimeConverter.dateToLong(end);
    _statement.bindLong(_argIndex, _tmp_1);
    // Also watches only the water table and reruns the query after every change to it.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"water"}, new Callable<List<Water>>() {
      @Override
      public List<Water> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "water_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "water_userId");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "water_dateCreated");
          final int _cursorIndexOfWaterAmountInOunce = CursorUtil.getColumnIndexOrThrow(_cursor, "water_amountInOunce");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "water_uid");
          final List<Water> _result = new ArrayList<Water>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Water _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final LocalDateTime _tmpDateCreated;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfDateCreated);
            _tmpDateCreated = __localDateTimeConverter.longToDate(_tmp_2);
            final double _tmpWaterAmountInOunce;
            _tmpWaterAmountInOunce = _cursor.getDouble(_cursorIndexOfWaterAmountInOunce);
            final String _tmpUid;
            _tmpUid = _cursor.getString(_cursorIndexOfUid);
            // The mapping matches getWaterByDate, so both methods yield equal Water objects for
            // the same rows.
            _item = new Water(_tmpId,_tmpUserId,_tmpDateCreated,_tmpWaterAmountInOunce,_tmpUid);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns this Flow's own pooled statement once its Callable is garbage-collected.
        _statement.release();
      }
    });
  }
}
