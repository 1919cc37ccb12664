/*
 * Plain data holder for a driver matched to an order: the two ids, nameConductor, a
 * p1Latitud/p1Longitud position, tokenGcmConductor, a nested ModelCarDriver, photoUrl, costorder
 * and phone.
 */
package com.jalnodex.app.taxifacil.client.presenter.model;

public class ModelDriverFound {
    public int idConductor;
    public int idOrder;
    public String nameConductor;
    public double p1Latitud;
    public double p1Longitud;
    public String tokenGcmConductor;
    public ModelCarDriver modelCarDriver;
    public String photoUrl;
    public double costorder;
    public String phone;

    /**
     * Assigns each argument to its same-named field; modelCarDriver is stored as the same
     * reference.
     */
    public ModelDriverFound(int idConductor, int idOrder, String nameConductor, double p1Latitud, double p1Longitud, String tokenGcmConductor, ModelCarDriver modelCarDriver, String photoUrl,double costorder,String phone) {
        this.idConductor = idConductor;
        this.idOrder = idOrder;
        this.nameConductor = nameConductor;
        this.p1Latitud = p1Latitud;
        this.p1Longitud = p1Longitud;
        this.tokenGcmConductor = tokenGcmConductor;
        this.modelCarDriver = modelCarDriver;
        this.photoUrl = photoUrl;
        this.costorder=costorder;
        this.phone = phone;
    }
    /**
     * Leaves numbers at 0 and references null, so fields must be set one by one afterwards.
     */
    public ModelDriverFound(){}
}
