/*
 * Plain data holder for an order with two points, p1 and p2, each a reference plus lat/lon, and
 * status, cantidadSuccessNotificates and tokesDriverGcm.
 */
package com.jalnodex.app.taxifacil.client.presenter.model;

public class ModelNewOrder {
    public int idOrder;
    public String p1reference;
    public double p1Lat;
    public double p1Lon;
    public String p2reference;
    public double p2Lat;
    public double p2Lon;
    public int status;
    public int cantidadSuccessNotificates;
    public String[] tokesDriverGcm;
}
