/*
 * Declares two calls for this screen: showing a ModelDriverFound's driver data, and starting the
 * calification screen from a given Intent.
 */
package com.jalnodex.app.taxifacil.client.interfaces.ui;

import android.content.Intent;

import com.jalnodex.app.taxifacil.client.presenter.model.ModelDriverFound;
import com.sytetor.lib.android.util.mvc.interfaces.ui.IBaseActivity;

public interface IActivityDriverInRaice extends IBaseActivity{
    void setDataDriver(ModelDriverFound modelDriverFound);

    void launchCalification(Intent i);
}
