package unnamed;

import android.view.MotionEvent;

/** Follows a drag on the activity: deltaY is how far it moved since the touch went down, negative downwards. */
public class TouchTracker implements TouchEventListener {
    public int deltaY;
    private float startY;

    public void onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            startY = ev.getY();
        }
        deltaY = (int) (startY - ev.getY());
    }
}
