/*
 * Plain data holder for one citizen alert: place, phone, reference, comment, latitude and
 * longitude, and the reporting user's id, names and email.
 */
package com.galdeza.app.alertafacil.ui.model;

public class ModelCitizenAlert {

    public String nombreLugar;
    public String celular;
    public String referencia;
    public String comentario;
    public double posicionLatitud;
    public double posicionLongitud;
    public int idUsuario;
    public String nombreCiudadano;
    public String apellidoPaterno;
    public String apellidoMaterno;
    public String correoUsuario;
}
