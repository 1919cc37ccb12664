/*
 * Maps EntityCarDriver fields to the EntityCarDriver table for DBFlow. One binding method fills
 * the positional insert statement, and two fill ContentValues keyed by column name. Reading goes
 * the other way through loadFromCursor. String fields are written as SQL NULL when null. The Date
 * goes through DBFlow's registered Date type converter as a long. The primary key, id_carro, also
 * serves for existence checks, generated where clauses and the model cache key.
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

public final class EntityCarDriver$Adapter extends ModelAdapter<EntityCarDriver> {

  @Override
  public Class<EntityCarDriver> getModelClass() {
    return EntityCarDriver.class;
  }

  @Override
  public String getTableName() {
    return EntityCarDriver$Table.TABLE_NAME;
  }

  @Override
  public final EntityCarDriver newInstance() {
    return new EntityCarDriver();
  }

  @Override
  public void bindToStatement(SQLiteStatement statement, EntityCarDriver model) {
    // Positions 1 to 6 must follow the column order of the insert query below; adding a column
    // means changing both.
    statement.bindLong(1, model.idCarro);
    statement.bindLong(2, model.idConductor);
    // bindString rejects null on Android, so null strings are bound explicitly as NULL.
    if(model.model != null) {
      statement.bindString(3, model.model);
    } else {
      statement.bindNull(3);
    }
    if(model.carPlaque != null) {
      statement.bindString(4, model.carPlaque);
    } else {
      statement.bindNull(4);
    }
    if(model.photoUrl != null) {
      statement.bindString(5, model.photoUrl);
    } else {
      statement.bindNull(5);
    }
    // The converted value is cast to Long; a null dateCreated is stored as NULL.
    Object modeldateCreated = FlowManager.getTypeConverterForClass(Date.class).getDBValue(model.dateCreated);
    if(modeldateCreated != null) {
      statement.bindLong(6, (Long) modeldateCreated);
    } else {
      statement.bindNull(6);
    }
  }

  @Override
  public void bindToContentValues(ContentValues contentValues, EntityCarDriver model) {
    contentValues.put("id_carro", model.idCarro);
    contentValues.put("id_conductor", model.idConductor);
    if(model.model != null) {
      contentValues.put("model_car", model.model);
    } else {
      contentValues.putNull("model_car");
    }
    if(model.carPlaque != null) {
      contentValues.put("car_plaque", model.carPlaque);
    } else {
      contentValues.putNull("car_plaque");
    }
    if(model.photoUrl != null) {
      contentValues.put("photo_url", model.photoUrl);
    } else {
      contentValues.putNull("photo_url");
    }
    Object modeldateCreated = FlowManager.getTypeConverterForClass(Date.class).getDBValue(model.dateCreated);
    if(modeldateCreated != null) {
      contentValues.put("date_created", (Long) modeldateCreated);
    } else {
      contentValues.putNull("date_created");
    }
  }

  @Override
  public void bindToInsertValues(ContentValues contentValues, EntityCarDriver model) {
    contentValues.put("id_carro", model.idCarro);
    contentValues.put("id_conductor", model.idConductor);
    if(model.model != null) {
      contentValues.put("model_car", model.model);
    } else {
      contentValues.putNull("model_car");
    }
    if(model.carPlaque != null) {
      contentValues.put("car_plaque", model.carPlaque);
    } else {
      contentValues.putNull("car_plaque");
    }
    if(model.photoUrl != null) {
      contentValues.put("photo_url", model.photoUrl);
    } else {
      contentValues.putNull("photo_url");
    }
    Object modeldateCreated = FlowManager.getTypeConverterForClass(Date.class).getDBValue(model.dateCreated);
    if(modeldateCreated != null) {
      contentValues.put("date_created", (Long) modeldateCreated);
    } else {
      contentValues.putNull("date_created");
    }
  }

  @Override
  protected final String getInsertStatementQuery() {
    return "INSERT INTO `EntityCarDriver` (`ID_CARRO`, `ID_CONDUCTOR`, `MODEL_CAR`, `CAR_PLAQUE`, `PHOTO_URL`, `DATE_CREATED`) VALUES (?, ?, ?, ?, ?, ?)";
  }

  @Override
  public boolean exists(EntityCarDriver model) {
    return new Select().from(EntityCarDriver.class).where(getPrimaryModelWhere(model)).hasData();
  }

  @Override
  public void loadFromCursor(Cursor cursor, EntityCarDriver model) {
    // getColumnIndex gives -1 for a column absent from the query's projection, so partial selects
    // leave that field unchanged.
    int indexid_carro = cursor.getColumnIndex("id_carro");
    if(indexid_carro != -1) {
      // The int fields have no isNull guard; a NULL id reads as the cursor's default for getInt.
      model.idCarro = cursor.getInt(indexid_carro);
    }

    int indexid_conductor = cursor.getColumnIndex("id_conductor");
    if(indexid_conductor != -1) {
      model.idConductor = cursor.getInt(indexid_conductor);
    }

    int indexmodel_car = cursor.getColumnIndex("model_car");
    if(indexmodel_car != -1) {
      // NULL is checked first so an absent value becomes null.
      if(cursor.isNull(indexmodel_car)) {
        model.model = null;
      } else {
        model.model = cursor.getString(indexmodel_car);
      }
    }

    int indexcar_plaque = cursor.getColumnIndex("car_plaque");
    if(indexcar_plaque != -1) {
      if(cursor.isNull(indexcar_plaque)) {
        model.carPlaque = null;
      } else {
        model.carPlaque = cursor.getString(indexcar_plaque);
      }
    }

    int indexphoto_url = cursor.getColumnIndex("photo_url");
    if(indexphoto_url != -1) {
      if(cursor.isNull(indexphoto_url)) {
        model.photoUrl = null;
      } else {
        model.photoUrl = cursor.getString(indexphoto_url);
      }
    }

    int indexdate_created = cursor.getColumnIndex("date_created");
    if(indexdate_created != -1) {
      if(cursor.isNull(indexdate_created)) {
        model.dateCreated = null;
      } else {
        // Reverses the write path: the stored long goes back through the same converter to a Date.
        model.dateCreated = (Date) FlowManager.getTypeConverterForClass(Date.class).getModelValue(cursor.getLong(indexdate_created));
      }
    }
  }

  @Override
  public ConditionQueryBuilder<EntityCarDriver> getPrimaryModelWhere(EntityCarDriver model) {
    // Matches the row for this model's own car id; save and exists rely on it.
    return new ConditionQueryBuilder<EntityCarDriver>(EntityCarDriver.class,
        Condition.column("id_carro").is(model.idCarro));
  }

  @Override
  public ConditionQueryBuilder<EntityCarDriver> createPrimaryModelWhere() {
    // The "?" is a placeholder bound later, giving a reusable primary-key where clause.
    return new ConditionQueryBuilder<EntityCarDriver>(EntityCarDriver.class,
        Condition.column("id_carro").is("?"));
  }

  @Override
  public String getCreationQuery() {
    // IF NOT EXISTS makes repeated creation harmless. The key has no autoincrement, so callers
    // must supply id_carro.
    return "CREATE TABLE IF NOT EXISTS `EntityCarDriver`(`id_carro` INTEGER, `id_conductor` INTEGER, `model_car` TEXT, `car_plaque` TEXT, `photo_url` TEXT, `date_created` INTEGER, PRIMARY KEY(`id_carro`));";
  }

  @Override
  public boolean hasCachingId() {
    return true;
  }

  @Override
  public Object getCachingId(EntityCarDriver model) {
    return model.idCarro;
  }

  @Override
  public String getCachingColumnName() {
    return "id_carro";
  }

  @Override
  public Object getCachingIdFromCursorIndex(Cursor cursor, int index) {
    // Reads the key as an int, matching the Integer from getCachingId, so cursor and model keys
    // compare equal.
    return cursor.getInt(index);
  }
}
