/*
 * Records where a vertical touch gesture starts by storing the press y in the activity's
 * touchStartY, a field that SwipeTouchListener also writes. On release it works out the vertical
 * distance from that start, which is positive for a downward drag.
 */
package com.ixsavel.radio.newMode;

import android.view.MotionEvent;
import android.view.View;

class ScrollTouchListener implements View.OnTouchListener
{
    final NewModeActivity newModeActivity;

    ScrollTouchListener(NewModeActivity newModeActivity)
    {
        this.newModeActivity = newModeActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        switch (event.getAction())
        {
            case (MotionEvent.ACTION_DOWN):
                newModeActivity.touchStartY = (int) event.getY();
                break;

            case (MotionEvent.ACTION_UP):
                int distY = (int) (event.getY() - newModeActivity.touchStartY);
                break;
        }
        return true;
    }
}
