/* Stand-in for DBFlow 2.x's Set (not served by any registry here): the SET part of an UPDATE, values bound as "?". */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class Set<T> {

    private final Class<T> table;
    private final Condition[] values;

    Set(Class<T> table, Condition... values) {
        this.table = table;
        this.values = values;
    }

    public Where<T> where(Condition... conditions) {
        StringBuilder head = new StringBuilder("UPDATE `").append(Where.tableName(table)).append("` SET ");
        List<Object> args = new ArrayList<Object>();
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                head.append(", ");
            }
            head.append('`').append(values[i].columnName()).append("`=?");
            args.add(values[i].value());
        }
        return new Where<T>(table, head.toString(), args, new ConditionQueryBuilder<T>(table, conditions));
    }
}
