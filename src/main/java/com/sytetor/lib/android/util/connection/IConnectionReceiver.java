/*
 * Callback a listener implements to hear that the available connection providers changed.
 */
package com.sytetor.lib.android.util.connection;

public interface IConnectionReceiver {
    void changedConnectionProviders();
}
