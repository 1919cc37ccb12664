/*
 * Maps EntityOrder objects to and from rows of the EntityOrder SQLite table through DBFlow's
 * ModelAdapter contract. Writes go either through bindToStatement, which fills the positional
 * parameters of the insert query, or through the two ContentValues binders, which put the same
 * twelve columns under identical keys. Reads come back through loadFromCursor. The date passes
 * through DBFlow's registered Date type converter in both directions and is stored as an INTEGER.
 * id_order is both the primary key and the caching id, so exists, the primary-key condition and
 * the model cache all key on idOrder.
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

public final class EntityOrder$Adapter extends ModelAdapter<EntityOrder> {

  /**
   * @return A new, empty instance of {@link EntityOrder}.
   */
  @Override
  public final EntityOrder newInstance() {
    return new EntityOrder();
  }

  /**
   * @return The {@link Class} that this adapter adapts.
   */
  @Override
  public Class<EntityOrder> getModelClass() {
    return EntityOrder.class;
  }

  /**
   * @return The table name in DB of this {@link EntityOrder}
   */
  @Override
  public String getTableName() {
    return "EntityOrder";
  }

  /**
   * The twelve placeholders are filled by bindToStatement by position, so adding or reordering a
   * column here needs the same change to the bind indices there. The upper-case column names match
   * the lower-case ones in the creation query because SQLite identifiers are case-insensitive.
   */
  @Override
  protected final String getInsertStatementQuery() {
    return "INSERT INTO `EntityOrder` (`ID_ORDER`, `DATE_CREATED`, `STATUS`, `CANT_NOTIFACTIONS`, `TOKENS_GCM`, `POSICION_INICIAL_LATITUD`, `POSICION_INICIAL_LONGITUD`, `POSICION_FINAL_LATITUD`, `POSICION_FINAL_LONGITUD`, `INI_REF`, `FIN_REF`, `COST_ORDER`) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
  }

  /**
   * Binds by 1-based index in the insert query's column order, for example index 6 is
   * posicion_inicial_latitud from p1Latitud. The int and double fields are bound directly, so a
   * zero value is stored as 0. Only the date and the three String fields can be bound as NULL.
   */
  @Override
  public void bindToStatement(SQLiteStatement statement,
                              EntityOrder model) {
    statement.bindLong(1, model.idOrder);
    // The converter's database value is cast to Long, so the Date converter in use must produce a
    // Long. When it returns null, the column is bound as SQL NULL.
    Object modeldateCreated = FlowManager.getTypeConverterForClass(java.util.Date.class).getDBValue(model.dateCreated);
    if (modeldateCreated != null) {
      statement.bindLong(2, (Long) modeldateCreated);
    } else {
      statement.bindNull(2);
    }
    statement.bindLong(3, model.status);
    statement.bindLong(4, model.cantidadNotifcaciones);
    if (model.tokensGcm != null) {
      statement.bindString(5, model.tokensGcm);
    } else {
      statement.bindNull(5);
    }
    statement.bindDouble(6, model.p1Latitud);
    statement.bindDouble(7, model.p1Longitud);
    statement.bindDouble(8, model.p2Latitud);
    statement.bindDouble(9, model.p2Longitud);
    if (model.p1Ref != null) {
      statement.bindString(10, model.p1Ref);
    } else {
      statement.bindNull(10);
    }
    if (model.p2Ref != null) {
      statement.bindString(11, model.p2Ref);
    } else {
      statement.bindNull(11);
    }
    statement.bindDouble(12, model.costOrder);
  }

  /**
   * Uses the lower-case column names from EntityOrder$Table as keys, with the same null handling
   * as bindToStatement, so both write paths store identical values.
   */
  @Override
  public void bindToContentValues(ContentValues contentValues, EntityOrder model) {
    contentValues.put("id_order", model.idOrder);
    Object modeldateCreated = FlowManager.getTypeConverterForClass(java.util.Date.class).getDBValue(model.dateCreated);
    if (modeldateCreated != null) {
      contentValues.put("date_created", (Long) modeldateCreated);
    } else {
      contentValues.putNull("date_created");
    }
    contentValues.put("status", model.status);
    contentValues.put("cant_notifactions", model.cantidadNotifcaciones);
    if (model.tokensGcm != null) {
      contentValues.put("tokens_gcm", model.tokensGcm);
    } else {
      contentValues.putNull("tokens_gcm");
    }
    contentValues.put("posicion_inicial_latitud", model.p1Latitud);
    contentValues.put("posicion_inicial_longitud", model.p1Longitud);
    contentValues.put("posicion_final_latitud", model.p2Latitud);
    contentValues.put("posicion_final_longitud", model.p2Longitud);
    if (model.p1Ref != null) {
      contentValues.put("ini_ref", model.p1Ref);
    } else {
      contentValues.putNull("ini_ref");
    }
    if (model.p2Ref != null) {
      contentValues.put("fin_ref", model.p2Ref);
    } else {
      contentValues.putNull("fin_ref");
    }
    contentValues.put("cost_order", model.costOrder);
  }

  /**
   * Writes the same set of columns as bindToContentValues, including the primary key id_order, so
   * an insert through this path stores the model's own idOrder.
   */
  @Override
  public void bindToInsertValues(ContentValues contentValues, EntityOrder model) {
    contentValues.put("id_order", model.idOrder);
    Object modeldateCreated = FlowManager.getTypeConverterForClass(java.util.Date.class).getDBValue(model.dateCreated);
    if (modeldateCreated != null) {
      contentValues.put("date_created", (Long) modeldateCreated);
    } else {
      contentValues.putNull("date_created");
    }
    contentValues.put("status", model.status);
    contentValues.put("cant_notifactions", model.cantidadNotifcaciones);
    if (model.tokensGcm != null) {
      contentValues.put("tokens_gcm", model.tokensGcm);
    } else {
      contentValues.putNull("tokens_gcm");
    }
    contentValues.put("posicion_inicial_latitud", model.p1Latitud);
    contentValues.put("posicion_inicial_longitud", model.p1Longitud);
    contentValues.put("posicion_final_latitud", model.p2Latitud);
    contentValues.put("posicion_final_longitud", model.p2Longitud);
    if (model.p1Ref != null) {
      contentValues.put("ini_ref", model.p1Ref);
    } else {
      contentValues.putNull("ini_ref");
    }
    if (model.p2Ref != null) {
      contentValues.put("fin_ref", model.p2Ref);
    } else {
      contentValues.putNull("fin_ref");
    }
    contentValues.put("cost_order", model.costOrder);
  }

  /**
   * Runs a SELECT filtered by getPrimaryModelWhere, which is id_order = model.idOrder, and reports
   * whether any row matched. Because idOrder is an int, a model whose id was never set checks for
   * id 0.
   */
  @Override
  public boolean exists(EntityOrder model) {
    return new Select().from(EntityOrder.class).where(getPrimaryModelWhere(model)).hasData();
  }

  /**
   * Looks up each column by name and skips any column the cursor lacks (index -1), leaving that
   * field untouched, so a query that selects only some columns still loads. Nullable columns are
   * checked with isNull first, while the int and double columns are read without a null check.
   */
  @Override
  public void loadFromCursor(Cursor cursor, EntityOrder model) {
    int indexid_order = cursor.getColumnIndex("id_order");
    if (indexid_order != -1) {
      model.idOrder = cursor.getInt(indexid_order);
    }
    int indexdate_created = cursor.getColumnIndex("date_created");
    if (indexdate_created != -1) {
      if (cursor.isNull(indexdate_created)) {
        model.dateCreated = null;
      } else {
        // The stored long goes back through the same Date converter used by the binders, so its
        // read and write conversions must mirror each other for dates to round-trip.
        model.dateCreated = (java.util.Date) FlowManager.getTypeConverterForClass(java.util.Date.class).getModelValue(cursor.getLong(indexdate_created));
      }
    }
    int indexstatus = cursor.getColumnIndex("status");
    if (indexstatus != -1) {
      model.status = cursor.getInt(indexstatus);
    }
    int indexcant_notifactions = cursor.getColumnIndex("cant_notifactions");
    if (indexcant_notifactions != -1) {
      model.cantidadNotifcaciones = cursor.getInt(indexcant_notifactions);
    }
    int indextokens_gcm = cursor.getColumnIndex("tokens_gcm");
    if (indextokens_gcm != -1) {
      if (cursor.isNull(indextokens_gcm)) {
        model.tokensGcm = null;
      } else {
        model.tokensGcm = cursor.getString(indextokens_gcm);
      }
    }
    int indexposicion_inicial_latitud = cursor.getColumnIndex("posicion_inicial_latitud");
    if (indexposicion_inicial_latitud != -1) {
      model.p1Latitud = cursor.getDouble(indexposicion_inicial_latitud);
    }
    int indexposicion_inicial_longitud = cursor.getColumnIndex("posicion_inicial_longitud");
    if (indexposicion_inicial_longitud != -1) {
      model.p1Longitud = cursor.getDouble(indexposicion_inicial_longitud);
    }
    int indexposicion_final_latitud = cursor.getColumnIndex("posicion_final_latitud");
    if (indexposicion_final_latitud != -1) {
      model.p2Latitud = cursor.getDouble(indexposicion_final_latitud);
    }
    int indexposicion_final_longitud = cursor.getColumnIndex("posicion_final_longitud");
    if (indexposicion_final_longitud != -1) {
      model.p2Longitud = cursor.getDouble(indexposicion_final_longitud);
    }
    int indexini_ref = cursor.getColumnIndex("ini_ref");
    if (indexini_ref != -1) {
      if (cursor.isNull(indexini_ref)) {
        model.p1Ref = null;
      } else {
        model.p1Ref = cursor.getString(indexini_ref);
      }
    }
    int indexfin_ref = cursor.getColumnIndex("fin_ref");
    if (indexfin_ref != -1) {
      if (cursor.isNull(indexfin_ref)) {
        model.p2Ref = null;
      } else {
        model.p2Ref = cursor.getString(indexfin_ref);
      }
    }
    int indexcost_order = cursor.getColumnIndex("cost_order");
    if (indexcost_order != -1) {
      model.costOrder = cursor.getDouble(indexcost_order);
    }
  }

  @Override
  public boolean hasCachingId() {
    return true;
  }

  /**
   * Returns idOrder boxed as an Integer, and getCachingIdFromCursorIndex also reads with getInt.
   * Both paths therefore yield Integer keys that compare equal for the same row.
   */
  @Override
  public Object getCachingId(EntityOrder model) {
    return model.idOrder;
  }

  @Override
  public String getCachingColumnName() {
    return EntityOrder$Table.ID_ORDER;
  }

  @Override
  public Object getCachingIdFromCursorIndex(Cursor cursor, int index) {
    return cursor.getInt(index);
  }

  /**
   * Builds the condition id_order = model.idOrder, which exists uses to find the model's row.
   */
  @Override
  public ConditionQueryBuilder<EntityOrder> getPrimaryModelWhere(EntityOrder model) {
    return new ConditionQueryBuilder<EntityOrder>(
        EntityOrder.class,
        Condition.column(EntityOrder$Table.ID_ORDER).is(model.idOrder)
    );
  }

  @Override
  public ConditionQueryBuilder<EntityOrder> createPrimaryModelWhere() {
    return new ConditionQueryBuilder<EntityOrder>(
        EntityOrder.class,
        Condition.column(EntityOrder$Table.ID_ORDER).is("?")
    );
  }

  /**
   * Column types follow the field types: INTEGER for the ints and the converted date, REAL for the
   * doubles, TEXT for the strings. Because of IF NOT EXISTS, this does nothing when the table is
   * already there, so a changed column list here does not alter a table that was created earlier.
   */
  @Override
  public String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `EntityOrder`(`id_order` INTEGER, `date_created` INTEGER, `status` INTEGER, `cant_notifactions` INTEGER, `tokens_gcm` TEXT, `posicion_inicial_latitud` REAL, `posicion_inicial_longitud` REAL, `posicion_final_latitud` REAL, `posicion_final_longitud` REAL, `ini_ref` TEXT, `fin_ref` TEXT, `cost_order` REAL, PRIMARY KEY(`id_order`));";
  }
}
