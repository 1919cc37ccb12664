/* Stand-in for DBFlow 2.x's ModelAdapter (not served by any registry here): the methods the hand-kept
   Entity*$Adapter classes override; caching and auto-increment have do-nothing defaults (no cache is kept). */
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;

public abstract class ModelAdapter<T> {

    public abstract Class<T> getModelClass();

    public abstract String getTableName();

    public abstract T newInstance();

    public abstract void bindToStatement(SQLiteStatement statement, T model);

    public abstract void bindToContentValues(ContentValues contentValues, T model);

    public abstract void bindToInsertValues(ContentValues contentValues, T model);

    protected abstract String getInsertStatementQuery();

    public abstract boolean exists(T model);

    public abstract void loadFromCursor(Cursor cursor, T model);

    public abstract ConditionQueryBuilder<T> getPrimaryModelWhere(T model);

    public abstract ConditionQueryBuilder<T> createPrimaryModelWhere();

    public abstract String getCreationQuery();

    public boolean hasCachingId() {
        return false;
    }

    public Object getCachingId(T model) {
        return null;
    }

    public String getCachingColumnName() {
        return null;
    }

    public Object getCachingIdFromCursorIndex(Cursor cursor, int index) {
        return null;
    }

    public void updateAutoIncrement(T model, long id) {
    }

    public long getAutoIncrementingId(T model) {
        return 0;
    }

    public String getAutoIncrementingColumnName() {
        return null;
    }
}
