/* Stand-in for DBFlow 2.x's From (not served by any registry here): picks the table, then the conditions. */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;

import java.util.ArrayList;

public class From<T> {

    private final Class<T> table;
    private final String head;

    From(Class<T> table, String head) {
        this.table = table;
        this.head = head;
    }

    public Where<T> where(Condition... conditions) {
        return where(new ConditionQueryBuilder<T>(table, conditions));
    }

    public Where<T> where(ConditionQueryBuilder<T> conditions) {
        return new Where<T>(table, head + "`" + Where.tableName(table) + "`", new ArrayList<Object>(), conditions);
    }
}
