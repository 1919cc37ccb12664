/*
 * Password-recovery screen. A tap on the button checks the network and the typed email, then runs
 * RecuperaContraseniaAsyncTask with that email while a blocking progress dialog is shown. The
 * task's callback dismisses the dialog. It then shows either a result dialog, whose button closes
 * the screen, or a toast with the failure message.
 */
package com.jalnodex.app.taxifacil.client.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnodex.app.taxifacil.client.R;
import com.jalnodex.app.taxifacil.client.bg.AsyncTaskInterface;
import com.jalnodex.app.taxifacil.client.bg.RecuperaContraseniaAsyncTask;
import com.sytetor.lib.android.util.network.UtilNetwork;

public class RecuperarActivity extends Activity {


    @Bind(R.id.correo_principal)
    public TextView etCorreo;
    @Bind(R.id.btn_recuperar_clave)
    public Button btnRecuperarClave;
    /**
     * Shown before the task starts and dismissed by both the finished and the failed callbacks.
     */
    public ProgressDialog pd;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recuperar);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_recuperar_clave)
    public void recuperarClave() {

        if (!UtilNetwork.isOnline(this)) {
            mostrarToast("No existe una conexión disponible, favor de verificar para continuar");
        } else {
            String correo = etCorreo.getText().toString();
            // Only an empty string is rejected; text made only of spaces is sent as it is.
            if (correo.length() == 0) {
                mostrarToast("Debe escribir la cuenta que se quiere recuperar, por favor de verificar para continuar");
            } else {
                RecuperaContraseniaAsyncTask recuperaAsyncTask = new RecuperaContraseniaAsyncTask(new AsyncTaskInterface() {

                    @Override
                    public void processAtFinished(AsyncTask at) {
                        pd.dismiss();
                        // The finished callback receives the task itself, so it is cast back to
                        // read its salida result.
                        RecuperaContraseniaAsyncTask recuperaTask = (RecuperaContraseniaAsyncTask) at;
                        procesarResultado(recuperaTask.salida);
                    }

                    @Override
                    public void procesATFailed(Exception e, String msj) {
                        pd.dismiss();
                        procesarError(e, msj);
                    }

                    @Override
                    public void processProgress(int progress) {
                    }
                });

                // Indeterminate and not cancelable, so the user waits until one of the task
                // callbacks dismisses it.
                pd = ProgressDialog.show(this, "Recuperando",
                        "Por favor espere mientras se solicita recuperar la contraseña...", true,
                        false, null);

                // The dialog is assigned to pd before the task starts, so both callbacks have a
                // dialog to dismiss.
                recuperaAsyncTask.execute(correo);
            }
        }

    }

    private void procesarError(Exception e, String msj) {
        mostrarToast(msj);
    }

    private void procesarResultado(Boolean salida) {

        // A true result reports that the recovery mail was sent, and false asks the user to retry.
        // Confirming either dialog closes the activity.
        if (salida) {
            mostrarDialogoInformativo("Recuperar contraseña", "Se envío un correo para restablecer su contraseña.");
        } else if (!salida) {
            mostrarDialogoInformativo("Recuperar contraseña", "No se recupero la contraseña, intente nuevamente");
        }
    }


    public void mostrarDialogoInformativo(String titulo, String msj) {
        new AlertDialog.Builder(this)
                .setTitle(titulo)
                .setMessage(msj)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();

                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();

    }

    public void mostrarToast(String msj) {
        Toast t = Toast.makeText(this, msj, Toast.LENGTH_LONG);
        // FILL_HORIZONTAL stretches the toast across the screen width, and CENTER_VERTICAL places
        // it mid-screen instead of near the bottom.
        t.setGravity(Gravity.FILL_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
        t.show();

    }
}
