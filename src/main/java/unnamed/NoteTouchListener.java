package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Remembers which note input the user touched, so it keeps focus on rebind. */
final class NoteTouchListener implements View.OnTouchListener {
    private final OrderCartAdapter adapter;
    private final int position;

    NoteTouchListener(OrderCartAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        adapter.selectedPosition = position;
        return false;
    }
}
