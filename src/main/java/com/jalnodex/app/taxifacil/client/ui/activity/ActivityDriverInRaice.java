/*
 * Screen shown during the ride. It creates PresenterDriverInRaice and implements initViews,
 * setDataDriver and launchCalification for it to call. Its two buttons only forward to the
 * presenter: one finishes the ride and the other sends an alert.
 */
package com.jalnodex.app.taxifacil.client.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jalnodex.app.taxifacil.client.R;
import com.jalnodex.app.taxifacil.client.aplication.ConfigGeneral;
import com.jalnodex.app.taxifacil.client.interfaces.presenter.IPresenterDriverInRaice;
import com.jalnodex.app.taxifacil.client.interfaces.ui.IActivityDriverInRaice;
import com.jalnodex.app.taxifacil.client.presenter.impl.PresenterDriverInRaice;
import com.jalnodex.app.taxifacil.client.presenter.model.ModelDriverFound;
import com.sytetor.lib.android.util.mvc.ui.activity.BaseActivity;

import java.lang.reflect.InvocationTargetException;

public class ActivityDriverInRaice extends BaseActivity implements IActivityDriverInRaice {

    @Bind(R.id.label_cost) public TextView labelCost;

    private IPresenterDriverInRaice iPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the three reflection exceptions that presenter creation or onCreate can throw are
        // caught and printed; anything else propagates.
        try{
            setContentView(R.layout.activity_driver_in_raice);
            iPresenter = new PresenterDriverInRaice(this);
            setiBasePresenter(iPresenter);
            iPresenter.onCreate();
        }catch(IllegalAccessException e) {
            e.printStackTrace();
        }catch(InvocationTargetException e) {
            e.printStackTrace();
        }catch(InstantiationException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void initViews(){
        // Hides the cost label when the config disables showing cost; setDataDriver still writes
        // its text.
        if( !ConfigGeneral.showCost() )
            labelCost.setVisibility(View.GONE);
    }

    @OnClick(R.id.button_raice_finished)
    public void onClicRaiceFinished(){
        iPresenter.raiceFinished();
    }

    @Override
    public void launchCalification(Intent i) {
        // Reuses the presenter's intent so its extras reach the finished-ride screen, and this
        // activity stays on the stack.
        i.setClass(this , ActivityRaiceFinished.class);
        this.startActivity(i);
    }

    @Override
    public void setDataDriver(ModelDriverFound modelDriverFound) {
        // costorder is concatenated with no number formatting, unlike the two-decimal pattern used
        // on the on-way screen.
        labelCost.setText("Costo: S/." + modelDriverFound.costorder);
    }

    @OnClick(R.id.button_alert)
    public void onClickSendAlert(){
        iPresenter.sendSmsAlert();
    }
}
