/* Stand-in for DBFlow 2.x's ConditionQueryBuilder (not served by any registry here): conditions joined
   with AND, rendered as "`col`=?" with the values kept apart as bound arguments. */
package com.raizlabs.android.dbflow.sql.builder;

import java.util.ArrayList;
import java.util.List;

public class ConditionQueryBuilder<T> {

    private final StringBuilder query = new StringBuilder();
    private final List<Object> args = new ArrayList<Object>();

    public ConditionQueryBuilder(Class<T> table, Condition... conditions) {
        for (Condition condition : conditions) {
            if (query.length() > 0) {
                query.append(" AND ");
            }
            query.append('`').append(condition.columnName()).append("`=?");
            args.add(condition.value());
        }
    }

    /** The WHERE text without the keyword; "" when there is no condition. */
    public String getQuery() {
        return query.toString();
    }

    public List<Object> getArgs() {
        return args;
    }

    public String[] getSelectionArgs() {
        String[] selectionArgs = new String[args.size()];
        for (int i = 0; i < selectionArgs.length; i++) {
            selectionArgs[i] = String.valueOf(args.get(i));
        }
        return selectionArgs;
    }
}
