/*
 * Plain data holder for one order row, whose public fields the adapter reads and writes directly.
 * idOrder is the primary key, and dateCreated and the three String fields are the only fields that
 * can hold null.
 */
package com.jalnodex.app.taxifacil.client.peristence.entity;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Date;

public class EntityOrder extends BaseModel {
    public int idOrder;
    public double costOrder;
    public Date dateCreated;
    public int status;
    public int cantidadNotifcaciones;
    public String tokensGcm;

    public double p1Latitud;
    public double p1Longitud;
    public double p2Latitud;
    public double p2Longitud;
    public String p1Ref;
    public String p2Ref;

    public EntityOrder() {

    }
}
