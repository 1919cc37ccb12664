/*
 * Presenter contract: start the driver search from a position plus address, reference, country and
 * department strings, or open location search.
 */
package com.jalnodex.app.taxifacil.client.interfaces.presenter;

import com.google.android.gms.maps.model.LatLng;
import com.sytetor.lib.android.util.mvc.interfaces.presenter.IBasePresenter;

public interface IPresenterRiderDestiny extends IBasePresenter {



    public void launchActivitySearDriver(LatLng position, String addressName, String addressReference, String pais, String departamento);


    public void launchSearchLocation();
}
