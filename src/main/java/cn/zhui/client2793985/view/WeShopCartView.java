/*
 * Shows the user's cart lines, keeps each row's checked state and a running total, and sends the
 * checked rows to an order-cart request at checkout. init must run first: it sets the activity,
 * installs the result callback and the button listeners, and starts CartLoadTask on a new thread.
 * showCart posts a CartRefreshTask to the main-looper handler for display. The items, total, edit
 * position and quantities, and the count dialog live here; the tasks, the adapter and the
 * listeners reach them through the static accessors. The adapter sits in a static field, so every
 * instance of this view shares it.
 */
package cn.zhui.client2793985.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.R;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.CartActivityResultListener;
import unnamed.CartAdapter;
import unnamed.CartData;
import unnamed.CartItem;
import unnamed.CartLoadTask;
import unnamed.CartRefreshTask;
import unnamed.LoadingDialog;
import unnamed.OrderCartInfo;
import unnamed.ServerApi;

/** The shop user's cart: lines by shop, checks, counts, deletes and checkout. */
public class WeShopCartView extends LinearLayout {
    /**
     * Static, so a single adapter is shared across instances. setAllSelected notifies it only once
     * it has been set.
     */
    private static CartAdapter adapter;
    /**
     * Maps a row index to its checked flag; setAllSelected writes it alongside each item's own
     * checked field.
     */
    public HashMap<Integer, Boolean> checkedMap = new HashMap<Integer, Boolean>();
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private BaseActivity activity;
    private CartData cartData;
    private ArrayList<CartItem> items = new ArrayList<CartItem>();
    private final ListView listView;
    private final TextView totalPriceText;
    private final ImageView selectAllImage;
    private final LoadingDialog progressDialog;
    private double totalPrice;
    /**
     * Stays -1 until some row is being edited.
     */
    private int editPosition = -1;
    private int oldQuantity;
    private int editQuantity;
    private Dialog countDialog;

    public WeShopCartView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.weshop_cart, this, true);
        listView = (ListView) findViewById(R.id.cart_list);
        totalPriceText = (TextView) findViewById(R.id.cart_total);
        selectAllImage = (ImageView) findViewById(R.id.cart_ckeck_1);
        // Unlike the other fields set up in init, the dialog is created in the constructor, so it
        // exists before init runs.
        progressDialog = LoadingDialog.create(context);
    }

    public void init(BaseActivity activity) {
        this.activity = activity;
        activity.resultCallback = new CartActivityResultListener(this);
        selectAllImage.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Flips the current state. For example, with 3 rows of which 2 are checked,
                // isAllSelected is false, so the click checks all 3.
                setAllSelected(WeShopCartView.this, !isAllSelected(WeShopCartView.this));
            }
        });
        findViewById(R.id.cart_checkout).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                checkout();
            }
        });
        loadCart(this);
    }

    private void checkout() {
        final StringBuilder ids = new StringBuilder();
        // Only rows that have a commodity and are checked are joined. For example, cart ids 5 and
        // 9 give "5,9".
        for (CartItem item : items) {
            if (item.commodity != null && item.checked) {
                ids.append(ids.length() == 0 ? "" : ",").append(item.cartId);
            }
        }
        // When nothing is checked, a toast is shown and no request starts.
        if (ids.length() == 0) {
            Toast.makeText(activity, R.string.cart_none_checked, Toast.LENGTH_SHORT).show();
            return;
        }
        progressDialog.show();
        new Thread(new Runnable() {
            public void run() {
                try {
                    // Runs on the new thread. The result reaches the views only through uiHandler,
                    // which runs the next block on the UI thread.
                    final OrderCartInfo info = ServerApi.loadOrderCart(activity, ids.toString());
                    uiHandler.post(new Runnable() {
                        public void run() {
                            progressDialog.dismiss();
                            // A failed status shows its message through showError, and nothing
                            // more happens.
                            if (!info.status.success) {
                                showError(WeShopCartView.this, activity, info.status.message);
                                return;
                            }
                            // A new action titled with the checkout string becomes an intent
                            // carrying the order info under "OrderCartInfo", which is started for
                            // a result with request code 60123.
                            ActionItem action = new ActionItem();
                            action.title = activity.getString(R.string.cart_checkout);
                            Intent intent = ActionLauncher.intent(activity, action, null).putExtra("OrderCartInfo", info);
                            activity.startActivityForResult(intent, 60123);
                        }
                    });
                } catch (Exception e) {
                    // On any exception the stack trace is printed and the dialog dismissed; the
                    // user sees no message.
                    e.printStackTrace();
                    progressDialog.dismiss();
                }
            }
        }).start();
    }

    public static BaseActivity getActivity(WeShopCartView view) {
        return view.activity;
    }

    public static void loadCart(WeShopCartView view) {
        // Each call starts a new thread running a CartLoadTask made with this view.
        new Thread(new CartLoadTask(view)).start();
    }

    public static void setCartData(WeShopCartView view, CartData data) {
        view.cartData = data;
    }

    public static CartData getCartData(WeShopCartView view) {
        return view.cartData;
    }

    public static void showCart(WeShopCartView view) {
        // Display is posted, so the refresh runs on the UI thread even when this is called from
        // the load thread.
        view.uiHandler.post(new CartRefreshTask(view));
    }

    public static Handler getUiHandler(WeShopCartView view) {
        return view.uiHandler;
    }

    public static void setItems(WeShopCartView view, ArrayList items) {
        view.items = items;
    }

    public static ArrayList<CartItem> getItems(WeShopCartView view) {
        return view.items;
    }

    public static void setAdapter(CartAdapter cartAdapter) {
        adapter = cartAdapter;
    }

    public static CartAdapter getAdapter() {
        return adapter;
    }

    public static ListView getListView(WeShopCartView view) {
        return view.listView;
    }

    public static TextView getTotalPriceText(WeShopCartView view) {
        return view.totalPriceText;
    }

    public static ImageView getSelectAllImage(WeShopCartView view) {
        return view.selectAllImage;
    }

    public static double getTotalPrice(WeShopCartView view) {
        return view.totalPrice;
    }

    public static void setTotalPrice(WeShopCartView view, double total) {
        view.totalPrice = total;
    }

    /**
     * True only when the list is non-empty and every row is checked, so an empty cart counts as
     * not all selected.
     */
    public static boolean isAllSelected(WeShopCartView view) {
        for (CartItem item : view.items) {
            if (!item.checked) {
                return false;
            }
        }
        return !view.items.isEmpty();
    }

    /** Checks or unchecks every row; the total follows. */
    public static void setAllSelected(WeShopCartView view, boolean selected) {
        // The total is rebuilt from zero. When selecting, price times quantity is added for each
        // row that has a commodity. For example, "2.50" x 2 and "1.00" x 3 give 8.0. Unselecting
        // leaves the total at 0.
        view.totalPrice = 0;
        for (int i = 0; i < view.items.size(); i++) {
            CartItem item = view.items.get(i);
            item.checked = selected;
            view.checkedMap.put(i, selected);
            if (selected && item.commodity != null) {
                view.totalPrice += Double.parseDouble(item.commodity.price) * item.quantity;
            }
        }
        // The total is passed as its string form, for example "8.0", to DensityUtil.formatPrice
        // for display.
        view.totalPriceText.setText(unnamed.DensityUtil.formatPrice("" + view.totalPrice));
        // The image follows the requested state rather than a recomputed one.
        view.selectAllImage.setImageResource(selected ? R.drawable.shop_cart_select_bt : R.drawable.shop_cart_unselect_bt);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public static int getEditPosition(WeShopCartView view) {
        return view.editPosition;
    }

    public static void setEditPosition(WeShopCartView view, int position) {
        view.editPosition = position;
    }

    public static int getOldQuantity(WeShopCartView view) {
        return view.oldQuantity;
    }

    public static void setOldQuantity(WeShopCartView view, int quantity) {
        // Sets both the old and the edit quantity, so an edit starts from the current count. For
        // example, 3 gives old 3 and edit 3 until setEditQuantity changes the edit value.
        view.oldQuantity = view.editQuantity = quantity;
    }

    public static int getEditQuantity(WeShopCartView view) {
        return view.editQuantity;
    }

    public static void setEditQuantity(WeShopCartView view, int quantity) {
        view.editQuantity = quantity;
    }

    public static Dialog getCountDialog(WeShopCartView view) {
        return view.countDialog;
    }

    public static void setCountDialog(WeShopCartView view, Dialog dialog) {
        view.countDialog = dialog;
    }

    public static void showError(WeShopCartView view, BaseActivity activity, String message) {
        // Delegates to ActionLauncher.showError with the activity and the message.
        ActionLauncher.showError(activity, message, null);
    }
}
