package cn.zhui.client2793985;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.concurrent.CountDownLatch;

import unnamed.ActionItem;
import unnamed.HtmlFadeOutTask;
import unnamed.HtmlSplashTask;
import unnamed.SplashConfig;

/**
 * A web page with a header and footer, shown under a splash icon; the full-screen button hides the
 * bars until the page is touched.
 */
public class HtmlModeActivity extends Activity implements View.OnClickListener {
    private static CountDownLatch latch;
    public SplashConfig config;
    public Panel panel = new Panel();
    public Handler handler = new Handler();
    public WebView webView;
    private View splashView;
    private ImageView icon;
    private View overlay;
    private View header;
    private View footer;
    private HtmlFadeOutTask fadeOutTask = new HtmlFadeOutTask(this);
    private ValueCallback<Uri> fileCallback;
    private boolean cacheReady;

    /** The full-screen state. */
    public static class Panel {
        public boolean open;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.html_mode);
        webView = (WebView) findViewById(R.id.html_web);
        splashView = findViewById(R.id.html_splash);
        icon = (ImageView) findViewById(R.id.html_icon);
        overlay = findViewById(R.id.html_overlay);
        header = findViewById(R.id.html_header);
        footer = findViewById(R.id.html_footer);
        ActionItem action = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        ((TextView) findViewById(R.id.html_title)).setText(action == null ? "" : action.title);
        findViewById(R.id.html_full_screen).setOnClickListener(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
        latch = new CountDownLatch(1);
        new Thread(new HtmlSplashTask(this)).start();
    }

    public void onClick(View view) {
        panel.open = true;
        header.setVisibility(View.GONE);
        footer.setVisibility(View.GONE);
        overlay.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && fileCallback != null) {
            fileCallback.onReceiveValue(data == null || resultCode != RESULT_OK ? null : data.getData());
            fileCallback = null;
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public static CountDownLatch getLatch() {
        return latch;
    }

    public static View getSplashView(HtmlModeActivity activity) {
        return activity.splashView;
    }

    public static ImageView getIcon(HtmlModeActivity activity) {
        return activity.icon;
    }

    public static View getOverlay(HtmlModeActivity activity) {
        return activity.overlay;
    }

    public static View getHeader(HtmlModeActivity activity) {
        return activity.header;
    }

    public static View getFooter(HtmlModeActivity activity) {
        return activity.footer;
    }

    public static HtmlFadeOutTask getFadeOutTask(HtmlModeActivity activity) {
        return activity.fadeOutTask;
    }

    public static void setCacheReady(HtmlModeActivity activity, boolean ready) {
        activity.cacheReady = ready;
    }

    public static void setFileCallback(HtmlModeActivity activity, ValueCallback callback) {
        activity.fileCallback = callback;
    }

    public static ValueCallback getFileCallback(HtmlModeActivity activity) {
        return activity.fileCallback;
    }
}
