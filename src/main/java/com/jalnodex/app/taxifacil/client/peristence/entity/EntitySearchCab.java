/*
 * Plain model for one stored cab search row: public fields that the adapter reads and writes
 * directly, with no accessors or logic of its own.
 */
package com.jalnodex.app.taxifacil.client.peristence.entity;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Date;

public class EntitySearchCab extends BaseModel {

    /**
     * Stays 0 until saved, and then the adapter writes the assigned key here.
     */
    public int idSearch;

    public Date dateCreated;

    public int tipoServicio;

    public int tipoVehiculo;

    public String p1Name;

    public String p2Name;

    public String p1Reference;

    public String p2Reference;

    public double p1Latitud;

    public double p1Longitud;

    public double p2Latitud;

    public double p2Longitud;

    public String pais;

    public String departamento;
}
