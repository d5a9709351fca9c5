/*
 * Shows server html in a WebView, with back and forward history, a draggable toolbar, and a menu
 * of display options kept in shared preferences. init wires the WebView clients, toolbar listeners
 * and activity callbacks, then either shows a given page or starts loadContent on a new thread.
 * show appends the page's html to webcontent, records history and renders through
 * LoadHtmlRunnable. getHtml wraps the accumulated html in a style block built from the prefs.
 * back, forward and refresh either reopen history entries or reload through the same loadContent
 * runnable, while CurrentPage, url and NavID carry paging and position between those calls.
 */
package cn.zhui.client2793985.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.R;

import java.util.Stack;

import unnamed.ActionChoiceListener;
import unnamed.ActionItem;
import unnamed.ActivityResultCallback;
import unnamed.CloseOptionsMenuListener;
import unnamed.ResponseStatus;
import unnamed.ContentBackClickListener;
import unnamed.ContentBarDragTouchListener;
import unnamed.ContentChromeClient;
import unnamed.ContentDragTouchListener;
import unnamed.ContentForwardClickListener;
import unnamed.ContentRefreshClickListener;
import unnamed.ContentShareClickListener;
import unnamed.ContentShowDownloadListener;
import unnamed.ContentShowTouchListener;
import unnamed.ContentShowWebViewClient;
import unnamed.HistoryEntry;
import unnamed.HtmlPageInfo;
import unnamed.LoadHtmlRunnable;
import unnamed.LoadingDialog;
import unnamed.NightModeToggleListener;
import unnamed.NoOptimizeToggleListener;
import unnamed.OpenInBrowserListener;
import unnamed.ReloadCallback;
import unnamed.ServerApi;
import unnamed.LoadContentRunnable;
import unnamed.ShowContentCallback;
import unnamed.ShowDialogRunnable;
import unnamed.ShowImageToggleListener;
import unnamed.TextSizeMenuListener;

/**
 * The content page: the server's html, loaded page by page, with its links, history, toolbar and
 * menu of display choices (prefs "htmlshow").
 */
public class ContentShowView extends RelativeLayout {
    public BaseActivity context;
    public ActionItem actionItem;
    public WebView webView;
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    public final Runnable loadContent = new LoadContentRunnable(this);
    /**
     * The top of historyback is the page being shown, and back and forward move entries between
     * these two stacks.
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
    public int screenwidth;
    public float x1;
    public float x2;
    public boolean IsOrgURL;
    public String url = "";
    public String NavID = "";
    public String Refresh = "0";
    /**
     * The next page that show will append; a value of 1 means show starts a fresh buffer.
     */
    public int CurrentPage = 1;
    public String webUrl;
    public ValueCallback<Uri> mUploadMessage;
    public AlertDialog dialog;
    public HtmlPageInfo contentshowInfo;
    /**
     * The html of every page appended since CurrentPage was last 1.
     */
    public StringBuilder webcontent = new StringBuilder();
    public volatile boolean loading;
    public boolean NightMode;
    public SharedPreferences prefs;
    public LoadingDialog progressDialog;
    public String loadedPage;

    public ContentShowView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.web_page, this, true);
        webView = (WebView) findViewById(R.id.web_view);
        forward = (ImageView) findViewById(R.id.web_forward);
        toolbar = findViewById(R.id.web_toolbar);
        menu = findViewById(R.id.web_menu);
        goback = findViewById(R.id.web_goback);
    }

    /** Shows pageInfo, or fetches the action's page when there is none yet. */
    public void init(BaseActivity activity, ActionItem action, HtmlPageInfo pageInfo) {
        context = activity;
        actionItem = action;
        // Mode 0 is MODE_PRIVATE. NightMode is read only once here, while getHtml reads the other
        // display prefs on every call.
        prefs = activity.getSharedPreferences("htmlshow", 0);
        NightMode = prefs.getBoolean("NightMode", false);
        screenHeight = activity.screenHeight;
        // Forty pixels narrower than the screen, so a 480-pixel screen gives 440.
        screenwidth = activity.screenWidth - 40;
        url = action.sourceId;
        progressDialog = LoadingDialog.create(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new ContentShowWebViewClient(this, pageInfo));
        webView.setWebChromeClient(new ContentChromeClient(this, new WebChromeClient()));
        webView.setDownloadListener(new ContentShowDownloadListener(this));
        webView.setOnTouchListener(new ContentShowTouchListener(this, action));
        findViewById(R.id.web_back).setOnClickListener(new ContentBackClickListener(this));
        forward.setOnClickListener(new ContentForwardClickListener(this));
        findViewById(R.id.web_refresh).setOnClickListener(new ContentRefreshClickListener(this));
        goback.setOnTouchListener(new ContentDragTouchListener(this));
        menu.setOnTouchListener(new ContentBarDragTouchListener(this, action));
        activity.reloadCallback = new ReloadCallback(this);
        activity.loadCallback = new ShowContentCallback(this);
        activity.resultCallback = new ActivityResultCallback() {
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                // Only request code 1 answers the pending upload callback. A cancelled result or a
                // missing intent sends null, and the callback is then cleared so it is answered
                // only once.
                if (requestCode == 1 && mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(data == null || resultCode != BaseActivity.RESULT_OK ? null : data.getData());
                    mUploadMessage = null;
                }
            }
        };
        if (pageInfo == null) {
            progressDialog.show();
            new Thread(loadContent).start();
        } else {
            contentshowInfo = pageInfo;
            show();
        }
    }

    public void show() {
        findViewById(R.id.web_share).setOnClickListener(new ContentShareClickListener(this, actionItem, contentshowInfo));
        // Page 1 starts a new buffer, so a refresh or a newly opened url replaces the old html
        // instead of being appended to it.
        if (CurrentPage == 1) {
            webcontent = new StringBuilder();
        }
        webcontent.append(contentshowInfo.html);
        CurrentPage++;
        // Joins url and NavID with "#": url "abc" with an empty NavID gives "abc#".
        loadedPage = url + "#" + NavID;
        // An empty webUrl becomes null; any other value is expanded through ServerApi.imageUrl.
        webUrl = contentshowInfo.webUrl.equals("") ? null : ServerApi.imageUrl(context, contentshowInfo.webUrl);
        // An entry is pushed only when url differs from the current top, so a second page of the
        // same url adds no history. A new entry also empties the forward stack.
        if (historyback.isEmpty() || !historyback.peek().url.equals(url)) {
            historyback.push(new HistoryEntry(url, true, false));
            historyforward.clear();
        }
        IsOrgURL = false;
        webView.setWebViewClient(new ContentShowWebViewClient(this, contentshowInfo));
        // Run directly rather than posted, so the page renders on whichever thread calls show.
        new LoadHtmlRunnable(this).run();
        context.showContent(contentshowInfo);
    }

    /** The page so far, in the chosen text size, colours and with or without images. */
    public String getHtml() {
        int size = prefs.getInt("txtSize", android.R.style.TextAppearance_Small);
        // Any txtSize other than the small or medium text appearance gives "large".
        String font = size == android.R.style.TextAppearance_Small ? "small"
                : size == android.R.style.TextAppearance_Medium ? "medium" : "large";
        // For example, medium text with night mode on and ShowImg 0 gives the style
        // body{font-size:medium;background:#222222;color:#cccccc}img{display:none}.
        return "<html><head><style>body{font-size:" + font + (NightMode ? ";background:#222222;color:#cccccc" : "") + "}"
                + (prefs.getInt("ShowImg", 1) == 0 ? "img{display:none}" : "") + "</style></head><body>" + webcontent
                + "</body></html>";
    }

    private void open(HistoryEntry entry) {
        IsOrgURL = entry.orgUrl;
        // Original-url entries load straight into the WebView. Other entries reset url, the anchor
        // and paging, then fetch through loadContent on a new thread.
        if (entry.orgUrl) {
            webView.loadUrl(entry.url);
        } else {
            url = entry.url;
            NavID = "";
            CurrentPage = 1;
            new Thread(loadContent).start();
        }
    }

    public void back() {
        // Needs at least two entries in historyback: the current page moves to the forward stack,
        // and the entry beneath it is opened.
        historyforward.push(historyback.pop());
        open(historyback.peek());
    }

    public void forward() {
        // With nothing to go forward to, this does nothing.
        if (!historyforward.isEmpty()) {
            historyback.push(historyforward.pop());
            open(historyback.peek());
        }
    }

    public void refresh() {
        // Setting page 1 makes show rebuild the buffer. Refresh is set to "1" for the load
        // runnable to read.
        Refresh = "1";
        CurrentPage = 1;
        progressDialog.show();
        new Thread(loadContent).start();
    }

    /** The status's actions and, unless the page is all loaded, more of it; shown on the UI thread. */
    public void GetActionDialog(Context ctx, ResponseStatus data) {
        CharSequence[] items = data.choices(ctx.getString(R.string.load_more));
        // The builder is made on the calling thread, but the dialog is shown through mHandler on
        // the main looper.
        mHandler.post(new ShowDialogRunnable(this, new AlertDialog.Builder(ctx).setTitle(data.message)
                .setItems(items, new ActionChoiceListener(this, data, ctx, items))));
    }

    /** The page's menu: display choices, text size, browser, actions and close. */
    public void addMenuItems(Menu options) {
        // Each label reflects the pref's value at the time the menu is built.
        options.add(prefs.getBoolean("NightMode", false) ? R.string.NightModeOffText : R.string.NightModeOnText)
                .setOnMenuItemClickListener(new NightModeToggleListener(this));
        // NoOptimize 0 shows the optimize label, and likewise ShowImg 0 below shows the show-image
        // label.
        options.add(prefs.getInt("NoOptimize", 0) == 0 ? R.string.OptimizeHtmlText : R.string.NoOptimizeHtmlText)
                .setOnMenuItemClickListener(new NoOptimizeToggleListener(this));
        options.add(prefs.getInt("ShowImg", 1) == 0 ? R.string.ShowImageText : R.string.HideImageText)
                .setOnMenuItemClickListener(new ShowImageToggleListener(this));
        options.add(R.string.text_size).setOnMenuItemClickListener(new TextSizeMenuListener(this));
        options.add(R.string.open_in_browser).setOnMenuItemClickListener(new OpenInBrowserListener(this));
        options.add(R.string.page_actions).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                GetActionDialog(context, contentshowInfo.status);
                return true;
            }
        });
        options.add(R.string.close_menu).setOnMenuItemClickListener(new CloseOptionsMenuListener(this));
    }
}
