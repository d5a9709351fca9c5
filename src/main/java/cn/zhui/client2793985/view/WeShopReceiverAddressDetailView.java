/*
 * Shows one receiver address, with buttons to edit it or make it the default. The constructor only
 * inflates the layout and creates the loading dialog. init installs a ReceiverDetailResultListener
 * as the activity's result callback and immediately calls it with the activity's own launching
 * intent, so the fields are filled on first display by the same path that handles a returning
 * edit. The edit and default buttons pass this view to listener objects. These reach the activity,
 * handler, dialog and stored receiver through the static accessors.
 */
package cn.zhui.client2793985.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.R;

import unnamed.EditReceiverClickListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverDetailResultListener;
import unnamed.ReceiverInfo;
import unnamed.SaveInBackgroundClickListener;

/**
 * One receiver address: edit it, or make it the default.
 */
public class WeShopReceiverAddressDetailView extends LinearLayout {
    /**
     * Main-looper handler, so listeners can post UI updates from other threads.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BaseActivity activity;
    /**
     * Null after init until setReceiverInfo is called; init never assigns it directly.
     */
    private ReceiverInfo receiverInfo;
    private final LoadingDialog progressDialog;

    public WeShopReceiverAddressDetailView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.weshop_receiver_detail, this, true);
        progressDialog = LoadingDialog.create(context);
    }

    public void init(BaseActivity activity) {
        this.activity = activity;
        // Must be assigned before the next line, which calls through it.
        activity.resultCallback = new ReceiverDetailResultListener(this);
        // The intent's receiver fills the fields as an edit's answer does.
        activity.resultCallback.onActivityResult(0xeb4a, 10001, activity.getIntent());
        findViewById(R.id.detail_edit).setOnClickListener(new EditReceiverClickListener(this));
        // The default button's click goes to SaveInBackgroundClickListener, bound to this view.
        findViewById(R.id.detail_default).setOnClickListener(new SaveInBackgroundClickListener(this));
    }

    public static BaseActivity getActivity(WeShopReceiverAddressDetailView view) {
        return view.activity;
    }

    public static Handler getHandler(WeShopReceiverAddressDetailView view) {
        return view.handler;
    }

    public static LoadingDialog getProgressDialog(WeShopReceiverAddressDetailView view) {
        return view.progressDialog;
    }

    public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressDetailView view) {
        return view.receiverInfo;
    }

    public static void setReceiverInfo(WeShopReceiverAddressDetailView view, ReceiverInfo info) {
        view.receiverInfo = info;
    }

    /**
     * These getters look the TextView up by id on every call instead of caching it; each returns
     * null if the layout lacks that id.
     */
    public static TextView getProvinceView(WeShopReceiverAddressDetailView view) {
        return (TextView) view.findViewById(R.id.detail_province);
    }

    public static TextView getCityView(WeShopReceiverAddressDetailView view) {
        return (TextView) view.findViewById(R.id.detail_city);
    }

    public static TextView getDistrictView(WeShopReceiverAddressDetailView view) {
        return (TextView) view.findViewById(R.id.detail_district);
    }

    public static TextView getStreetView(WeShopReceiverAddressDetailView view) {
        return (TextView) view.findViewById(R.id.detail_street);
    }

    public static TextView getNameView(WeShopReceiverAddressDetailView view) {
        return (TextView) view.findViewById(R.id.detail_name);
    }

    public static TextView getMobileView(WeShopReceiverAddressDetailView view) {
        return (TextView) view.findViewById(R.id.detail_mobile);
    }

    public static TextView getPostCodeView(WeShopReceiverAddressDetailView view) {
        return (TextView) view.findViewById(R.id.detail_postcode);
    }
}
