/*
 * Plain public-field holder with no behaviour: idUsuario and three name fields, number plus three
 * alert numbers, correo, and the tokenGenerated/idToken pair.
 */
package com.jalnodex.app.taxifacil.client.presenter.model;

public class ModelClientSesion {
    public int idUsuario;
    public String nombre;
    public String apellidoPaterno;
    public String apellidoMaterno;
    public String number;
    public String numberAlert1;
    public String numberAlert2;
    public String numberAlert3;
    public String correo;
    public String tokenGenerated;
    public int idToken;
}
