/*
 * Gson-mapped payment details: the billing address and its id, the receipt type id and name, the
 * payment mode, and three DtoPayUbicacion location levels. Each field travels under the JSON key
 * named in its annotation.
 */
package com.jalnodex.app.taxifacil.common.pay.dto;

import com.google.gson.annotations.SerializedName;
import com.jalnodex.app.taxifacil.common.proxy.dto.misc.DtoPayUbicacion;

public class DtoDatosPago {
    @SerializedName("direccion")
    public String direccion;
    /**
     * The address id is a String here, while DtoOrdenCompra carries its ids as ints.
     */
    @SerializedName("idDireccion")
    public String idDireccion;
    @SerializedName("idTipoComprobante")
    public int idTipoComprobante;
    @SerializedName("tipoComprobante")
    public String tipoComprobante;
    @SerializedName("modoPago")
    public String modoPago;

    @SerializedName("departamento")
    public DtoPayUbicacion departamento;
    @SerializedName("provincia")
    public DtoPayUbicacion provincia;
    @SerializedName("distrito")
    public DtoPayUbicacion distrito;
}
