/*
 * Inflates a web page layout and, in init, hands this view to a set of listener and client objects
 * before loading the action's source. Those listeners read and change the public fields: the back
 * and forward history stacks, the toolbar views, the layout values and flags, the pending upload
 * callback and the page title. The constructor only finds the child views. init must run before
 * the page is usable, because it sets the host activity, the screen height and every listener.
 */
package cn.zhui.client2793985.view;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.R;

import java.util.Stack;

import unnamed.ActionItem;
import unnamed.DownloadStartListener;
import unnamed.FileChooserResultListener;
import unnamed.HistoryEntry;
import unnamed.InnerWebChromeClient;
import unnamed.InnerWebTouchListener;
import unnamed.InnerWebViewClient;
import unnamed.OriginalTitleCallback;
import unnamed.UrlConfig;
import unnamed.WebBackClickListener;
import unnamed.WebBarDragTouchListener;
import unnamed.WebDragTouchListener;
import unnamed.WebForwardClickListener;
import unnamed.WebReloadClickListener;

/** A web page inside the app (the action's sourceId), with back, forward, reload, upload and download. */
public class InnerWebView extends RelativeLayout {
    public BaseActivity context;
    public WebView webView;
    /**
     * Handler bound to the main looper, so work posted to it from another thread runs on the UI
     * thread, where views may be touched.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Both stacks are final, so every listener holding this view always works on the same two
     * stack instances.
     */
    public final Stack<HistoryEntry> historyback = new Stack<HistoryEntry>();
    public final Stack<HistoryEntry> historyforward = new Stack<HistoryEntry>();
    public ImageView forward;
    public View toolbar;
    public View menu;
    public View goback;
    public int webviewtool_y;
    public boolean canscroll;
    public boolean change;
    public int screenHeight;
    public float x1;
    public float x2;
    public ValueCallback<Uri> mUploadMessage;
    public String OrgTitle = "";

    public InnerWebView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.web_page, this, true);
        webView = (WebView) findViewById(R.id.web_view);
        forward = (ImageView) findViewById(R.id.web_forward);
        toolbar = findViewById(R.id.web_toolbar);
        menu = findViewById(R.id.web_menu);
        goback = findViewById(R.id.web_goback);
        // The layout's share button is hidden on this page.
        findViewById(R.id.web_share).setVisibility(GONE);
    }

    public void init(BaseActivity activity, ActionItem action) {
        context = activity;
        screenHeight = activity.screenHeight;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new InnerWebViewClient(this));
        webView.setWebChromeClient(new InnerWebChromeClient(this, new WebChromeClient()));
        webView.setDownloadListener(new DownloadStartListener(this));
        webView.setOnTouchListener(new InnerWebTouchListener(this, action));
        findViewById(R.id.web_back).setOnClickListener(new WebBackClickListener(this));
        forward.setOnClickListener(new WebForwardClickListener(this));
        findViewById(R.id.web_refresh).setOnClickListener(new WebReloadClickListener(this));
        goback.setOnTouchListener(new WebDragTouchListener(this));
        menu.setOnTouchListener(new WebBarDragTouchListener(this, action));
        // These assignments replace the activity's result and load callbacks, so the page that
        // called init last is the one that receives them.
        activity.resultCallback = new FileChooserResultListener(this);
        activity.loadCallback = new OriginalTitleCallback(this);
        // Only the prefix is tested, so both http and https addresses load as given. Any other
        // sourceId is turned into an address by UrlConfig.getBaseUrl with the activity.
        webView.loadUrl(action.sourceId.startsWith("http") ? action.sourceId : UrlConfig.getBaseUrl(activity, action.sourceId));
    }
}
