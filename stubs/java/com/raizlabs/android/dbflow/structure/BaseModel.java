/* Stand-in for DBFlow 2.x's BaseModel (not served by any registry here): save() updates the row when it
   exists, else inserts it and writes the new row id back; delete() removes the row. */
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class BaseModel {

    public void save() {
        ModelAdapter adapter = FlowManager.getModelAdapter(getClass());
        SQLiteDatabase db = FlowManager.getDatabase();
        if (adapter.exists(this)) {
            ContentValues values = new ContentValues();
            adapter.bindToContentValues(values, this);
            ConditionQueryBuilder where = adapter.getPrimaryModelWhere(this);
            if (db.update(adapter.getTableName(), values, where.getQuery(), where.getSelectionArgs()) > 0) {
                return;
            }
        }
        SQLiteStatement insert = db.compileStatement(adapter.getInsertStatementQuery());
        try {
            adapter.bindToStatement(insert, this);
            adapter.updateAutoIncrement(this, insert.executeInsert());
        } finally {
            insert.close();
        }
    }

    public void delete() {
        ModelAdapter adapter = FlowManager.getModelAdapter(getClass());
        ConditionQueryBuilder where = adapter.getPrimaryModelWhere(this);
        FlowManager.getDatabase().delete(adapter.getTableName(), where.getQuery(), where.getSelectionArgs());
    }
}
