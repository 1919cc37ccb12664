/*
 * Queries driver rows stored for orders. A driver can be looked up by its id. Drivers can also be
 * listed or counted per order id and accept flag. Each query is logged before it runs, and each
 * query sorts newest first by date_created.
 */
package com.jalnodex.app.taxifacil.client.peristence.dao;

import com.jalnodex.app.taxifacil.client.peristence.entity.EntityDriverFound;
import com.jalnodex.app.taxifacil.common.util.UtilLog;
import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Where;

import java.util.List;

public class DaoDriver {


    public EntityDriverFound getDriverById(int idConductor){

        // If a driver id appears in more than one row, the descending sort makes querySingle
        // return the newest; with no match it returns null.
        Where<EntityDriverFound> select = new Select().
                from(EntityDriverFound.class).
                where(Condition.column("id_conductor").eq(idConductor)).
                orderBy(false, "date_created");
        UtilLog.i("getDriverById:" + select.getQuery());

        return select.querySingle();
    }

    public List<EntityDriverFound> getDriversByOrder(int idOrder,boolean accept){

        // DBFlow joins the two conditions with AND, so a row must match both the order id and the
        // accept value.
        Where<EntityDriverFound> select = new Select().
                from(EntityDriverFound.class).
                where(Condition.column("id_order").eq(idOrder),
                        Condition.column("accept").eq(accept)).
                orderBy(false, "date_created");
        UtilLog.i("getDriversByOrder:" + select.getQuery());

        // Returns every match, newest first.
        return select.queryList();
    }

    public long getCountDriversByOrder(int idOrden, boolean accept){


        // count() turns the select into SELECT COUNT(*). The ordering does not change the single
        // number it yields.
        Where<EntityDriverFound> select = new Select().count().
                from(EntityDriverFound.class).
                where(Condition.column("id_order").eq(idOrden),
                        Condition.column("accept").eq(accept)).
                orderBy(false, "date_created");
        UtilLog.i("getCountDriversByOrder:" + select.getQuery());

        // For example, three rows for order 7 with accept true give 3 for (7, true), and 0 when
        // none match.
        return select.count();
    }

}
