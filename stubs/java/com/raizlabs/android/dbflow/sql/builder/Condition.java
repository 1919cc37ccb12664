/* Stand-in for DBFlow 2.x's Condition (not served by any registry here): one "column = value" test. */
package com.raizlabs.android.dbflow.sql.builder;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;

public class Condition {

    private final String columnName;
    private Object value;

    private Condition(String columnName) {
        this.columnName = columnName;
    }

    public static Condition column(String columnName) {
        return new Condition(columnName);
    }

    public Condition is(Object value) {
        this.value = value;
        return this;
    }

    public Condition eq(Object value) {
        return is(value);
    }

    public String columnName() {
        return columnName;
    }

    /** The value as stored in the database (a Boolean becomes 1/0, a Date its millis). */
    @SuppressWarnings("unchecked")
    public Object value() {
        if (value == null) {
            return null;
        }
        TypeConverter converter = FlowManager.getTypeConverterForClass(value.getClass());
        return converter == null ? value : converter.getDBValue(value);
    }
}
