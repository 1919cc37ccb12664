/*
 * Mutable driver tracking record: driver id, latitude, longitude, an error int and a GPS flag.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto.tracker;

public class DtoTrackerDriver {

    public int idConductor;
    public double posLat;
    public double posLong;
    public int someError;
    public boolean gpsEnabled;

}
