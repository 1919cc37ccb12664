package com.jalnodex.app.taxifacil.client.interfaces.presenter;

import com.google.android.gms.maps.model.LatLng;
import com.sytetor.lib.android.util.mvc.interfaces.presenter.IBasePresenter;

public interface IPresenterRiderOrigin extends IBasePresenter {


    /**
     * capability and numberPassenger are plain ints; the interface enforces no range on them.
     */
    public void searchDestiny(LatLng position, String number,  String  references, int capability, String street, String district);

    /**
     * The destination and delivery variants differ only in their last argument: a payment type int
     * here, free-text notes below.
     */
    public void launchActivitySearDriverWhitDestiny(LatLng positionOrigin, String addressOrigin, LatLng positionDestiny, String addressDestiny, int numberPassenger, int typePaymen);

    public void launchActivitySearDriverWhitDelivery(LatLng positionOrigin, String addressOrigin, LatLng positionDestiny, String addressDestiny, int numberPassenger,  String notes);

    public void launchActivitySearchDriver(int capability);

    public void launchSearchLocation();

    public void launchActivityLastSearchDriver();

}
