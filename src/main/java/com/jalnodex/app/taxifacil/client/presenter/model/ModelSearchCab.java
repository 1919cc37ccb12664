/*
 * Plain data holder for a cab search: points p1 and p2, each with name, lat/lon and reference,
 * plus departamento, pais and two int type codes.
 */
package com.jalnodex.app.taxifacil.client.presenter.model;

public class ModelSearchCab {
    public int idSeach;
    public String p1Name;
    public double p1Lat;
    public double p1Lon;
    public String p1Reference;
    public String p2Name;
    public double p2Lat;
    public double p2Lon;
    public String p2Reference;
    public String departamento;
    public String pais;
    public int tipoVehiculo;
    public int tipoServicio;
}
