/*
 * Maps EntityDriverFound objects to and from one SQLite table for the DBFlow library. It supplies
 * the table's creation and insert SQL, binds each model field to a prepared statement or to
 * ContentValues when writing, and copies columns back into a model when reading a cursor.
 * id_conductor is both the primary key and the caching id, so exists, the where clauses and the
 * cache all key on the same int. Boolean and Date fields pass through FlowManager type converters
 * on both write and read, so the stored form is whatever those converters produce.
 */
package com.jalnodex.app.taxifacil.client.peristence.entity;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.Date;

/**
 * Every method here must agree with getCreationQuery on column names and order. Changing a column
 * means editing the insert SQL, all three bind methods and loadFromCursor together.
 */
public final class EntityDriverFound$Adapter extends ModelAdapter<EntityDriverFound> {
  @Override
  public final Class<EntityDriverFound> getModelClass() {
    return EntityDriverFound.class;
  }

  @Override
  public final String getTableName() {
    return EntityDriverFound$Table.TABLE_NAME;
  }

  @Override
  public final EntityDriverFound newInstance() {
    return new EntityDriverFound();
  }

  @Override
  public final boolean hasCachingId() {
    // Returning true makes the library use getCachingId and getCachingColumnName, and both of them
    // point at id_conductor.
    return true;
  }

  @Override
  public final Object getCachingId(EntityDriverFound model) {
    return model.idConductor;
  }

  @Override
  public final String getCachingColumnName() {
    return EntityDriverFound$Table.ID_CONDUCTOR;
  }

  @Override
  public final Object getCachingIdFromCursorIndex(Cursor cursor, int index) {
    // Reads the caching id as an int because id_conductor is an INTEGER column and idConductor is
    // an int field. The caller supplies the index; it is not looked up here.
    return cursor.getInt(index);
  }

  @Override
  protected final String getInsertStatementQuery() {
    // bindToStatement fills the fourteen placeholders by position, so the column order here fixes
    // bind indexes 1 to 14. The upper-case column names still match the lower-case ones in
    // getCreationQuery because SQLite compares identifiers without regard to case.
    return "INSERT INTO `EntityDriverFound` (`ID_CONDUCTOR`, `ID_ORDER`, `ACCEPT`, `NAME_CONDUCTOR`, `PHONE_CONDUCTOR`, `P1_LATITUD`, `P1_LONGITUD`, `TOKEN_GCM_CONDUCTOR`, `PHOTO_URL`, `ID_CAR`, `DATE_CREATED`, `COST_ORDER`, `CALIFICACION_POS`, `CALIFICACION_TOTAL`) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
  }

  @Override
  public final void bindToStatement(SQLiteStatement statement, EntityDriverFound model) {
    // Primitive int and double fields are bound directly and can never become SQL NULL. Only the
    // String fields and the converter results are checked for null.
    statement.bindLong(1, model.idConductor);
    statement.bindLong(2, model.idOrder);
    // model.accept is a primitive boolean and is boxed before conversion. A non-null converter
    // result is unboxed as an int for the INTEGER accept column.
    Object refaccept = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.accept);
    if (refaccept != null) {
      statement.bindLong(3, (int)refaccept);
    } else {
      statement.bindNull(3);
    }
    if (model.nameConductor != null) {
      statement.bindString(4, model.nameConductor);
    } else {
      statement.bindNull(4);
    }
    if (model.phone != null) {
      statement.bindString(5, model.phone);
    } else {
      statement.bindNull(5);
    }
    statement.bindDouble(6, model.p1Latitud);
    statement.bindDouble(7, model.p1Longitud);
    if (model.tokenGcmConductor != null) {
      statement.bindString(8, model.tokenGcmConductor);
    } else {
      statement.bindNull(8);
    }
    if (model.photoUrl != null) {
      statement.bindString(9, model.photoUrl);
    } else {
      statement.bindNull(9);
    }
    statement.bindLong(10, model.idCar);
    // dateCreated can be null when the model was not built by EntityDriverFound.created. When the
    // converter returns null, parameter 11 is bound to NULL instead.
    Object refdateCreated = FlowManager.getTypeConverterForClass(Date.class).getDBValue(model.dateCreated);
    if (refdateCreated != null) {
      statement.bindLong(11, (long)refdateCreated);
    } else {
      statement.bindNull(11);
    }
    statement.bindDouble(12, model.costOrder);
    statement.bindLong(13, model.califcacioesPositivas);
    statement.bindLong(14, model.calificacionesTotales);
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, EntityDriverFound model) {
    // Keys come from EntityDriverFound$Table, so these use the lower-case column names rather than
    // the upper-case spelling in the insert SQL.
    contentValues.put(EntityDriverFound$Table.ID_CONDUCTOR, model.idConductor);
    contentValues.put(EntityDriverFound$Table.ID_ORDER, model.idOrder);
    Object refaccept = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.accept);
    if (refaccept != null) {
      contentValues.put(EntityDriverFound$Table.ACCEPT, (int)refaccept);
    } else {
      contentValues.putNull(EntityDriverFound$Table.ACCEPT);
    }
    if (model.nameConductor != null) {
      contentValues.put(EntityDriverFound$Table.NAME_CONDUCTOR, model.nameConductor);
    } else {
      contentValues.putNull(EntityDriverFound$Table.NAME_CONDUCTOR);
    }
    if (model.phone != null) {
      contentValues.put(EntityDriverFound$Table.PHONE_CONDUCTOR, model.phone);
    } else {
      contentValues.putNull(EntityDriverFound$Table.PHONE_CONDUCTOR);
    }
    contentValues.put(EntityDriverFound$Table.P1_LATITUD, model.p1Latitud);
    contentValues.put(EntityDriverFound$Table.P1_LONGITUD, model.p1Longitud);
    if (model.tokenGcmConductor != null) {
      contentValues.put(EntityDriverFound$Table.TOKEN_GCM_CONDUCTOR, model.tokenGcmConductor);
    } else {
      contentValues.putNull(EntityDriverFound$Table.TOKEN_GCM_CONDUCTOR);
    }
    if (model.photoUrl != null) {
      contentValues.put(EntityDriverFound$Table.PHOTO_URL, model.photoUrl);
    } else {
      contentValues.putNull(EntityDriverFound$Table.PHOTO_URL);
    }
    contentValues.put(EntityDriverFound$Table.ID_CAR, model.idCar);
    Object refdateCreated = FlowManager.getTypeConverterForClass(Date.class).getDBValue(model.dateCreated);
    if (refdateCreated != null) {
      contentValues.put(EntityDriverFound$Table.DATE_CREATED, (long)refdateCreated);
    } else {
      contentValues.putNull(EntityDriverFound$Table.DATE_CREATED);
    }
    contentValues.put(EntityDriverFound$Table.COST_ORDER, model.costOrder);
    contentValues.put(EntityDriverFound$Table.CALIFICACION_POS, model.califcacioesPositivas);
    contentValues.put(EntityDriverFound$Table.CALIFICACION_TOTAL, model.calificacionesTotales);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, EntityDriverFound model) {
    // Builds the ContentValues used for inserts. Its keys and conversions match
    // bindToContentValues entry for entry.
    values.put(EntityDriverFound$Table.ID_CONDUCTOR, model.idConductor);
    values.put(EntityDriverFound$Table.ID_ORDER, model.idOrder);
    Object refaccept = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.accept);
    if (refaccept != null) {
      values.put(EntityDriverFound$Table.ACCEPT, (int)refaccept);
    } else {
      values.putNull(EntityDriverFound$Table.ACCEPT);
    }
    if (model.nameConductor != null) {
      values.put(EntityDriverFound$Table.NAME_CONDUCTOR, model.nameConductor);
    } else {
      values.putNull(EntityDriverFound$Table.NAME_CONDUCTOR);
    }
    if (model.phone != null) {
      values.put(EntityDriverFound$Table.PHONE_CONDUCTOR, model.phone);
    } else {
      values.putNull(EntityDriverFound$Table.PHONE_CONDUCTOR);
    }
    values.put(EntityDriverFound$Table.P1_LATITUD, model.p1Latitud);
    values.put(EntityDriverFound$Table.P1_LONGITUD, model.p1Longitud);
    if (model.tokenGcmConductor != null) {
      values.put(EntityDriverFound$Table.TOKEN_GCM_CONDUCTOR, model.tokenGcmConductor);
    } else {
      values.putNull(EntityDriverFound$Table.TOKEN_GCM_CONDUCTOR);
    }
    if (model.photoUrl != null) {
      values.put(EntityDriverFound$Table.PHOTO_URL, model.photoUrl);
    } else {
      values.putNull(EntityDriverFound$Table.PHOTO_URL);
    }
    values.put(EntityDriverFound$Table.ID_CAR, model.idCar);
    Object refdateCreated = FlowManager.getTypeConverterForClass(Date.class).getDBValue(model.dateCreated);
    if (refdateCreated != null) {
      values.put(EntityDriverFound$Table.DATE_CREATED, (long)refdateCreated);
    } else {
      values.putNull(EntityDriverFound$Table.DATE_CREATED);
    }
    values.put(EntityDriverFound$Table.COST_ORDER, model.costOrder);
    values.put(EntityDriverFound$Table.CALIFICACION_POS, model.califcacioesPositivas);
    values.put(EntityDriverFound$Table.CALIFICACION_TOTAL, model.calificacionesTotales);
  }

  @Override
  public final boolean exists(EntityDriverFound model) {
    // Issues a SELECT filtered on id_conductor = model.idConductor and returns true when at least
    // one row comes back. No other field is compared, so a row with the same driver id but
    // different data still counts as existing.
    return new Select()
    .from(EntityDriverFound.class).where(getPrimaryModelWhere(model)).hasData();
  }

  @Override
  public final void loadFromCursor(Cursor cursor, EntityDriverFound model) {
    // Each column is looked up by name and skipped when getColumnIndex returns -1. A cursor from a
    // partial projection therefore leaves the matching model fields at whatever values they
    // already held.
    int index_idConductor = cursor.getColumnIndex("id_conductor");
    if(index_idConductor != -1) {
      model.idConductor = cursor.getInt(index_idConductor);
    }
    int index_idOrder = cursor.getColumnIndex("id_order");
    if(index_idOrder != -1) {
      model.idOrder = cursor.getInt(index_idOrder);
    }
    int index_accept = cursor.getColumnIndex("accept");
    if(index_accept != -1) {
      // Unlike the text columns, accept has no isNull check. The int read from the cursor always
      // goes through the Boolean converter, and the result is unboxed into the primitive field.
      model.accept = (Boolean) FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(index_accept));
    }
    int index_nameConductor = cursor.getColumnIndex("name_conductor");
    if(index_nameConductor != -1) {
      // Text columns map SQL NULL to a Java null explicitly instead of relying on getString.
      if (cursor.isNull(index_nameConductor)) {
        model.nameConductor = null;
      } else {
        model.nameConductor = cursor.getString(index_nameConductor);
      }
    }
    int index_phoneConductor = cursor.getColumnIndex("phone_conductor");
    if(index_phoneConductor != -1) {
      if (cursor.isNull(index_phoneConductor)) {
        model.phone = null;
      } else {
        model.phone = cursor.getString(index_phoneConductor);
      }
    }
    int index_p1Latitud = cursor.getColumnIndex("p1_latitud");
    if(index_p1Latitud != -1) {
      model.p1Latitud = cursor.getDouble(index_p1Latitud);
    }
    int index_p1Longitud = cursor.getColumnIndex("p1_longitud");
    if(index_p1Longitud != -1) {
      model.p1Longitud = cursor.getDouble(index_p1Longitud);
    }
    int index_tokenGcmConductor = cursor.getColumnIndex("token_gcm_conductor");
    if(index_tokenGcmConductor != -1) {
      if (cursor.isNull(index_tokenGcmConductor)) {
        model.tokenGcmConductor = null;
      } else {
        model.tokenGcmConductor = cursor.getString(index_tokenGcmConductor);
      }
    }
    int index_photoUrl = cursor.getColumnIndex("photo_url");
    if(index_photoUrl != -1) {
      if (cursor.isNull(index_photoUrl)) {
        model.photoUrl = null;
      } else {
        model.photoUrl = cursor.getString(index_photoUrl);
      }
    }
    int index_idCar = cursor.getColumnIndex("id_car");
    if(index_idCar != -1) {
      model.idCar = cursor.getInt(index_idCar);
    }
    int index_dateCreated = cursor.getColumnIndex("date_created");
    if(index_dateCreated != -1) {
      if (cursor.isNull(index_dateCreated)) {
        model.dateCreated = null;
      } else {
        // The stored long is turned back into a Date by the converter fetched for Date.class, the
        // same lookup the bind methods use when writing.
        model.dateCreated = (Date) FlowManager.getTypeConverterForClass(Date.class).getModelValue(cursor.getLong(index_dateCreated));
      }
    }
    int index_costOrder = cursor.getColumnIndex("cost_order");
    if(index_costOrder != -1) {
      model.costOrder = cursor.getDouble(index_costOrder);
    }
    // The column calificacion_pos is read into the field califcacioesPositivas. Because the two
    // names differ, match on the Table constant, not on the field name.
    int index_califcacioesPositivas = cursor.getColumnIndex("calificacion_pos");
    if(index_califcacioesPositivas != -1) {
      model.califcacioesPositivas = cursor.getInt(index_califcacioesPositivas);
    }
    int index_calificacionesTotales = cursor.getColumnIndex("calificacion_total");
    if(index_calificacionesTotales != -1) {
      model.calificacionesTotales = cursor.getInt(index_calificacionesTotales);
    }
  }

  @Override
  public final ConditionQueryBuilder<EntityDriverFound> getPrimaryModelWhere(
      EntityDriverFound model) {
    // Builds the condition id_conductor = value from the model's own key; exists uses it to find
    // the stored row.
    return new ConditionQueryBuilder<EntityDriverFound>(EntityDriverFound.class, Condition.column(EntityDriverFound$Table.ID_CONDUCTOR).is(model.idConductor));
  }

  @Override
  public final ConditionQueryBuilder<EntityDriverFound> createPrimaryModelWhere() {
    // Uses the same condition as getPrimaryModelWhere, but with a literal ? placeholder in place
    // of a value, so the key can be bound later.
    return new ConditionQueryBuilder<EntityDriverFound>(EntityDriverFound.class, Condition.column(EntityDriverFound$Table.ID_CONDUCTOR).is("?"));
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes repeated calls harmless, but it also means that editing the column list
    // here does not change a table that already exists. The single-column primary key allows at
    // most one row per id_conductor, whatever the id_order.
    return "CREATE TABLE IF NOT EXISTS `EntityDriverFound`(`id_conductor` INTEGER, `id_order` INTEGER, `accept` INTEGER, `name_conductor` TEXT, `phone_conductor` TEXT, `p1_latitud` REAL, `p1_longitud` REAL, `token_gcm_conductor` TEXT, `photo_url` TEXT, `id_car` INTEGER, `date_created` INTEGER, `cost_order` REAL, `calificacion_pos` INTEGER, `calificacion_total` INTEGER, PRIMARY KEY(`id_conductor`));";
  }
}
