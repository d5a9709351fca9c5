/*
 * A horizontal minus, count, plus picker that builds its three children in code and listens to
 * both buttons itself. onClick works out the next count, drops it when it falls outside 1 to max,
 * and otherwise shows it through setCount and tells the listener. setCount and setMax only store
 * and display values, so only button clicks go through the range check and reach the listener.
 */
package cn.zhui.client2793985.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.BuyCountListener;

/** A count picker: minus, the count, plus; the count stays between 1 and the maximum. */
public class MyRange extends LinearLayout implements View.OnClickListener {
    private final Button minus;
    private final Button plus;
    private final TextView countView;
    private int count = 1;
    /**
     * Unbounded until setMax is called.
     */
    private int max = Integer.MAX_VALUE;
    private BuyCountListener listener;

    public MyRange(Context context) {
        this(context, null);
    }

    public MyRange(Context context, AttributeSet attrs) {
        super(context, attrs);
        minus = new Button(context);
        minus.setText("-");
        plus = new Button(context);
        plus.setText("+");
        countView = new TextView(context);
        countView.setPadding(20, 0, 20, 0);
        addView(minus);
        addView(countView);
        addView(plus);
        minus.setOnClickListener(this);
        plus.setOnClickListener(this);
        // Puts "1" in the text view so a count shows before any click.
        setCount(1);
    }

    public void setCount(int count) {
        this.count = count;
        countView.setText(String.valueOf(count));
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setOnChange(BuyCountListener listener) {
        this.listener = listener;
    }

    public int getQuantity() {
        return count;
    }

    @Override
    public void onClick(View v) {
        // Example: with count 3 and max 3, plus gives 4, which is above max, so nothing changes
        // and the listener is not called.
        int next = count + (v == plus ? 1 : -1);
        if (next < 1 || next > max) {
            return;
        }
        setCount(next);
        if (listener != null) {
            listener.onQuantityChanged(next);
        }
    }
}
