/*
 * Gives a person item row the pressed color on touch down, and the normal row background on up or
 * cancel.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2793985.R;

/** Highlights a person item row while it is pressed. */
final class PersonItemTouchListener implements View.OnTouchListener {
    private PersonDetailAdapter adapter;

    PersonItemTouchListener(PersonDetailAdapter adapter) {
        this.adapter = adapter;
    }

    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.setBackgroundColor(adapter.activity.getResources().getColor(R.color.person_row_pressed));
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            v.setBackgroundColor(adapter.activity.getResources().getColor(R.color.person_row_bg));
        }
        // Returning false leaves the event unconsumed, so the row's click handling still runs.
        return false;
    }
}
