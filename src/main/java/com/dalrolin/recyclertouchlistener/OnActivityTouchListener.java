/*
 * Callback contract through which an activity hands raw touch events to a listener.
 */
package com.dalrolin.recyclertouchlistener;

import android.view.MotionEvent;

public interface OnActivityTouchListener {
    void getTouchCoordinates(MotionEvent ev);
}
