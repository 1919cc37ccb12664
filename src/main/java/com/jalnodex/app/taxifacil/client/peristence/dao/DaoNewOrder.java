/*
 * Groups the database work for placing and tracking an order. It reads the latest client session
 * and saves or fetches orders. It persists edited car and driver entities and lists or counts
 * drivers per order and accept flag. It also rewrites an order's status or notification count in
 * place. Queries are logged before they run.
 */
package com.jalnodex.app.taxifacil.client.peristence.dao;

import com.jalnodex.app.taxifacil.client.peristence.entity.EntityCarDriver;
import com.jalnodex.app.taxifacil.client.peristence.entity.EntityClientSesion;
import com.jalnodex.app.taxifacil.client.peristence.entity.EntityDriverFound;
import com.jalnodex.app.taxifacil.client.peristence.entity.EntityOrder;
import com.jalnodex.app.taxifacil.common.util.UtilLog;
import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Update;
import com.raizlabs.android.dbflow.sql.language.Where;

import java.util.List;

public class DaoNewOrder {

    /**
     * Reads the newest session across all rows, the same query DaoClientSesion uses.
     */
    public EntityClientSesion getLastSesionClient(){

        Where<EntityClientSesion> select = new Select().
                from(EntityClientSesion.class).
                where().
                orderBy(false, "date_created");
        UtilLog.i("getSesionClient:" + select.getQuery());

        return select.querySingle();
    }

    public void saveNewOrder(EntityOrder entityOrder){

        entityOrder.save();
    }

    /**
     * The sort is on the column already filtered, so it leaves the single match unchanged; null
     * when no order has this id.
     */
    public EntityOrder getOrderById(int idOrder){

        Where<EntityOrder> select = new Select().
                from(EntityOrder.class).
                where(Condition.column("id_order").eq(idOrder)).
                orderBy(false, "id_order");
        UtilLog.i("Query getOrderById:" + select.getQuery());

        return select.querySingle();
    }

    /**
     * save() checks existence by primary key, so an existing car row with the same id_carro is
     * updated rather than duplicated.
     */
    public void updateEntityCar(EntityCarDriver entity){

        entity.save();
    }

    public void updateEntityDriver(EntityDriverFound entity){

        entity.save();
    }

    /**
     * Both conditions must hold; results come newest first.
     */
    public List<EntityDriverFound> getDriverFound(int idOrder,boolean accept){

        Where<EntityDriverFound> select = new Select().
                from(EntityDriverFound.class).
                where(Condition.column("id_order").eq(idOrder),
                        Condition.column("accept").eq(accept)).
                orderBy(false, "date_created");

        UtilLog.i("getDriverFound que acepten:" + select.getQuery());

        return select.queryList();

    }

    public long getCountDriverFound(int idOrden,boolean accept){


        // A COUNT(*) query; the ordering has no effect on the single number it returns.
        Where<EntityDriverFound> select = new Select().count().
                from(EntityDriverFound.class).
                where(Condition.column("id_order").eq(idOrden),
                        Condition.column("accept").eq(accept)).
                orderBy(false, "date_created");
        UtilLog.i("getDriverFound que acepten:" + select.getQuery());

        return select.count();
    }


    public void updateOrderStatus(int idOrder,int status){

        // Builds UPDATE ... SET status = ? WHERE id_order = ?; only the status column changes, and
        // other columns keep their stored values.
        Where setWhere = Update.table(EntityOrder.class).
                set(Condition.column("status").eq(status)).
                where(Condition.column("id_order").is(idOrder));
        UtilLog.i("updateOrderStatus que acepten:" + setWhere.getQuery());
        // queryClose runs the built statement and closes its cursor; logging alone does not
        // execute it.
        setWhere.queryClose();
    }

    /**
     * Overwrites the stored count with the given value rather than adding to it; callers pass the
     * new total.
     */
    public void updateOrderCantNotifications(int idOrden,int  nroNotificaction){
        Where setWhere = Update.table(EntityOrder.class).
                set(Condition.column("cant_notifactions").eq(nroNotificaction)).
                where(Condition.column("id_order").is(idOrden));
        UtilLog.i("updateOrderCantNotifications :" + setWhere.getQuery());
        setWhere.queryClose();
    }
}
