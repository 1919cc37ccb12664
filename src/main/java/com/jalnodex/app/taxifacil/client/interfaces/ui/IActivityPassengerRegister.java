/*
 * Declares the passenger register screen's single call, which receives an email through an Intent.
 */
package com.jalnodex.app.taxifacil.client.interfaces.ui;

import android.content.Intent;

import com.sytetor.lib.android.util.mvc.interfaces.ui.IBaseActivity;

public interface IActivityPassengerRegister extends IBaseActivity{
    void setEmail(Intent i);
}
