package com.jalnodex.app.taxifacil.client.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.jalnodex.app.taxifacil.client.R;

/**
 * Short help screen: the steps to ask for a ride. "Entendido" closes it.
 */
public class ActivityMiniGuia extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mini_guia);
        findViewById(R.id.button_entendido).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
