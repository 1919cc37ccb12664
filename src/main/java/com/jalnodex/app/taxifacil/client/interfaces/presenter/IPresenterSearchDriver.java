/*
 * Presenter contract with one action, cancelling the order during the search.
 */
package com.jalnodex.app.taxifacil.client.interfaces.presenter;

import com.sytetor.lib.android.util.mvc.interfaces.presenter.IBasePresenter;

public interface IPresenterSearchDriver extends IBasePresenter {

    public void onClickCancelOrder();

}
