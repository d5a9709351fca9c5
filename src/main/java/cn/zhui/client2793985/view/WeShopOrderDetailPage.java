/*
 * Shows one order. init registers a DetailResultListener on the activity and starts the
 * DetailLoadTask on a new thread. onDetailLoaded posts show to the main thread, which puts an
 * OrderDetailAdapter on the list and turns the order's first two actions into the two buttons.
 * show reads the detail stored through setOrderDetail, so that detail must be set before
 * onDetailLoaded is called.
 */
package cn.zhui.client2793985.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.R;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.DetailActionListener;
import unnamed.DetailDismissListener;
import unnamed.DetailLoadTask;
import unnamed.DetailResultListener;
import unnamed.DetailReturnListener;
import unnamed.OrderDetailAdapter;
import unnamed.OrderDetailData;
import unnamed.PayActionListener;

/** One order: receiver, shipping and goods rows, with the order's actions below. */
public class WeShopOrderDetailPage extends LinearLayout {
    /**
     * Main-looper handler, so show runs on the UI thread.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private BaseActivity activity;
    private OrderDetailData orderDetail;
    private final DetailLoadTask loadTask = new DetailLoadTask(this);
    private final ListView listView;
    private final TextView firstButton;
    private final TextView secondButton;

    public WeShopOrderDetailPage(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.weshop_order_detail, this, true);
        listView = (ListView) findViewById(R.id.order_detail_list);
        firstButton = (TextView) findViewById(R.id.order_detail_action1);
        secondButton = (TextView) findViewById(R.id.order_detail_action2);
    }

    /** Loads the order that the action's params name; reloads when a screen it opened answers 60235. */
    public void init(BaseActivity activity) {
        this.activity = activity;
        // Set before the load starts, so results that come during the load reach this page.
        activity.resultCallback = new DetailResultListener(this);
        new Thread(loadTask).start();
    }

    /** Runs off the UI thread after the order came. */
    public void onDetailLoaded() {
        // The views are changed in a post rather than here because this method runs off the UI
        // thread.
        uiHandler.post(this::show);
    }

    private void show() {
        listView.setAdapter(new OrderDetailAdapter(this, activity, orderDetail));
        // The action count decides the buttons: none hides both, one shows only the first, two or
        // more show both. Actions past the second get no button.
        firstButton.setVisibility(orderDetail.actions.size() > 0 ? View.VISIBLE : View.GONE);
        secondButton.setVisibility(orderDetail.actions.size() > 1 ? View.VISIBLE : View.GONE);
        if (orderDetail.actions.size() > 0) {
            firstButton.setText(((ActionItem) orderDetail.actions.get(0)).title);
            // The first action's listener is set without checking enabled, unlike the pay path
            // below.
            firstButton.setOnClickListener(new DetailActionListener(this, (ActionItem) orderDetail.actions.get(0)));
        }
        if (orderDetail.actions.size() > 1) {
            final ActionItem second = (ActionItem) orderDetail.actions.get(1);
            secondButton.setText(second.title);
            // An order-operate action gets DetailReturnListener; any other type goes through
            // PayActionListener.
            if (second.type == ActionLauncher.TYPE_ORDER_OPERATE) {
                secondButton.setOnClickListener(new DetailReturnListener(this, second));
            } else {
                final PayActionListener pay = new PayActionListener(this);
                secondButton.setOnClickListener(v -> {
                    // enabled is read at click time; while it is false the click does nothing.
                    if (second.enabled) {
                        pay.onClick(v);
                    }
                });
            }
        }
    }

    public static void showMessage(WeShopOrderDetailPage page, BaseActivity activity, String message) {
        // No dialog for a finishing activity, whose window is going away; pressing OK runs
        // DetailDismissListener.
        if (!activity.isFinishing()) {
            new AlertDialog.Builder(activity).setIcon(R.drawable.warning).setTitle(R.string.tip).setMessage(message)
                    .setPositiveButton(R.string.ok, new DetailDismissListener(page)).show();
        }
    }

    public static OrderDetailData getOrderDetail(WeShopOrderDetailPage page) {
        return page.orderDetail;
    }

    public static void setOrderDetail(WeShopOrderDetailPage page, OrderDetailData detail) {
        page.orderDetail = detail;
    }

    public static Runnable getLoadTask(WeShopOrderDetailPage page) {
        return page.loadTask;
    }

    public static Handler getUiHandler(WeShopOrderDetailPage page) {
        return page.uiHandler;
    }

    public static BaseActivity getActivity(WeShopOrderDetailPage page) {
        return page.activity;
    }
}
