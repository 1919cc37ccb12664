/*
 * Declares the only call a driver-search screen offers, which starts the driver-found screen with
 * a request code.
 */
package com.jalnodex.app.taxifacil.client.interfaces.ui;

import android.content.Intent;

import com.sytetor.lib.android.util.mvc.interfaces.ui.IBaseActivity;

public interface IAcivitySearchDriver extends IBaseActivity  {

    void launchActivityDriverFound(Intent intent, int requestCode);
}
