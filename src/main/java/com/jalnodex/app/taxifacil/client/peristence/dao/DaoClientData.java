/*
 * Reads and writes client data rows through DBFlow. The lookup filters on the token id and sorts
 * by creation date, newest first. It returns one row. Saving builds a fresh entity from a name and
 * a pair of coordinates, then stores it.
 */
package com.jalnodex.app.taxifacil.client.peristence.dao;

import com.jalnodex.app.taxifacil.client.peristence.entity.EntityClientData;
import com.jalnodex.app.taxifacil.common.util.UtilLog;
import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Where;

public class DaoClientData {

    public EntityClientData getClientData(int idToken){

        // orderBy(false, ...) sorts descending, so when several rows share a token id, the newest
        // by date_created comes first.
        Where<EntityClientData> select = new Select().
                from(EntityClientData.class).
                where(Condition.column("id_token").eq(idToken)).
                orderBy(false, "date_created");
        UtilLog.i("getClientData:" + select.getQuery());

        // querySingle yields the first row of the sorted result, or null when no row has this
        // token id.
        return select.querySingle();
    }

    public void saveClientData(int idToken,String nombre,double pa1Latitud,double pa1Longitud){

        // Fields not assigned below keep whatever EntityClientData.create() gives them.
        EntityClientData entity = EntityClientData.create();
        entity.name = nombre;
        entity.p1Latitud = pa1Latitud;
        entity.p1Longitud = pa1Longitud;
        entity.idToken = idToken;

        entity.save();
    }
}
