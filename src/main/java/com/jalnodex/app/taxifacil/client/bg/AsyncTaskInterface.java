/*
 * Callbacks a background task uses to report failure with a message, completion, or progress.
 */
package com.jalnodex.app.taxifacil.client.bg;

import android.os.AsyncTask;

public interface AsyncTaskInterface {
    public void procesATFailed(Exception exception, String mensajeError);

    public void processAtFinished(AsyncTask task);

    public void processProgress(int progress);

}
