/*
 * Starts a direct phone call to a given number through an ACTION_CALL intent with a "tel:" URI.
 */
package com.sytetor.lib.android.util.call;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public class UtilCall {

    public static void callPhone(Context context,String phone){
        Intent in=new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+phone));
        try{
            context.startActivity(in);
        }catch (ActivityNotFoundException ex){
            Toast.makeText(context,"No se encontró forma de llamar",Toast.LENGTH_SHORT).show();
        }
    }

}
