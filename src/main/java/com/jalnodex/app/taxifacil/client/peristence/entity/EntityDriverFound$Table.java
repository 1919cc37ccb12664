/*
 * Holds the table name and the fourteen column names as string constants, so the adapter's
 * ContentValues keys and where clauses use the same spellings as the CREATE TABLE statement. Each
 * value is the lower-case SQL name; the Java field it feeds can be spelled differently, as with
 * calificacion_pos.
 */
package com.jalnodex.app.taxifacil.client.peristence.entity;

public final class EntityDriverFound$Table {
  public static final String TABLE_NAME = "EntityDriverFound";

  public static final String ID_CONDUCTOR = "id_conductor";

  public static final String ID_ORDER = "id_order";

  public static final String ACCEPT = "accept";

  public static final String NAME_CONDUCTOR = "name_conductor";

  public static final String P1_LATITUD = "p1_latitud";

  public static final String P1_LONGITUD = "p1_longitud";

  public static final String PHONE_CONDUCTOR = "phone_conductor";

  public static final String TOKEN_GCM_CONDUCTOR = "token_gcm_conductor";

  public static final String PHOTO_URL = "photo_url";

  public static final String ID_CAR = "id_car";

  public static final String DATE_CREATED = "date_created";

  public static final String COST_ORDER = "cost_order";

  public static final String CALIFICACION_POS = "calificacion_pos";

  public static final String CALIFICACION_TOTAL = "calificacion_total";
}
