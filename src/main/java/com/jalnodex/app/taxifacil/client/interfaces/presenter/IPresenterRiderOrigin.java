package com.jalnodex.app.taxifacil.client.interfaces.presenter;

import com.google.android.gms.maps.model.LatLng;
import com.sytetor.lib.android.util.mvc.interfaces.presenter.IBasePresenter;

public interface IPresenterRiderOrigin extends IBasePresenter {


    /**
     * tipoServicio and tipoVehiculo are plain ints; the interface enforces no range on them.
     */
    public void searchDestiny(LatLng position, String addressName,  String  reference, int tipoServicio, String pais, String departamento);

    /**
     * The destination and delivery variants differ only in their last argument: a vehicle type int
     * here, the delivery details JSON below.
     */
    public void launchActivitySearDriverWhitDestiny(LatLng positionOrigin, String addressOrigin, LatLng positionDestiny, String addressDestiny, int tipoServicio, int tipoVehiculo);

    public void launchActivitySearDriverWhitDelivery(LatLng positionOrigin, String addressOrigin, LatLng positionDestiny, String addressDestiny, int tipoServicio,  String jsondelivery);

    public void launchActivitySearchDriver(int idSearch);

    public void launchSearchLocation();

    public void launchActivityLastSearchDriver();

}
