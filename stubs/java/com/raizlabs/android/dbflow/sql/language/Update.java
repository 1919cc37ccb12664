/* Stand-in for DBFlow 2.x's Update (not served by any registry here): UPDATE <table> SET ... WHERE ... */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.builder.Condition;

public class Update<T> {

    private final Class<T> table;

    public Update(Class<T> table) {
        this.table = table;
    }

    public static <T> Update<T> table(Class<T> table) {
        return new Update<T>(table);
    }

    public Set<T> set(Condition... conditions) {
        return new Set<T>(table, conditions);
    }
}
