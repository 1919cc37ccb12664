/*
 * Forwards the Activity's start, resume, pause, stop, destroy, result and back-press callbacks to
 * an IBasePresenter given through setiBasePresenter, so the presenter holds the screen logic.
 * Lifecycle overrides call the framework method first, then the presenter. The presenter must be
 * set before onStart, since each forwarding call uses it unchecked.
 */
package com.sytetor.lib.android.util.mvc.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.sytetor.lib.android.util.mvc.interfaces.presenter.IBasePresenter;
import com.sytetor.lib.android.util.mvc.interfaces.ui.IBaseActivity;

/**
 * This class represents a visual component provider for the MVC pattern.
 */
public class BaseActivity extends Activity implements IBaseActivity {

    /**
     * Receives every forwarded callback; null until setiBasePresenter runs.
     */
    private IBasePresenter iBasePresenter;

    public void setiBasePresenter(IBasePresenter iBasePresenter) {
        this.iBasePresenter = iBasePresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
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
        // Bindings are released before the presenter's onDestroy, so the presenter must not use
        // bound views there.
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
        // Indeterminate spinner; because it is not cancelable, back and outside touches leave it
        // open, so callers must close it through dissmissDialog.
        ProgressDialog ringProgressDialog = ProgressDialog.show(this, title, text, true);
        ringProgressDialog.setCancelable(false);
        return ringProgressDialog;
    }

    @Override
    public void dissmissDialog(AlertDialog alertDialog) {
        alertDialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        // Without a super call, back never finishes the Activity unless the presenter does.
        iBasePresenter.onBackPressed();
    }

}
