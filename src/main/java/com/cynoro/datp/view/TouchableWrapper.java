/*
 * A frame layout that records whether a touch is in progress while events pass to its children.
 * CynoroMapSupportMapFragment wraps its map view in it and reads the flag through isTouching.
 */
package com.cynoro.datp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class TouchableWrapper extends FrameLayout {

    private boolean touching = false; //initial value is false because nothing is touched yet

    public TouchableWrapper(Context context) {
        super(context);
    }

    public TouchableWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchableWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final boolean isTouching() {
        return touching;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only DOWN and UP change the flag, while MOVE and other actions leave it as it is; super
        // still passes every event on.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                break;
            case MotionEvent.ACTION_UP:
                touching = false;
                break;
        }
        return super.dispatchTouchEvent(event);
    }
}
