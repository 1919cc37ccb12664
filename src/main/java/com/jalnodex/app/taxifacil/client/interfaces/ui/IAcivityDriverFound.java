/*
 * Declares the calls a driver-found screen must support: filling its list from
 * ViewModelDriverFound items, adding one cab, removing one by driver id, and starting the
 * driver-on-way screen for a result.
 */
package com.jalnodex.app.taxifacil.client.interfaces.ui;

import android.content.Intent;

import com.jalnodex.app.taxifacil.client.ui.viewModel.ViewModelDriverFound;
import com.sytetor.lib.android.util.mvc.interfaces.ui.IBaseActivity;

import java.util.List;

public interface IAcivityDriverFound extends IBaseActivity {

    void addCabOnList(ViewModelDriverFound cab);

    void initListView(List<ViewModelDriverFound> cabs);

    void launchActivityDriverOnWay(Intent intent, int requestCode);

    void removeCabOnList(int idCabDriver);
}
