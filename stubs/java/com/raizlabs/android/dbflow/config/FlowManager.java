/* Stand-in for DBFlow 2.x's FlowManager (not served by any registry here): opens the one app database,
   finds each entity's hand-kept "<Entity>$Adapter" by name and hands out the Date and Boolean converters. */
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jalnodex.app.taxifacil.client.peristence.config.DatabaseConfig;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class FlowManager {

    /** The entities of the app database; DBFlow's annotation processor would have generated this list. */
    private static final String ENTITY_PACKAGE = "com.jalnodex.app.taxifacil.client.peristence.entity.";
    private static final String[] ENTITIES = {"EntityCarDriver", "EntityClientData", "EntityClientSesion",
            "EntityDriverFound", "EntityOrder", "EntitySearchCab"};

    private static final Map<Class<?>, ModelAdapter<?>> ADAPTERS = new HashMap<Class<?>, ModelAdapter<?>>();

    private static SQLiteOpenHelper helper;

    /** Date <-> Long epoch millis; null stays null. */
    private static final TypeConverter<Long, Date> DATE_CONVERTER = new TypeConverter<Long, Date>() {
        @Override
        public Long getDBValue(Date model) {
            return model == null ? null : model.getTime();
        }

        @Override
        public Date getModelValue(Long data) {
            return data == null ? null : new Date(data);
        }
    };

    /** Boolean <-> Integer 1/0; null stays null. */
    private static final TypeConverter<Integer, Boolean> BOOLEAN_CONVERTER = new TypeConverter<Integer, Boolean>() {
        @Override
        public Integer getDBValue(Boolean model) {
            return model == null ? null : (model ? 1 : 0);
        }

        @Override
        public Boolean getModelValue(Integer data) {
            return data == null ? null : data == 1;
        }
    };

    /** Opens (or reopens for a new Context) the database DatabaseConfig.NAME + ".db", version DatabaseConfig.VERSION. */
    public static synchronized void init(Context context) {
        if (helper != null) {
            helper.close();
        }
        helper = new SQLiteOpenHelper(context.getApplicationContext(), DatabaseConfig.NAME + ".db", null, DatabaseConfig.VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (String entity : ENTITIES) {
                    db.execSQL(getModelAdapter(entityClass(entity)).getCreationQuery());
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // There are no migrations; the creation queries are all IF NOT EXISTS.
                onCreate(db);
            }
        };
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            throw new IllegalStateException("FlowManager.init(Context) has not been called");
        }
        return helper.getWritableDatabase();
    }

    /** The adapter of an entity class is the class named "<EntityClass>$Adapter". */
    @SuppressWarnings("unchecked")
    public static synchronized <T> ModelAdapter<T> getModelAdapter(Class<T> modelClass) {
        ModelAdapter<?> adapter = ADAPTERS.get(modelClass);
        if (adapter == null) {
            try {
                adapter = (ModelAdapter<?>) Class.forName(modelClass.getName() + "$Adapter", true,
                        modelClass.getClassLoader()).newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("No adapter for " + modelClass.getName(), e);
            }
            ADAPTERS.put(modelClass, adapter);
        }
        return (ModelAdapter<T>) adapter;
    }

    /** Raw on purpose: the adapters pass plain Objects through getDBValue/getModelValue. */
    @SuppressWarnings("rawtypes")
    public static TypeConverter getTypeConverterForClass(Class<?> clazz) {
        if (Date.class.isAssignableFrom(clazz)) {
            return DATE_CONVERTER;
        }
        if (clazz == Boolean.class || clazz == boolean.class) {
            return BOOLEAN_CONVERTER;
        }
        return null;
    }

    private static Class<?> entityClass(String simpleName) {
        try {
            return Class.forName(ENTITY_PACKAGE + simpleName);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
