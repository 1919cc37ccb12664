/*
 * FrameLayout that reports touch-down and touch-up to an optional listener while still passing
 * every event on to its children unchanged.
 */
package com.sytetor.lib.android.util.gmap;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class TouchableWrapper extends FrameLayout {

    public TouchableWrapper(Context context) {
        super(context);
    }

    private OnTouchListener onTouchListener;

    public void setTouchListener(OnTouchListener onTouchListener){
        this.onTouchListener=onTouchListener;
    }

    public interface OnTouchListener{
        void onTouch();
        void onRelease();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Without a listener the event goes straight to the normal dispatch.
        if(onTouchListener==null){
            return super.dispatchTouchEvent(motionEvent);
        }
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                onTouchListener.onTouch();
                break;
            case MotionEvent.ACTION_UP:
                onTouchListener.onRelease();
                break;
            // Moves, cancels and secondary-pointer actions fall here and trigger neither callback.
            default:
                break;
        }
        // Always forwards to the normal dispatch, so children such as a map still receive the
        // event; the callbacks only observe it.
        return super.dispatchTouchEvent(motionEvent);
    }


}
