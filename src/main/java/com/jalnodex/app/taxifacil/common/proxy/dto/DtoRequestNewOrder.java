/*
 * Gson maps a generated token, start and end coordinates, their reference and name strings,
 * service and vehicle types, a token id, pais and departamento strings, and a list of chosen
 * groups.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DtoRequestNewOrder {
    @SerializedName("token_generated")
    public String tokenGenerated;
    /**
     * The p1 fields carry the pos_ini keys and the p2 fields carry the pos_fin keys, so p1 is the
     * start point and p2 is the end point.
     */
    @SerializedName("pos_ini_lat")
    public double p1Lat;
    @SerializedName("pos_ini_long")
    public double p1Lon;
    @SerializedName("pos_fin_lat")
    public double p2Lat;
    @SerializedName("pos_fin_long")
    public double p2Lon;
    @SerializedName("reference_ini")
    public String referenceIni;
    @SerializedName("reference_fin")
    public String referenceFin;
    @SerializedName("tipo_servicio")
    public int tipoServicio;
    @SerializedName("tipo_vehiculo")
    public int tipoVehiculo;
    @SerializedName("id_token")
    public int idToken;
    @SerializedName("pais")
    public String pais;
    @SerializedName("departamento")
    public String departamento;
    @SerializedName("pos_ini_name")
    public String posIniName;
    @SerializedName("pos_fin_name")
    public String posFinName;
    /**
     * grupos_escogidos is written as a JSON number array, the same key
     * DtoRequestGetPositionsDriver uses; a null list is omitted by default.
     */
    @SerializedName("grupos_escogidos")
    public List<Integer> gruposEscogidos;

}
