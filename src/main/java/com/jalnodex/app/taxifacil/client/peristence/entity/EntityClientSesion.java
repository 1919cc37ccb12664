/*
 * Row model for the EntityClientSesion table; the adapter binds and loads its public fields
 * directly. create copies all eleven arguments into a new instance and stamps dateCreated with the
 * current time. The no-argument constructor leaves every field at its default.
 */
package com.jalnodex.app.taxifacil.client.peristence.entity;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Date;

public class EntityClientSesion extends BaseModel{

    /**
     * Stored in the id_token_unic primary-key column, so it also identifies the cached instance.
     */
    public int idToken;
    public String tokenGenerated;
    public java.util.Date dateCreated;
    public String alertNumber1;
    public String alertNumber2;
    public String alertNumber3;
    public String nombre;
    public String numberMain;
    public String apellidoPaterno;
    public String apellidoMaterno;
    public String correoUsuario;
    public int idUsuario;


    public EntityClientSesion() {
    }

    /**
     * Parameter order differs from field order: mainNumber comes second and tokenGenerated third,
     * so positional callers must follow this signature.
     */
    public static EntityClientSesion create(String nombre, String mainNumber,
                                            String tokenGenerated, int idToken,
                                            String alert1, String alert2, String alert3,
                                            String apellidoPaterno, String apellidoMaterno,
                                            String correoUsuario, int idUsuario){
        EntityClientSesion client = new EntityClientSesion();
        client.tokenGenerated = tokenGenerated;
        client.idToken = idToken;
        client.alertNumber1 = alert1;
        client.alertNumber2 = alert2;
        client.alertNumber3 = alert3;
        client.nombre = nombre;
        client.numberMain = mainNumber;
        client.apellidoPaterno = apellidoPaterno;
        client.apellidoMaterno = apellidoMaterno;
        client.correoUsuario = correoUsuario;
        client.idUsuario = idUsuario;
        client.dateCreated = new Date();
        return client;
    }

}
