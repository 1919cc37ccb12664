/*
 * Looks up one car record by its car id and logs the query first.
 */
package com.jalnodex.app.taxifacil.client.peristence.dao;

import com.jalnodex.app.taxifacil.client.peristence.entity.EntityCarDriver;
import com.jalnodex.app.taxifacil.common.util.UtilLog;
import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Where;

public class DaoDriverCar {

    public EntityCarDriver getDriverCarById(int idCar){

        Where<EntityCarDriver> select = new Select().
                from(EntityCarDriver.class).
                where(Condition.column("id_carro").eq(idCar)).
                orderBy(false, "date_created");
        UtilLog.i("getDriverCarById:" + select.getQuery());

        // id_carro is the table's primary key, so at most one row matches; null when none does.
        return select.querySingle();
    }
}
