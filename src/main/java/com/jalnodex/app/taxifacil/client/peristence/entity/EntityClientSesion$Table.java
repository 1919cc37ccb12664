/*
 * Name constants for the EntityClientSesion table and its twelve columns, equal to the strings the
 * adapter uses.
 */
package com.jalnodex.app.taxifacil.client.peristence.entity;

public final class EntityClientSesion$Table {
    /**
     * The key column, filled from the model's idToken field rather than a field of the same name.
     */
    public static final String ID_TOKEN_UNIC = "id_token_unic";
    public static final String TOKEN_GENERATED = "token_generated";
    public static final String DATE_CREATED = "date_created";
    public static final String ALERT_NUMBER1 = "alert_number1";
    public static final String ALERT_NUMBER2 = "alert_number2";
    public static final String ALERT_NUMBER3 = "alert_number3";
    public static final String NOMBRE = "nombre";
    public static final String NUMBER_MAIN = "number_main";
    public static final String APELLIDO_PATERNO = "apellido_paterno";
    public static final String APELLIDO_MATERNO = "apellido_materno";
    public static final String CORREO_USUARIO = "correo_usuario";
    public static final String ID_USUARIO = "id_usuario";
    public static final String TABLE_NAME = "EntityClientSesion";
}
