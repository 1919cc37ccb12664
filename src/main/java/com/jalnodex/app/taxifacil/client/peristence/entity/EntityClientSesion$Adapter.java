/*
 * Maps EntityClientSesion objects to and from the EntityClientSesion SQLite table for DBFlow,
 * using twelve columns: ten text or date values and two integers. bindToStatement fills the twelve
 * positional placeholders of the INSERT string, and the two ContentValues binders key the same
 * values by column name. loadFromCursor copies them back into a model. The Java field idToken is
 * stored under the column id_token_unic, which serves as the primary key, the cache column and the
 * only term of the WHERE clause used by exists. dateCreated passes through DBFlow's registered
 * Date type converter on write and on read.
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

public final class EntityClientSesion$Adapter extends ModelAdapter<EntityClientSesion> {
    @Override
    public Class<EntityClientSesion> getModelClass() {
        return EntityClientSesion.class;
    }

    @Override
    public String getTableName() {
        return "EntityClientSesion";
    }

    /**
     * The column order here fixes the 1-based indexes in bindToStatement: ID_TOKEN_UNIC is 1 and
     * ID_USUARIO is 12. SQLite compares column names without regard to case, so these upper-case
     * names reach the lower-case columns of getCreationQuery.
     */
    protected final String getInsertStatementQuery() {
        return "INSERT INTO `EntityClientSesion` (`ID_TOKEN_UNIC`, `TOKEN_GENERATED`, `DATE_CREATED`, `ALERT_NUMBER1`, `ALERT_NUMBER2`, `ALERT_NUMBER3`, `NOMBRE`, `NUMBER_MAIN`, `APELLIDO_PATERNO`, `APELLIDO_MATERNO`, `CORREO_USUARIO`, `ID_USUARIO`) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
    }

    /**
     * Binds one value per placeholder, in INSERT order. For a model with idToken 3, a null
     * tokenGenerated and idUsuario 42, index 1 gets 3, index 2 gets NULL and index 12 gets 42.
     */
    public void bindToStatement(SQLiteStatement sqLiteStatement, EntityClientSesion model) {
        // idToken is a primitive int, so this slot has no null branch.
        sqLiteStatement.bindLong(1, model.idToken);
        if(model.tokenGenerated != null) {
            sqLiteStatement.bindString(2, model.tokenGenerated);
        } else {
            sqLiteStatement.bindNull(2);
        }

        // The converter's database value is cast to Long, so the Date converter must return a Long
        // or null. A null result binds NULL at index 3.
        Object dbDateCreated = FlowManager.getTypeConverterForClass(Date.class).getDBValue(model.dateCreated);
        if(dbDateCreated != null) {
            sqLiteStatement.bindLong(3, ((Long)dbDateCreated).longValue());
        } else {
            sqLiteStatement.bindNull(3);
        }

        // The three alert numbers and the remaining text fields each bind SQL NULL when their
        // field is null.
        if(model.alertNumber1 != null) {
            sqLiteStatement.bindString(4, model.alertNumber1);
        } else {
            sqLiteStatement.bindNull(4);
        }

        if(model.alertNumber2 != null) {
            sqLiteStatement.bindString(5, model.alertNumber2);
        } else {
            sqLiteStatement.bindNull(5);
        }

        if(model.alertNumber3 != null) {
            sqLiteStatement.bindString(6, model.alertNumber3);
        } else {
            sqLiteStatement.bindNull(6);
        }

        if(model.nombre != null) {
            sqLiteStatement.bindString(7, model.nombre);
        } else {
            sqLiteStatement.bindNull(7);
        }

        if(model.numberMain != null) {
            sqLiteStatement.bindString(8, model.numberMain);
        } else {
            sqLiteStatement.bindNull(8);
        }

        if(model.apellidoPaterno != null) {
            sqLiteStatement.bindString(9, model.apellidoPaterno);
        } else {
            sqLiteStatement.bindNull(9);
        }

        if(model.apellidoMaterno != null) {
            sqLiteStatement.bindString(10, model.apellidoMaterno);
        } else {
            sqLiteStatement.bindNull(10);
        }

        if(model.correoUsuario != null) {
            sqLiteStatement.bindString(11, model.correoUsuario);
        } else {
            sqLiteStatement.bindNull(11);
        }

        // idUsuario is also a primitive and is bound last, at index 12.
        sqLiteStatement.bindLong(12, model.idUsuario);
    }

    /**
     * Keys the same twelve values as bindToStatement by lower-case column name. The key for
     * idToken is id_token_unic, not a name derived from the field.
     */
    public void bindToContentValues(ContentValues contentValues, EntityClientSesion model) {
        contentValues.put("id_token_unic", Integer.valueOf(model.idToken));
        if(model.tokenGenerated != null) {
            contentValues.put("token_generated", model.tokenGenerated);
        } else {
            contentValues.putNull("token_generated");
        }

        // Same Date conversion and Long cast as in bindToStatement.
        Object dbDateCreated = FlowManager.getTypeConverterForClass(Date.class).getDBValue(model.dateCreated);
        if(dbDateCreated != null) {
            contentValues.put("date_created", (Long)dbDateCreated);
        } else {
            contentValues.putNull("date_created");
        }

        if(model.alertNumber1 != null) {
            contentValues.put("alert_number1", model.alertNumber1);
        } else {
            contentValues.putNull("alert_number1");
        }

        if(model.alertNumber2 != null) {
            contentValues.put("alert_number2", model.alertNumber2);
        } else {
            contentValues.putNull("alert_number2");
        }

        if(model.alertNumber3 != null) {
            contentValues.put("alert_number3", model.alertNumber3);
        } else {
            contentValues.putNull("alert_number3");
        }

        if(model.nombre != null) {
            contentValues.put("nombre", model.nombre);
        } else {
            contentValues.putNull("nombre");
        }

        if(model.numberMain != null) {
            contentValues.put("number_main", model.numberMain);
        } else {
            contentValues.putNull("number_main");
        }

        if(model.apellidoPaterno != null) {
            contentValues.put("apellido_paterno", model.apellidoPaterno);
        } else {
            contentValues.putNull("apellido_paterno");
        }

        if(model.apellidoMaterno != null) {
            contentValues.put("apellido_materno", model.apellidoMaterno);
        } else {
            contentValues.putNull("apellido_materno");
        }

        if(model.correoUsuario != null) {
            contentValues.put("correo_usuario", model.correoUsuario);
        } else {
            contentValues.putNull("correo_usuario");
        }

        contentValues.put("id_usuario", Integer.valueOf(model.idUsuario));
    }

    /**
     * Fills ContentValues exactly as bindToContentValues does. A column that is added or renamed
     * must be changed here, in bindToContentValues and in bindToStatement.
     */
    public void bindToInsertValues(ContentValues contentValues, EntityClientSesion model) {
        contentValues.put("id_token_unic", Integer.valueOf(model.idToken));
        if(model.tokenGenerated != null) {
            contentValues.put("token_generated", model.tokenGenerated);
        } else {
            contentValues.putNull("token_generated");
        }

        Object dbDateCreated = FlowManager.getTypeConverterForClass(Date.class).getDBValue(model.dateCreated);
        if(dbDateCreated != null) {
            contentValues.put("date_created", (Long)dbDateCreated);
        } else {
            contentValues.putNull("date_created");
        }

        if(model.alertNumber1 != null) {
            contentValues.put("alert_number1", model.alertNumber1);
        } else {
            contentValues.putNull("alert_number1");
        }

        if(model.alertNumber2 != null) {
            contentValues.put("alert_number2", model.alertNumber2);
        } else {
            contentValues.putNull("alert_number2");
        }

        if(model.alertNumber3 != null) {
            contentValues.put("alert_number3", model.alertNumber3);
        } else {
            contentValues.putNull("alert_number3");
        }

        if(model.nombre != null) {
            contentValues.put("nombre", model.nombre);
        } else {
            contentValues.putNull("nombre");
        }

        if(model.numberMain != null) {
            contentValues.put("number_main", model.numberMain);
        } else {
            contentValues.putNull("number_main");
        }

        if(model.apellidoPaterno != null) {
            contentValues.put("apellido_paterno", model.apellidoPaterno);
        } else {
            contentValues.putNull("apellido_paterno");
        }

        if(model.apellidoMaterno != null) {
            contentValues.put("apellido_materno", model.apellidoMaterno);
        } else {
            contentValues.putNull("apellido_materno");
        }

        if(model.correoUsuario != null) {
            contentValues.put("correo_usuario", model.correoUsuario);
        } else {
            contentValues.putNull("correo_usuario");
        }

        contentValues.put("id_usuario", Integer.valueOf(model.idUsuario));
    }

    /**
     * Selects by the id_token_unic condition from getPrimaryModelWhere and returns whether any row
     * matches; no other field takes part.
     */
    public boolean exists(EntityClientSesion model) {
        return new Select().from(EntityClientSesion.class).where(this.getPrimaryModelWhere(model)).hasData();
    }

    /**
     * Each column is looked up by name. A column absent from the cursor gives -1 and its field
     * keeps its current value, so a query selecting only some columns updates only those fields.
     */
    public void loadFromCursor(Cursor cursor, EntityClientSesion model) {
        // The key column is id_token_unic even though the field is named idToken.
        int indexidToken = cursor.getColumnIndex("id_token_unic");
        if(indexidToken != -1) {
            model.idToken = cursor.getInt(indexidToken);
        }

        int indextokenGenerated = cursor.getColumnIndex("token_generated");
        if(indextokenGenerated != -1) {
            if(cursor.isNull(indextokenGenerated)) {
                model.tokenGenerated = null;
            } else {
                model.tokenGenerated = cursor.getString(indextokenGenerated);
            }
        }

        // A NULL date column sets dateCreated to null. Otherwise the stored long goes back through
        // the Date converter and is cast to Date.
        int indexdateCreated = cursor.getColumnIndex("date_created");
        if(indexdateCreated != -1) {
            if(cursor.isNull(indexdateCreated)) {
                model.dateCreated = null;
            } else {
                model.dateCreated = (Date)FlowManager.getTypeConverterForClass(Date.class).getModelValue(Long.valueOf(cursor.getLong(indexdateCreated)));
            }
        }

        // Text columns check isNull first, so a stored NULL becomes a null field rather than a
        // default string.
        int indexalertNumber1 = cursor.getColumnIndex("alert_number1");
        if(indexalertNumber1 != -1) {
            if(cursor.isNull(indexalertNumber1)) {
                model.alertNumber1 = null;
            } else {
                model.alertNumber1 = cursor.getString(indexalertNumber1);
            }
        }

        int indexalertNumber2 = cursor.getColumnIndex("alert_number2");
        if(indexalertNumber2 != -1) {
            if(cursor.isNull(indexalertNumber2)) {
                model.alertNumber2 = null;
            } else {
                model.alertNumber2 = cursor.getString(indexalertNumber2);
            }
        }

        int indexalertNumber3 = cursor.getColumnIndex("alert_number3");
        if(indexalertNumber3 != -1) {
            if(cursor.isNull(indexalertNumber3)) {
                model.alertNumber3 = null;
            } else {
                model.alertNumber3 = cursor.getString(indexalertNumber3);
            }
        }

        int indexnombre = cursor.getColumnIndex("nombre");
        if(indexnombre != -1) {
            if(cursor.isNull(indexnombre)) {
                model.nombre = null;
            } else {
                model.nombre = cursor.getString(indexnombre);
            }
        }

        int indexnumberMain = cursor.getColumnIndex("number_main");
        if(indexnumberMain != -1) {
            if(cursor.isNull(indexnumberMain)) {
                model.numberMain = null;
            } else {
                model.numberMain = cursor.getString(indexnumberMain);
            }
        }

        int indexapellidoPaterno = cursor.getColumnIndex("apellido_paterno");
        if(indexapellidoPaterno != -1) {
            if(cursor.isNull(indexapellidoPaterno)) {
                model.apellidoPaterno = null;
            } else {
                model.apellidoPaterno = cursor.getString(indexapellidoPaterno);
            }
        }

        int indexapellidoMaterno = cursor.getColumnIndex("apellido_materno");
        if(indexapellidoMaterno != -1) {
            if(cursor.isNull(indexapellidoMaterno)) {
                model.apellidoMaterno = null;
            } else {
                model.apellidoMaterno = cursor.getString(indexapellidoMaterno);
            }
        }

        int indexcorreoUsuario = cursor.getColumnIndex("correo_usuario");
        if(indexcorreoUsuario != -1) {
            if(cursor.isNull(indexcorreoUsuario)) {
                model.correoUsuario = null;
            } else {
                model.correoUsuario = cursor.getString(indexcorreoUsuario);
            }
        }

        // idUsuario is read with getInt and no isNull check, as idToken is.
        int indexidUsuario = cursor.getColumnIndex("id_usuario");
        if(indexidUsuario != -1) {
            model.idUsuario = cursor.getInt(indexidUsuario);
        }

    }

    public boolean hasCachingId() {
        return true;
    }

    /**
     * The boxed idToken is the cache key. getCachingIdFromCursorIndex must return an equal Integer
     * read from id_token_unic, so a cursor row and a model resolve to the same cache entry.
     */
    public Object getCachingId(EntityClientSesion model) {
        return Integer.valueOf(model.idToken);
    }

    public String getCachingColumnName() {
        return "id_token_unic";
    }

    public Object getCachingIdFromCursorIndex(Cursor cursor, int index) {
        return Integer.valueOf(cursor.getInt(index));
    }

    /**
     * Compares id_token_unic with the model's idToken; for example, idToken 3 gives a condition on
     * id_token_unic equal to 3.
     */
    public ConditionQueryBuilder<EntityClientSesion> getPrimaryModelWhere(EntityClientSesion model) {
        return new ConditionQueryBuilder<>(EntityClientSesion.class, Condition.column("id_token_unic").is(Integer.valueOf(model.idToken)));
    }

    /**
     * The same key condition, with "?" as its value in place of a model's idToken.
     */
    public ConditionQueryBuilder<EntityClientSesion> createPrimaryModelWhere() {
        return new ConditionQueryBuilder<>(EntityClientSesion.class, Condition.column("id_token_unic").is("?"));
    }

    /**
     * IF NOT EXISTS lets this run against a database that already has the table. Because
     * id_token_unic is the primary key, models sharing an idToken share one row.
     */
    public String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `EntityClientSesion`(`id_token_unic` INTEGER, `token_generated` TEXT, `date_created` INTEGER, `alert_number1` TEXT, `alert_number2` TEXT, `alert_number3` TEXT, `nombre` TEXT, `number_main` TEXT, `apellido_paterno` TEXT, `apellido_materno` TEXT, `correo_usuario` TEXT, `id_usuario` INTEGER, PRIMARY KEY(`id_token_unic`));";
    }

    public final EntityClientSesion newInstance() {
        return new EntityClientSesion();
    }
}
