/* Stand-in for DBFlow 2.x's Where (not served by any registry here): finishes a SELECT or UPDATE and runs it
   on the app database, values bound as "?"; rows are read fresh each time (no model cache). */
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.ArrayList;
import java.util.List;

public class Where<T> {

    private final Class<T> table;
    private final String head;
    private final List<Object> args;
    private final ConditionQueryBuilder<T> conditions;
    private String orderBy = "";

    Where(Class<T> table, String head, List<Object> headArgs, ConditionQueryBuilder<T> conditions) {
        this.table = table;
        this.head = head;
        this.conditions = conditions;
        this.args = new ArrayList<Object>(headArgs);
        this.args.addAll(conditions.getArgs());
    }

    static String tableName(Class<?> table) {
        return FlowManager.getModelAdapter(table).getTableName();
    }

    public Where<T> orderBy(boolean ascending, String... columns) {
        StringBuilder order = new StringBuilder(" ORDER BY ");
        for (int i = 0; i < columns.length; i++) {
            if (i > 0) {
                order.append(", ");
            }
            order.append('`').append(columns[i]).append('`');
        }
        orderBy = order.append(ascending ? " ASC" : " DESC").toString();
        return this;
    }

    public String getQuery() {
        String where = conditions.getQuery();
        return head + (where.length() > 0 ? " WHERE " + where : "") + orderBy;
    }

    public T querySingle() {
        Cursor cursor = query();
        try {
            return cursor.moveToFirst() ? load(cursor) : null;
        } finally {
            cursor.close();
        }
    }

    public List<T> queryList() {
        List<T> list = new ArrayList<T>();
        Cursor cursor = query();
        try {
            while (cursor.moveToNext()) {
                list.add(load(cursor));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public long count() {
        return DatabaseUtils.longForQuery(FlowManager.getDatabase(), getQuery(), selectionArgs());
    }

    public boolean hasData() {
        Cursor cursor = query();
        try {
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    /** Runs the statement: an UPDATE is executed, a SELECT is opened and closed. */
    public void queryClose() {
        if (head.startsWith("UPDATE")) {
            FlowManager.getDatabase().execSQL(getQuery(), args.toArray());
        } else {
            query().close();
        }
    }

    private Cursor query() {
        SQLiteDatabase db = FlowManager.getDatabase();
        return db.rawQuery(getQuery(), selectionArgs());
    }

    private String[] selectionArgs() {
        String[] selectionArgs = new String[args.size()];
        for (int i = 0; i < selectionArgs.length; i++) {
            selectionArgs[i] = String.valueOf(args.get(i));
        }
        return selectionArgs;
    }

    private T load(Cursor cursor) {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        T model = adapter.newInstance();
        adapter.loadFromCursor(cursor, model);
        return model;
    }
}
