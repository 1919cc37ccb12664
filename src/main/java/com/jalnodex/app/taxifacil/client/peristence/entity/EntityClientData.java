/*
 * Row model whose public fields the adapter binds and loads directly. create stamps dateCreated
 * with the current time, while the no-argument constructor leaves it null.
 */
package com.jalnodex.app.taxifacil.client.peristence.entity;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Date;

public class EntityClientData extends BaseModel {


    public int idToken;
    public String name;
    public double p1Latitud;
    public double p1Longitud;
    public java.util.Date dateCreated;

    public EntityClientData() {

    }

    public static EntityClientData create(){
        EntityClientData clientData = new EntityClientData();
        clientData.dateCreated = new Date();
        return clientData;
    }
}
