/*
 * Marker interface with no methods and no IBasePresenter parent.
 */
package com.jalnodex.app.taxifacil.client.interfaces.presenter;

public interface IPresenterFatherLocationMonitor {
}
