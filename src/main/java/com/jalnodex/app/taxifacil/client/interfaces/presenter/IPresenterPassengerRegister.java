/*
 * Presenter contract with one action, registering a passenger described by a
 * ModelPassengerRegister.
 */
package com.jalnodex.app.taxifacil.client.interfaces.presenter;

import com.jalnodex.app.taxifacil.client.presenter.model.ModelPassengerRegister;
import com.sytetor.lib.android.util.mvc.interfaces.presenter.IBasePresenter;

public interface IPresenterPassengerRegister extends IBasePresenter{

    public void registerPassenger(ModelPassengerRegister modelPassengerRegister);

}
