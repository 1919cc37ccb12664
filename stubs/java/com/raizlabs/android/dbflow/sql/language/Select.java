/* Stand-in for DBFlow 2.x's Select (not served by any registry here): SELECT * or SELECT COUNT(*). */
package com.raizlabs.android.dbflow.sql.language;

public class Select {

    private String columns = "*";

    public Select count() {
        columns = "COUNT(*)";
        return this;
    }

    public <T> From<T> from(Class<T> table) {
        return new From<T>(table, "SELECT " + columns + " FROM ");
    }
}
