/*
 * Presenter actions once drivers are found: cancel the order, select one by position, or report
 * zero cabs.
 */
package com.jalnodex.app.taxifacil.client.interfaces.presenter;

import com.sytetor.lib.android.util.mvc.interfaces.presenter.IBasePresenter;

public interface IPresenterDriverFound extends IBasePresenter {

    public void cancelOrder();

    public void driverSelected(int position);

    public void zeroCabs();

}
