/*
 * Holds the lower-case column names of the EntityOrder table as constants, and the adapter uses
 * ID_ORDER for its primary-key condition and caching column. Each value must match the keys used
 * by the adapter's ContentValues binders, loadFromCursor and the creation query.
 */
package com.jalnodex.app.taxifacil.client.peristence.entity;

public final class EntityOrder$Table {
  /**
   * Primary Key
   */
  public static final String ID_ORDER = "id_order";

  public static final String DATE_CREATED = "date_created";

  public static final String STATUS = "status";

  public static final String CANT_NOTIFACTIONS = "cant_notifactions";

  public static final String TOKENS_GCM = "tokens_gcm";

  public static final String POSICION_INICIAL_LATITUD = "posicion_inicial_latitud";

  public static final String POSICION_INICIAL_LONGITUD = "posicion_inicial_longitud";

  public static final String POSICION_FINAL_LATITUD = "posicion_final_latitud";

  public static final String POSICION_FINAL_LONGITUD = "posicion_final_longitud";

  public static final String INI_REF = "ini_ref";

  public static final String FIN_REF = "fin_ref";

  public static final String COST_ORDER = "cost_order";

  /**
   * Same value that the adapter's getTableName returns.
   */
  public static final String TABLE_NAME = "EntityOrder";
}
