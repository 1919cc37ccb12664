/*
 * Gson maps nine Strings, a Date, an int group id and a List<Integer> of service ids.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class DtoRequestNewDriver {
    @SerializedName("dni")
    public String dni;
    @SerializedName("name")
    public String name;
    @SerializedName("ap_patern")
    public String apPatern;
    @SerializedName("ap_matern")
    public String apMatern;
    /**
     * birthDate is a java.util.Date, so its text form in the JSON depends on the date settings of
     * the Gson instance, not on this class.
     */
    @SerializedName("birth_date")
    public Date birthDate;
    @SerializedName("phone")
    public String phone;
    @SerializedName("email")
    public String email;
    @SerializedName("password")
    public String password;
    @SerializedName("licencia")
    public String licencia;
    @SerializedName("id_grupo")
    public int idGrupo;
    /**
     * ids_services is written as a JSON number array; with Gson's default of not writing nulls, a
     * null list is dropped.
     */
    @SerializedName("ids_services")
    public List<Integer> idsServices;
    /**
     * dni_number_verificador is a String here but an int in DtoRequestRegisterPassenger.
     */
    @SerializedName("dni_number_verificador")
    public String dniNumberVerificador;
}
