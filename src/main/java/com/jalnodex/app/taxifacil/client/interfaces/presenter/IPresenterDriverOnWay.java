/*
 * Presenter actions: cancel the order, fetch a phone number, react once the map loads, and mark
 * the passenger aboard.
 */
package com.jalnodex.app.taxifacil.client.interfaces.presenter;

import com.sytetor.lib.android.util.mvc.interfaces.presenter.IBasePresenter;

public interface IPresenterDriverOnWay extends IBasePresenter{

    public void cancelOrder();

    public String getNumberPhone();

    public void mapLoaded();

    public void passengerOnBoard();
}
