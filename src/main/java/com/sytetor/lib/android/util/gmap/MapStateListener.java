package com.sytetor.lib.android.util.gmap;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;

/**
 * Follows a map through touch and camera moves. onMapTouched/onMapReleased mirror the finger
 * going down and up. A camera move marks the map unsettled (onMapUnsettled, once per move
 * series); when the finger is up and the camera has not moved for SETTLE_DELAY_MS, onMapSettled
 * runs. All callbacks run on the main thread.
 */
public abstract class MapStateListener {

    public static final long SETTLE_DELAY_MS = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean touching;
    private boolean settled = true;

    private final Runnable settleCheck = new Runnable() {
        @Override
        public void run() {
            if (!touching && !settled) {
                settled = true;
                onMapSettled();
            }
        }
    };

    public MapStateListener(GoogleMap map, TouchableMapFragment touchableMapFragment, Activity activity) {
        map.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition position) {
                if (settled) {
                    settled = false;
                    onMapUnsettled();
                }
                scheduleSettleCheck();
            }
        });
        touchableMapFragment.setTouchListener(new TouchableWrapper.OnTouchListener() {
            @Override
            public void onTouch() {
                touching = true;
                handler.removeCallbacks(settleCheck);
                onMapTouched();
            }

            @Override
            public void onRelease() {
                touching = false;
                onMapReleased();
                scheduleSettleCheck();
            }
        });
    }

    private void scheduleSettleCheck() {
        handler.removeCallbacks(settleCheck);
        if (!touching) {
            handler.postDelayed(settleCheck, SETTLE_DELAY_MS);
        }
    }

    public abstract void onMapTouched();

    public abstract void onMapReleased();

    public abstract void onMapUnsettled();

    public abstract void onMapSettled();
}
