/*
 * Stores client session rows and reads back the most recent one. Saving passes every session field
 * straight to EntityClientSesion.create. Reading takes the newest row by creation date.
 */
package com.jalnodex.app.taxifacil.client.peristence.dao;

import com.jalnodex.app.taxifacil.client.peristence.entity.EntityClientSesion;
import com.jalnodex.app.taxifacil.common.util.UtilLog;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Where;

public class DaoClientSesion {

    public EntityClientSesion getLastSesionClient(){

        // The empty where() applies no filter, so all sessions are sorted descending by
        // date_created.
        Where<EntityClientSesion> select = new Select().
                from(EntityClientSesion.class).
                where().
                orderBy(false, "date_created");
        UtilLog.i("getSesionClient:" + select.getQuery());

        // Returns the newest session, or null when the table is empty.
        return select.querySingle();
    }

    public void saveSesion(String nombre,String number,String tokenGenerated,int idTokenSesion,String numberAlert1,String numberAlert2,String numberAlert3,String apPater,String apMater,String correo,int idUsuario){

        // Argument order must match the create signature exactly, since several adjacent
        // parameters are plain Strings and a swap would not fail to compile.
        EntityClientSesion entity = EntityClientSesion.create(nombre,number,tokenGenerated,idTokenSesion,numberAlert1,numberAlert2,numberAlert3,apPater,apMater,correo,idUsuario);

        entity.save();
    }
}
