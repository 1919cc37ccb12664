/*
 * Runs the login screen. It fills the credential fields from saved preferences, opens the mini
 * guide on first launch, and passes validation and sign-in to PresenterLogin. The presenter reads
 * the typed credentials through getLoginData and drives the progress dialog. Through launchStarApp
 * it moves on to ActivityRiderOrigin, which first saves the user name when the remember box is
 * checked. Login and register proceed only when utilConectionValid reports a connection.
 */
package com.jalnodex.app.taxifacil.client.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.jalnodex.app.taxifacil.client.R;
import com.jalnodex.app.taxifacil.client.interfaces.ui.IActivityLogin;
import com.jalnodex.app.taxifacil.client.presenter.impl.PresenterLogin;
import com.jalnodex.app.taxifacil.client.presenter.model.ModelLogin;
import com.jalnodex.app.taxifacil.common.proxy.constants.ConstServices;
import com.sytetor.lib.android.util.connection.UtilConnectionDialogValid;
import com.sytetor.lib.android.util.mvc.ui.activity.BaseActivity;
import com.sytetor.lib.android.util.preference.UtilPreferences;

public class ActivityLogin extends BaseActivity implements IActivityLogin {

    @Bind(R.id.cb_remember)
    AppCompatCheckBox cbRemember;

    /**
     * These Saripaar annotations declare the field's rules: an email-shaped value that must not be
     * empty, with the required-field message taken from a string resource.
     */
    @Email
    @NotEmpty(messageResId = R.string.validation_general_required)
    @Bind(R.id.etUser)
    EditText etUser;

    /**
     * The password rule requires a minimum length of 2 and takes its message from a string
     * resource.
     */
    @Password(messageResId = R.string.validation_psw_min, min = 2)
    @Bind(R.id.etPassword)
    EditText etPassword;


    private ProgressDialog progress;
    private PresenterLogin presenterLogin;
    private UtilConnectionDialogValid utilConectionValid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        try {
            // Exceptions anywhere in setup are reported with Crashlytics.logException and printed,
            // and the activity carries on.
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_login);

            presenterLogin = new PresenterLogin(this);
            setiBasePresenter(presenterLogin);
            presenterLogin.onCreate();

            // The fields are pre-filled from the "USER" and "PASS" preference keys that
            // launchStarApp writes.
            etUser.setText(UtilPreferences.getString(getContext(), "USER"));

            etPassword.setText(UtilPreferences.getString(getContext(), "PASS"));

            utilConectionValid = new UtilConnectionDialogValid(this, ConstServices.getBaseUrl(),
                    R.string.connection_no_server, R.string.connection_no_found);


            // The "1ERA" key is absent until the first launch stores "true", so the guide opens
            // automatically only once.
            String data = UtilPreferences.getString(this, "1ERA");
            if (data == null) {
                mostrarMiniGuia();
                UtilPreferences.putString(this, "1ERA", "true");
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
            e.printStackTrace();

        }

    }

    @OnClick(R.id.btn_login)
    public void login() {

        if (utilConectionValid.isConnected()) {

            presenterLogin.validateToLogin();
        }

    }

    @OnClick(R.id.button_register)
    public void register() {
        if (utilConectionValid.isConnected()) {
            startActivity(new Intent(this, ActivityPassengerRegister.class));
        }
    }

    @OnClick(R.id.button_help)
    public void mostrarMiniGuia() {
        Intent intent = new Intent(this, ActivityMiniGuia.class);
        startActivity(intent);
    }

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public ModelLogin getLoginData() {

        // Each call builds a new model from the current text of both fields.
        ModelLogin modelLogin = new ModelLogin();

        modelLogin.user = etUser.getText().toString();
        modelLogin.pass = etPassword.getText().toString();

        return modelLogin;
    }

    @Override
    public void showProgress() {
        progress = ProgressDialog.show(this, "Sesión", "Validando sus datos...", true);
    }

    @Override
    public void dismissProgress() {
        // progress is assigned only in showProgress, so that method must run before this one.
        progress.dismiss();
    }

    @Override
    public void launchStarApp(Intent i) {

        if (cbRemember.isChecked()) {
            UtilPreferences.putString(getContext(), "USER", etUser.getText().toString());
            // Only the user is remembered: the password is not kept, and one kept before is cleared.
            UtilPreferences.putString(getContext(), "PASS", null);
        }
        // The caller's intent is reused with its target replaced, which keeps its extras. finish
        // removes the login screen from the back stack.
        i.setClass(getContext(), ActivityRiderOrigin.class);
        startActivity(i);
        finish();

    }

    @OnClick(R.id.button_recover)
    public void recover(){
        startActivity(new Intent(this,RecuperarActivity.class));
    }
}
