/* Stand-in for the companion alert app's ActivityAlertDialog (its library is not served by any registry here):
   shows the citizen alert passed as JSON in the extra KEY_DATA_ALERT, with a "Cerrar" button that finishes. */
package com.galdeza.app.alertafacil.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdeza.app.alertafacil.ui.model.ModelCitizenAlert;
import com.google.gson.Gson;

public class ActivityAlertDialog extends Activity {

    public static final String KEY_DATA_ALERT = "ActivityAlertDialog.KEY_DATA_ALERT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ModelCitizenAlert alert = new Gson().fromJson(getIntent().getStringExtra(KEY_DATA_ALERT), ModelCitizenAlert.class);

        TextView text = new TextView(this);
        if (alert != null) {
            text.setText("Lugar: " + alert.nombreLugar
                    + "\nReferencia: " + alert.referencia
                    + "\nPosición: " + alert.posicionLatitud + ", " + alert.posicionLongitud
                    + "\nCiudadano: " + alert.nombreCiudadano + " (" + alert.celular + ")");
        }
        Button close = new Button(this);
        close.setText("Cerrar");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(text);
        layout.addView(close);
        setContentView(layout);
    }
}
