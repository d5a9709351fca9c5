/*
 * Shows the screen for a placed order. init stores the activity, registers finish and result
 * callbacks on it, and wires the orders and home buttons to their listeners. The message button is
 * only made visible and wired when toUid is positive. getActivity lets the listeners reach the
 * stored activity.
 */
package cn.zhui.client2793985.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.R;

import unnamed.FilterClickListener;
import unnamed.FinishCallback;
import unnamed.HomeClickListener;
import unnamed.ResultCallback;
import unnamed.ToUserClickListener;

/** The order is placed: open my orders, go home, or message the seller. */
public class WeShopFinishView extends LinearLayout {
    private BaseActivity activity;

    public WeShopFinishView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.weshop_finish, this, true);
    }

    public void init(BaseActivity activity, long toUid) {
        this.activity = activity;
        activity.finishListener = new FinishCallback(this);
        activity.resultListener = new ResultCallback(this);
        findViewById(R.id.finish_orders).setOnClickListener(new FilterClickListener(this));
        findViewById(R.id.finish_home).setOnClickListener(new HomeClickListener(this));
        // A toUid of 0 or less leaves the message button as the layout has it, with no click
        // listener.
        if (toUid > 0) {
            findViewById(R.id.finish_message).setVisibility(VISIBLE);
            findViewById(R.id.finish_message).setOnClickListener(new ToUserClickListener(this, toUid));
        }
    }

    public static BaseActivity getActivity(WeShopFinishView view) {
        return view.activity;
    }
}
