/*
 * Rating callbacks: positive or negative click, a negative option picked by index, then that index
 * confirmed with details.
 */
package com.jalnodex.app.taxifacil.client.interfaces.presenter;

import com.sytetor.lib.android.util.mvc.interfaces.presenter.IBasePresenter;

public interface IPresenterRaiceFinished extends IBasePresenter {

    void clicPositiveCalification();

    void clicPNegativeCalification();

    void clicNegativeOption(int index);

    void clicDetailOk(int indexNegOption, String details);
}
