/*
 * Runs a password recovery request off the main thread and reports the outcome to the
 * AsyncTaskInterface given at construction. doInBackground keeps either the Boolean from
 * ProxyRegister.recoverPassword or the thrown exception, and onPostExecute then chooses success or
 * failure from those two fields.
 */
package com.jalnodex.app.taxifacil.client.bg;

import android.os.AsyncTask;

import com.jalnodex.app.taxifacil.common.proxy.ProxyRegister;
import com.jalnodex.app.taxifacil.common.proxy.exception.TaxiExpection;
import com.jalnodex.app.taxifacil.common.proxy.interfaces.IListenerServiceTaxiResponse;

public class RecuperaContraseniaAsyncTask extends AsyncTask<String, Void, Void> {

    public Boolean salida;
    private Exception exception;
    private AsyncTaskInterface atInterface;


    public RecuperaContraseniaAsyncTask(AsyncTaskInterface atInterface) {
        this.atInterface = atInterface;
    }

    @Override
    protected Void doInBackground(String... parametros) {
        try {
            ProxyRegister proxyRegister = new ProxyRegister(new IListenerServiceTaxiResponse() {
                @Override
                public void onSuccess(Object response, Object request, int codeResponse) {

                }

                @Override
                public void onFailure(TaxiExpection taxiExpection, Object request) {

                }
            });
            // Only the first parameter is sent; with no parameters, the index error is caught
            // below and reported as the failure exception.
            salida = proxyRegister.recoverPassword(parametros[0]);
        } catch (Exception e) {
            exception = e;
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // Success needs no exception and a true result, so a false result still goes to
        // procesATFailed, with a null exception.
        if (this.exception == null && this.salida) {
            atInterface.processAtFinished(this);
        } else {
            atInterface.procesATFailed(exception, "No se pudo solicitar una nueva contraseña, intente luego");
        }
    }
}
