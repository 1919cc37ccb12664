package com.sytetor.lib.android.util.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

/*
 * Reverse geocoding off the main thread.
 */
public class UtilLocation {

    /**
     * Looks up the address of (latitude, longitude) on a background thread and answers on the main
     * thread with the same coordinates; the Address is null when none is found or the lookup fails.
     */
    public static void getAddressNameAsync(final Context context, final double latitude, final double longitude,
                                           final IGetAdressName callback) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Address found = null;
                try {
                    List<Address> addresses = new Geocoder(context).getFromLocation(latitude, longitude, 1);
                    if (addresses != null && !addresses.isEmpty()) {
                        found = addresses.get(0);
                    }
                } catch (IOException | IllegalArgumentException e) {
                    e.printStackTrace();
                }
                final Address address = found;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResultAddressName(latitude, longitude, address);
                    }
                });
            }
        }).start();
    }
}
