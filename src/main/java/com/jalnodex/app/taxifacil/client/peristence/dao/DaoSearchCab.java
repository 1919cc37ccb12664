package com.jalnodex.app.taxifacil.client.peristence.dao;

import com.jalnodex.app.taxifacil.client.peristence.entity.EntitySearchCab;
import com.jalnodex.app.taxifacil.common.util.UtilLog;
import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Where;

import java.util.List;

/**
 * Saves cab searches and reads them back, either by search id or as the most recent search. Both
 * reads sort by creation date, newest first.
 */
public class DaoSearchCab {

    public EntitySearchCab getLastSearch(){

        // No filter, so every search row is loaded and sorted descending by date_created.
        Where<EntitySearchCab> select = new Select().
                from(EntitySearchCab.class).
                where().
                orderBy(false, "date_created");
        UtilLog.i("getLastSearch:" + select.getQuery());

        // The whole result list is read even though only its first element is used.
        List<EntitySearchCab> listSearch = select.queryList();

        EntitySearchCab entity = null;

        // An empty or null list leaves entity as null, so callers get null when no search was ever
        // saved.
        if(listSearch != null && listSearch.size() >= 1){

            entity = listSearch.get(0);
        }

        return entity;
    }

    public void saveSearch(EntitySearchCab search){

        search.save();
    }

    public EntitySearchCab getSearchById(int idSearch){

        // With a match, the newest row for that id is returned; otherwise null.
        Where<EntitySearchCab> select = new Select().
                from(EntitySearchCab.class).
                where(Condition.column("id_search").eq(idSearch)).
                orderBy(false, "date_created");
        UtilLog.i("getSearchById:" + select.getQuery());

        return select.querySingle();
    }

}
