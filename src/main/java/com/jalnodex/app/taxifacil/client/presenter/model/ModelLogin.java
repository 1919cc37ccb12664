/*
 * Plain public-field holder for login input: user/pass, tokenGcm, a latitud/longitud position and
 * imei.
 */
package com.jalnodex.app.taxifacil.client.presenter.model;

public class ModelLogin {
    public String user;
    public String pass;
    public String tokenGcm;
    public double latitud;
    public double longitud;
    public String imei;

}
