/*
 * Maps EntitySearchCab objects to and from the EntitySearchCab SQLite table for DBFlow's
 * ModelAdapter. Writes go either through the compiled insert statement, which bindToStatement
 * fills, or through ContentValues built by the two bindTo...Values methods. Reads go through
 * loadFromCursor. The insert statement and bindToInsertValues leave out the auto-increment
 * id_search column so SQLite assigns it, and updateAutoIncrement then stores that key back on the
 * model. exists and both primary-key where clauses rely on that id. The Date field is turned into
 * a Long and back through the type converter FlowManager holds for Date.
 */
package com.jalnodex.app.taxifacil.client.peristence.entity;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.Date;

/**
 * Holds no state: every method works only on the model, statement, values or cursor passed in, so
 * one instance can serve all EntitySearchCab rows.
 */
public final class EntitySearchCab$Adapter extends ModelAdapter<EntitySearchCab> {
  public  EntitySearchCab$Adapter() {
  }

  @Override
  public final Class<EntitySearchCab> getModelClass() {
    return EntitySearchCab.class;
  }

  @Override
  public final String getTableName() {
    return "EntitySearchCab";
  }

  /**
   * Column order here fixes the parameter indexes 1 to 13 that bindToStatement uses, so the two
   * must change together. id_search is absent so SQLite picks the key. The names are upper case
   * while the table uses lower case, which SQLite matches because it ignores case in column names.
   */
  @Override
  protected final String getInsertStatementQuery() {
    return "INSERT INTO `EntitySearchCab` (`DATE_CREATED`, `TIPO_SERVICIO`, `TIPO_VEHICULO`, `P1_NAME`, `P2_NAME`, `P1_REFERENCE`, `P2_REFERENCE`, `POSICION_INICIAL_LATITUD`, `POSICION_INICIAL_LONGITUD`, `POSICION_FINAL_LATITUD`, `POSICION_FINAL_LONGITUD`, `PAIS`, `DEPARTAMENTO`) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
  }

  @Override
  public final void bindToStatement(SQLiteStatement statement, EntitySearchCab model) {
    // The converter result is cast to Long, so the Date converter must yield a Long or null. When
    // it yields null, parameter 1 is bound to SQL NULL.
    Object modeldateCreated = FlowManager.getTypeConverterForClass(Date.class).getDBValue(model.dateCreated);
    if (modeldateCreated != null) {
      statement.bindLong(1, (Long) modeldateCreated);
    } else {
      statement.bindNull(1);
    }
    // Int fields are bound directly with no null branch and are widened to long for the INTEGER
    // columns.
    statement.bindLong(2, model.tipoServicio);
    statement.bindLong(3, model.tipoVehiculo);
    if (model.p1Name != null) {
      statement.bindString(4, model.p1Name);
    } else {
      statement.bindNull(4);
    }
    if (model.p2Name != null) {
      statement.bindString(5, model.p2Name);
    } else {
      statement.bindNull(5);
    }
    if (model.p1Reference != null) {
      statement.bindString(6, model.p1Reference);
    } else {
      statement.bindNull(6);
    }
    if (model.p2Reference != null) {
      statement.bindString(7, model.p2Reference);
    } else {
      statement.bindNull(7);
    }
    // Coordinates go to indexes 8 to 11 as doubles. An unset coordinate is stored as 0.0, the
    // field default.
    statement.bindDouble(8, model.p1Latitud);
    statement.bindDouble(9, model.p1Longitud);
    statement.bindDouble(10, model.p2Latitud);
    statement.bindDouble(11, model.p2Longitud);
    if (model.pais != null) {
      statement.bindString(12, model.pais);
    } else {
      statement.bindNull(12);
    }
    if (model.departamento != null) {
      statement.bindString(13, model.departamento);
    } else {
      statement.bindNull(13);
    }
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, EntitySearchCab model) {
    // Unlike bindToInsertValues, this variant also carries id_search, so the resulting values
    // include the row's key.
    contentValues.put("id_search", model.idSearch);
    Object modeldateCreated = FlowManager.getTypeConverterForClass(Date.class).getDBValue(model.dateCreated);
    if (modeldateCreated != null) {
      contentValues.put("date_created", (Long) modeldateCreated);
    } else {
      contentValues.putNull("date_created");
    }
    contentValues.put("tipo_servicio", model.tipoServicio);
    contentValues.put("tipo_vehiculo", model.tipoVehiculo);
    if (model.p1Name != null) {
      contentValues.put("p1_name", model.p1Name);
    } else {
      contentValues.putNull("p1_name");
    }
    if (model.p2Name != null) {
      contentValues.put("p2_name", model.p2Name);
    } else {
      contentValues.putNull("p2_name");
    }
    if (model.p1Reference != null) {
      contentValues.put("p1_reference", model.p1Reference);
    } else {
      contentValues.putNull("p1_reference");
    }
    if (model.p2Reference != null) {
      contentValues.put("p2_reference", model.p2Reference);
    } else {
      contentValues.putNull("p2_reference");
    }
    contentValues.put("posicion_inicial_latitud", model.p1Latitud);
    contentValues.put("posicion_inicial_longitud", model.p1Longitud);
    contentValues.put("posicion_final_latitud", model.p2Latitud);
    contentValues.put("posicion_final_longitud", model.p2Longitud);
    if (model.pais != null) {
      contentValues.put("pais", model.pais);
    } else {
      contentValues.putNull("pais");
    }
    if (model.departamento != null) {
      contentValues.put("departamento", model.departamento);
    } else {
      contentValues.putNull("departamento");
    }
  }

  /**
   * Same mapping as bindToContentValues but without id_search, so an insert from these values
   * leaves the key for SQLite to assign.
   */
  @Override
  public final void bindToInsertValues(ContentValues contentValues, EntitySearchCab model) {
    Object modeldateCreated = FlowManager.getTypeConverterForClass(Date.class).getDBValue(model.dateCreated);
    if (modeldateCreated != null) {
      contentValues.put("date_created", (Long) modeldateCreated);
    } else {
      contentValues.putNull("date_created");
    }
    contentValues.put("tipo_servicio", model.tipoServicio);
    contentValues.put("tipo_vehiculo", model.tipoVehiculo);
    if (model.p1Name != null) {
      contentValues.put("p1_name", model.p1Name);
    } else {
      contentValues.putNull("p1_name");
    }
    if (model.p2Name != null) {
      contentValues.put("p2_name", model.p2Name);
    } else {
      contentValues.putNull("p2_name");
    }
    if (model.p1Reference != null) {
      contentValues.put("p1_reference", model.p1Reference);
    } else {
      contentValues.putNull("p1_reference");
    }
    if (model.p2Reference != null) {
      contentValues.put("p2_reference", model.p2Reference);
    } else {
      contentValues.putNull("p2_reference");
    }
    contentValues.put("posicion_inicial_latitud", model.p1Latitud);
    contentValues.put("posicion_inicial_longitud", model.p1Longitud);
    contentValues.put("posicion_final_latitud", model.p2Latitud);
    contentValues.put("posicion_final_longitud", model.p2Longitud);
    if (model.pais != null) {
      contentValues.put("pais", model.pais);
    } else {
      contentValues.putNull("pais");
    }
    if (model.departamento != null) {
      contentValues.put("departamento", model.departamento);
    } else {
      contentValues.putNull("departamento");
    }
  }

  @Override
  public final boolean exists(EntitySearchCab model) {
    // A model counts as stored only when its id is positive. A fresh model has idSearch 0, the int
    // default, so idSearch 7 gives true while 0 or -1 gives false.
    return model.idSearch > 0;
  }

  @Override
  public final void loadFromCursor(Cursor cursor, EntitySearchCab model) {
    // A column missing from the cursor makes getColumnIndex return -1, and the field is then left
    // untouched. This lets a query that selects only some columns fill only those fields.
    int indexid_search = cursor.getColumnIndex("id_search");
    if (indexid_search != -1) {
      model.idSearch = cursor.getInt(indexid_search);
    }
    int indexdate_created = cursor.getColumnIndex("date_created");
    if (indexdate_created != -1) {
      // A NULL date_created gives a null Date. Otherwise the stored long goes back through the
      // same Date converter used for writing.
      if (cursor.isNull(indexdate_created)) {
        model.dateCreated = null;
      } else {
        model.dateCreated = (Date) FlowManager.getTypeConverterForClass(Date.class).getModelValue(cursor.getLong(indexdate_created));
      }
    }
    int indextipo_servicio = cursor.getColumnIndex("tipo_servicio");
    if (indextipo_servicio != -1) {
      // Numeric columns are read without an isNull check, unlike the text and date columns.
      model.tipoServicio = cursor.getInt(indextipo_servicio);
    }
    int indextipo_vehiculo = cursor.getColumnIndex("tipo_vehiculo");
    if (indextipo_vehiculo != -1) {
      model.tipoVehiculo = cursor.getInt(indextipo_vehiculo);
    }
    int indexp1_name = cursor.getColumnIndex("p1_name");
    if (indexp1_name != -1) {
      if (cursor.isNull(indexp1_name)) {
        model.p1Name = null;
      } else {
        model.p1Name = cursor.getString(indexp1_name);
      }
    }
    int indexp2_name = cursor.getColumnIndex("p2_name");
    if (indexp2_name != -1) {
      if (cursor.isNull(indexp2_name)) {
        model.p2Name = null;
      } else {
        model.p2Name = cursor.getString(indexp2_name);
      }
    }
    int indexp1_reference = cursor.getColumnIndex("p1_reference");
    if (indexp1_reference != -1) {
      if (cursor.isNull(indexp1_reference)) {
        model.p1Reference = null;
      } else {
        model.p1Reference = cursor.getString(indexp1_reference);
      }
    }
    int indexp2_reference = cursor.getColumnIndex("p2_reference");
    if (indexp2_reference != -1) {
      if (cursor.isNull(indexp2_reference)) {
        model.p2Reference = null;
      } else {
        model.p2Reference = cursor.getString(indexp2_reference);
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
    int indexpais = cursor.getColumnIndex("pais");
    if (indexpais != -1) {
      if (cursor.isNull(indexpais)) {
        model.pais = null;
      } else {
        model.pais = cursor.getString(indexpais);
      }
    }
    int indexdepartamento = cursor.getColumnIndex("departamento");
    if (indexdepartamento != -1) {
      if (cursor.isNull(indexdepartamento)) {
        model.departamento = null;
      } else {
        model.departamento = cursor.getString(indexdepartamento);
      }
    }
  }

  @Override
  public final void updateAutoIncrement(EntitySearchCab model, long id) {
    // Receives the row id SQLite assigned on insert and narrows it from long to int to fit
    // idSearch.
    model.idSearch = (int) id;
  }

  @Override
  public final long getAutoIncrementingId(EntitySearchCab model) {
    return model.idSearch;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id_search";
  }

  @Override
  public final ConditionQueryBuilder<EntitySearchCab> getPrimaryModelWhere(EntitySearchCab model) {
    // Matches the one row whose id_search equals the model's current id. For example, idSearch 7
    // gives a condition of id_search = 7.
    return new ConditionQueryBuilder<EntitySearchCab>(EntitySearchCab.class, Condition.column("id_search").is(model.idSearch));
  }

  @Override
  public final ConditionQueryBuilder<EntitySearchCab> createPrimaryModelWhere() {
    // Builds the same id condition with a literal ? placeholder instead of a model value, so the
    // clause can be filled in later for each model.
    return new ConditionQueryBuilder<EntitySearchCab>(EntitySearchCab.class, Condition.column("id_search").is("?"));
  }

  @Override
  public final String getCreationQuery() {
    // The columns match every key used by the ContentValues and cursor methods. IF NOT EXISTS
    // makes repeat calls harmless on an existing table, and AUTOINCREMENT stops SQLite from
    // reusing the ids of deleted rows.
    return "CREATE TABLE IF NOT EXISTS `EntitySearchCab`(`id_search` INTEGER PRIMARY KEY AUTOINCREMENT, `date_created` INTEGER, `tipo_servicio` INTEGER, `tipo_vehiculo` INTEGER, `p1_name` TEXT, `p2_name` TEXT, `p1_reference` TEXT, `p2_reference` TEXT, `posicion_inicial_latitud` REAL, `posicion_inicial_longitud` REAL, `posicion_final_latitud` REAL, `posicion_final_longitud` REAL, `pais` TEXT, `departamento` TEXT);";
  }

  @Override
  public final EntitySearchCab newInstance() {
    // Returns a model with all defaults (id 0, null strings and date, 0.0 coordinates), ready for
    // loadFromCursor to fill.
    return new EntitySearchCab();
  }
}
