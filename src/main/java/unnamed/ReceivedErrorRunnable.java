package unnamed;

import android.widget.Toast;

import cn.zhui.client2793985.R;

/** Shows a web error of the inner web view as a toast. */
final class ReceivedErrorRunnable implements Runnable {
    private final InnerWebViewClient client;
    private final String description;

    ReceivedErrorRunnable(InnerWebViewClient client, String description) {
        this.client = client;
        this.description = description;
    }

    @Override
    public void run() {
        Toast.makeText(client.webView.context, client.webView.context.getString(R.string.web_error) + ": " + description, Toast.LENGTH_LONG).show();
    }
}
