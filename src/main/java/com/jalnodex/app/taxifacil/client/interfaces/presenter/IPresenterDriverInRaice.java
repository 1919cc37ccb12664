/*
 * Presenter contract adding two actions, raiceFinished and sendSmsAlert, on top of IBasePresenter.
 */
package com.jalnodex.app.taxifacil.client.interfaces.presenter;

import com.sytetor.lib.android.util.mvc.interfaces.presenter.IBasePresenter;

public interface IPresenterDriverInRaice extends IBasePresenter {

    void raiceFinished();

    public void sendSmsAlert();
}
