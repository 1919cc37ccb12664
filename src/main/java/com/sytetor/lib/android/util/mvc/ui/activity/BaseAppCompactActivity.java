/*
 * Hands an AppCompatActivity's start, resume, pause, stop, destroy, result and back-press
 * callbacks to an IBasePresenter set through setiBasePresenter, keeping screen logic out of the
 * Activity. Each lifecycle override runs the framework step first and only then notifies the
 * presenter. Because no forwarding call checks for null, setiBasePresenter has to be called before
 * onStart, for example from a subclass's onCreate.
 */
package com.sytetor.lib.android.util.mvc.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.sytetor.lib.android.util.mvc.interfaces.presenter.IBasePresenter;
import com.sytetor.lib.android.util.mvc.interfaces.ui.IBaseActivity;

/**
 * This class represents a visual component provider for the MVC pattern more precisely is used
 * with {@link AppCompatActivity} class
 */
public class BaseAppCompactActivity extends AppCompatActivity implements IBaseActivity {

    /**
     * Stays null until set; every lifecycle forward after onCreate depends on it.
     */
    private IBasePresenter iBasePresenter;

    public void setiBasePresenter(IBasePresenter iBasePresenter) {
        this.iBasePresenter = iBasePresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        iBasePresenter.onResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // View bindings are dropped first, so the presenter's onDestroy should not read bound
        // views.
        ButterKnife.unbind(this);
        iBasePresenter.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        iBasePresenter.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        iBasePresenter.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
        iBasePresenter.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        iBasePresenter.onResume();
    }

    @Override
    public void initViews() {

        //override if you need add listener to your view component
    }

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public AlertDialog showProgressDialog(String title, String text) {
        // The spinner cannot be closed by the user; keep the returned dialog and pass it to
        // dissmissDialog.
        AlertDialog alert = ProgressDialog.show(this, title, text, true);
        alert.setCancelable(false);
        return alert;
    }

    @Override
    public void dissmissDialog(AlertDialog alertDialog) {
        alertDialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        // Back handling belongs wholly to the presenter; the default finish is skipped.
        iBasePresenter.onBackPressed();
    }
}
