package com.sytetor.lib.android.util.gmap;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.MapFragment;

/**
 * A MapFragment whose view is wrapped in a TouchableWrapper, so a listener hears when the map is
 * pressed and released. The listener may be set before or after the view exists.
 */
public class TouchableMapFragment extends MapFragment {

    private TouchableWrapper touchableWrapper;
    private TouchableWrapper.OnTouchListener onTouchListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mapView = super.onCreateView(inflater, container, savedInstanceState);
        touchableWrapper = new TouchableWrapper(inflater.getContext());
        touchableWrapper.addView(mapView);
        touchableWrapper.setTouchListener(onTouchListener);
        return touchableWrapper;
    }

    public void setTouchListener(TouchableWrapper.OnTouchListener onTouchListener) {
        this.onTouchListener = onTouchListener;
        if (touchableWrapper != null) {
            touchableWrapper.setTouchListener(onTouchListener);
        }
    }
}
