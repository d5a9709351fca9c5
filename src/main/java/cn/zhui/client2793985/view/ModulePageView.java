/*
 * Shows one module, either as html in a web view or as a column of buttons for its actions, and
 * fetches it on a background thread when no data is passed in. load(activity, item, page) must run
 * first: it sets the activity, item and loading dialog that later calls read, and installs this
 * view's load and reload callbacks on the activity. A fetch runs the single loadTask on a new
 * thread. Display always goes through a ModulePageRefresher posted to the main-looper handler. The
 * static accessors give the loader, listeners and refresher their access to the private state.
 */
package cn.zhui.client2793985.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.R;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.LoadingDialog;
import unnamed.ModulePage;
import unnamed.ModulePageDownloadListener;
import unnamed.ModulePageItemClickListener;
import unnamed.ModulePageLoadListener;
import unnamed.ModulePageLoader;
import unnamed.ModulePageRefresher;
import unnamed.ModulePageReloadListener;
import unnamed.ModulePageWebViewClient;
import unnamed.ResponseStatus;

/** A module page: its html in a web view, or its actions as buttons on its background. */
public class ModulePageView extends RelativeLayout {
    /**
     * getUiHandler and getErrorHandler both return this same main-looper handler.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BaseActivity activity;
    private ActionItem item;
    private ModulePage moduleData;
    /**
     * Set true when a passed-in page is shown without fetching, and cleared by showStatusDialog.
     * Other code reads and writes it through isLoading and setLoading.
     */
    private boolean loading;
    private LoadingDialog progressDialog;
    /**
     * Made with this view at construction, so one loader instance is reused by every reload, each
     * time on its own new thread.
     */
    private final ModulePageLoader loadTask = new ModulePageLoader(this);
    private final WebView webView;
    private final LinearLayout contentView;

    public ModulePageView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.module_page, this, true);
        webView = (WebView) findViewById(R.id.module_web);
        contentView = (LinearLayout) findViewById(R.id.module_content);
    }

    /** Shows modulePage, or fetches the module when there is none yet. */
    public void load(BaseActivity activity, ActionItem item, ModulePage modulePage) {
        this.activity = activity;
        this.item = item;
        progressDialog = LoadingDialog.create(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new ModulePageWebViewClient(this));
        webView.setDownloadListener(new ModulePageDownloadListener(this));
        // These replace any callbacks that a previously shown page left on the activity.
        activity.loadCallback = new ModulePageLoadListener(this);
        activity.reloadCallback = new ModulePageReloadListener(this);
        // With no page, reloadPage shows the dialog and starts the loader thread. Otherwise the
        // page is stored and the refresher is posted directly, without starting the loader.
        if (modulePage == null) {
            reloadPage(this);
        } else {
            moduleData = modulePage;
            loading = true;
            handler.post(new ModulePageRefresher(this));
        }
    }

    /** Native content: a button for each of the module's actions. */
    public void load(ModulePage data, final BaseActivity activity) {
        // Earlier buttons are removed first, so calling this again replaces them rather than
        // adding more. An empty action list leaves the content empty.
        contentView.removeAllViews();
        for (final ActionItem action : data.actions) {
            Button button = new Button(activity);
            button.setText(action.title);
            // Each listener captures its own loop variable, so a tap launches the action of the
            // button that was tapped.
            button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    ActionLauncher.launch(activity, action, null);
                }
            });
            contentView.addView(button);
        }
    }

    public void showStatusDialog(BaseActivity activity, ResponseStatus status) {
        // The dialog is dismissed and the flag cleared before the choices appear. The status
        // builds the entries from the localised retry label, and the listener receives that same
        // array with the status and activity.
        progressDialog.dismiss();
        loading = false;
        CharSequence[] choices = status.choices(activity.getString(R.string.retry));
        new AlertDialog.Builder(activity).setTitle(status.message)
                .setItems(choices, new ModulePageItemClickListener(this, status, activity, choices)).show();
    }

    /** The module's title on the host. */
    public static void loadPage(ModulePageView view) {
        // When no module data has arrived yet, the title is left unchanged.
        if (view.moduleData != null) {
            view.activity.sideMenu.setTitle(view.moduleData.title);
        }
    }

    /**
     * Uses the dialog created in load, so load must have run first.
     */
    public static void reloadPage(ModulePageView view) {
        view.progressDialog.show();
        new Thread(view.loadTask).start();
    }

    /** Shows the fetched page; called from the loading thread. */
    public static void showPage(ModulePageView view) {
        // Posting moves the display step from the loading thread to the UI thread.
        view.handler.post(new ModulePageRefresher(view));
    }

    public static BaseActivity getActivity(ModulePageView view) {
        return view.activity;
    }

    public static ModulePageLoader getLoadTask(ModulePageView view) {
        return view.loadTask;
    }

    public static LoadingDialog getProgressDialog(ModulePageView view) {
        return view.progressDialog;
    }

    public static boolean isLoading(ModulePageView view) {
        return view.loading;
    }

    public static void setLoading(ModulePageView view, boolean loading) {
        view.loading = loading;
    }

    public static ModulePage getModuleData(ModulePageView view) {
        return view.moduleData;
    }

    public static void setPageData(ModulePageView view, ModulePage data) {
        view.moduleData = data;
    }

    /**
     * Both values come from the action item given to load, so they need load to have run.
     */
    public static String getModuleKey(ModulePageView view) {
        return view.item.moduleId;
    }

    public static String getModuleParams(ModulePageView view) {
        return view.item.params;
    }

    public static Handler getUiHandler(ModulePageView view) {
        return view.handler;
    }

    public static Handler getErrorHandler(ModulePageView view) {
        return view.handler;
    }

    public static View getContentView(ModulePageView view) {
        return view.contentView;
    }

    public static WebView getWebView(ModulePageView view) {
        return view.webView;
    }

    /**
     * Returns its argument unchanged.
     */
    public static ModulePageView getLoader(ModulePageView view) {
        return view;
    }
}
