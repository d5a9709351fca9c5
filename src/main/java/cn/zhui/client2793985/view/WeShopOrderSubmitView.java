/*
 * Loads a buy-now order for one action and binds it to the views. init registers an
 * OrderResultListener, shows the progress dialog and calls ServerApi.loadBuyNow on a new thread,
 * then posts the answer to the main thread. On success, bind stores the order, fills in the title,
 * price, count and total, and attaches the click listeners; on failure, the server's message is
 * shown. The price parts, the receiver and region ids, the new count and the note to the seller
 * sit behind static accessors; getCurrencySymbol reads order and so needs bind to have run.
 */
package cn.zhui.client2793985.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.R;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.BuyCountDialogOpener;
import unnamed.BuyCountResult;
import unnamed.LoadingDialog;
import unnamed.OrderResultListener;
import unnamed.OrderSubmitButtonClickListener;
import unnamed.OrderSubmitInfo;
import unnamed.OrderSubmitLinkClickListener;
import unnamed.ServerApi;
import unnamed.SubmitOrderClickListener;

/** Buying one sku now: the count, the receiver, a note to the seller, and submit. */
public class WeShopOrderSubmitView extends LinearLayout {
    /**
     * Main-looper handler; the load thread posts its answer through it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BaseActivity activity;
    private OrderSubmitInfo order;
    private BuyCountResult priceResult;
    private final LoadingDialog progressDialog;
    private Dialog countDialog;
    /**
     * newCount and countChanged start at 0 and false and change only through their setters.
     */
    private int newCount;
    private boolean countChanged;
    private long receiverId;
    private int regionId;
    /**
     * All of these start at 0; of them, only total is set by bind, as price times count.
     */
    private double discount;
    private double freight;
    private double postage;
    private double fee;
    private double total;
    /**
     * Starts empty; setBuyComment replaces it.
     */
    private String buyComment = "";

    public WeShopOrderSubmitView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.weshop_order_submit, this, true);
        progressDialog = LoadingDialog.create(context);
    }

    public void init(final BaseActivity activity, final ActionItem action) {
        this.activity = activity;
        // Registered first, so it exists when bind sends a preset receiver through it.
        activity.resultCallback = new OrderResultListener(this);
        // Shown before the thread starts, and dismissed on both the success and the failure path.
        progressDialog.show();
        new Thread(new Runnable() {
            public void run() {
                try {
                    // action.params goes to the server as given; the call runs here, off the UI
                    // thread.
                    final OrderSubmitInfo info = ServerApi.loadBuyNow(activity, action.params);
                    // The answer is handled on the main thread, where the dialog and views may be
                    // touched.
                    handler.post(new Runnable() {
                        public void run() {
                            progressDialog.dismiss();
                            // A failed status shows the server's message and leaves the view
                            // unbound, so order stays null.
                            if (info.status.success) {
                                bind(info);
                            } else {
                                showError(WeShopOrderSubmitView.this, activity, info.status.message);
                            }
                        }
                    });
                } catch (Exception e) {
                    // An exception skips the post, so neither bind nor an error message runs; only
                    // the dialog is dismissed.
                    e.printStackTrace();
                    progressDialog.dismiss();
                }
            }
        }).start();
    }

    private void bind(OrderSubmitInfo info) {
        // Stored before the listeners are attached, so their clicks find the order.
        order = info;
        ((TextView) findViewById(R.id.order_link)).setText(info.title + " " + info.spec);
        ((TextView) findViewById(R.id.buy_price)).setText(info.currency + info.price.amount);
        getBuyCountText(this).setText(info.buyCount + "");
        // amount arrives as a string and is parsed here; a non-numeric value throws
        // NumberFormatException. For example, "19.90" with buyCount 3 gives 59.7, shown as 59.70
        // in the default locale.
        total = Double.parseDouble(info.price.amount) * info.buyCount;
        getTotalTextView(this).setText(info.currency + String.format("%.2f", total));
        findViewById(R.id.order_link).setOnClickListener(new OrderSubmitLinkClickListener(this));
        getBuyCountText(this).setOnClickListener(new BuyCountDialogOpener(this));
        findViewById(R.id.order_pick_receiver).setOnClickListener(new SubmitOrderClickListener(this));
        findViewById(R.id.order_submit).setOnClickListener(new OrderSubmitButtonClickListener(this));
        if (info.receiver != null) {
            // A preset receiver goes through the callback as an activity result with request
            // 60234, result 10002 and the receiver under ReceiverInfo.
            activity.resultCallback.onActivityResult(60234, 10002, new Intent().putExtra("ReceiverInfo", info.receiver));
        }
    }

    public static BaseActivity getActivity(WeShopOrderSubmitView view) {
        return view.activity;
    }

    /**
     * Returns the same object as getOrder.
     */
    public static OrderSubmitInfo getSku(WeShopOrderSubmitView view) {
        return view.order;
    }

    public static OrderSubmitInfo getOrder(WeShopOrderSubmitView view) {
        return view.order;
    }

    public static Handler getHandler(WeShopOrderSubmitView view) {
        return view.handler;
    }

    public static LoadingDialog getProgressDialog(WeShopOrderSubmitView view) {
        return view.progressDialog;
    }

    public static Dialog getCountDialog(WeShopOrderSubmitView view) {
        return view.countDialog;
    }

    public static void setCountDialog(WeShopOrderSubmitView view, Dialog dialog) {
        view.countDialog = dialog;
    }

    public static int getNewCount(WeShopOrderSubmitView view) {
        return view.newCount;
    }

    public static void setNewCount(WeShopOrderSubmitView view, int count) {
        view.newCount = count;
    }

    public static boolean isCountChanged(WeShopOrderSubmitView view) {
        return view.countChanged;
    }

    public static void setCountChanged(WeShopOrderSubmitView view, boolean changed) {
        view.countChanged = changed;
    }

    public static long getReceiverId(WeShopOrderSubmitView view) {
        return view.receiverId;
    }

    public static void setReceiverId(WeShopOrderSubmitView view, long id) {
        view.receiverId = id;
    }

    public static int getRegionId(WeShopOrderSubmitView view) {
        return view.regionId;
    }

    public static void setRegionId(WeShopOrderSubmitView view, int id) {
        view.regionId = id;
    }

    public static void setPriceResult(WeShopOrderSubmitView view, BuyCountResult result) {
        view.priceResult = result;
    }

    public static double getDiscount(WeShopOrderSubmitView view) {
        return view.discount;
    }

    public static void setDiscount(WeShopOrderSubmitView view, double discount) {
        view.discount = discount;
    }

    public static double getFreight(WeShopOrderSubmitView view) {
        return view.freight;
    }

    public static void setFreight(WeShopOrderSubmitView view, double freight) {
        view.freight = freight;
    }

    public static double getPostage(WeShopOrderSubmitView view) {
        return view.postage;
    }

    public static void setPostage(WeShopOrderSubmitView view, double postage) {
        view.postage = postage;
    }

    public static double getFee(WeShopOrderSubmitView view) {
        return view.fee;
    }

    public static void setFee(WeShopOrderSubmitView view, double fee) {
        view.fee = fee;
    }

    public static double getTotal(WeShopOrderSubmitView view) {
        return view.total;
    }

    public static void setTotal(WeShopOrderSubmitView view, double total) {
        view.total = total;
    }

    public static void addToTotal(WeShopOrderSubmitView view, double amount) {
        // Only the field changes; the total text is not redrawn here.
        view.total += amount;
    }

    public static void removeFromTotal(WeShopOrderSubmitView view, double amount) {
        // Only the field changes, as in addToTotal.
        view.total -= amount;
    }

    public static String getCurrencySymbol(WeShopOrderSubmitView view) {
        return view.order.currency;
    }

    public static TextView getTotalTextView(WeShopOrderSubmitView view) {
        // This getter and those below look the view up on each call rather than keeping it in a
        // field.
        return (TextView) view.findViewById(R.id.order_total);
    }

    public static TextView getBuyCountText(WeShopOrderSubmitView view) {
        return (TextView) view.findViewById(R.id.buy_count);
    }

    public static LinearLayout getReceiverLayout(WeShopOrderSubmitView view) {
        return (LinearLayout) view.findViewById(R.id.buy_receiver_box);
    }

    public static TextView getReceiverNameView(WeShopOrderSubmitView view) {
        return (TextView) view.findViewById(R.id.order_receiver);
    }

    public static TextView getReceiverPhoneView(WeShopOrderSubmitView view) {
        return (TextView) view.findViewById(R.id.order_phone);
    }

    public static TextView getReceiverAddressView(WeShopOrderSubmitView view) {
        return (TextView) view.findViewById(R.id.buy_address);
    }

    public static TextView getNoReceiverView(WeShopOrderSubmitView view) {
        return (TextView) view.findViewById(R.id.order_no_receiver);
    }

    public static EditText getCommentEdit(WeShopOrderSubmitView view) {
        return (EditText) view.findViewById(R.id.buy_comment);
    }

    public static String getBuyComment(WeShopOrderSubmitView view) {
        return view.buyComment;
    }

    public static void setBuyComment(WeShopOrderSubmitView view, String comment) {
        view.buyComment = comment;
    }

    public static String getDeliver(WeShopOrderSubmitView view) {
        // Returns "cod" when the checkbox is ticked, otherwise an empty string.
        return ((CheckBox) view.findViewById(R.id.buy_cod)).isChecked() ? "cod" : "";
    }

    public static void showError(WeShopOrderSubmitView view, BaseActivity activity, String message) {
        ActionLauncher.showError(activity, message, null);
    }
}
