/*
 * Shows the tracking of an order's packages. init sets up an empty adapter and a loading dialog,
 * fetches the logistics data on a new thread using the activity's action item params, and posts
 * the response to the main thread. showPackages either reports failure in a dialog or acts as a
 * click on the first package. updateFilter rebuilds the package tabs, empties the timeline and
 * shows the loading dialog. The adapter, dialog, date format, elapsed-time text, handler and the
 * year, month and day fields are shared through the static accessors.
 */
package cn.zhui.client2793985.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActionItem;
import unnamed.DialogDismissClickListener;
import unnamed.LoadingDialog;
import unnamed.LogisticAdapter;
import unnamed.LogisticsFilterClickListener;
import unnamed.LogisticsResponse;
import unnamed.ServerApi;

/** An order's shipment tracking: pick a package, read its timeline. */
public class WeShopLogisticView extends LinearLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BaseActivity activity;
    private LogisticAdapter adapter;
    private LoadingDialog progressDialog;
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private final LinearLayout filterBar;
    private final TextView countdownText;
    private final ListView listView;
    /**
     * 1 when the response has more than one package, otherwise 0; set only in showPackages.
     */
    private int filterMode;
    /**
     * year, month and day are written and read only through the static accessors.
     */
    private int year;
    private int month;
    private int day;

    public WeShopLogisticView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.weshop_logistic, this, true);
        filterBar = (LinearLayout) findViewById(R.id.logistic_filters);
        countdownText = (TextView) findViewById(R.id.logistic_elapsed);
        listView = (ListView) findViewById(R.id.logistic_list);
    }

    /** Fetches the order's packages and shows the first one's timeline. */
    public void init(BaseActivity activity) {
        this.activity = activity;
        adapter = new LogisticAdapter(this, activity, new ArrayList());
        listView.setAdapter(adapter);
        progressDialog = LoadingDialog.create(activity);
        // The request runs off the main thread. Any exception leaves response null, which
        // showPackages treats as a load failure.
        new Thread(() -> {
            LogisticsResponse response = null;
            try {
                response = ServerApi.fetchLogistics(activity, activity.actionItem.params);
            } catch (Exception e) {
                e.printStackTrace();
            }
            LogisticsResponse packages = response;
            // Copied into a final local because the lambda may only capture effectively final
            // variables. The result is posted so the dialog and views are only touched on the main
            // thread.
            handler.post(() -> showPackages(packages));
        }).start();
    }

    private void showPackages(LogisticsResponse packages) {
        // Covers three failure cases. With no response the dialog shows load_failed; with a failed
        // status, or a success with no packages, it shows the status message.
        if (packages == null || !packages.status.success || packages.filters.isEmpty()) {
            new AlertDialog.Builder(activity).setTitle(R.string.tip)
                    .setMessage(packages == null ? activity.getString(R.string.load_failed) : packages.status.message)
                    .setPositiveButton(R.string.ok, new DialogDismissClickListener(this)).show();
            return;
        }
        // Two packages give mode 1, so the tab bar shows; one package gives mode 0 and the bar
        // stays hidden.
        filterMode = packages.filters.size() > 1 ? 1 : 0;
        // Calls onClick directly, as though the first package had been tapped, with filterBar
        // passed in as the clicked view.
        new LogisticsFilterClickListener(this, packages.filters, packages.filters.get(0)).onClick(filterBar);
    }

    /** Shows the packages (the bar only when mode 1: more than one), clears the old timeline and waits for the chosen one. */
    public void updateFilter(List items, int mode) {
        // The old tabs are removed first, so repeated calls don't stack up tabs.
        filterBar.removeAllViews();
        filterBar.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        for (Object o : items) {
            ActionItem item = (ActionItem) o;
            TextView tab = new TextView(activity);
            tab.setText(item.title);
            tab.setPadding(20, 12, 20, 12);
            // The selected tab gets white text on a filled background, and the others get dark
            // text on a transparent one.
            tab.setTextColor(item.selected ? Color.WHITE : Color.parseColor("#444649"));
            tab.setBackgroundColor(item.selected ? Color.parseColor("#f08020") : Color.TRANSPARENT);
            // Each tab's listener gets the full list and its own item, the same form as the first
            // call in showPackages.
            tab.setOnClickListener(new LogisticsFilterClickListener(this, items, item));
            filterBar.addView(tab);
        }
        // The timeline and elapsed text are cleared so the previous package doesn't stay on screen
        // while the chosen one loads. This method doesn't hide the dialog it shows.
        adapter.setItems(new ArrayList());
        adapter.notifyDataSetChanged();
        countdownText.setText("");
        progressDialog.show();
    }

    public static void showToast(WeShopLogisticView view, Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static int getFilterMode(WeShopLogisticView view) {
        return view.filterMode;
    }

    public static LogisticAdapter getAdapter(WeShopLogisticView view) {
        return view.adapter;
    }

    public static LoadingDialog getProgressDialog(WeShopLogisticView view) {
        return view.progressDialog;
    }

    public static SimpleDateFormat getDateFormat(WeShopLogisticView view) {
        return view.dateFormat;
    }

    public static TextView getCountdownText(WeShopLogisticView view) {
        return view.countdownText;
    }

    public static Handler getHandler(WeShopLogisticView view) {
        return view.handler;
    }

    public static BaseActivity getActivity(WeShopLogisticView view) {
        return view.activity;
    }

    public static int getYear(WeShopLogisticView view) {
        return view.year;
    }

    public static void setYear(WeShopLogisticView view, int year) {
        view.year = year;
    }

    public static int getMonth(WeShopLogisticView view) {
        return view.month;
    }

    public static void setMonth(WeShopLogisticView view, int month) {
        view.month = month;
    }

    public static int getDay(WeShopLogisticView view) {
        return view.day;
    }

    public static void setDay(WeShopLogisticView view, int day) {
        view.day = day;
    }
}
