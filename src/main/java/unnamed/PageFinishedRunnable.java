package unnamed;

import cn.zhui.client2793985.R;

/** After a page of the inner web view finishes: its title becomes the title, and the forward arrow shows whether there is a way forward. */
final class PageFinishedRunnable implements Runnable {
    private final InnerWebViewClient client;

    PageFinishedRunnable(InnerWebViewClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        client.webView.context.updateTitle(client.webView.OrgTitle, null);
        client.webView.forward.setImageResource(client.webView.webView.canGoForward()
                ? R.drawable.arrow_forward_full : R.drawable.arrow_forward_empty);
    }
}
