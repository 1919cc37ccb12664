/*
 * Gson body for a purchase order: a list of plans with quantities, the payment method, and the
 * user, app, receipt type, group and location ids, plus an address. JSON keys are snake_case while
 * the fields are camelCase, so only the annotations set what the server sees.
 */
package com.jalnodex.app.taxifacil.common.pay.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DtoOrdenCompra {
    @SerializedName("planes")
    public List<DtoPayPlanDetalle> planes;
    @SerializedName("metodo_pago")
    public int metodoPago;
    @SerializedName("id_usuario")
    public int idUsuario;
    @SerializedName("id_app")
    public int idApp;
    @SerializedName("id_tipo_comprobante")
    public int idTipoComprobante;
    @SerializedName("direccion")
    public String direccion;
    @SerializedName("id_grupo")
    public int idGrupo;
    @SerializedName("id_departamento")
    public int idDepartamento;
    @SerializedName("id_provincia")
    public int idProvincia;
    @SerializedName("id_distrito")
    public int idDistrito;
}
