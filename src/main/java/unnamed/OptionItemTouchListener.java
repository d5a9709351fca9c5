package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Highlights an option row while it is pressed; the click is left to the row's click listener. */
final class OptionItemTouchListener implements View.OnTouchListener {
    OptionItemTouchListener(OptionListAdapter adapter, int position) {
    }

    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.setBackgroundColor(0x332b6cb0);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            v.setBackgroundColor(0);
        }
        return false;
    }
}
