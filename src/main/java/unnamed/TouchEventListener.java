package unnamed;

import android.view.MotionEvent;

/** Told of every touch on the host activity. */
public interface TouchEventListener {
    void onTouchEvent(MotionEvent ev);
}
