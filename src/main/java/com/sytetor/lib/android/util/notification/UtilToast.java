package com.sytetor.lib.android.util.notification;

import android.app.Activity;
import android.view.Gravity;
import android.widget.Toast;

/*
 * Shows a long toast vertically centered on the screen.
 */
public class UtilToast {
    public static void mostrarToastCentroPantalla(Activity act,String msj){
        Toast t=Toast.makeText(act, msj, Toast.LENGTH_LONG);
        // FILL_HORIZONTAL stretches the toast across the screen width, and zero offsets keep it
        // exactly vertically centered.
        t.setGravity(Gravity.CENTER_VERTICAL | Gravity.FILL_HORIZONTAL, 0, 0);
        t.show();
    }
}
