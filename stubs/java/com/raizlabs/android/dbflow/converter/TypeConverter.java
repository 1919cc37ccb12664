/* Stand-in for DBFlow 2.x's TypeConverter (not served by any registry here): turns a model value into its database value and back. */
package com.raizlabs.android.dbflow.converter;

public abstract class TypeConverter<DataClass, ModelClass> {

    public abstract DataClass getDBValue(ModelClass model);

    public abstract ModelClass getModelValue(DataClass data);
}
