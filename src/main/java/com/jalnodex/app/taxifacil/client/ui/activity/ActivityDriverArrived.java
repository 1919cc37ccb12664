/*
 * Shows the driver-arrived layout; pressing btn_arrived, wired through ButterKnife.bind, opens
 * ActivityDriverInRaice and closes this screen.
 */
package com.jalnodex.app.taxifacil.client.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnodex.app.taxifacil.client.R;

public class ActivityDriverArrived extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_arrived);
        // Must follow setContentView so btn_arrived exists when the click is wired.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_arrived)
    public void clickArrived(){
        launchDriveInRaice();
    }

    public void launchDriveInRaice(){
        Intent i = new Intent(this,ActivityDriverInRaice.class);
        startActivity(i);
        // Removes this activity from the back stack, so Back from the next screen does not come
        // here.
        finish();
    }
}
