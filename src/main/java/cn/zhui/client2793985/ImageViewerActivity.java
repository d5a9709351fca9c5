package cn.zhui.client2793985;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.GridView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ImageAdapter;
import unnamed.ImageViewerChromeClient;
import unnamed.ImageViewerClickListener;
import unnamed.ImageViewerCloseListener;
import unnamed.ImageViewerFocusTouchListener;
import unnamed.ImageViewerTouchListener;
import unnamed.ImageViewerWebClient;
import unnamed.ServerApi;

/** The image at the url in "SourceID", full screen, with a bar to go home, save the image or close. */
public class ImageViewerActivity extends Activity {
    public Controller controller = new Controller();
    private View bar;
    private String currentImage;

    /** Shows and hides the bar. */
    public class Controller {
        public void show() {
            bar.setVisibility(View.VISIBLE);
        }

        public void hide() {
            bar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_PROGRESS);
        setContentView(R.layout.image_viewer);
        bar = findViewById(R.id.image_viewer_bar);
        bar.setOnClickListener(new ImageViewerClickListener(this));
        findViewById(R.id.image_viewer_root).setOnTouchListener(new ImageViewerTouchListener(this));
        findViewById(R.id.image_viewer_close).setOnClickListener(new ImageViewerCloseListener(this));
        ArrayList<ActionItem> items = new ArrayList<ActionItem>();
        for (int type : new int[] {100, 105}) {
            ActionItem item = new ActionItem();
            item.type = type;
            items.add(item);
        }
        ((GridView) findViewById(R.id.image_viewer_actions)).setAdapter(new ImageAdapter(this, this, items));
        currentImage = ServerApi.imageUrl(this, getIntent().getStringExtra("SourceID"));
        WebView web = (WebView) findViewById(R.id.image_viewer_web);
        web.getSettings().setBuiltInZoomControls(true);
        web.setWebChromeClient(new ImageViewerChromeClient(this));
        web.setWebViewClient(new ImageViewerWebClient(this));
        web.setOnTouchListener(new ImageViewerFocusTouchListener(this));
        web.loadUrl(currentImage);
    }

    public static String getCurrentImage(ImageViewerActivity activity) {
        return activity.currentImage;
    }
}
