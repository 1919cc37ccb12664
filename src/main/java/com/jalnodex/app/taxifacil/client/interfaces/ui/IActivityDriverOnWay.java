/*
 * Declares the screen calls used while the driver is on the way. They cover setting up views from
 * the driver and order models, drawing the map from coordinates, updating passenger and driver
 * positions, launching the race screen, and raising driver alerts.
 */
package com.jalnodex.app.taxifacil.client.interfaces.ui;

import android.content.Intent;

import com.jalnodex.app.taxifacil.client.presenter.model.ModelDriverFound;
import com.jalnodex.app.taxifacil.client.presenter.model.ModelNewOrder;
import com.sytetor.lib.android.util.mvc.interfaces.ui.IBaseActivity;

public interface IActivityDriverOnWay extends IBaseActivity {

    void initViews(ModelDriverFound entityDriverFound, ModelNewOrder entityOrder);

    void setUpMap(double driverLat, double driverLong, double clientLat, double clientLong);


    void launchActivityInRace(Intent intent);

    /**
     * Takes lat1/lon1, lat2/lon2, then the driver's position, then lat3/lon3; the driver's pair
     * sits between the second and third point.
     */
    void setUpMapDelivery(double lat1,double lon1,double lat2,double lon2,double latDriver,double lonDriver,double lat3,double lon3);

    void updatePassengerLocalization(double latitude,double longitude);
    void updateDriverLocalization(double latitude,double longitude);

    void showDriverOnWay();

    void notificAlertDriver();
    void alertDriverNoCheck();
}
