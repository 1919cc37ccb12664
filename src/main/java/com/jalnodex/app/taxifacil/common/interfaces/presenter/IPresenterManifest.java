package com.jalnodex.app.taxifacil.common.interfaces.presenter;

import com.sytetor.lib.android.util.mvc.interfaces.presenter.IBasePresenter;

/**
 * <h1>Interface to presenter to manifest activity</h1>
 */
public interface IPresenterManifest extends IBasePresenter {
    /**
     * Uses the app type set by setAppTipo. Call that first, or the request is sent with 0.
     */
    void getManifest();

    /**
     * Stored and sent as the app type on the next manifest request.
     */
    void setAppTipo(int tipoApp);
}
