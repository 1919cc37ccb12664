/*
 * Holds the table name and column names of EntitySearchCab as constants. They match the keys used
 * by the adapter's ContentValues, cursor lookups and CREATE TABLE query, so queries can name
 * columns without repeating string literals.
 */
package com.jalnodex.app.taxifacil.client.peristence.entity;

public final class EntitySearchCab$Table {
  public static final String TABLE_NAME = "EntitySearchCab";

  /**
   * Auto-increment primary key column.
   */
  public static final String ID_SEARCH = "id_search";

  public static final String DATE_CREATED = "date_created";

  public static final String TIPO_SERVICIO = "tipo_servicio";

  public static final String TIPO_VEHICULO = "tipo_vehiculo";

  public static final String P1_NAME = "p1_name";

  public static final String P2_NAME = "p2_name";

  public static final String P1_REFERENCE = "p1_reference";

  public static final String P2_REFERENCE = "p2_reference";

  public static final String POSICION_INICIAL_LATITUD = "posicion_inicial_latitud";

  public static final String POSICION_INICIAL_LONGITUD = "posicion_inicial_longitud";

  public static final String POSICION_FINAL_LATITUD = "posicion_final_latitud";

  public static final String POSICION_FINAL_LONGITUD = "posicion_final_longitud";

  public static final String PAIS = "pais";

  public static final String DEPARTAMENTO = "departamento";
}
