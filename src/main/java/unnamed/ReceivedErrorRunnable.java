package unnamed;

import android.widget.Toast;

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
        Toast.makeText(client.webView.context, client.webView.context.getString(2131165263) + ": " + description, Toast.LENGTH_LONG).show();
    }
}
