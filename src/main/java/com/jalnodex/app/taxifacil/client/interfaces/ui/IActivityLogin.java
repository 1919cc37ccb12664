/*
 * Declares the login screen contract. It narrows getContext to an Activity, shows and dismisses
 * progress, supplies the entered ModelLogin and starts the app with an Intent.
 */
package com.jalnodex.app.taxifacil.client.interfaces.ui;

import android.app.Activity;
import android.content.Intent;

import com.jalnodex.app.taxifacil.client.presenter.model.ModelLogin;
import com.sytetor.lib.android.util.mvc.interfaces.ui.IBaseActivity;

public interface IActivityLogin extends IBaseActivity {

    @Override
    Activity getContext();

    void launchStarApp(Intent intent);

    void showProgress();

    void dismissProgress();

    ModelLogin getLoginData();

}
