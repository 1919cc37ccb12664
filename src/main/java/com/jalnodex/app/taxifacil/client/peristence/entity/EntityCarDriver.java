/*
 * Model of one car row, persisted through its DBFlow adapter with idCarro as primary key and
 * dateCreated stored as a long.
 */
package com.jalnodex.app.taxifacil.client.peristence.entity;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Date;

public class EntityCarDriver extends BaseModel {

    public int idCarro;

    public int idConductor;

    public String model;

    public String carPlaque;

    public String photoUrl;

    public Date dateCreated;

    /**
     * Stamps dateCreated with the current time, which the DAO lookups use to sort newest first;
     * the other fields are copied as given, nulls included.
     */
    public static EntityCarDriver created(int idCarro,int idConductor,String model,String carPlaque,String photoUrl){

        EntityCarDriver entity = new EntityCarDriver();
        entity.idCarro = idCarro;
        entity.idConductor = idConductor;
        entity.model = model;
        entity.carPlaque = carPlaque;
        entity.photoUrl = photoUrl;

        entity.dateCreated = new Date();

        return entity;
    }

}
