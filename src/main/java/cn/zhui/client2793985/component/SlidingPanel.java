package cn.zhui.client2793985.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/** A panel whose content (every child after the first, its handle) opens and closes. */
public class SlidingPanel extends LinearLayout {
    private boolean expanded = true;

    public SlidingPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void toggle() {
        expanded = !expanded;
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(expanded ? View.VISIBLE : View.GONE);
        }
    }

    public void collapse() {
        if (expanded) {
            toggle();
        }
    }
}
