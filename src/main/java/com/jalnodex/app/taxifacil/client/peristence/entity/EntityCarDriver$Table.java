/*
 * Name constants for the EntityCarDriver table; the values match the lowercase column names in the
 * adapter's creation query.
 */
package com.jalnodex.app.taxifacil.client.peristence.entity;

public final class EntityCarDriver$Table {

  public static final String TABLE_NAME = "EntityCarDriver";

  public static final String ID_CARRO = "id_carro";

  public static final String ID_CONDUCTOR = "id_conductor";

  public static final String MODEL_CAR = "model_car";

  public static final String CAR_PLAQUE = "car_plaque";

  public static final String PHOTO_URL = "photo_url";

  public static final String DATE_CREATED = "date_created";

}
