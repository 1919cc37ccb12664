/*
 * Activity side of the driver search screen. onCreate builds a PresenterSearchDriver around this
 * view, hands it to BaseActivity and then starts it. The cancel button and the launch of
 * ActivityDriverFound both pass through that presenter.
 */
package com.jalnodex.app.taxifacil.client.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.jalnodex.app.taxifacil.client.R;
import com.jalnodex.app.taxifacil.client.interfaces.presenter.IPresenterSearchDriver;
import com.jalnodex.app.taxifacil.client.interfaces.ui.IAcivitySearchDriver;
import com.jalnodex.app.taxifacil.client.presenter.impl.PresenterSearchDriver;
import com.sytetor.lib.android.util.mvc.ui.activity.BaseActivity;

import java.lang.reflect.InvocationTargetException;

/**
 * Waiting screen while the new order looks for drivers. The presenter sends the order (extra
 * "SearchDriver.ID_SEARCH"), shows its own dialogs and closes the screen; results of the
 * driver-found screen reach it through BaseActivity.onActivityResult.
 */
public class AcivitySearchDriver extends BaseActivity implements IAcivitySearchDriver {

    /**
     * Set once in onCreate and used by the cancel click.
     */
    private IPresenterSearchDriver iPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_driver);
        try {
            iPresenter = new PresenterSearchDriver(this);
            // Registered before the presenter's onCreate runs, so BaseActivity already holds it
            // when the presenter starts its work.
            setiBasePresenter(iPresenter);
            iPresenter.onCreate();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void launchActivityDriverFound(Intent intent, int requestCode) {
        // setClass keeps the presenter's extras but aims the intent at ActivityDriverFound, whose
        // result returns under requestCode.
        intent.setClass(this, ActivityDriverFound.class);
        startActivityForResult(intent, requestCode);
    }

    @OnClick(R.id.button_cancel_search)
    public void onClickCancelOrder() {
        iPresenter.onClickCancelOrder();
    }
}
