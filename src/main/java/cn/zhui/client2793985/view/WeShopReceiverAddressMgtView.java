/*
 * Shows the shop user's list of receiver addresses. setData stores the activity and the initial
 * data, installs ReceiverMgtResultListener as the activity's result callback, and builds the list
 * right away on the caller's thread. A reload runs LoadReceiversRunnable on a new thread, and the
 * fetched data is staged through applyReceivers. showList then posts to the main looper to publish
 * the staged data and rebuild the list, so the list widget is only touched on the UI thread.
 * applyReceivers must run before showList, or showList republishes whatever loadedData last held.
 */
package cn.zhui.client2793985.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.R;

import unnamed.InitReceiverListRunnable;
import unnamed.LoadReceiversRunnable;
import unnamed.LoadingDialog;
import unnamed.ReceiverAddress;
import unnamed.ReceiverMgtResultListener;

/**
 * The shop user's receiver addresses: choose one for an order, open one, add one.
 */
public class WeShopReceiverAddressMgtView extends LinearLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BaseActivity activity;
    private ReceiverAddress receiverData;
    /**
     * Staging slot: written from the loading side, and read on the main thread only inside
     * showList.
     */
    private ReceiverAddress loadedData;
    private final LoadingDialog progressDialog;
    private final Button addButton;
    private final ListView listView;

    public WeShopReceiverAddressMgtView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.weshop_receiver_mgt, this, true);
        addButton = (Button) findViewById(R.id.receiver_add);
        listView = (ListView) findViewById(R.id.receiver_list);
        progressDialog = LoadingDialog.create(context);
    }

    public void setData(BaseActivity activity, ReceiverAddress data) {
        this.activity = activity;
        receiverData = data;
        activity.resultCallback = new ReceiverMgtResultListener(this);
        // run() is called directly, not on a new thread, so the list is built synchronously before
        // setData returns.
        new InitReceiverListRunnable(this).run();
    }

    public static BaseActivity getActivity(WeShopReceiverAddressMgtView view) {
        return view.activity;
    }

    public static LoadingDialog getProgressDialog(WeShopReceiverAddressMgtView view) {
        return view.progressDialog;
    }

    public static ReceiverAddress getReceiverData(WeShopReceiverAddressMgtView view) {
        return view.receiverData;
    }

    public static Button getAddButton(WeShopReceiverAddressMgtView view) {
        return view.addButton;
    }

    public static ListView getListView(WeShopReceiverAddressMgtView view) {
        return view.listView;
    }

    public static void reload(WeShopReceiverAddressMgtView view) {
        // Each call starts a separate thread.
        new Thread(new LoadReceiversRunnable(view)).start();
    }

    public static void applyReceivers(WeShopReceiverAddressMgtView view, ReceiverAddress data) {
        view.loadedData = data;
    }

    public static void showList(final WeShopReceiverAddressMgtView view) {
        view.handler.post(new Runnable() {
            public void run() {
                // The swap happens on the main thread, just before the list is rebuilt from the
                // new data.
                view.receiverData = view.loadedData;
                new InitReceiverListRunnable(view).run();
            }
        });
    }
}
