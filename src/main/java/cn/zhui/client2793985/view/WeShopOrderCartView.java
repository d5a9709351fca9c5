/*
 * Builds an order confirmation from an OrderCartInfo. init gives each cart line without an item
 * name one shipping row and one seller note, and puts every line into an OrderCartAdapter. It then
 * registers a CartResultListener on the activity and shows the goods total. The running
 * orderTotal, the receiver ids and the submit parameter string live here behind static accessors;
 * the accessors that read order work only after init. A preset address goes through the result
 * callback right after the callback is registered.
 */
package cn.zhui.client2793985.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.R;

import unnamed.ActionLauncher;
import unnamed.OrderCartAdapter;
import unnamed.CartCheckoutClickListener;
import unnamed.PickReceiverClickListener;
import unnamed.CartItemRow;
import unnamed.CartLine;
import unnamed.CartNote;
import unnamed.CartResultListener;
import unnamed.LoadingDialog;
import unnamed.OrderCartClickListener;
import unnamed.OrderCartInfo;

/** The order confirmation of checked cart lines: receiver, lines and shipping per shop, notes, submit. */
public class WeShopOrderCartView extends LinearLayout {
    /**
     * Keyed by a line's shippingIndex; each list starts with one shipping row for that shop.
     */
    public HashMap<Integer, ArrayList<CartItemRow>> shippingRows = new HashMap<Integer, ArrayList<CartItemRow>>();
    /**
     * One note per line without an item name, in cart order.
     */
    public ArrayList<CartNote> sellerNotes = new ArrayList<CartNote>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BaseActivity activity;
    private OrderCartInfo order;
    private final LoadingDialog progressDialog;
    private final TextView receiverView;
    private final TextView phoneView;
    private final TextView emptyReceiverView;
    private final TextView totalPriceView;
    private long receiverId;
    private int lastReceiverId;
    /**
     * Starts at the goods total in init; addToOrderTotal and setOrderTotal change it.
     */
    private double orderTotal;
    /**
     * Starts empty and is built up by appendParams or replaced by setParams.
     */
    private String params = "";

    public WeShopOrderCartView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.weshop_order_cart, this, true);
        receiverView = (TextView) findViewById(R.id.order_receiver);
        phoneView = (TextView) findViewById(R.id.order_phone);
        emptyReceiverView = (TextView) findViewById(R.id.order_no_receiver);
        totalPriceView = (TextView) findViewById(R.id.order_total);
        // Created once per view and shared through getProgressDialog.
        progressDialog = LoadingDialog.create(context);
    }

    public void init(BaseActivity activity, OrderCartInfo order) {
        this.activity = activity;
        this.order = order;
        for (CartLine line : order.lines) {
            // Lines without an item name are the ones that get a shipping row and a seller note;
            // lines with a name get neither.
            if (line.itemName == null) {
                CartItemRow row = new CartItemRow(this);
                // shopId is narrowed to int for the row id, and for the note's count below.
                row.id = (int) line.shopId;
                // The label is the shipping string resource; the value starts empty.
                row.name = activity.getString(R.string.shipping_label);
                row.value = "";
                // put replaces any list already stored under this shippingIndex, so two such lines
                // with the same index leave only the later line's row.
                shippingRows.put(line.shippingIndex, new ArrayList<CartItemRow>());
                shippingRows.get(line.shippingIndex).add(row);
                CartNote note = new CartNote(this);
                note.count = (int) line.shopId;
                sellerNotes.add(note);
            }
        }
        // The adapter gets every line, named or not.
        OrderCartAdapter adapter = new OrderCartAdapter(this, order.lines, activity);
        ((ListView) findViewById(R.id.order_cart_list)).setAdapter(adapter);
        // Registered before the preset address below is sent through it.
        activity.resultCallback = new CartResultListener(this, adapter);
        orderTotal = order.goodsTotal;
        // String.format uses the default locale; for example, a goodsTotal of 12.5 shows the
        // currency string followed by 12.50.
        totalPriceView.setText(order.currency + String.format("%.2f", orderTotal));
        findViewById(R.id.order_pick_receiver).setOnClickListener(new PickReceiverClickListener(this));
        findViewById(R.id.order_submit).setOnClickListener(new CartCheckoutClickListener(this));
        // The link shows only when the order carries an action; otherwise it keeps its layout
        // visibility.
        if (order.action != null) {
            findViewById(R.id.order_link).setVisibility(VISIBLE);
            ((TextView) findViewById(R.id.order_link)).setText(order.action.title);
            findViewById(R.id.order_link).setOnClickListener(new OrderCartClickListener(this));
        }
        if (order.address != null) {
            // The address goes to the callback just registered as an activity result with request
            // code 60234, result code 10002 and the address under the ReceiverInfo extra, the same
            // callback that results from other screens reach.
            android.content.Intent data = new android.content.Intent().putExtra("ReceiverInfo", order.address);
            activity.resultCallback.onActivityResult(60234, 10002, data);
        }
    }

    /** Shows the shipping rows of one shop in box. */
    public void addShippingRows(List rows, LinearLayout box) {
        // Cleared first, so a second call for the same box replaces its rows instead of adding to
        // them.
        box.removeAllViews();
        // Each element must be a CartItemRow; anything else fails the cast.
        for (Object o : rows) {
            // Inflated without attaching, so the box's layout params apply and addView adds the
            // row once.
            View row = LayoutInflater.from(activity).inflate(R.layout.order_shipping_row, box, false);
            ((TextView) row.findViewById(R.id.shipping_name)).setText(((CartItemRow) o).name);
            ((TextView) row.findViewById(R.id.shipping_value)).setText(((CartItemRow) o).value);
            box.addView(row);
        }
    }

    public static BaseActivity getActivity(WeShopOrderCartView view) {
        return view.activity;
    }

    public static OrderCartInfo getOrder(WeShopOrderCartView view) {
        return view.order;
    }

    public static String getCurrencySymbol(WeShopOrderCartView view) {
        // Like getCartId and getGoodsTotal, this reads order and so needs init to have run.
        return view.order.currency;
    }

    public static LoadingDialog getProgressDialog(WeShopOrderCartView view) {
        return view.progressDialog;
    }

    public static Handler getHandler(WeShopOrderCartView view) {
        return view.handler;
    }

    public static TextView getReceiverView(WeShopOrderCartView view) {
        return view.receiverView;
    }

    public static TextView getPhoneView(WeShopOrderCartView view) {
        return view.phoneView;
    }

    public static TextView getEmptyReceiverView(WeShopOrderCartView view) {
        return view.emptyReceiverView;
    }

    public static TextView getTotalPriceView(WeShopOrderCartView view) {
        return view.totalPriceView;
    }

    public static String getCartId(WeShopOrderCartView view) {
        return view.order.cartId;
    }

    public static long getReceiverId(WeShopOrderCartView view) {
        return view.receiverId;
    }

    public static void setReceiverId(WeShopOrderCartView view, long id) {
        view.receiverId = id;
    }

    public static int getLastReceiverId(WeShopOrderCartView view) {
        return view.lastReceiverId;
    }

    public static void setLastReceiverId(WeShopOrderCartView view, int id) {
        view.lastReceiverId = id;
    }

    public static double getGoodsTotal(WeShopOrderCartView view) {
        return view.order.goodsTotal;
    }

    public static double getOrderTotal(WeShopOrderCartView view) {
        return view.orderTotal;
    }

    public static void setOrderTotal(WeShopOrderCartView view, double total) {
        view.orderTotal = total;
    }

    public static void addToOrderTotal(WeShopOrderCartView view, double amount) {
        // Only the field changes; totalPriceView is not redrawn here.
        view.orderTotal += amount;
    }

    public static String getRemark(WeShopOrderCartView view) {
        return "";
    }

    public static String getExtraRemark(WeShopOrderCartView view) {
        return "";
    }

    /** Adds "&name=value" to the submit's parameters, the value encoded. */
    public static void appendParams(WeShopOrderCartView view, String param) {
        // Everything up to and including the first '=' is kept as given, so any leading '&' must
        // be in param, and only the value is encoded. For example, "&note=a b" adds "&note=a+b".
        // With no '=', at is -1 and the whole param is encoded.
        int at = param.indexOf('=');
        // The one-argument URLEncoder.encode uses the platform default charset.
        view.params += param.substring(0, at + 1) + URLEncoder.encode(param.substring(at + 1));
    }

    public static String getParams(WeShopOrderCartView view) {
        return view.params;
    }

    public static void setParams(WeShopOrderCartView view, String params) {
        view.params = params;
    }

    public static void showError(WeShopOrderCartView view, BaseActivity activity, String message) {
        ActionLauncher.showError(activity, message, null);
    }
}
