/*
 * Plain public-field holder for passenger registration: personal fields, email and phone, three
 * alert numbers, pass, and device and OS details.
 */
package com.jalnodex.app.taxifacil.client.presenter.model;

import java.util.Date;

public class ModelPassengerRegister {
    public String name;
    public String apPatern;
    public String apMatern;
    public String dni;
    /**
     * Mutable java.util.Date, held by reference.
     */
    public Date dateBirth;
    public String email;
    public String phone;
    public String numberAlert1;
    public String numberAlert2;
    public String numberAlert3;
    public String pass;
    public String imei;
    public String numeroVerificador;
    public int appVersion;
    public String soVersion;
    public int soDevice;

}
