/*
 * Maps EntityClientData objects to and from the EntityClientData SQLite table for DBFlow's
 * ModelAdapter machinery. Writes go through one of two routes. bindToStatement fills the
 * positional placeholders of the INSERT string, and the two ContentValues binders key the same
 * values by lower-case column name. Reads go through loadFromCursor. idToken is the single key: it
 * drives the WHERE clause used by exists and is also the cache id. dateCreated passes through
 * DBFlow's registered Date type converter in both directions.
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

public final class EntityClientData$Adapter extends ModelAdapter<EntityClientData> {
    @Override
    public Class<EntityClientData> getModelClass() {
        return EntityClientData.class;
    }

    @Override
    public String getTableName() {
        return "EntityClientData";
    }

    /**
     * SQLite matches column names without regard to case, so these upper-case names reach the
     * lower-case columns from getCreationQuery. The order of the five names fixes the 1-based
     * indexes that bindToStatement uses.
     */
    protected final String getInsertStatementQuery() {
        return "INSERT INTO `EntityClientData` (`ID_TOKEN`, `NAME`, `P1_LATITUD`, `P1_LONGITUD`, `DATE_CREATED`) VALUES (?, ?, ?, ?, ?)";
    }

    /**
     * Each index must match its position in getInsertStatementQuery. For a model with idToken 7
     * and a null name, 7 is bound at index 1 and NULL at index 2.
     */
    public void bindToStatement(SQLiteStatement sqLiteStatement, EntityClientData model) {
        sqLiteStatement.bindLong(1, model.idToken);
        if(model.name != null) {
            sqLiteStatement.bindString(2, model.name);
        } else {
            sqLiteStatement.bindNull(2);
        }

        sqLiteStatement.bindDouble(3, model.p1Latitud);
        sqLiteStatement.bindDouble(4, model.p1Longitud);
        // The converter's database value is cast to Long, so the Date converter must return a Long
        // or null. A null result binds SQL NULL at index 5.
        Object dbDateCreated = FlowManager.getTypeConverterForClass(Date.class).getDBValue(model.dateCreated);
        if(dbDateCreated != null) {
            sqLiteStatement.bindLong(5, ((Long)dbDateCreated).longValue());
        } else {
            sqLiteStatement.bindNull(5);
        }

    }

    /**
     * Puts the same five values that bindToStatement binds, keyed by lower-case column name
     * instead of position.
     */
    public void bindToContentValues(ContentValues contentValues, EntityClientData model) {
        contentValues.put("id_token", Integer.valueOf(model.idToken));
        if(model.name != null) {
            contentValues.put("name", model.name);
        } else {
            contentValues.putNull("name");
        }

        contentValues.put("p1_latitud", Double.valueOf(model.p1Latitud));
        contentValues.put("p1_longitud", Double.valueOf(model.p1Longitud));
        Object dbDateCreated = FlowManager.getTypeConverterForClass(Date.class).getDBValue(model.dateCreated);
        if(dbDateCreated != null) {
            contentValues.put("date_created", (Long)dbDateCreated);
        } else {
            contentValues.putNull("date_created");
        }

    }

    /**
     * Identical content to bindToContentValues, so a column change must be made in both methods.
     */
    public void bindToInsertValues(ContentValues contentValues, EntityClientData model) {
        contentValues.put("id_token", Integer.valueOf(model.idToken));
        if(model.name != null) {
            contentValues.put("name", model.name);
        } else {
            contentValues.putNull("name");
        }

        contentValues.put("p1_latitud", Double.valueOf(model.p1Latitud));
        contentValues.put("p1_longitud", Double.valueOf(model.p1Longitud));
        Object dbDateCreated = FlowManager.getTypeConverterForClass(Date.class).getDBValue(model.dateCreated);
        if(dbDateCreated != null) {
            contentValues.put("date_created", (Long)dbDateCreated);
        } else {
            contentValues.putNull("date_created");
        }

    }

    /**
     * Runs a SELECT limited by the id_token condition and reports whether any row matches, so only
     * idToken decides existence.
     */
    public boolean exists(EntityClientData model) {
        return new Select().from(EntityClientData.class).where(this.getPrimaryModelWhere(model)).hasData();
    }

    /**
     * A column missing from the cursor's projection gives index -1 and leaves that field
     * unchanged. A query that selects only some columns therefore fills only those fields.
     */
    public void loadFromCursor(Cursor cursor, EntityClientData model) {
        int indexidToken = cursor.getColumnIndex("id_token");
        if(indexidToken != -1) {
            model.idToken = cursor.getInt(indexidToken);
        }

        int indexname = cursor.getColumnIndex("name");
        if(indexname != -1) {
            if(cursor.isNull(indexname)) {
                model.name = null;
            } else {
                model.name = cursor.getString(indexname);
            }
        }

        int indexp1Latitud = cursor.getColumnIndex("p1_latitud");
        if(indexp1Latitud != -1) {
            model.p1Latitud = cursor.getDouble(indexp1Latitud);
        }

        int indexp1Longitud = cursor.getColumnIndex("p1_longitud");
        if(indexp1Longitud != -1) {
            model.p1Longitud = cursor.getDouble(indexp1Longitud);
        }

        int indexdateCreated = cursor.getColumnIndex("date_created");
        if(indexdateCreated != -1) {
            if(cursor.isNull(indexdateCreated)) {
                model.dateCreated = null;
            } else {
                model.dateCreated = (Date)FlowManager.getTypeConverterForClass(Date.class).getModelValue(Long.valueOf(cursor.getLong(indexdateCreated)));
            }
        }

    }

    public boolean hasCachingId() {
        return true;
    }

    /**
     * The cache key is the boxed idToken. getCachingIdFromCursorIndex must yield an equal Integer
     * from the id_token column, or cached and loaded rows will not match.
     */
    public Object getCachingId(EntityClientData model) {
        return Integer.valueOf(model.idToken);
    }

    public String getCachingColumnName() {
        return "id_token";
    }

    public Object getCachingIdFromCursorIndex(Cursor cursor, int index) {
        return Integer.valueOf(cursor.getInt(index));
    }

    public ConditionQueryBuilder<EntityClientData> getPrimaryModelWhere(EntityClientData model) {
        return new ConditionQueryBuilder<>(EntityClientData.class, Condition.column("id_token").is(Integer.valueOf(model.idToken)));
    }

    /**
     * The same id_token condition as getPrimaryModelWhere, but with "?" as its value in place of a
     * model's key.
     */
    public ConditionQueryBuilder<EntityClientData> createPrimaryModelWhere() {
        return new ConditionQueryBuilder<>(EntityClientData.class, Condition.column("id_token").is("?"));
    }

    /**
     * IF NOT EXISTS makes repeated calls harmless. Because id_token is the primary key, models
     * with the same idToken map to one row.
     */
    public String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `EntityClientData`(`id_token` INTEGER, `name` TEXT, `p1_latitud` REAL, `p1_longitud` REAL, `date_created` INTEGER, PRIMARY KEY(`id_token`));";
    }

    public final EntityClientData newInstance() {
        return new EntityClientData();
    }
}
