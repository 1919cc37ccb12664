/*
 * Name constants for the EntityClientData table and its columns, equal to the strings its adapter
 * uses.
 */
package com.jalnodex.app.taxifacil.client.peristence.entity;

public final class EntityClientData$Table {
    public static final String ID_TOKEN = "id_token";
    public static final String NAME = "name";
    public static final String P1_LATITUD = "p1_latitud";
    public static final String P1_LONGITUD = "p1_longitud";
    public static final String DATE_CREATED = "date_created";
    public static final String TABLE_NAME = "EntityClientData";
}
